/*
 * Computes once, in the constructor, pixel sizes and top-left positions for a title, a row of
 * square buttons along the top right, a Masco box, a landscape-only rating area and a 2-by-2 grid
 * of option blocks, all from the canvas size and orientation; callers read the public fields
 * afterwards.
 */
package com.EvneTor;

public class MenuXY {

	// Atributos para almacenar los tamanos
	public int yTitleSize;
	public int xTitleSize;
	
	public int xItemSSize;
	public int yItemSSize;

	public int xItemDiaSize;
	public int yItemDiaSize;
	
	public int xItemMailSize;
	public int yItemMailSize;
	
	public int xItemResetSize;
	public int yItemResetSize;

	// Atributos para almacenar las posicion de las opciones
	public int xTitle;
	public int yTitle;
	
	public int xItemDia;
	public int yItemDia;
	
	public int xItemS;
	public int yItemS;
	
	public int xItemMail;
	public int yItemMail;
	 
	public int xItemReset;
	public int yItemReset;
	
	public int musicax;
	public int musicay;

	public int musicaxx;
	public int musicayy;
	
	public int xMascoSize;
	public int yMascoSize;
	
	public int xMasco;
	public int yMasco;
	
	public int yRating;
	
	public int xRatingSize;
	public int yRatingSize;
	
	public int xRating;
	
	// Atributos para manipular los bloques de opciones
	public int menu1x;
	public int menu1xx;
	public int menu1y;
	public int menu1yy;
	
	public int menu2x;
	public int menu2xx;
	public int menu2y;
	public int menu2yy;
	
	public int menu3x;
	public int menu3xx;
	public int menu3y;
	public int menu3yy;  
	
	public int menu4x;
	public int menu4xx;
	public int menu4y;
	public int menu4yy;  
	  
	// Atributos internos para calculo de porcentajes
	private double factor1;
	private double factor2;
	private double factor3;
	private double factorO;
	private double factorT;
	private double factorAllOptions;
	
	// Constructor
	public MenuXY(int CanvasWidth, int CanvasHeight, int MyDisplayDensity, boolean IsLandscape) {
	
		factor1 = 0.23;
		factor2 = 0.14;
		factor3 = 0.14; 
		factorO = 0.14;
		factorT = 0.14;
		factorAllOptions = 0.1;
				
		// El titulo tiene altura = 14/100 del alto del canvas
		yTitleSize = (int) (factorT * CanvasHeight);
		// Title width is three times its height: on a 720x1280 canvas it is (int)(0.14*1280) = 179
		// high and 537 wide.
		xTitleSize = 3 * yTitleSize;
		
		// Los botones superiores son cuadrados de lado = 10/100 del alto del canvas
		xItemSSize = (int) (factorAllOptions * CanvasHeight);
		yItemSSize = xItemSSize;

		xItemDiaSize = (int) (factorAllOptions * CanvasHeight);
		yItemDiaSize = xItemDiaSize;
		
		xItemMailSize = (int) (factorAllOptions * CanvasHeight);
		yItemMailSize = xItemMailSize;

		xItemResetSize = (int) (factorAllOptions * CanvasHeight);
		yItemResetSize = xItemResetSize;
		
		// Ubicacion del titulo
		xTitle = (CanvasWidth - xTitleSize) / 2;
		
		// Portrait centers the title vertically, e.g. (1280-179)/2 = 550.
		if (IsLandscape) {
			yTitle = (int) (CanvasHeight * (0.3));
		} else {
			yTitle = (int) ((1.0 * CanvasHeight - yTitleSize) / 2.0);
		}
		
		// Los botones superiores se alinean a la derecha
		xItemDia = CanvasWidth - xItemDiaSize;
		yItemDia = 1;
		
		// Buttons go right to left with 5-pixel gaps; with width 720 and 128-pixel sides, Dia
		// starts at 592, S at 459, Mail at 326 and Reset at 193.
		xItemS = CanvasWidth - xItemDiaSize - xItemSSize - 5;
		yItemS = 1;
		
		xItemMail = CanvasWidth - xItemDiaSize - xItemSSize - xItemMailSize - 10;
		yItemMail = 1;
		
		xItemReset = CanvasWidth - xItemResetSize - xItemDiaSize - xItemSSize - xItemMailSize - 15;
		yItemReset = 1;

		// One more button width but no extra gap, so this box ends where Reset begins (65 to 193
		// in the same example).
		musicax = CanvasWidth - xItemResetSize - xItemResetSize - xItemDiaSize - xItemSSize - xItemMailSize - 15;
		musicay =  1;

		musicaxx = musicax + xItemSSize;
		musicayy = musicay + yItemSSize;
		
		xMascoSize = (int) (0.4 * CanvasWidth);
		yMascoSize = (int) (xMascoSize / 1.5);;

		xMasco = (CanvasWidth - xMascoSize) / 2;

		if (IsLandscape) {
			yMasco = (int) (CanvasHeight * (0.15));
		} else {
			yMasco = (int) (CanvasHeight * (0.20));
		}
		
		// Only landscape sets the rating fields; in portrait they stay 0.
		if (IsLandscape) {
			yRating = (int) (CanvasHeight * (0.45));
			xRatingSize = (int) (CanvasWidth * 0.55);
			xRating = (CanvasWidth - xRatingSize) / 2;
			yRatingSize = (int) (xRatingSize / 1.4); 
		}

		// El ancho del canvas se divide en 13 partes
		int ReferenceSpan = CanvasWidth / 13;
		
		// *** Bloque 1
		menu1x = 1 * ReferenceSpan;
		// Integer division gives ReferenceSpan 720/13 = 55; the columns take spans 1 to 6 and 7 to
		// 12, leaving one span at each side and one between them.
		menu1xx = 6 * ReferenceSpan;
		menu1y = (int) (CanvasHeight * 0.70);
		// Blocks are three times wider than tall: at 70% of 1280, block 1 runs from y 896 to
		// 896+275/3 = 987.
		menu1yy = menu1y + (menu1xx - menu1x) / 3;
		
		// *** Bloque 2
		menu2x = 7 * ReferenceSpan;
		menu2xx = 12 * ReferenceSpan;
		menu2y = menu1y;
		menu2yy = menu2y + (menu2xx - menu2x) / 3;
		
		// *** Bloque 3
		menu3x = menu1x;
		menu3xx = menu1xx;
		// Row two starts 1% of the height lower: (int)(987+12.8) = 999.
		menu3y = (int) (menu1yy + (CanvasHeight * 0.01));
		menu3yy = menu3y + (menu3xx - menu3x) / 3;
		
		// *** Bloque 4
		menu4x = menu2x;
		menu4xx = menu2xx;
		menu4y = menu3y;
		menu4yy = menu4y + (menu4xx - menu4x) / 3;
		
	}

}
