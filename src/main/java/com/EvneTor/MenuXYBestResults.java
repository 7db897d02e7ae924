/*
 * Computes once, in the constructor, pixel sizes and top-left positions for a title, Item1, Item4
 * and Item5 in the bottom corners, an item on the right edge and a rate area, picking scale
 * factors from orientation and display density; callers read the public fields afterwards.
 */
package com.EvneTor;

public class MenuXYBestResults {

	// Atributos para almacenar los tamanos
	public int xTitleSize;
	public int yTitleSize;
	
	public int xItem1Size;
	public int yItem1Size;

	public int xItem4Size;
	public int yItem4Size;
	
	public int xItem5Size;
	public int yItem5Size;
	
	public int xItemRightSize;
	public int yItemRightSize;
	
	public int xRateSize;
	public int yRateSize;
	
	// Atributos para almacenar las posicion de las opciones
	public int xTitle;
	public int yTitle;
	
	public int xItem1;
	public int yItem1;
	 
	public int xItem4;
	public int yItem4;
	
	public int xItem5;
	public int yItem5;
	
	public int xItemRight;
	public int yItemRight;
	
	public int ySubtitle;
	
	public int xRate;
	public int yRate;
	
	// Atributos internos para calculo de porcentajes
	private double factor1;
	private double factor4;
	private double factor5;
	private double factorRate;
	
	public boolean RatePrinted;
	
	// Constructor
	public MenuXYBestResults(int CanvasWidth, int CanvasHeight, int MyDisplayDensity) {
	
		// Pantallas Verticales
		if (CanvasHeight > CanvasWidth) {
			
			if (MyDisplayDensity == 1) {
				factor1 = 0.14;
			} else {
				factor1 = 0.09;
			}
			factor4 = 0.14;
			factor5 = 0.14;
			factorRate = 0.3;
			
		// Pantallas Horizontales
		} else {
			
			if (MyDisplayDensity == 1) {
				factor1 = 0.19;
			} else {
				factor1 = 0.14;
			}
			
			factor4 = 0.20;
			factor5 = 0.20;
			factorRate = 0.35;
		}
				
		// Densidad 1
		if (MyDisplayDensity == 1) {
		
			yTitleSize = (int) (factor1 * CanvasHeight);
			xTitleSize = 3 * yTitleSize;

			xItem1Size = 144;
			yItem1Size = 48;

			xItem4Size = (int) (factor4 * CanvasHeight);
			yItem4Size = xItem4Size;

			xItem5Size = (int) (factor5 * CanvasHeight);
			yItem5Size = xItem5Size;
			
			xItemRightSize = (int) (factor4 * CanvasHeight);
			yItemRightSize = xItemRightSize;
			
			xRateSize = (int) (factorRate * CanvasHeight);			
			// The rate area is three times wider than tall: (int)(0.3*1280) = 384 by 128 on a
			// 1280-high portrait canvas.
			yRateSize = xRateSize / 3;
			
			// Densidad 2 o mayor
		} else if (MyDisplayDensity >= 2) {
			
			yTitleSize = (int) (factor1 * CanvasHeight);
			xTitleSize = 3 * yTitleSize;

			xItem1Size = 240;
			yItem1Size = 80;
			
			xItem4Size = (int) (factor4 * CanvasHeight);
			yItem4Size = xItem4Size;

			xItem5Size = (int) (factor5 * CanvasHeight);
			yItem5Size = xItem5Size;
			
			xItemRightSize = (int) (factor4 * CanvasHeight);
			yItemRightSize = xItemRightSize;
			
			xRateSize = (int) (factorRate * CanvasHeight);			
			yRateSize = xRateSize / 3;
		
		}
				
		// Ubicacion del titulo
		xTitle = (CanvasWidth - xTitleSize) / 2;
		// The cast covers the whole difference before integer division, centering the title in the
		// top quarter: density 2 portrait at height 1280 gives (320-115)/2 = 102.
		yTitle = (int) (CanvasHeight * 0.25 - yTitleSize) / 2;
		
		xItem1 = (CanvasWidth - xItem1Size) / 2;
		yItem1 = (int) (CanvasHeight * 0.35);
		
		xItem4 = 0;
		// Item4 and Item5 rest on the bottom edge, in the left and right corners.
		yItem4 = CanvasHeight - yItem4Size;
		
		xItem5 = CanvasWidth - xItem5Size;
		yItem5 = CanvasHeight - yItem5Size;
		
		xItemRight = CanvasWidth - xItemRightSize;
		yItemRight = (int) (CanvasHeight * (0.45));
		
		ySubtitle = (int) (CanvasHeight * (0.28));
		
		xRate = (CanvasWidth - xRateSize) / 2;		
		yRate = CanvasHeight - yRateSize;		
		
		// Analisis
		System.out.println("Ubicacion item3X: " + xItem5);
		System.out.println("Ubicacion item3Y: " + yItem5);

	}

}
