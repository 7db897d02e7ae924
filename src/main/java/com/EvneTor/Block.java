/*
 * Holds one card's grid cell, image number and paired and turned flags, plus its area at full, 75,
 * 50 and 25 percent width. calculatePercents must run before calculateRects, which builds all four
 * rectangles from the stored position and sizes.
 */
package com.EvneTor;

import android.graphics.Rect;

public class Block {
	public int imageNumber;
	public int columnNumber;
	public int rowNumber;
	public int xPosition;
	public int yPosition;
	public int xsize;
	public int ysize;
	public int xPosition75;
	public int xsize75;
	public int xPosition50;
	public int xsize50;
	public int xPosition25;
	public int xsize25;
	public boolean isPaired;
	public boolean isTurned;
	public int turningNumber;
	public Rect rectBlock;
	public Rect rectBlock75;
	public Rect rectBlock50;
	public Rect rectBlock25;
	public int CentroX;
	public int CentroY;
	
	/**
	 * Tests a point against the full-size area with inclusive edges, so a point exactly at
	 * xPosition + xsize still counts.
	 */
	public boolean isTouched(final int x,final int y) 
	{
		if (x >= xPosition && x <= (xPosition + xsize)
		    &&  y >= yPosition && y <= (yPosition + ysize))
			return true;
		else
			return false;
	}
	/**
	 * Narrows only the width and centres each strip in the full width; for xPosition 10 and xsize
	 * 100 the 75 percent strip is 75 wide with its left edge at 10 + 12.5, truncated to 22.
	 */
	public void calculatePercents()
	{
		xsize75 = (int)((double)xsize * 0.75);
		xsize50 = (int)((double)xsize * 0.50);
		xsize25 = (int)((double)xsize * 0.25);
		xPosition75 = (int)((double)xPosition + (((double)xsize - ((double)xsize * 0.75)) / 2));
		xPosition50 = (int)((double)xPosition + (((double)xsize - ((double)xsize * 0.50)) / 2));
		xPosition25 = (int)((double)xPosition + (((double)xsize - ((double)xsize * 0.25)) / 2));
	}

	/**
	 * Allocates new Rects on each call; all four keep the full top and height, and before
	 * calculatePercents has run the narrow ones are zero-width at x 0.
	 */
	public void calculateRects()
	{
		rectBlock = new Rect();
		rectBlock.left = xPosition;
		rectBlock.top = yPosition;
        rectBlock.right = rectBlock.left + xsize;
        rectBlock.bottom = rectBlock.top + ysize;

		rectBlock75 = new Rect();
		rectBlock75.left = xPosition75;
		rectBlock75.top = yPosition;
        rectBlock75.right = rectBlock75.left + xsize75;
        rectBlock75.bottom = rectBlock75.top + ysize;

		rectBlock50 = new Rect();
		rectBlock50.left = xPosition50;
		rectBlock50.top = yPosition;
        rectBlock50.right = rectBlock50.left + xsize50;
        rectBlock50.bottom = rectBlock50.top + ysize;
        
		rectBlock25 = new Rect();
		rectBlock25.left = xPosition25;
		rectBlock25.top = yPosition;
        rectBlock25.right = rectBlock25.left + xsize25;
        rectBlock25.bottom = rectBlock25.top + ysize;
	}
}
