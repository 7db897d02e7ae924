/*
 * Shows a splash image full screen, sliding it up from below the screen while fading it in, then
 * opens MainActivity. One delay drives both the animation and a Timer, so the switch comes as the
 * animation ends.
 */
package com.EvneTor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity{
	private long splashDelay = 2500; // en milisegundos

	private ImageView imageView;

	private Timer timer;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);
		 
		imageView = findViewById(R.id.ImageView01);
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		int heightScreen = metrics.heightPixels;
		// Starts the image one screen height down, just below the visible area; the animation
		// moves it back by the same amount to rest at 0.
		imageView.setTranslationY(heightScreen);
		
		System.out.println("GLBS NFNTL: Tama\u00f1o de heightScreen: " + heightScreen);
		
		imageView.setTranslationY(heightScreen);
		
		imageView.setAlpha(0); //lo hago invisible
		imageView.animate().translationYBy(-heightScreen).alpha(1).setDuration(splashDelay).start();

		TimerTask task = new TimerTask() { 
			@Override 
			public void run() {
				// Runs on the Timer's own thread after the delay; finishing the splash first means
				// Back from the game does not return to it.
				finish(); 
				Intent mainIntent = new Intent().setClass(SplashActivity.this, MainActivity.class); 
				startActivity(mainIntent); 
			} 
		};
		
		timer = new Timer();
		timer.schedule(task, splashDelay); 
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Back before the delay ends closes the splash without opening the game later.
		timer.cancel();
	}
	
	}
