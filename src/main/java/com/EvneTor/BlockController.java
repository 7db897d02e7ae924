/*
 * Computes layout for a game panel: the title-bar control areas, the gaps between cards in the
 * grid, and the bitmaps of the balloons and birds held in the panel's lists. The constructor runs
 * these three steps in that order, reading sizes and lists from the panel and keeping it in MMGP.
 * The results go into public fields or back into the panel's own objects.
 */
package com.EvneTor;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public class BlockController {
	ArrayList<Block> BlocksList;
	
	Block LocalBlock;
	int xSpace;
	int ySpace;

    public int musicajuegox;
    public int musicajuegoxx;
    public int musicajuegoy;
    public int musicajuegoyy;

    public int yPause;
    public int xPause;
    public int yPauseSize;
    public int xPauseSize;

    public int ySound;
    public int xSound;
    public int ySoundSize;
    public int xSoundSize;
	
    public int yItemD;
    public int xItemD;
    public int yItemDSize;
    public int xItemDSize;
    
    public int yItemB;
    public int xItemB;
    public int yItemBSize;
    public int xItemBSize;
    
	List<Integer> NumbersList;
	public final int NUM_IMAGES = 254;
	
	MainGamePanel MMGP;
	
	int NUM_MAX_SAFE_EXIT = 12000;

	/**
	 * Each step reads panel fields, so the panel's sizes, grid counts and lists must be set before
	 * construction.
	 */
	public BlockController(MainGamePanel tempMMGP, boolean goToMemory)
	{
		
      BlocksList = new ArrayList<Block>();
      NumbersList = new ArrayList<Integer>();
      MMGP = tempMMGP;
      calculateTitle();
      calculateSpaces();
      RestauraDatosAdicionales();
	}

    /**
     * Lays the controls left to right along the top edge, each TitleSize high and 1.5 times as
     * wide; with TitleSize 40, pause spans x 0 to 60, sound 60 to 120 and the music area 120 to
     * 180, while item B covers the full screen width.
     */
    public void calculateTitle()
   	{
    	yPauseSize = MMGP.TitleSize;
    	xPauseSize = (int)(MMGP.TitleSize * 1.5);
    	xPause = 0;
    	yPause = 0;
    	
    	ySoundSize = yPauseSize;
    	xSoundSize = xPauseSize;
    	ySound = 0;
    	xSound = xPause + xPauseSize;
    	    	
    	musicajuegoy = 0;
    	musicajuegoyy = musicajuegoy + ySoundSize;
        musicajuegox = xSound + xSoundSize;
        musicajuegoxx = musicajuegox + xPauseSize;
        
        yItemBSize = MMGP.TitleSize;
    	xItemBSize = MMGP.widthScreen;
    	yItemB = 0;
    	xItemB = 0;

   	}
	
	/**
	 * Splits the width left after WidthTax and the cards into publicNumColumns + 1 equal gaps, one
	 * before each column and one after the last; width 480, tax 0 and four 100-pixel cards give 80
	 * / 5 = 16. Rows use heightFixScreen and HeightTax the same way, and integer division drops
	 * any remainder.
	 */
	public void calculateSpaces()
	{
        xSpace = (MMGP.widthScreen - MMGP.WidthTax - (MMGP.cardWidth * MMGP.publicNumColumns))/(MMGP.publicNumColumns+ 1);
        ySpace = (MMGP.heightFixScreen - MMGP.HeightTax - (MMGP.cardHeight * MMGP.publicNumRows))/(MMGP.publicNumRows + 1);
		
	}

	/**
	 * Reloads each item's bitmaps from its NumImagen; a null list is skipped.
	 */
	public void RestauraDatosAdicionales()
	{
		if (MMGP.ListaGlobos != null )
			for (int i = 0; i < MMGP.ListaGlobos.size(); i++)
			 {
				 Globo TempGlobo = MMGP.ListaGlobos.get(i);
				 TempGlobo.Imagen = MMGP.getBitmapGlobo(MMGP.ListaGlobos.get(i).NumImagen);
				 TempGlobo.ImagenExplotado = MMGP.getBitmapGloboExplotado(MMGP.ListaGlobos.get(i).NumImagen);
			 }
		
		if (MMGP.ListaPajaros != null )
			for (int i = 0; i < MMGP.ListaPajaros.size(); i++)
			 {
				 Pajaro TempPajaro = MMGP.ListaPajaros.get(i);
				 TempPajaro.Imagen = MMGP.getBitmapPajaro(MMGP.ListaPajaros.get(i).NumImagen);
				 TempPajaro.ImagenAlterna = MMGP.getBitmapPajaroAlterna(MMGP.ListaPajaros.get(i).NumImagen);
				 // birds with a non-zero direction get both images mirrored horizontally
				 if (MMGP.ListaPajaros.get(i).SentidoX != 0 )
				   {
		               // The mirror step reads the Imagen loaded just above, so that load must
		               // come first; both images are scaled to a Tamano by Tamano square before
		               // being flipped with preScale(-1, 1).
		               Matrix flipHorizontalMatrixPajaro = new Matrix();                           
		               flipHorizontalMatrixPajaro.preScale(-1, 1);
		               Bitmap srcBmpPajaro = Bitmap.createScaledBitmap( MMGP.ListaPajaros.get(i).Imagen, MMGP.ListaPajaros.get(i).Tamano, MMGP.ListaPajaros.get(i).Tamano, true);
		               MMGP.ListaPajaros.get(i).Imagen = Bitmap.createBitmap(srcBmpPajaro, 0, 0, srcBmpPajaro.getWidth(), srcBmpPajaro.getHeight(), flipHorizontalMatrixPajaro, true);   
		               
		               Bitmap srcBmpPajaroAlterna = Bitmap.createScaledBitmap( MMGP.ListaPajaros.get(i).ImagenAlterna, MMGP.ListaPajaros.get(i).Tamano, MMGP.ListaPajaros.get(i).Tamano, true);
		               MMGP.ListaPajaros.get(i).ImagenAlterna = Bitmap.createBitmap(srcBmpPajaroAlterna, 0, 0, srcBmpPajaroAlterna.getWidth(), srcBmpPajaroAlterna.getHeight(), flipHorizontalMatrixPajaro, true);
				   }
			 }
	}
      
}
