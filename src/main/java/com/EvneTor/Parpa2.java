/*
 * Animates a pulsing highlight over one rectangle picked at random from Todas. MakeParpa starts a
 * countdown timer, and its ticks grow TheMovingRect outward by Delta until the left edge passes
 * LimitDecrease, then shrink it until the edge passes LimitIncrease. Ticks run only while the
 * panel's publicState equals publicStateUsed; otherwise the timer cancels itself. After each full
 * grow-and-shrink cycle a new rectangle is picked. Every tick ends by invalidating the panel.
 */
package com.EvneTor;

import android.graphics.Rect;

import java.util.List;
import java.util.Random;

public class Parpa2 {

	/**
	 * Updated in place on every running tick from ItemX, ItemY and the two sizes, so it always
	 * holds the current highlight bounds.
	 */
	public Rect TheMovingRect;
	public int AnimationSeconds=0;
	public int Interval=0;
	public int publicStateUsed;
	public int ItemX, ItemY, ItemXSize, ItemYSize;
	public float Delta;
	public MainGamePanel MMGP;
	public Random randomGenerator;
	public int RandomValue;
	public boolean Direction;
	public int LimitDecrease, LimitIncrease, Wait, Vueltas;
	public boolean CountDownTimerRunning;
	public int ChangeDirectionNumber;
	public CountDownTimerDropIn ParpaDropIn;
	public List<Rect> Todas;
	public Double factor;
	public boolean banCallBack;
	
	public Parpa2(int AnimationSeconds, int Interval, int publicStateUsed, List<Rect> Todas, MainGamePanel MMGP, Double factor, boolean banCallBack)
	{
		this.AnimationSeconds=AnimationSeconds;
		this.Interval=Interval;
		this.publicStateUsed=publicStateUsed;
		this.MMGP=MMGP;
		this.Todas=Todas;
		this.factor=factor;
		this.banCallBack=banCallBack;
		randomGenerator = new Random();
	}
	
	public void MakeParpa()
	{
		ItemX = Integer.MIN_VALUE;
		// A large start value lets the first ticks move. It is reset only at the
		// grow-to-shrink turn.
		Wait=99999;
		ChangeDirectionNumber=0;
		
		TheMovingRect=new Rect();
		
		// Runs for AnimationSeconds seconds with one tick every Interval milliseconds, unless a
		// state change cancels it earlier.
		ParpaDropIn = new CountDownTimerDropIn(AnimationSeconds * 1000, Interval)
		{

			public void onTick(long millisUntilFinished)
			{
				// Once the panel leaves the state this animation belongs to, the timer stops for
				// good; the panel is still invalidated at the end of this tick.
				if(MMGP.publicState!=publicStateUsed)
				{
					CountDownTimerRunning=false;
					ParpaDropIn.cancel();
				}
				else
				{
				if(banCallBack)
				{ MMGP.GeneralCallBack(); }
				
				// A new pick happens on the first tick (ItemX still Integer.MIN_VALUE) and after
				// every second direction change, which is one full cycle.
				if (ItemX == Integer.MIN_VALUE || ((ChangeDirectionNumber % 2) == 0 && ChangeDirectionNumber != 0))
				{
					//PARTE PSEUDO ALEATORIA
					System.out.println("Tamanio de Todas: "+Todas.size());
					// With an empty list, the previous position and size values are kept.
					if(Todas.size()>0)
					{
						RandomValue = randomGenerator.nextInt(Todas.size());
						ItemX = (Todas.get(RandomValue).left);
						ItemY = (Todas.get(RandomValue).top);
						ItemXSize = (Todas.get(RandomValue).right - ItemX);
						ItemYSize = (Todas.get(RandomValue).bottom - ItemY);
					}
					
					Vueltas = 0;
					
					CountDownTimerRunning = true;
					Direction = true;
					ChangeDirectionNumber = 0;
					
					// Delta grows by one pixel per 320 pixels of the shorter screen side, so a
					// shorter side of 640 gives a step of 2.
					if (MMGP.heightScreen>MMGP.widthScreen)
					     {if(MMGP.widthScreen<80)
							 Delta = 1;
					     else
					        Delta = MMGP.widthScreen / 320;}
					else
					    {if(MMGP.heightScreen<80)
							 Delta = 1;
					     else					
						    Delta = MMGP.heightScreen / 320;}
                    // Clamps Delta to at least 1, so the rectangle always moves.
                    if(Delta<1)
                      {Delta=1;}					
                    		
					// The turning points sit factor widths either side of the picked left edge.
					// With left 100, width 50 and factor 0.2 they are 90 and 110.
					LimitDecrease = (int) (ItemX -  ItemXSize*factor);
					LimitIncrease = (int) (ItemX +  ItemXSize*factor);
				}
				
				if (CountDownTimerRunning)
				{					
					// Wait is below 1 only on the tick right after the grow-to-shrink turn, which
					// makes the highlight pause for one tick at its largest.
					if (Wait>=1)
					{
					    if (Direction)
					    {
						ItemX = (int)(ItemX - Delta);
						ItemY = (int)(ItemY - Delta);
						ItemXSize = (int)(ItemXSize + Delta * 1);
						ItemYSize = (int)(ItemYSize + Delta * 1);
					    }
					    else
					    {
						ItemX = (int)(ItemX + Delta);
						ItemY = (int)(ItemY + Delta);
						ItemXSize = (int)(ItemXSize - Delta * 1);
						ItemYSize = (int)(ItemYSize - Delta * 1);
					    }
					}
					// Rebuilds the rectangle from the position and size, because right and bottom
					// depend on both.
					TheMovingRect.left = ItemX;
					TheMovingRect.right = ItemX + ItemXSize;
					TheMovingRect.top = ItemY;
					TheMovingRect.bottom = ItemY + ItemYSize;
					
					if (Direction)
					{
						// With Delta 2 and the example limits, the left edge goes 100, 98 … 90 and
						// then 88, which is below 90 and so triggers the turn.
						if (ItemX < LimitDecrease)
						{
							Direction = false; 
							// The Wait++ below brings it to 0, so the next tick holds still.
							Wait=-1;
							ChangeDirectionNumber++;
						} 
					}
					else
					{
						if (ItemX > LimitIncrease)
						{
							// This second turn brings ChangeDirectionNumber to 2, so the next tick
							// picks a new rectangle.
							Direction = true; 
							Vueltas++;
							ChangeDirectionNumber++;
						} 
					}
					
					Wait++;
					
					if(Vueltas >= 200)
					{
						CountDownTimerRunning = false;
						ParpaDropIn.cancel();
						MMGP.ReInitializeGeneric(false);
					}
			    }
				
				MMGP.invalidate();
			}
			}

			public void onFinish()
			{
				CountDownTimerRunning=false;
			}

		}.start();

	}
	
}
