/*
 * Runs a polling loop that, about every 100 ms, checks the game panel held by the given
 * PreviousActivity and, while its state is 1 with globalTurned 0 and a pending concurrentEvent,
 * passes that event to manageGameInteraction.
 */
package com.EvneTor;

public class MainThread extends Thread {
	
	private static final String TAG = MainThread.class.getSimpleName();
	
	public volatile boolean running;				// bandera running
	private PreviousActivity OnePreviousActivity;		// Referencia hacia la actividad que contiene el panel de juego
	private long NewTime;
	private long LastTime;
			
	public MainThread(PreviousActivity aPreviousActivity){
		OnePreviousActivity = aPreviousActivity;
	}
	
	@Override
	public void run(){
		
		 LastTime = 0;
		 
		 // Set running to true before start() and false to end the loop; the field is volatile so
		 // that write is seen here.
		 while(running){
			 
	        NewTime = System.nanoTime();
	        
	        // A LastTime of 0 marks the first pass, which only records a start time.
	        if (LastTime != 0)
	        {
	       
	        	// 100 ms entre ciclos
	        	if ((NewTime - LastTime) > 100000000) {

	        		System.out.println("Inicia ciclo run MainThread: " + OnePreviousActivity.myMainGamePanel.publicState);
		        	
	        		LastTime = System.nanoTime();
	        		
		        	// Estado 1: juego en proceso
		        	if ((OnePreviousActivity.myMainGamePanel.publicState == 1) &&
		        		(OnePreviousActivity.myMainGamePanel.globalTurned == 0) &&
		        		(OnePreviousActivity.myMainGamePanel.concurrentEvent != null))
		        	{		        		  
		        		System.out.println("IMPORTANTE: EJECUTANDO DESDE AFUERA" + OnePreviousActivity.myMainGamePanel.globalTurned);
		        		OnePreviousActivity.myMainGamePanel.manageGameInteraction(OnePreviousActivity.myMainGamePanel.concurrentEvent);
		        	}
	        	}
	        }
	        else
	        {
	        	LastTime = System.nanoTime();
	        }
		 }
        
	}
}
