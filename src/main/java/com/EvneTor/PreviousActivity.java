package com.EvneTor;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hosts the game panel with a banner ad along the bottom edge.
 */
public class PreviousActivity extends Activity{
	private MainThread thread;
	MainGamePanel myMainGamePanel=null;
	private static final String TAG = MainActivity.class.getSimpleName();
	public AdView adView;
	public File publicFilesDir=null;;
	
	IabHelper mHelper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		publicFilesDir=getFilesDir(); 
		System.out.println("Dentro de onCreate en previousActivity");
		// The bundled database is copied before anything else. The title and fullscreen window
		// features below must be requested before setContentView at the end.
		initializeDB();
		
		// requesting to turn the title OFF
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// making it full screen
		   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		if(myMainGamePanel==null)
		{System.out.println("myMainGamePanel es nulo");									
		  myMainGamePanel = new MainGamePanel(this,this);}
		else
		{System.out.println("myMainGamePanel NO es nulo");}
		

		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
		adView.setAdSize(AdSize.SMART_BANNER);
		
		RelativeLayout Rlayout = new RelativeLayout(this);
		
		// The panel is added before the banner, so the banner is drawn over the panel's bottom
		// area.
		Rlayout.addView(myMainGamePanel);
		// The banner spans the full width and is only as tall as its own content.
		RelativeLayout.LayoutParams bannerParams =
			      new RelativeLayout.LayoutParams(
			          RelativeLayout.LayoutParams.MATCH_PARENT,
			          RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Setup layout for banner ad
			     
			      // Align the banner to the bottom of the parent.
			      bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			     
			      Rlayout.addView(adView, bannerParams);
		
		setContentView(Rlayout);
	}
	
	@Override
	protected void onDestroy() 
	{
	    super.onDestroy();
	    // The helper is disposed at most once, and the field is cleared afterwards.
	    if(mHelper!=null)
    	{ mHelper.dispose();}
    	mHelper = null;
	}
	
	@Override
	protected void onStop() {
		System.out.println("onStop");
		super.onStop();
	}

	
	@Override
	protected void onResume() 
	{
		System.out.println("onResume de PreviousActivity");
		super.onResume();
	}


    @Override
	protected void onRestart() {
		System.out.println("onRestart de PreviousActivity");
		super.onRestart();
	}
	
    /**
     * Copies the bundled database only when the file is absent, so existing data is never
     * overwritten. Copy errors are printed, and a copy that fails midway removes its partial file
     * so that the next start copies again.
     */
    public void initializeDB(){
	    //Verificar si existe la DB a traves de un archivo
	    String pathEvneTor=getFilesDir()+"/EvneTorDB";
	    File EvneTorFile = new File(pathEvneTor);
	    if(!EvneTorFile.exists()){
	    		try{
		    	 copyDB(getBaseContext().getAssets().open("EvneTorDB"), new FileOutputStream(pathEvneTor));
	    		}
	    		catch (FileNotFoundException e) {
			    e.printStackTrace();
				} 
	    		catch (IOException e) 
	    		{
				e.printStackTrace();
				EvneTorFile.delete();
	    		} 
	    }
    }
    
    /**
     * Copies in 1 KB chunks until read reports the end, then closes both streams, also when a
     * read or write fails.
     */
    public void copyDB(InputStream in,OutputStream out) throws IOException {
    	byte[] buffer = new byte[1024];
    	int length;
    	try {
    		//copiar el archivo de la db inicial en la carpeta del android
    		while ((length = in.read(buffer)) > 0)
    		{
    			out.write(buffer,0,length);
    		}
    	} finally {
    		//Close streams
    		in.close();
    		out.close();
    	}
    }
	
    /**
     * Leaving this way sets comesFromMenu, a static flag held by MainActivity.
     */
    public void getOut()
	{
		MainActivity.comesFromMenu=true;
		finish();
	}
	
    @Override
    public void onBackPressed() 
	{
		System.out.println("onBackPreseed");
		
		// Pauses the game before finishing. comesFromMenu is set to true only when the panel is in
		// state 0, and to false otherwise.
		myMainGamePanel.MakeCaseForPause();
		MainActivity.BackPressed=true;
		if(myMainGamePanel.publicState==0)
		{
			 MainActivity.comesFromMenu=true;
		}
		else
		{ MainActivity.comesFromMenu=false;}
		
		finish();
	}
	
	public void LockOrientation()
	{
	}
	
	public void UnLockOrientation()
	{
	}
	
}
