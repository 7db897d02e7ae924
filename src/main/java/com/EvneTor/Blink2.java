/*
 * Animates a pulse on a rectangle given as a Rect. The constructor reduces the Rect to a start
 * point and a size, and MakeBlink starts a repeating timer. On each tick the timer callback makes
 * the rectangle taller and then shorter about its vertical centre, in steps twice the screen-based
 * size, and copies the bounds into LaRecta before asking the panel to redraw. The pulse stops when
 * the panel leaves its starting state, or after three full cycles, when it calls the panel method
 * selected by callBack.
 */
package com.EvneTor;

import android.graphics.Rect;

public class Blink2 {
	public MainGamePanel MMGP;
	public CountDownTimerDropIn BlinkDropIn;
	public int xOriginal;
	public int yOriginal;
	public int xSizeOriginal;
	public int ySizeOriginal;
	public int publicStateUsed;
	/**
	 * Selects the panel method called after the third cycle: 1, or one of the panel constants
	 * DIFICULTAD_NIVEL_CALL_BACK, DIFICULTAD_ANTERIOR or ABRE_DIFICULTAD.
	 */
	public int callBack;
	public int Wait;
	public int LimiteWait;
	public int x;
	public int y;
	public int xSize;
	public int ySize;
    public boolean Direction;
	public int LimitDecrease;
	public int LimitIncrease;
	public int Vueltas;
	public Rect LaRecta;
	public int Delta;
	public boolean CountDownTimerRunning;
	public int ChangeDirectionNumber;
	public Double factor;
	
	/**
	 * Copies the left and top and the width and height into int fields, so later changes to
	 * tempRect do not move the pulse.
	 */
	public Blink2(Rect tempRect, int tempPublicStateUsed, MainGamePanel tempMMGP,int tempCallback) 
	{
		    xOriginal = tempRect.left;
		    yOriginal = tempRect.top;
		    xSizeOriginal = tempRect.right - tempRect.left;
		    ySizeOriginal = tempRect.bottom - tempRect.top;
		    callBack = tempCallback;
		    publicStateUsed = tempPublicStateUsed;
		    MMGP = tempMMGP;
		    factor = 0.10;
	}
	
	public void MakeBlink()
	{
		x = Integer.MIN_VALUE;
    	// Starting the counter at 99999 makes the first active tick resize at once, whatever
    	// LimiteWait is.
    	Wait = 99999;
	    ChangeDirectionNumber = 0;
	    LaRecta =  new Rect();
	    
	    BlinkDropIn = new CountDownTimerDropIn(900000, 25) {

	    	 public void onTick(long millisUntilFinished) {
	    	  
	                   	// A state mismatch cancels the timer and returns before invalidate, so no
	                   	// further frame is requested.
	                   	if(MMGP.publicState != publicStateUsed)
	                		{
	              		  	CountDownTimerRunning = false;
	              		  	BlinkDropIn.cancel();
	              		  	return;
	                		}
	              	
	                   	// MakeBlink set x to Integer.MIN_VALUE, so this block loads the starting
	                   	// rectangle on the first tick only, even for a rectangle at x 0.
	                   	if(x == Integer.MIN_VALUE)
	                   	{
	                   		  Vueltas = 0;
	    	                  CountDownTimerRunning = true;
	    	                  Direction = true;
	    	                  ChangeDirectionNumber = 0;
	                          LimiteWait = 1;
	                          
	              		      x = xOriginal;
	              		      y = yOriginal;
	              		      xSize = xSizeOriginal;
	              		      ySize = ySizeOriginal;
	                       	
	              		      // The smaller screen side picks the base step: below 80 pixels it is
	              		      // 1, otherwise w / (w * 0.25) is exactly 4.
	              		      if (MMGP.heightScreen > MMGP.widthScreen)
	              			  {
	                    		  if (MMGP.widthScreen < 80)
	                    			  Delta = 1;
	                    		  else
	                    			  Delta = (int)(MMGP.widthScreen/(MMGP.widthScreen * 0.25));
	              			  }
	               		  else
	               		  {
	                    		  if (MMGP.heightScreen < 80)
	                    			  Delta = 1;
	                    		  else
	                    			  Delta = (int)(MMGP.heightScreen/(MMGP.heightScreen * 0.25));
	               		  }
	              		
	              		  if (Delta <1)
	              		    Delta = 1;
  		
	              		  // Doubling gives 2 or 8 pixels per step.
	              		  Delta = Delta * 2;
	              		  
	              		  // Example: y 50 and ySize 100 give limits 40 and 60; with Delta 8 the
	              		  // top goes 50, 42, 34, so the direction flips after two steps.
	              		  LimitDecrease = (int)(y - (ySize * (factor))); 
	              		  LimitIncrease = (int)(y + (ySize * (factor))); 
                   	}			

                   	if (CountDownTimerRunning)
                	{
                	  	// Wait is raised again after the step, so it holds 1 right after a step
                	  	// and 2 on the next tick; a LimiteWait of 1 or 2 steps every tick, and 3
                	  	// every second tick.
                	  	Wait = Wait + 1;
                	  	// every LimiteWait ticks grow or shrink the rectangle vertically
                	    if((Wait >= LimiteWait))
                    	{
                		  Wait = 0;
                		  if(Direction)
                		  {
                    	     // Raising the top by Delta while adding 2 * Delta to the height keeps
                    	     // the centre fixed; the else branch undoes it symmetrically.
                    	     y = y - Delta;
            		   	     ySize = ySize + (Delta * 2);
                		  }
                		  else
                		  {
                		     y = y + Delta;
                		     ySize = ySize - (Delta * 2);
                		  }
                    	}
               	  	
               		  // The bounds are copied before the limit check, so the frame that crosses a
               		  // limit is drawn.
               		  LaRecta.left = x;
               		  LaRecta.right = x + xSize;
               		  LaRecta.top = y;
               		  LaRecta.bottom = y + ySize;
               		  
               		  if (Direction) // Decreasing
                      {
			                 if (y < LimitDecrease) 
			                 {
			                	 Direction = false;
			                	 ChangeDirectionNumber = ChangeDirectionNumber + 1;
			                 }
                      }
               		  else // increasing
                      {
			              if (y > LimitIncrease)
			              {
			            	  Direction = true;
			            	  // Each finished cycle sets LimiteWait to the cycle count, capped at
			            	  // 6, which slows later steps.
			            	  Vueltas = Vueltas + 1;
			                  if (Vueltas == 1) 
			                    LimiteWait = 1;
			                  else
			                  if (Vueltas == 2) 
				                LimiteWait = 2;
			                  else
				              if (Vueltas == 3) 
					             LimiteWait = 3;
				              else
				              if (Vueltas == 4) 
					             LimiteWait = 4;
				              else
				              if (Vueltas == 5) 
					             LimiteWait = 5;
				              else
				              if (Vueltas >= 6) 
					             LimiteWait = 6;

			                  ChangeDirectionNumber = ChangeDirectionNumber + 1;
			              }
                      }
               		   
                	  	Wait = Wait + 1;
           		  
                	  	// The third finished cycle cancels the timer before any callback runs.
                	  	if (Vueltas >= 3)
                	  	{
              	    	  CountDownTimerRunning = false;
              	    	  BlinkDropIn.cancel();
              	    	  
              	    	  // The values are checked in this order, so if a panel constant equals 1
              	    	  // the CallBackDificultad branch wins; an unmatched value only stops the
              	    	  // pulse.
              	    	  if (callBack  == 1)
              	    		  MMGP.CallBackDificultad();
              	    	  else
              	    		if (callBack  == MMGP.DIFICULTAD_NIVEL_CALL_BACK)
              	    			  MMGP.CallBackDificultadDetalle();
              	    		else
			              	    	if (callBack  == MMGP.DIFICULTAD_ANTERIOR)
			              	    		  MMGP.CallBackPreProcesaMenu();
		              	    		else
		              	    		  if (callBack  == MMGP.ABRE_DIFICULTAD)
		              	    			  MMGP.CallBackPreProcesaDificultad();
                	  	}
                	}		
        	    
			    // Also runs on the tick that ends the pulse, so the final rectangle is drawn.
			    MMGP.invalidate(); 
    
		    }
	    
	    public void onFinish() {
	    	  CountDownTimerRunning = false;
	    	  }
		}.start();
	}
}
