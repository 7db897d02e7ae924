/*
 * Animates a pulse on one rectangle. The constructor records the starting bounds, and MakeBlink
 * starts a repeating timer. On each tick the timer callback makes the rectangle taller and then
 * shorter about its vertical centre, copies the current bounds into LaRecta and asks the panel to
 * redraw. Its state lives in public fields that the callback reads and writes between ticks. The
 * pulse stops when the panel leaves the state it started in, or after three full cycles, when it
 * calls a panel method chosen by elementoSeleccionado.
 */
package com.EvneTor;

import android.graphics.Rect;

public class Blink {
	public MainGamePanel MMGP;
	public CountDownTimerDropIn BlinkDropIn;
	public int xOriginal;
	public int yOriginal;
	public int xSizeOriginal;
	public int ySizeOriginal;
	/**
	 * Panel state this pulse belongs to; each tick compares it with MMGP.publicState and stops the
	 * timer on a mismatch.
	 */
	public int publicStateUsed;
	public int elementoSeleccionado;
	/**
	 * Tick counter compared with LimiteWait; MakeBlink starts it at 99999 so the first active tick
	 * resizes at once.
	 */
	public int Wait;
	public int LimiteWait;
	public int x;
	public int y;
	public int xSize;
	public int ySize;
    public boolean Direction;
	public int LimitDecrease;
	public int LimitIncrease;
	/**
	 * Completed shrink-and-grow cycles; the third one ends the pulse.
	 */
	public int Vueltas;
	public Rect LaRecta;
	public int Delta;
	public boolean CountDownTimerRunning;
	public int ChangeDirectionNumber;
	/**
	 * Fraction of the starting height that the top edge may travel up or down before the direction
	 * flips.
	 */
	public Double factor;
	
	public Blink(int tempxOriginal, int tempyOriginal, int tempxSizeOriginal,int tempySizeOriginal,int tempPublicStateUsed, MainGamePanel tempMMGP,int tempelementoSeleccionado) 
	{
		    xOriginal = tempxOriginal;
		    yOriginal = tempyOriginal;
		    xSizeOriginal = tempxSizeOriginal;
		    ySizeOriginal = tempySizeOriginal;
		    publicStateUsed = tempPublicStateUsed;
		    MMGP = tempMMGP;
		    elementoSeleccionado = tempelementoSeleccionado;
		    factor = 0.10;
	}
	
	/**
	 * Resets the first-tick marker, the wait counter and the reversal count, allocates a fresh
	 * LaRecta and starts the timer; the rest of the setup happens inside the first tick.
	 */
	public void MakeBlink()
	{
		x = Integer.MIN_VALUE;
    	Wait = 99999;
	    ChangeDirectionNumber = 0;
	    LaRecta =  new Rect();
	    
	    BlinkDropIn = new CountDownTimerDropIn(900000, 25) {

	    	 public void onTick(long millisUntilFinished) {
	    	  
	                   	// Leaving the panel state cancels the timer and returns before invalidate,
	                   	// so no further frame is requested.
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
	                       	
	              		      // Delta comes from the smaller screen side: below 80 pixels it is 1,
	              		      // otherwise w / (w * 0.25) is exactly 4, so the top edge moves 1 or
	              		      // 4 pixels per step.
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
	              		
	              		  // Example: y 100 and ySize 200 give limits 80 and 120, so the top edge
	              		  // may rise 20 pixels above its start before turning and sink 20 below
	              		  // before a cycle counts.
	              		  LimitDecrease = (int)(y - (ySize * (factor))); 
	              		  LimitIncrease = (int)(y + (ySize * (factor))); 
                   	}			

                   	if (CountDownTimerRunning)
                	{
                	  	// Wait is raised again after the step, so right after a step it holds 1
                	  	// and reaches 2 on the next tick; a LimiteWait of 1 or 2 therefore steps
                	  	// every tick, and 3 steps every second tick.
                	  	Wait = Wait + 1;
                	  	// every LimiteWait ticks grow or shrink the rectangle vertically
                	    if((Wait >= LimiteWait))
                    	{
                		  Wait = 0;
                		  if(Direction)
                		  {
                    	     // Raising the top by Delta while adding 2 * Delta to the height also
                    	     // moves the bottom down by Delta, so the rectangle grows about a
                    	     // fixed centre; the else branch shrinks it the same way.
                    	     y = y - Delta;
            		   	     ySize = ySize + (Delta * 2);
                		  }
                		  else
                		  {
                		     y = y + Delta;
                		     ySize = ySize - (Delta * 2);
                		  }
                    	}
               	  	
               		  // The bounds are copied after the step and before the limit check, so the
               		  // frame that crosses a limit is the one drawn.
               		  LaRecta.left = x;
               		  LaRecta.right = x + xSize;
               		  LaRecta.top = y;
               		  LaRecta.bottom = y + ySize;
               		  
               		  if (Direction) // Decreasing
                      {
			                 // With Delta 4 and the limits above, the top goes 100, 96, ... 80,
			                 // 76; only 76 is below 80, so shrinking starts after six steps.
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
			            	  Vueltas = Vueltas + 1;
			                  // Each completed cycle sets LimiteWait to the cycle count, capped at
			                  // 6, which slows the following steps.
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
           		  
                	  	// After the third cycle the timer is cancelled and the panel continues
                	  	// with the element given at construction: 3 and 4 each pick a callback,
                	  	// and any other value only stops the pulse.
                	  	if (Vueltas >= 3)
                	  	{
              	    	  CountDownTimerRunning = false;
              	    	  BlinkDropIn.cancel();
              	    	  
              	    	  if (elementoSeleccionado  == 3)
              	    	  {
              	    		  MMGP.CallBackProcesaContinua();
              	    	  }
              	    	  else
              	    	  if (elementoSeleccionado  == 4)
              	    	  {
              	    		  MMGP.CallBackProcesaMenu();
              	    	  }
                	  	}
                	}		
        	    
			    // Runs on every tick that passed the state check, including the one that ends the
			    // pulse, so the last rectangle is drawn.
			    MMGP.invalidate(); 
    
		    }
	    
	    public void onFinish() {
	    	  // Only clears the flag; no panel callback is made when the timer runs out.
	    	  CountDownTimerRunning = false;
	    	  }
		}.start();
	}
}
