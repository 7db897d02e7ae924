/*
 * Reveals the board one block at a time in random order. run first builds a shuffled list of every
 * block index. Then, each time the step interval has passed, it locks only the next block's
 * rectangle, has the panel paint that block and posts it. The loop stops when every block is
 * painted or when the panel clears runningPreviewThread. running is volatile, so another thread
 * can stop it too.
 */
package com.EvneTor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PreviewThread extends Thread {
	private static final String TAG = MainThread.class.getSimpleName();
	private long LastTime;
	private long NewTime;
	private SurfaceHolder surfaceHolder;
	private MainGamePanel gamePanel;
	public volatile boolean running;
	/**
	 * Holds the shuffled block order, and CountBlocks walks through it.
	 */
	List<Integer> myIntArray = new ArrayList<Integer>();

	public PreviewThread(SurfaceHolder surfaceHolder, MainGamePanel gamePanel) {
		super();
		this.surfaceHolder = surfaceHolder;
		this.gamePanel = gamePanel;
		System.out.println("INICIANDO PREVIEW THREAD");
	}
		

	@Override
	public void run() {
		System.out.println("INICIANDO RUN de PREVIEW THREAD");
		int CountBlocks=0;
		boolean firstTime=true;
		LastTime = 0;
		Random r = new Random();
		getRandomNumbers();
		System.out.println(myIntArray);
		boolean finaliza=false;
		while (running) {
			NewTime = System.nanoTime();
			// The first pass only records a start time, and firstTime then makes the next pass
			// paint at once instead of waiting a full interval.
			if (LastTime != 0)
			{
				double elTiempo=0.07;
				if(gamePanel.publicGameType==1)
					elTiempo=gamePanel.PreviewTimeList.get(gamePanel.publicGameLevel);
				// The interval is in seconds and the clock in nanoseconds, so the default 0.07 s
				// is 70,000,000 ns.
				if(((double)(NewTime - LastTime) > elTiempo*1000000000) || firstTime==true)
				{
					System.out.println("Inicia ciclo run PreviewThread");
					LastTime = System.nanoTime();
					Canvas canvas = null;
				 
					try 
					{
						if(gamePanel.runningPreviewThread==false)
						{finaliza=true;}
						else
						{	
						 int numero=myIntArray.get(CountBlocks);
						 Block BlockForRandom=gamePanel.MyBlockController.BlocksList.get(numero);
					     Rect rectangulo = BlockForRandom.rectBlock;
						 // Locking just the block's rectangle limits the redraw to that area.
						 canvas = this.surfaceHolder.lockCanvas(rectangulo);
														 		
								synchronized (surfaceHolder) 
								{
									CountBlocks++;
									this.gamePanel.paintBoardSpecial(canvas, BlockForRandom);
								}
						} 
					} 
					finally 
					{					    					
						// A locked canvas is always posted, even when the panel stopped the preview
						// meanwhile, so the surface is never left locked.
						if (canvas != null) 
						{ this.surfaceHolder.unlockCanvasAndPost(canvas); }
						// On a 4 by 5 board the thread finishes after painting the 20th block.
						if((gamePanel.publicNumRows*gamePanel.publicNumColumns)<=CountBlocks)
						{ finaliza=true;}
						if(finaliza==true)
						{
							System.out.println("Finalizando previewThread");
                            boolean ForWhile=true;
							while(ForWhile == true)
							{
								try
								{
									System.out.println("Tratando cerrar previewThread");
									// Clearing running ends the outer loop once this pass
									// completes.
									running = false;
									// The loop ends on running; a thread that joined itself would wait forever.
									if (Thread.currentThread() != this)
										join();
									ForWhile = false;
									System.out.println("cerrado");
								}
								catch (InterruptedException e)
								{
									System.out.println("En la excepcion de cerrado");
									System.out.println(e);
								}
							}
						}
					}
					firstTime=false;
				}				
			}
			else
		    {LastTime = System.nanoTime();}			
		}
	}
	
	/**
	 * Draws random indices and rejects any already taken, so the list ends up holding each of 0 to
	 * rows×columns−1 exactly once. Later draws need more retries as fewer indices stay free. With
	 * no blocks the list stays empty.
	 */
	public void getRandomNumbers()
	{
		Random r = new Random();
		int RandomNumber;
		for (int i=0;i<gamePanel.publicNumRows*gamePanel.publicNumColumns;i++)
		{
			do
			{
			    RandomNumber=r.nextInt(gamePanel.publicNumRows*gamePanel.publicNumColumns);
			}while (isAlready(RandomNumber)==true);
			     myIntArray.add(RandomNumber);
		}
	}
	
	/**
	 * Scans at most rows×columns positions and skips those past the current list size, since the
	 * list is still being filled.
	 */
	public boolean isAlready(int RandomNumber)
	{
		for (int i=0;i<gamePanel.publicNumRows*gamePanel.publicNumColumns;i++)
		{
			if(myIntArray.size()>i && myIntArray.get(i)!=null)
			{
			     if (myIntArray.get(i).intValue()==RandomNumber)
			     {return true;}
			}
		}
		return false;
	}
}
