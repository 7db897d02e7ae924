package com.EvneTor;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Game surface that moves balloons and birds from CountDownTimerDropIn ticks and draws menus and
 * end-of-level dialogs straight onto the SurfaceHolder canvas.
 */
public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback {
	private int soundID4;
	private SoundPool soundPool;
	public PreviousActivity myParent;	
	public int widthScreen,heightScreen, TitleSize;
	public int publicState = 0;
	public boolean publicSound = true;
	public int publicDifficulty = 1;
	public int publicNumNivel;

	CountDownTimerDropIn AroPlay;
	Boolean AroRunning;
	public CountDownTimer CDT;
	public boolean CDTFlag=false;
	public boolean MasterFlagTimer=false;      
	
	public boolean AnimacionGameTypeRunning = false;	
	public Bitmap AnimacionGameTypeImagen = null;
	public CountDownTimerDropIn AnimacionGameType;	
	
	public boolean AnimacionTemaRunning = false;
	public Bitmap AnimacionTemaImagen = null;
	public CountDownTimerDropIn AnimacionTema;
	
	public boolean AnimacionDifficultTypeRunning = false;
	public Bitmap AnimacionDifficultTypeImagen = null;
	public CountDownTimerDropIn AnimacionDifficultType;
	
	public boolean DifficultTypeRunning = false;	
	public Bitmap DifficultTypeImage1 = null;
	public Bitmap DifficultTypeImage2 = null;
	public Bitmap DifficultTypeImage3 = null;
	public CountDownTimerDropIn DifficultType;
	
	public Parpa ChooseParpa;
	public List<Coordenada> Todas;
    public List<Bitmap> Imagenes;
    public List<Rect> Rectas;  
    
    public Blink BlinkSonidoMenu;
    public Blink BlinkMail;
    public ManageDataForPause miMDFP;
    public Blink musicaBlink;
    public DialogoFinal MiDialogoFinal;
    
    public GeneraGlobos MiGeneraGlobos;
    public GeneraPajaros MiGeneraPajaros;
    
    public ArrayList<Globo> ListaGlobos = new ArrayList<Globo>();
    public boolean AnimaGlobosRunning = false;
    public CountDownTimerDropIn AnimaGlobos;    
    public float AnimaGlobosDelta = 0;
    
    public ArrayList<Integer> ListaImagenesPajarosAlterna;
    public ArrayList<Integer> ListaImagenesPajaros;
    public ArrayList<Integer> ListaImagenesGlobos = new ArrayList<Integer>();
    public ArrayList<Integer> ListaImagenesGlobosExplotado = new ArrayList<Integer>();
    public ArrayList<Pajaro> ListaPajaros;
    
    public int publicNumGlobosExplotados;    
    public int NumTurnosGlobosParaPintarBotones;
     
    public boolean BanSubeBaja;
    public float DeltaSubeBaja;
    public float LimiteSubeBaja;    
    
    public int NumSeconds = 0;
    
    public int ResultadoJuego;
    
    int TiempoSegundos;
   	int TiempoSegundosOriginal;
        
    /**
     * Handles a tap on the end-of-level dialog. The R item advances or repeats the level, and the
     * M item wipes the saved record and returns to difficulty selection. Only ACTION_DOWN counts,
     * so one tap fires once.
     */
    public void manageNextLevel(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {    		
    		if ( (e.getY()>=MiDialogoFinal.yItemR) && (e.getY()<=MiDialogoFinal.yItemR+MiDialogoFinal.yItemRSize) &&
    				(e.getX()>=MiDialogoFinal.xItemR) && (e.getX()<=MiDialogoFinal.xItemR+MiDialogoFinal.xItemRSize) ) {
    			// After winning level 25 the R item does nothing.
    			if ( (publicNumNivel>=25) && (MiDialogoFinal.Resultado==2) ) return;  // GANADO EL NIVEL 25, NO SE AVANZA MAS
    			// Each lockCanvas here is paired with the unlockCanvasAndPost below; without it
    			// the surface stays locked.
    			Canvas canvas = getHolder().lockCanvas();
    			if (publicSound)
    				soundPool.play(soundID4, 1, 1, 1, 0, 1f);
    			// Only a win (Resultado 2) moves on; any other result replays the same level.
    			if (MiDialogoFinal.Resultado==2) // NIVELES GANADOS O REPETIMOS EL MISMO NIVEL
    				publicNumNivel++;
    			initializeGame(canvas,false,false,true,false);     
    			getHolder().unlockCanvasAndPost(canvas);
    		}
    		else 
    		if ( (e.getY()>=MiDialogoFinal.yItemM) && (e.getY()<=MiDialogoFinal.yItemM+MiDialogoFinal.yItemMSize) &&
    				(e.getX()>=MiDialogoFinal.xItemM) && (e.getX()<=MiDialogoFinal.xItemM+MiDialogoFinal.xItemMSize) ) {
    			// BORRAMOS DATOS GUARDADOS
    			if (miMDFP==null)
    				miMDFP = new ManageDataForPause(this);
    			miMDFP.ClearRecord();
    			Canvas canvas = getHolder().lockCanvas();
    			if (publicSound)
    				soundPool.play(soundID4, 1, 1, 1, 0, 1f);
    			LimpiaElementosJuego();
                LimpiaElementosPausa();
                InicializaDificultad(canvas);
    			getHolder().unlockCanvasAndPost(canvas);    			
    		}    		
    	}    	
    }
    
    /**
     * Starts a balloon round. When Anterior is true the round resumes: the balloon and bird lists
     * are kept and the NumSeconds already played are taken off the round time.
     */
    public void EjecutaAnimacionGlobos(boolean Anterior) {
    	 
    	int Velocidad = 0;
    	publicNumGlobosExplotados = 0;
	   	// Cancels every running timer first, including a previous AnimaGlobos, so only one round
	   	// ticks at a time.
	   	CancelaVariosHilos();
	      
  	  if (Anterior==false) {
	        if(ListaGlobos!=null){
	        		ListaGlobos.clear();
	      		}
	        if(ListaPajaros!=null){
	        	ListaPajaros.clear();
	         	}
	 	}
	 	AnimaGlobosRunning=true;
		if(MiGeneraGlobos==null) {    	
			  MiGeneraGlobos= new GeneraGlobos(this);
		}  	
		if(MiGeneraPajaros==null) {
		  MiGeneraPajaros = new GeneraPajaros(this);
		}
		
		// Sets the round seconds and the Velocidad divisor per difficulty; a larger Velocidad
		// means a smaller climb per tick.
		if (publicDifficulty==2) { // HARD (LENTA)
			TiempoSegundos=15;
			TiempoSegundosOriginal=15;
			Velocidad = 850;
		}
		else
		if (publicDifficulty==1) { // NORMAL (NORMAL)
			TiempoSegundos=25;
			TiempoSegundosOriginal=25;
			Velocidad = 600;
		}
		else
		if (publicDifficulty==0) { // EASY (VELOZ)
			TiempoSegundos=35;
			TiempoSegundosOriginal=35;
			Velocidad = 480;
		}
		else
		if (publicDifficulty==3) { // FAST  EXTREMO
			TiempoSegundos=45;
			TiempoSegundosOriginal=45;
			Velocidad = 390;
		}
		
		if (Anterior==true)
			TiempoSegundos-=NumSeconds;
		
		// Climb per tick in pixels, e.g. 1600 / 600 is about 2.67 on a 1600-pixel-high screen at
		// NORMAL.
		AnimaGlobosDelta = (float)heightScreen/Velocidad;
		
		// A zero heightScreen gives 0 here; 1 keeps balloons moving.
		if(AnimaGlobosDelta==0)
			AnimaGlobosDelta = 1;
		
		BanSubeBaja = true;
		// Limit at 90% of the height and a step of 3% of it, e.g. 1440 and 48 on a 1600-pixel
		// screen.
		LimiteSubeBaja = (float)heightScreen-(float)((double)heightScreen*(double)0.1);
	    DeltaSubeBaja  = (float)((double)heightScreen*(double)0.3)/10;
	    
	    NumTurnosGlobosParaPintarBotones = 0;
	    ResultadoJuego = 0;
	    
	    // Runs TiempoSegundos plus 30 seconds and ticks every 20 ms. For example, NORMAL gives 55
	    // s: spawning happens in the first 25 s, while more than 30000 ms remain, and the win
	    // check runs only in the last 30 s.
	    AnimaGlobos = new CountDownTimerDropIn((TiempoSegundos+30)*1000L, 20L) {
	        @Override
	        public void onTick(long millisUntilFinished) { 
	        	// State 10 means the round has ended; NumTurnosGlobosParaPintarBotones counts
	        	// ticks from then.
	        	if (publicState==10) {
	        		NumTurnosGlobosParaPintarBotones = NumTurnosGlobosParaPintarBotones+1;
	        		// 50 ticks at 20 ms is about one second after a loss before
	        		// InitializeNextLevel is called again with true.
	        		if (NumTurnosGlobosParaPintarBotones==50 && ResultadoJuego==1) { 
	        			Canvas canvas = getHolder().lockCanvas();
	        			InitializeNextLevel(canvas,ResultadoJuego,true);
	        			getHolder().unlockCanvasAndPost(canvas);
	        		}
	        	}
	      
	        	// generacion de globos y pajaros durante los primeros segundos
	        	if (publicState!=10 && millisUntilFinished>30000) {
	        		// The level+5 >= 22 test holds from level 17 on. On HARD those levels pass a
	        		// count two lower to GeneraGlobosLista, e.g. level 17 passes 28 instead of 30.
	        		// Both calls run on every tick of the spawning phase.
	        		if (( (publicNumNivel+5)>=22 ) && (publicDifficulty==2)) { // dificultad HARD a partir del nivel 17
	        			MiGeneraGlobos.GeneraGlobosLista((publicNumNivel+6+5));	        			
	        				MiGeneraPajaros.GeneraPajarosLista((publicNumNivel+5));
	        		}
	        		else {
	        			MiGeneraGlobos.GeneraGlobosLista((publicNumNivel+8+5));		        			
		        			MiGeneraPajaros.GeneraPajarosLista((publicNumNivel+5));	        			
	        	    }
	        	}
	        		
	        	// ---- PAJAROS -----	
	        	if (ListaPajaros!=null) {
		        	for (int i=0;i<ListaPajaros.size();i++) {    		
					
					// Hidden birds are skipped but stay in the list.
					if (ListaPajaros.get(i).Visualizado) {	
						// The Rect is built once, on the first visible tick, from X, Y and Tamano.
						if (ListaPajaros.get(i).Recta==null) {
							ListaPajaros.get(i).Recta = new Rect();
							ListaPajaros.get(i).Recta.left = (int)ListaPajaros.get(i).X;
					  	  	ListaPajaros.get(i).Recta.right = ListaPajaros.get(i).Recta.left + ListaPajaros.get(i).Tamano;
					  	  	ListaPajaros.get(i).Recta.top = (int)ListaPajaros.get(i).Y;
					  	  	ListaPajaros.get(i).Recta.bottom = ((int)ListaPajaros.get(i).Y)+ListaPajaros.get(i).Tamano;
						}
					
						if (ListaPajaros.get(i).Tocado==0){
    		    			ListaPajaros.get(i).TurnoAnimacion=ListaPajaros.get(i).TurnoAnimacion+1;
							// The wing frame cycles through 0 to 10.
							if (ListaPajaros.get(i).TurnoAnimacion>10)
								ListaPajaros.get(i).TurnoAnimacion=0;    		    			
		    				if (ListaPajaros.get(i).SentidoX==0) {  // de Izquierda a Derecha
		    					ListaPajaros.get(i).X = ListaPajaros.get(i).X + ListaPajaros.get(i).SpreadVelocidadX;
				    			if (ListaPajaros.get(i).X>=widthScreen)
				    				ListaPajaros.get(i).Visualizado=false;   					  
    		    			} else {
    		    				ListaPajaros.get(i).X = ListaPajaros.get(i).X - ListaPajaros.get(i).SpreadVelocidadX;
				    			if ((ListaPajaros.get(i).X+ListaPajaros.get(i).Tamano)<=0)
				    				ListaPajaros.get(i).Visualizado=false;  
    		    			}
    		    			ListaPajaros.get(i).Y = ListaPajaros.get(i).Y - ListaPajaros.get(i).SpreadVelocidadY;
    		    			// This uses Recta.top from the previous tick, because Recta is only
    		    			// updated after the move.
    		    			if ((ListaPajaros.get(i).Recta.top+ListaPajaros.get(i).Tamano)<=TitleSize)
    				    			ListaPajaros.get(i).Visualizado=false;  
    		    		}
    		    		else {  // pajaro tocado, cae
    		    			// This is integer division, e.g. 1600 / 75 gives a fall of 21 pixels
    		    			// per tick.
    		    			ListaPajaros.get(i).Y = ListaPajaros.get(i).Y + (float)(heightScreen/75);
    		    			if ((ListaPajaros.get(i).Y)<0)
    		    				ListaPajaros.get(i).Visualizado=false;
    		    		}
    				    ListaPajaros.get(i).Recta.top = (int)ListaPajaros.get(i).Y;
		    		  	ListaPajaros.get(i).Recta.bottom = ((int) (ListaPajaros.get(i).Y+ListaPajaros.get(i).Tamano));
			  	  		ListaPajaros.get(i).Recta.left = (int) (ListaPajaros.get(i).X);
			  	  		ListaPajaros.get(i).Recta.right = (int) (ListaPajaros.get(i).X + ListaPajaros.get(i).Tamano);	            		    				
				  	  	
		             }
			}}
			// --- FIN PAJAROS ---
			
			// --------  GLOBOS --------- 
			boolean NingunGloboEnlistaGeneral=false;
	        	if (ListaGlobos!=null) {
					for (int i=0;i<ListaGlobos.size();i++) {
						
						if (ListaGlobos.get(i).Visualizado) {
							// Despite its name, true means at least one visible balloon remains.
							NingunGloboEnlistaGeneral=true;
							if (ListaGlobos.get(i).Recta==null) {
								ListaGlobos.get(i).Recta = new Rect();
								ListaGlobos.get(i).Recta.left = (int) ListaGlobos.get(i).X;
				    		  	ListaGlobos.get(i).Recta.right = ListaGlobos.get(i).Recta.left + ListaGlobos.get(i).Tamano; 
				    		  	ListaGlobos.get(i).Recta.top = (int) ListaGlobos.get(i).Y;
				    		  	ListaGlobos.get(i).Recta.bottom = ((int) ListaGlobos.get(i).Y) + ListaGlobos.get(i).Tamano;
			    		  	}			    		  	
							
							// Techo 1 freezes the balloon; only balloons not yet at the top move.
							if (ListaGlobos.get(i).Techo==0) {
								
								// The balloon bounces between the left edge and widthScreen by
								// flipping SentidoX.
								if (ListaGlobos.get(i).SentidoX==0) {
						  	  		ListaGlobos.get(i).X = ListaGlobos.get(i).X + ListaGlobos.get(i).SpreadVelocidadX;
						  	  		if ((ListaGlobos.get(i).X+ListaGlobos.get(i).Tamano)>=widthScreen) {
						  	  			ListaGlobos.get(i).SentidoX = 1;
						  	  		}
						  	  	}
						  	  	else {
						  	  		ListaGlobos.get(i).X = ListaGlobos.get(i).X - ListaGlobos.get(i).SpreadVelocidadX;
						  	  		if ((ListaGlobos.get(i).X)<=0) {
						  	  			ListaGlobos.get(i).SentidoX = 0;
						  	  		}
						  	  	}
						  	  	ListaGlobos.get(i).Y = (float) ((ListaGlobos.get(i).Y - (AnimaGlobosDelta + ListaGlobos.get(i).SpreadVelocidadY)));

							}
							
							ListaGlobos.get(i).Recta.top = (int) ListaGlobos.get(i).Y;
			    		  	ListaGlobos.get(i).Recta.bottom = ((int) (ListaGlobos.get(i).Y+ListaGlobos.get(i).Tamano));
				    		ListaGlobos.get(i).Recta.left = (int) (ListaGlobos.get(i).X);
				    		ListaGlobos.get(i).Recta.right = (int) (ListaGlobos.get(i).X + ListaGlobos.get(i).Tamano);
										
							// A balloon that reaches the title bar during play loses the round,
							// with ResultadoJuego 1.
							if(ListaGlobos.get(i).Recta.top<=TitleSize) {
								ListaGlobos.get(i).Techo=1;
								if (publicState!=10) {									
	    							// me dejo ir arriba, perdiste!							
	    							Canvas canvas = getHolder().lockCanvas();	    							
	    							InitializeNextLevel(canvas,1,false);
	    							ResultadoJuego = 1;
	    							getHolder().unlockCanvasAndPost(canvas);
								}
							}							
			    		}
					
					}}
				
				// ningun globo visible tras la generacion: nivel ganado
				if (NingunGloboEnlistaGeneral==false && millisUntilFinished<=30000 && publicState!=10) {
							// With no visible balloon after spawning has ended, the level is won,
							// the next level is unlocked for this difficulty and ResultadoJuego
							// becomes 2.
							Canvas canvas = getHolder().lockCanvas();
							WriteLevelLiberate(publicDifficulty,publicNumNivel+1);
							InitializeNextLevel(canvas,2,true);
							ResultadoJuego = 2;
							getHolder().unlockCanvasAndPost(canvas);
				}
				
			// Requests a redraw on every tick.
			invalidate();	
					
	       }

	       @Override
	       public void onFinish() {
	    	   System.out.println("TERMINANDO HILO");
	           // Reached only when the full time runs out without a cancel.
	           AnimaGlobosRunning=false;
	       }
	    }.start();
        
    }
    
    /**
     * Cancels every timer and blink, clears their running flags and images and replaces the
     * drawing lists with empty ones.
     */
    public void CancelaVariosHilos(){
    	
    	if (AroPlay!=null)
    		AroPlay.cancel();    		
    	AroRunning=false;
        if (CDT!=null)
        	CDT.cancel();
        CDTFlag=false;
        MasterFlagTimer=false;
    	if (AnimaGlobos!=null)
    		AnimaGlobos.cancel();
    	AnimaGlobosRunning=false;
    	if (AnimacionGameType!=null)
    		AnimacionGameType.cancel();
    	AnimacionGameTypeRunning = false;
    	AnimacionGameTypeImagen = null;    	    	
    	if (AnimacionTema!=null)
    		AnimacionTema.cancel();
    	AnimacionTemaRunning = false;
    	AnimacionTemaImagen = null;    	
    	if (AnimacionDifficultType!=null)
    	    AnimacionDifficultType.cancel();
    	AnimacionDifficultTypeRunning = false;
    	AnimacionDifficultTypeImagen = null; 
    	if (DifficultType!=null)
    		DifficultType.cancel();    		
    	DifficultTypeRunning = false;	
    	DifficultTypeImage1 = null;
		DifficultTypeImage2 = null;
		DifficultTypeImage3 = null;
		if (ChooseParpa!=null) {
			if (ChooseParpa.ParpaDropIn!=null)
				ChooseParpa.ParpaDropIn.cancel();
			ChooseParpa.CountDownTimerRunning = false;
			ChooseParpa = null;     
		}
		
		Todas=new ArrayList<Coordenada>();
        Imagenes=new ArrayList<Bitmap>();
        Rectas= new ArrayList<Rect>();
		if (BlinkSonidoMenu!=null) {
			if (BlinkSonidoMenu.BlinkDropIn!=null)
				BlinkSonidoMenu.BlinkDropIn.cancel();
			BlinkSonidoMenu.BlinkDropIn=null;		
		}					
		BlinkSonidoMenu=null;
		if (BlinkMail!=null) {
			if (BlinkMail.BlinkDropIn!=null)
				BlinkMail.BlinkDropIn.cancel();
			BlinkMail.BlinkDropIn=null;
		}					
		BlinkMail=null;
		if (musicaBlink!=null) {
			if (musicaBlink.BlinkDropIn!=null)
				musicaBlink.BlinkDropIn.cancel();
			musicaBlink.BlinkDropIn = null;
		}
		musicaBlink = null;
    	
    }

    /**
     * Decodes a new Bitmap on each call and returns null when decoding throws an Exception, so
     * callers must check for null. The index must be valid for ListaImagenesGlobos.
     */
    public Bitmap getBitmapGlobo(int index){
    	int idDrawable = ListaImagenesGlobos.get(index);
    	try {
    		return BitmapFactory.decodeResource(getResources(), idDrawable);
        }
    	catch (Exception e) {
    		System.out.println("MEMORIA ACABADA EN GENERACION GLOBOS");
        	e.printStackTrace();
    		return null;
    	}
    }
    
    
    public Bitmap getBitmapGloboExplotado(int index){
    	int idDrawable = ListaImagenesGlobosExplotado.get(index);
		try {
    		return BitmapFactory.decodeResource(getResources(), idDrawable);
        }
    	catch (Exception e) {
    		System.out.println("MEMORIA ACABADA EN GENERACION GLOBOS EXPLOTADOS");
        	e.printStackTrace();
    		return null;
    	}
    }
    
    public Bitmap getBitmapPajaro(int index){
    	int idDrawable = ListaImagenesPajaros.get(index);
    	try {
    		return BitmapFactory.decodeResource(getResources(), idDrawable);
        }
    	catch (Exception e) {
    		System.out.println("MEMORIA ACABADA EN GENERACION PAJAROS");
        	e.printStackTrace();
    		return null;
    	}
    }
    
    public Bitmap getBitmapPajaroAlterna(int index){
    	int idDrawable = ListaImagenesPajarosAlterna.get(index);
    	try {
    		return BitmapFactory.decodeResource(getResources(), idDrawable);
        }
    	catch (Exception e) {
    		System.out.println("MEMORIA ACABADA EN GENERACION PAJAROS ALTERNOS");
        	e.printStackTrace();
    		return null;
    	}
    }
       
	public void DespliegaMemoriaLibre(Canvas canvas) {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) myParent.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo( memoryInfo );
		// availMem is in bytes and 1048576 is 1024*1024, so 2147483648 bytes gives 2048 MiB.
		long memSize = memoryInfo.availMem / 1048576L;
	}
}
