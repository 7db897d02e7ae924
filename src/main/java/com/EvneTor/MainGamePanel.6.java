package com.EvneTor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.SoundPool;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

// Clase de MainGamePanel (vista o canvas donde bajan los globos y suceden las cosas)
public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback
{
	//Para guardar el estado en el que se encuentra la pantalla ahora
	public int publicState = 0;
		
	//tipo de pantalla, define el tamaño del card en el menú
	public int publicType = 0;
		
	public ArrayList<Globo> ListaGlobos = new ArrayList<Globo>();

	public ArrayList<Pajaro> ListaPajaros;

	//entero que va a contener el numero de globos explotados
	public int publicNumGlobosExplotados;

	//para ver si se ha ganado o se ha perdido
	public int ResultadoJuego;
		
	private MainThread thread;
	public PreviewThread MyPreviewThread;

	//Evento guardado mientras corre el preview
	public MotionEvent concurrentEvent;
		
	//Para verificar si hay que dibujar el menu o el game
	public int MATState = 0;
		
	//Contenedor de todos los coeficientes necesarios para dibujar
	public BlockController MyBlockController;

	//posición del botón para entrar al juego
	public int GNumY=0;
	public int GNumX=0;

	//Para guardar el tiempo del último ciclo en nanosegundos
	public long LastTime = 0L;

	public PreviousActivity myParent; 

	public Context publicContext;

	//datos guardados al hacer pausa
	public ManageDataForPause miMDFP;
	
	//Globo animado superior
	public ImageAnimationClass AnimaImage;
		 
	//Globo animado inferior
	public ImageAnimationClass AnimaImageReverse;
    
	//Si está o no corriendo la animación del título
	public boolean AnimaTitleRunning=false;

	//posición de la animación superior
	public float AnimaX;
	public int AnimaY;

	//posición de la animación inferior
	public float AnimaXReverse;
	public int AnimaYReverse;
    
	//Tamaño de la imagen de ambos Globos
	public int AnimaSize;

	//explotado o no
	public int AnimaImageStatus=0;
	public int AnimaImageReverseStatus=0;

	//para leer el tamaño del display
	public int heightScreen;
	public int widthScreen;

	//sonido activado o no
	public boolean publicSound = true;
	//Blinks producidos por los botones de sonido en el menú y en el juego
    public Blink BlinkSonidoMenu;
    public Blink BlinkSonidoJuego;
	
	//Para guardar donde se encuentra cada uno de los items del menú
	public MenuXY myMenuXY=null;

	//Variables para definir el tamaño del card en el que se dibuja en el menú principal
	public int cardWidth;
	public int cardHeight;

	//keep track of last time a sound option was pushed
	public long publicLastSoundChange;
	
	//Para saber si se muestra el botón de calificar
	private boolean banRating;
	
	//Para saber si se debe de tocar música o no
	public boolean publicMusica = true;

	//Dificultad elegida en el menú
	public int publicDifficulty = 1;
	public int publicDia = 1;
	
	//número de nivel actual
	public int publicNumNivel;
	
	private SoundPool soundPool;
	
	private int soundID4;
	
	private int SonidoPajaro1;
	
	private int SonidoPajaro2;

	private int SonidoGlobo;
	
	private int SoundMiau;
	
	public Rect botonMenu1Rect;
	public Rect botonMenu2Rect;
	public Rect botonMenu3Rect;
	public Rect botonMenu4Rect;
	
	public Blink2 botonMenu1Blink2;
	public Blink2 botonMenu2Blink2;
	public Blink2 botonMenu3Blink2;
	public Blink2 botonMenu4Blink2;
	
	public Blink BlinkMail;
	public Blink BlinkFondoMenu;
	public Blink BlinkReset;
	
	public Blink musicaBlink;
	public Blink musicaJuegoBlink;
	
		Rect bombaRect;

	//imágenes de la mascota del menú
	Bitmap mascoImage;
	Bitmap mascoImage2;
	Bitmap mascoImage3;
	boolean banMascoTocado;
	private Integer boca;
	
		/**
		 * Only ACTION_DOWN is handled, with checks in a fixed order: pause, sound, music, then
		 * bomb, birds and balloons. Only the first matching button runs.
		 */
		public void manageGameInteraction(MotionEvent event){
			int n;
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{ 	
				if (MyPreviewThread!=null)
					if (MyPreviewThread.running) {
						// While the preview thread runs, the touch is kept for later, and none of
						// the checks below run for it.
						concurrentEvent=event;
						return;
					}
				
				int y = heightScreen;
				int x = widthScreen;

			    if (
			    ( (event.getY()>=MyBlockController.yPause) && (event.getX()>=MyBlockController.xPause) ) &&
			    ( (event.getY()<=(MyBlockController.yPause+MyBlockController.yPauseSize)) && (event.getX()<=(MyBlockController.xPause+MyBlockController.xPauseSize)) ) 
			    )//pausa
			    {	
					// The pause store is created once, on first need, and reused by later pauses
					// and by the menu buttons.
					if (miMDFP==null) {
						miMDFP = new ManageDataForPause(this);
					}
					// State is saved before the pause screen is drawn, so it matches the moment of
					// the touch.
					miMDFP.SaveData();
			    	Canvas pauseCanvas;
				    // The pause screen is drawn right here. Every canvas locked in this class is
				    // posted before the handler returns.
				    pauseCanvas = getHolder().lockCanvas();
			    	if (publicSound)
			    		soundPool.play(soundID4, 1, 1, 1, 0, 1);
					initializePause(pauseCanvas);
					getHolder().unlockCanvasAndPost(pauseCanvas);
				}
			    // detect if button to disable/enable sound is pressed
			    else if (((event.getY()>=MyBlockController.ySound) && (event.getX()>=MyBlockController.xSound)) &&
					      ((event.getY()<=(MyBlockController.ySound+MyBlockController.ySoundSize)) && (event.getX()<=(MyBlockController.xSound+MyBlockController.xSoundSize))))	   
				{
					long currenttime = System.nanoTime();
			      // The sound and music buttons share publicLastSoundChange. After either one is
			      // toggled, both ignore presses for 1 s (1000000000 ns). For example, a sound
			      // toggle at t makes a music press at t+0.4 s do nothing. Zero means never
			      // toggled, so the first press always goes through.
			      if ((publicLastSoundChange==0)||((currenttime-publicLastSoundChange)>1000000000)) {
					  publicLastSoundChange = System.nanoTime();
		      
					  publicSound=!publicSound; //cambiamos el valor de la bandera de sonido en pantalla
		      
					  //write it to the Database for persistence
					  DBAdapter myjuegoDB = new DBAdapter();
					  // Every settings write builds this same path in the app's private files
					  // directory.
					  String bdpath = publicContext.getFilesDir() + "/EvneTorDB";
					  myjuegoDB.open(bdpath);
		      
					  // The new value is saved at once, opening and closing an adapter for each
					  // toggle.
					  myjuegoDB.WriteParam(publicSound);
		      
					  myjuegoDB.close();
		      
					  // showbling xSound,ySound
					  BlinkSonidoJuego = new Blink(MyBlockController.xSound, MyBlockController.ySound, MyBlockController.xSoundSize, MyBlockController.ySoundSize, publicState, this, 0);
					  BlinkSonidoJuego.MakeBlink();    
				  }
			    } // finish if that deals with sound button
			    // detect if pressed button to turn music on/off
			    else if ((event.getY()>=MyBlockController.musicajuegoy) && (event.getX()>=MyBlockController.musicajuegox) &&
						(event.getY()<=MyBlockController.musicajuegoyy) && (event.getX()<=MyBlockController.musicajuegoxx))
				{
			    	//latest change time
			        long currenttime=System.nanoTime();
			        // This uses the same timestamp as the sound button, so the two toggles block
			        // each other.
			        if ((publicLastSoundChange==0)||((currenttime-publicLastSoundChange)>1000000000)) {
		        
						publicLastSoundChange=System.nanoTime();
						publicMusica=!publicMusica; //Cambiamos el valor de la bandera de música
						//write it to the Database for persistence
						DBAdapter myjuegoDB = new DBAdapter();
						String bdpath=publicContext.getFilesDir()+"/EvneTorDB";
						myjuegoDB.open(bdpath);
		        
						myjuegoDB.WriteMusic(publicMusica);
		        
						myjuegoDB.close();
		        
						//habilita o deshabilita la música de fondo
						ValidaMusica();  
				
						//draw blinking button
						musicaJuegoBlink = new Blink(MyBlockController.musicajuegox, MyBlockController.musicajuegoy, (MyBlockController.musicajuegoxx-MyBlockController.musicajuegox), (MyBlockController.musicajuegoyy-MyBlockController.musicajuegoy), publicState, this, 0);
						musicaJuegoBlink.MakeBlink();
			        }
				
				}
			    else {
			    	// Hitting the bomb does not end the handling. The same touch still goes on to
			    	// test birds and balloons.
			    	if ((bombaRect!=null)&&(event.getY()>=bombaRect.top) && (event.getX()>=bombaRect.left) &&
	   		    		(event.getY()<=bombaRect.bottom) && (event.getX()<=bombaRect.right))
	   		    	{
						//Hacemos que explote
						ProcesaExplosionBomba();
					}
					//primero vamos a ver si se toca un pájaro; los globos sólo se revisan
					//si no se tocó ningún pájaro
					boolean ExisteAlgun=false;
					if (ListaPajaros!=null) {
	    				// The list is walked from the end, so the last-added bird wins when
	    				// rectangles overlap. Only one bird is handled per touch.
	    				for (n = ListaPajaros.size()-1; n >= 0; n--) {
							if ((ListaPajaros.get(n).Visualizado)&&(event.getY()>=ListaPajaros.get(n).Recta.top) && (event.getX()>=ListaPajaros.get(n).Recta.left) &&
							    (event.getY()<=ListaPajaros.get(n).Recta.bottom) && (event.getX()<=ListaPajaros.get(n).Recta.right)) {
								//tocó un pájaro
									
								//reproducimos sonido de pájaro
								if (publicSound) {
									// Levels up to 15 use the first bird sound, and higher levels
									// use the second.
									if (publicNumNivel<=15) {
										soundPool.play(SonidoPajaro1, 1, 1, 1, 0, 1);
									} else {
										soundPool.play(SonidoPajaro2, 1, 1, 1, 0, 1);
									}
								}
									
					    		ListaPajaros.get(n).Tocado=1;
					    		ListaPajaros.get(n).NivelExplotado=1;
					    	 
								Canvas nivelCanvas;
								nivelCanvas = getHolder().lockCanvas();
								// ResultadoJuego is set to 1 only after InitializeNextLevel
								// returns, so that call still sees the previous value. Touching a
								// bird always ends the level as a win, and the canvas is posted
								// only after both steps.
								InitializeNextLevel(nivelCanvas,1,false);
				  
								//Cuando un pájaro se toca se gana el juego
								ResultadoJuego=1;
				  
								getHolder().unlockCanvasAndPost(nivelCanvas);
								
								// The hit is recorded here so balloons under the bird are never
								// tested for this touch.
								ExisteAlgun=true;
							    break;
							}
						}
	    			}
	    		
					if ((!ExisteAlgun)&&(ListaGlobos != null)) {
	    				for (n = ListaGlobos.size()-1; n >= 0; n--) {
							if ((ListaGlobos.get(n).Visualizado)&&(event.getY()>=ListaGlobos.get(n).Recta.top) && (event.getX()>=ListaGlobos.get(n).Recta.left) &&
						   		(event.getY()<=ListaGlobos.get(n).Recta.bottom) && (event.getX()<=ListaGlobos.get(n).Recta.right)) {
							    //Tocó un globito
							    //incrementamos contador de globos tocados
								publicNumGlobosExplotados++;
							    	
							    if (publicSound)
							    	soundPool.play(SonidoGlobo, 1, 1, 1, 0, 1);

							    // Hit tests require Visualizado, so a hidden balloon cannot be
							    // counted twice by a second tap on the same spot.
							    ListaGlobos.get(n).Visualizado=false;
							    ListaGlobos.get(n).NivelExplotado=1;
							    
								// Only one balloon pops per touch, even when several overlap.
								break;
							}
						}
	    			}
				}
			}
		}
		
		public void manageMenuInteraction(MotionEvent event){
			
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				//Dar un tiempo entre toques porque puede que se den brincos
				//deberá dar al menos 0.6 segundos (600000000 ns) entre toques
				long currenttime=System.nanoTime();
				// Touches less than 0.6 s after LastTime are dropped.
				if ((currenttime-LastTime)<600000000)
					return;
			    //Flag para saber posteriormente si algo fue tocado o no
				boolean connect=false;
			    
				// The card is a square whose side depends on screen types 1 to 4. Any other type
				// keeps the previous size.
				if(publicType==1){
				   	cardWidth=60;
				   	cardHeight=60;
				} else if(publicType==2){
					cardWidth=124;
					cardHeight=124;
				} else if(publicType==3){
					cardWidth=142;
					cardHeight=142;
				} else if(publicType==4){
					cardWidth=172;
					cardHeight=172;
				}
	       // MenuXY is built once, on the first menu touch, from the screen size, type and rating
	       // flag at that moment. Later changes to those are not picked up.
	       if (myMenuXY==null)
	       	myMenuXY = new MenuXY(widthScreen,heightScreen,publicType,banRating);
	   	//Verificar si el usuario tocó la parte de calificación
		if (banRating)
	   	if ( (event.getY()>=myMenuXY.yRating) && (event.getX()>=myMenuXY.xRating) &&
	   	    (event.getY()<=(myMenuXY.yRating+myMenuXY.yRatingSize)) && (event.getX()<=(myMenuXY.xRating+myMenuXY.xRatingSize))) {
			//El usuario ha calificado el juego
			writeRateValue(1);
			// The rating value is written before the store page opens. This branch does not
			// return, so the items below are still tested for the same touch.
			Intent i = new Intent(android.content.Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://details?id=com.EvneTor"));
			myParent.startActivity(i);
	    } 
	   	
	   	// The upper title balloon reacts only while its status is 0. Its hit area is an AnimaSize
	   	// square.
	   	if ((connect==false) && (AnimaImageStatus==0)) {
    		if (
        		(event.getY()>=AnimaY) && (event.getX()>=AnimaX) &&
	        	(event.getY()<=(AnimaY+AnimaSize)) && (event.getX()<=(AnimaX+AnimaSize))
        		) {
    			//Verificar si aún no había sido explotado o no
    			if (AnimaImage.Explotado==false) {
    				//Tocó la animación de arriba
    				connect=true;
    					//play pop sound.
	    				PlayBlownSoundPalabras(AnimaImage);
    					//Hay que cambiar la imagen para dibujar el globo reventado
    				AnimaImage.TheImage = getBitmapGloboExplotado(AnimaImage.TheImageNumber);
    				// Explotado stops later taps from replaying the pop or swapping the image
    				// again.
    				AnimaImage.Explotado=true;
    			}
    		}
        }
	   		
		//ahora la de abajo
	   	if (AnimaImageReverseStatus==0) {
    		// The lower balloon is tested on its own, so a touch inside both squares pops both.
    		if (
        		(event.getY()>=AnimaYReverse) && (event.getX()>=AnimaXReverse) &&
	        	(event.getY()<=(AnimaYReverse+AnimaSize)) && (event.getX()<=(AnimaXReverse+AnimaSize))
        		) {
    			if (AnimaImageReverse.Explotado==false) {
    				//Tocó la animación de abajo
    				connect=true;
    					//play pop sound.
	    				PlayBlownSoundPalabras(AnimaImage);
    					//Hay que cambiar la imagen para dibujar el globo reventado
    					AnimaImageReverse.TheImage = getBitmapGloboExplotado(AnimaImageReverse.TheImageNumber);
    					AnimaImageReverse.Explotado=true;
    			} 
    		} 
        }

	   	//Si ya se tocó una animación entonces no se verifican los demás botones
	   	if (connect) return;
	   
	   	//Ahora verifiquemos si hay que entrar al juego
	    if (
	    	(event.getY()>=GNumY) && (event.getX()>=GNumX) &&
	    	(event.getY()<=(GNumY+110)) && (event.getX()<=(GNumX+110))
	    	)
	    {
	    	// The play button is a fixed 110-pixel square from GNumX, GNumY and does not scale
	    	// with the card size.
	    	if (publicSound)
                soundPool.play(soundID4, 1, 1, 1, 0, 1);
		    // MATState 1 switches drawing from the menu to the game.
		    MATState=1;
	    }
	    else if ( (event.getY()>=myMenuXY.menu1y) && (event.getX()>=myMenuXY.menu1x) &&
	        (event.getY()<=(myMenuXY.menu1yy)) && (event.getX()<=(myMenuXY.menu1xx)) ){
	    	//botón 1 del menú
	    	if (publicSound)
                soundPool.play(soundID4, 1, 1, 1, 0, 1);
	    	if (miMDFP==null) {
				miMDFP = new ManageDataForPause(this);
			}

			// Picking any difficulty first clears the saved pause record.
			miMDFP.ClearRecord();

	    	// Button order is not difficulty order: button 1 gives 2, button 2 gives 1, button 3
	    	// gives 0 and button 4 gives 3.
	    	publicDifficulty=2;
	    	botonMenu1Blink2 = new Blink2(botonMenu1Rect,publicState,this,4);
        	botonMenu1Blink2.MakeBlink();
        
	    	
	    } else if ( (event.getY()>=myMenuXY.menu2y) && (event.getX()>=myMenuXY.menu2x) &&
	        (event.getY()<=(myMenuXY.menu2yy)) && (event.getX()<=(myMenuXY.menu2xx)) ){
		   	//botón 2 del menú
	    	if (publicSound)
                soundPool.play(soundID4, 1, 1, 1, 0, 1);
		   	if (miMDFP==null) {
				miMDFP = new ManageDataForPause(this);
			}

			miMDFP.ClearRecord();

		   	publicDifficulty=1;
		   	botonMenu2Blink2 = new Blink2(botonMenu2Rect,publicState,this,4);
        	botonMenu2Blink2.MakeBlink();
	    } else if ( (event.getY()>=myMenuXY.menu3y) && (event.getX()>=myMenuXY.menu3x) &&
	        (event.getY()<=(myMenuXY.menu3yy)) && (event.getX()<=(myMenuXY.menu3xx)) ){
		   	//botón 3 del menú
	    	if (publicSound)
                soundPool.play(soundID4, 1, 1, 1, 0, 1);
	    	if (miMDFP==null) {
				miMDFP = new ManageDataForPause(this);
			}

			miMDFP.ClearRecord();

	    	publicDifficulty=0;
	    	botonMenu3Blink2 = new Blink2(botonMenu3Rect,publicState,this,4);
        	botonMenu3Blink2.MakeBlink();
	    } else if ( (event.getY()>=myMenuXY.menu4y) && (event.getX()>=myMenuXY.menu4x) &&
	        (event.getY()<=(myMenuXY.menu4yy)) && (event.getX()<=(myMenuXY.menu4xx)) ){
		   	//botón 4 del menú
	    	if (publicSound)
                soundPool.play(soundID4, 1, 1, 1, 0, 1);
		   	if (miMDFP==null) {
				miMDFP = new ManageDataForPause(this);
			}

			miMDFP.ClearRecord();

		   	publicDifficulty=3;
		   	botonMenu4Blink2 = new Blink2(botonMenu4Rect,publicState,this,4);
        	botonMenu4Blink2.MakeBlink();
	    }
        else  if (
        	(event.getY()>=myMenuXY.yItemS) && (event.getX()>=myMenuXY.xItemS) &&
        	(event.getY()<=(myMenuXY.yItemS+myMenuXY.yItemSSize)) && (event.getX()<=(myMenuXY.xItemS+myMenuXY.xItemSSize))
        ) {
        	//botón de sonido del menú
        	BlinkSonidoMenu = new Blink(myMenuXY.xItemS, myMenuXY.yItemS, myMenuXY.xItemSSize, myMenuXY.yItemSSize,publicState,this, 0);
        	BlinkSonidoMenu.MakeBlink();
        	
        	// The flag flips before the click plays, so the click is heard only when sound is
        	// being turned on. This menu toggle does not check publicLastSoundChange.
        	publicSound = !publicSound;
        
        	if (publicSound)
                soundPool.play(soundID4, 1, 1, 1, 0, 1);
        
        	DBAdapter myjuegoDB = new DBAdapter();
            String bdpath=publicContext.getFilesDir()+"/EvneTorDB";
            myjuegoDB.open(bdpath);
            
            myjuegoDB.WriteParam(publicSound);
            
            myjuegoDB.close();
        } else if  ( (event.getY()>=myMenuXY.yItemDia) && (event.getX()>=myMenuXY.xItemDia) &&
	        (event.getY()<=(myMenuXY.yItemDia+myMenuXY.yItemDiaSize)) && (event.getX()<=(myMenuXY.xItemDia+myMenuXY.xItemDiaSize)) ) {
    		// While the title animation runs, a background touch is ignored completely: no blink,
    		// no sound and no save.
    		if (AnimaTitleRunning == true)
    			return;
    		else {
    			//alternamos entre los dos fondos: 1 -> 2 y 2 -> 1
	    		if (publicDia==1)
	    			publicDia=2;
	    		else
	    			publicDia=1;
	    		
	    		//empezar a dibujar el blinking
	    		BlinkFondoMenu = new Blink(myMenuXY.xItemDia, myMenuXY.yItemDia, myMenuXY.xItemDiaSize, myMenuXY.yItemDiaSize,publicState,this,0);
	    		BlinkFondoMenu.MakeBlink();
            	
	    		if (publicSound)
                    soundPool.play(soundID4, 1, 1, 1, 0, 1);
	    		
	    		//guardar el fondo elegido
	    		DBAdapter myjuegoDB = new DBAdapter();
                String bdpath=publicContext.getFilesDir()+"/EvneTorDB";
                myjuegoDB.open(bdpath);
                
                // The choice is saved before the menu is rebuilt with the new background.
                myjuegoDB.WriteDia(publicDia);
                
                myjuegoDB.close();
	    			
	    		ReInicializaMenu();
    		}
        }//...menúDiaNoche 
        else if ( (event.getY()>=myMenuXY.yItemReset) && (event.getX()>=myMenuXY.xItemReset) &&
	        	(event.getY()<=(myMenuXY.yItemReset+myMenuXY.yItemResetSize)) && (event.getX()<=(myMenuXY.xItemReset+myMenuXY.xItemResetSize)) ) {
                    //mostrar el diálogo de reinicio
                    publicState=14;
                    
                	// The state becomes 14 before this blink, and 14 is passed explicitly so the
                	// blink belongs to the dialog state.
                	BlinkReset = new Blink(myMenuXY.xItemReset, myMenuXY.yItemReset, myMenuXY.xItemResetSize, myMenuXY.yItemResetSize,14,this, 0);
                	BlinkReset.MakeBlink();
                	
                	if (publicSound)
                        soundPool.play(soundID4, 1, 1, 1, 0, 1);
                	
                	Canvas resetCanvas;
    				resetCanvas = getHolder().lockCanvas();
					// The reset dialog is drawn immediately, between lock and post.
					InicializaMenuResetDialog(resetCanvas);
					getHolder().unlockCanvasAndPost(resetCanvas);
        }//...Reset 
        else if  (
        	(event.getY()>=myMenuXY.yItemMail) && (event.getX()>=myMenuXY.xItemMail) &&
        	(event.getY()<=(myMenuXY.yItemMail+myMenuXY.yItemMailSize)) && (event.getX()<=(myMenuXY.xItemMail+myMenuXY.xItemMailSize))
        	) {
    		//empezar a dibujar el blinking
    		BlinkMail = new Blink(myMenuXY.xItemMail, myMenuXY.yItemMail, myMenuXY.xItemMailSize, myMenuXY.yItemMailSize,publicState,this, 0);
    		BlinkMail.MakeBlink();
        	
    		if (publicSound)
                soundPool.play(soundID4, 1, 1, 1, 0, 1);
    		
        	EnviaCorreo();
        }//...menúCorreo 
        else if ((event.getY()>=myMenuXY.musicay) && (event.getX()>=myMenuXY.musicax) &&
				(event.getY()<=myMenuXY.musicayy) && (event.getX()<=myMenuXY.musicaxx)) {
		   	//draw blinking button on menu panel
		   	musicaBlink = new Blink(myMenuXY.musicax, myMenuXY.musicay, (myMenuXY.musicaxx-myMenuXY.musicax), (myMenuXY.musicayy-myMenuXY.musicay), publicState, this, 0);
		   	musicaBlink.MakeBlink();
        
    		if (publicSound)
                soundPool.play(soundID4, 1, 1, 1, 0, 1);
		   	// Menu music goes through ProcesaCambioMusica and has no one-second guard here.
		   	ProcesaCambioMusica(false);
        } else if  (
        	(event.getY()>=myMenuXY.yMasco) && (event.getX()>=myMenuXY.xMasco) &&
        	(event.getY()<=(myMenuXY.yMasco+myMenuXY.yMascoSize)) && (event.getX()<=(myMenuXY.xMasco+myMenuXY.xMascoSize))
        	) {
    		//vamos a empezar a cambiar la boca abierta y cerrada
    		boca=0;
    		if (publicSound)    		
				soundPool.play(SoundMiau, 1, 1, 1, 0, 1);
				
			//alternar entre la imagen con boca abierta y la normal
			mascoImage3=BitmapFactory.decodeResource(getResources(), R.drawable.masco3);
    		
    		// Odd touches show mascoImage3 and even touches show mascoImage2.
    		banMascoTocado=!banMascoTocado;
    		
    		if (banMascoTocado)
    			mascoImage = mascoImage3;
    		else
    			mascoImage = mascoImage2;
        }
	   
    }//Fin de comprobación de Action Down
}
}
