package com.EvneTor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback{

    public int heightScreenReal;
    
    public Context publicContext;
    public int publicNumNivel=0;
    public int publicState=0;
    
    public boolean publicSound=true;
    public boolean publicMusica=true;
    
    public int publicDifficulty=1;
    
    public ArrayList<Globo> ListaGlobos=new ArrayList<Globo> ();
    public List<Coordenada> Todas;

    public int publicNumGlobosExplotados;
    public Paint mainPaint;
    public int NumSecondsReversa;

    Rect continuaRect;
    Rect musicapausaRect;
    Rect musicaRect;
    Rect sonidoRect;
    Rect menuRect;
    
    Bitmap continuaImage;
    Bitmap musicaImage;
    Bitmap sonidoImage;
    Bitmap menuImage;
    Blink continuaBlink;
    Blink menuBlink;
    public Pause myPause;
    public Parpa pausaParpa;
    int musicaSound;
    int musicaStream;

    //para las animaciones
    public int AnimaSize;
    Random generico;
    public List<Rect> Rectas;
    public List<Bitmap> Imagenes;
    public List<ImageAnimationClass> globosMenuList;
    public int heightScreen;
    public int widthScreen;
    public ManageDataForPause miMDFP;

    String mensajeTextoDebug;
    Paint debugPaint;
    Bitmap bombaImage;
    Rect bombaRect;
    float bombaSpread;
    boolean banBomba;
    private SoundPool soundPool;
    private int explosionSonido;
    private int soundID4;

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    //Prepara los globos animados que se muestran en el menu.
    public void PreparaComputoGlobosMenu(){
        if (globosMenuList==null){
            globosMenuList=new ArrayList<ImageAnimationClass>();
        }
        // Cleared so repeated calls keep exactly three menu balloons.
        globosMenuList.clear();
        ImageAnimationClass imageclass =new ImageAnimationClass();
        globosMenuList.add(imageclass);  
        ImageAnimationClass imageclass1 =new ImageAnimationClass();
        globosMenuList.add(imageclass1); 
        ImageAnimationClass imageclass2 =new ImageAnimationClass();
        globosMenuList.add(imageclass2);
        generico=new Random();
    }

    public void ComputoGlobosMenu(){
        ImageAnimationClass imageclass;
        for(int initerator=0;initerator<globosMenuList.size();initerator=initerator+1){
            imageclass=(ImageAnimationClass)globosMenuList.get(initerator);
            // A null rect marks a balloon that must respawn at the bottom at a random x;
            // widthScreen must be above zero or nextInt throws.
            if (imageclass.rect==null){
                int x;
                imageclass.rect=new Rect();
                x=generico.nextInt(widthScreen);
                imageclass.rect.left=x;
                imageclass.rect.right=imageclass.rect.left+AnimaSize;
                 imageclass.rect.top=heightScreen-AnimaSize;
                imageclass.rect.bottom=imageclass.rect.top+AnimaSize;  
                imageclass.TheImage=getBitmapGlobo(generico.nextInt(9)+1);
                // Both speeds fall in 5 to 14 pixels per frame.
                imageclass.SpreadX=generico.nextInt(10)+5;
                imageclass.SpreadY=generico.nextInt(10)+5;
                imageclass.direccion=true;   //zigzag right left 
            } 
            if (imageclass.direccion){
                imageclass.rect.left=imageclass.rect.left+imageclass.SpreadX;
                imageclass.rect.right=imageclass.rect.right+imageclass.SpreadX;
                // The direction flips only after the edge is crossed, so a balloon can pass it by
                // up to one step.
                if (imageclass.rect.right>widthScreen){
                    imageclass.direccion=false;
                }    
            } else{
                imageclass.rect.left=imageclass.rect.left-imageclass.SpreadX;
                imageclass.rect.right=imageclass.rect.right-imageclass.SpreadX;
                if (imageclass.rect.left<0){
                    imageclass.direccion=true;
                }               
            }
            imageclass.rect.top=imageclass.rect.top-imageclass.SpreadY;
            imageclass.rect.bottom=imageclass.rect.bottom-imageclass.SpreadY;
            // Once fully above the screen it is reset and respawns on the next call.
            if (imageclass.rect.bottom<=0){
                imageclass.rect=null;
            }
        }
    }


    public void PreparaElementosParaParpaPausa(){
        //Prepara elementos para blinkteo
            Coordenada nuevaCoord;
        // The three lists are parallel by index: music, sound, menu, continue. All four rects must
        // be set, so this cannot run after LimpiaElementosPausa until they are rebuilt.
        Todas=new ArrayList<Coordenada>();
        Imagenes=new ArrayList<Bitmap>();
        Rectas=new ArrayList<Rect>();
        
            nuevaCoord=new Coordenada(musicapausaRect.left,musicapausaRect.top,musicapausaRect.right,musicapausaRect.bottom);
            Todas.add(nuevaCoord);
            Imagenes.add(musicaImage);
            Rectas.add(musicapausaRect);
            
            nuevaCoord=new Coordenada(sonidoRect.left,sonidoRect.top,sonidoRect.right,sonidoRect.bottom);
            Todas.add(nuevaCoord);
            Imagenes.add(sonidoImage);
            Rectas.add(sonidoRect);

            nuevaCoord=new Coordenada(menuRect.left,menuRect.top,menuRect.right,menuRect.bottom);
            Todas.add(nuevaCoord);
            Imagenes.add(menuImage);
            Rectas.add(menuRect);

            nuevaCoord=new Coordenada(continuaRect.left,continuaRect.top,continuaRect.right,continuaRect.bottom);
            Todas.add(nuevaCoord);
            Imagenes.add(continuaImage);
            Rectas.add(continuaRect);


            // The previous Parpa is stopped and its timer cancelled before a new one replaces it,
            // so only one runs at a time.
            if (pausaParpa!=null){
                pausaParpa.CountDownTimerRunning=false;
                if (pausaParpa.ParpaDropIn!=null){
                    pausaParpa.ParpaDropIn.cancel();
                }                  
            }
            pausaParpa=null;
            
            
            pausaParpa=new Parpa(90000,20,publicState,Todas,this,0.07d,false);
            pausaParpa.MakeParpa();
    }
    
    public void ProcesaCambioSonido(){
        // The new value is saved before the image changes.
        publicSound=!publicSound;
        DBAdapter myDbAdapter=new DBAdapter();
        myDbAdapter.open(publicContext.getFilesDir()+"/EvneTorDB");
        myDbAdapter.WriteParam(publicSound);
        myDbAdapter.close();     
        if (publicSound){
            sonidoImage=BitmapFactory.decodeResource(getResources(),R.drawable.sonidoon);
        } else{
            sonidoImage=BitmapFactory.decodeResource(getResources(),R.drawable.sonidooff);
        }
        // The lists hold the old sound bitmap, so they are rebuilt to show the new one.
        PreparaElementosParaParpaPausa();
       
    }

    public void PreProcesaContinua(){
        if (pausaParpa!=null){
            pausaParpa.CountDownTimerRunning=false;
            if (pausaParpa.ParpaDropIn!=null){
                pausaParpa.ParpaDropIn.cancel();
            }                  
        }
        pausaParpa=null;
        continuaBlink=new Blink(myPause.continuarx,myPause.continuary,myPause.continuarxx-myPause.continuarx,myPause.continuaryy-myPause.continuary,publicState,this,3);
        continuaBlink.MakeBlink();
    }
    
    public void CallBackProcesaContinua(){
        
        if (continuaBlink!=null){
            continuaBlink.CountDownTimerRunning=false;
            if (continuaBlink.BlinkDropIn!=null){
                continuaBlink.BlinkDropIn.cancel();   
            }                 
        }
        continuaBlink=null;
        
        Canvas canvas = getHolder().lockCanvas();
        if (publicSound){
            soundPool.play(soundID4, (float)1.0,(float)1.0, 1, 0, (float) 1.0);
        }
        if (miMDFP==null){
            miMDFP=new ManageDataForPause(this);
        }
        if  (miMDFP.RestoreData()==false){
            initializeGame(canvas,false,false,true,false);
        } else{
            // The saved record is cleared after a successful restore so a later continue does not
            // load it again.
            miMDFP.ClearRecord();
            initializeGame(canvas,true,false,true,false);
        }
        getHolder().unlockCanvasAndPost(canvas);            
    }

    public void PreProcesaMenu2(){
        if (pausaParpa!=null){
            pausaParpa.CountDownTimerRunning=false;
            if (pausaParpa.ParpaDropIn!=null){
                pausaParpa.ParpaDropIn.cancel();
            }                  
        }
        pausaParpa=null;
        menuBlink=new Blink(myPause.menux,myPause.menuy,myPause.menuxx-myPause.menux,myPause.menuyy-myPause.menuy,publicState,this,4);
        menuBlink.MakeBlink();
    }

    public void CallBackProcesaMenu(){
        if (menuBlink!=null){
            menuBlink.CountDownTimerRunning=false;
            if (menuBlink.BlinkDropIn!=null){
                menuBlink.BlinkDropIn.cancel();   
            }                 
        }
        if (miMDFP==null){
            miMDFP=new ManageDataForPause(this);
        }
        
        // The saved pause record is discarded before going back to the menu, so the abandoned game
        // cannot be continued.
        miMDFP.ClearRecord();
        
        Canvas canvas = getHolder().lockCanvas();
        if (publicSound){
            soundPool.play(soundID4, (float)1.0,(float)1.0, 1, 0, (float) 1.0);
        }
        LimpiaElementosJuego();
        InicializaDificultad(canvas);
        getHolder().unlockCanvasAndPost(canvas);                   
    }
    
 
    public void LimpiaElementosPausa(){
        menuImage=null;
        menuRect=null;
        continuaImage=null;
        continuaRect=null;
        sonidoImage=null;
        sonidoRect=null;
        musicaImage=null;
        musicaRect=null;        
    }   
     
    
    public void ProcesaCambioMusica(boolean cambia){                           
            publicMusica=!publicMusica;
            DBAdapter myDbAdapter=new DBAdapter();
            myDbAdapter.open(publicContext.getFilesDir()+"/EvneTorDB");
            myDbAdapter.WriteMusic(publicMusica);
            myDbAdapter.close();            
    
            if (publicMusica){
                musicaImage=BitmapFactory.decodeResource(getResources(),R.drawable.musicaon);
            } else{
                musicaImage=BitmapFactory.decodeResource(getResources(),R.drawable.musicaoff);
            }
            // The current stream is always stopped first, then restarted only if music is now on.
            DesTocaMusica();
            if (publicMusica){
                TocaMusica();
            }                         
            // Pass false when no pause elements need rebuilding.
            if (cambia){
                PreparaElementosParaParpaPausa();
            }
        
    }

    public boolean readMusicaValue(){
        boolean regresa;
        DBAdapter myDbAdapter=new DBAdapter();
        myDbAdapter.open(publicContext.getFilesDir()+"/EvneTorDB");
        regresa=myDbAdapter.ReadMusica();
        myDbAdapter.close();        
        return regresa;
    }
    
    
    public void ValidaMusica(){
        DesTocaMusica();
        if (publicMusica){
            TocaMusica();
        
        }         
           
    }
    
    public void TocaMusica(){
        if (musicaStream!=0){
            return;
        }
        // A loop count of -1 makes the music repeat until stopped, and the guard above keeps a
        // second looping stream from starting while one is recorded; SoundPool returns 0 when play
        // fails, so a failed start can be retried.
        musicaStream=soundPool.play(musicaSound, (float)1.0,(float)1.0, 1, -1, (float)1.0);
    }

    
    public void DesTocaMusica(){
        if (musicaStream!=0){
            soundPool.stop(musicaStream);
        }
        // Zero means no music stream, so this reset is what lets TocaMusica start again later.
        musicaStream=0;
    }

    public boolean isOnline() {return true;}

    public void DespliegaTexto(Canvas canvas){


        // mensajeTextoDebug must not be null here.
        if (!mensajeTextoDebug.equals("")){
            canvas.drawText(mensajeTextoDebug, 1, 250, debugPaint);
        }
    }
    
    
    public void DeterminaSiApareceBomba() {
        if (bombaRect!=null) {//La bomba es visible
            return;
        }
        if (banBomba){
            return;
        }
        
        //La bomba no es visible y puede aparecer, pero habra que ver
        //Si esta en el tiempo de reversa correcto.
        if (publicNumNivel%3==0){
            boolean reversaCorrecta=false;
            
            // The bomb only appears when the countdown is at exactly this second: 8 for difficulty
            // 2, 12 for 1, 17 for 0, 22 for 3; any other difficulty never shows it.
            if (publicDifficulty==2){
                reversaCorrecta=(NumSecondsReversa==8)?true:false;
            } else if (publicDifficulty==1) {
                reversaCorrecta=(NumSecondsReversa==12)?true:false;
            } else if (publicDifficulty==0) {
                reversaCorrecta=(NumSecondsReversa==17)?true:false;
            } else if (publicDifficulty==3) {
                reversaCorrecta=(NumSecondsReversa==22)?true:false;
            }

            if (reversaCorrecta==false){
                return;
            }
            // banBomba stays set after the bomb appears, so it cannot appear again from here until
            // something else clears it.
            banBomba=true;
            bombaRect=new Rect();
            // Width is 17% of the screen and height twice that, centred and resting on the bottom
            // edge; for a 1080 wide screen this is 183 by 366 with left at 448.
            int sizeFarruquita=(int)(0.17d*(double)widthScreen);
            int sizechangas=sizeFarruquita*2;
            bombaRect.left=(widthScreen-sizeFarruquita)/2;
            bombaRect.right=bombaRect.left+sizeFarruquita;
            bombaRect.top=heightScreenReal-sizechangas;
            bombaRect.bottom=bombaRect.top+sizechangas;
            bombaImage=BitmapFactory.decodeResource(getResources(),R.drawable.globobomba);
            // Each step moves 1% of the real screen height, e.g. 19.2 for 1920.
            bombaSpread=(float)(0.01d*(double)heightScreenReal);
          
        }
    

    }
    
    public void RealizaMovimientoBomba(){
        if (bombaRect!=null){
            // The int cast truncates, so while top stays positive a spread of 19.2 moves the rect
            // 20 pixels per step.
            bombaRect.top=(int) (bombaRect.top-bombaSpread);
            bombaRect.bottom=(int)(bombaRect.bottom-bombaSpread);
            // The bomb is dropped once its upper edge reaches the top of the screen.
            if (bombaRect.top<=0){
                bombaRect=null;
            }
        }
        
    }
    
    public void HaceMovimientoBomba(Canvas canvas){
        MuestraImagen(canvas,bombaRect,bombaImage,mainPaint);
    }
    
    public void ProcesaExplosionBomba(){
        // Cleared first so the exploded bomb is neither drawn nor moved again.
        bombaRect=null;
        if (publicSound){
            soundPool.play(explosionSonido, (float)1.0,(float)1.0, 1, 0, (float) 1.0);
        }
        if (ListaGlobos!=null){
            // Every balloon still visible counts as popped and is hidden.
            for(int initerator=ListaGlobos.size()-1;initerator>=0;initerator=initerator-1){
               if (ListaGlobos.get(initerator).Visualizado){
                    publicNumGlobosExplotados++;
                    ListaGlobos.get(initerator).Visualizado=false;
                    ListaGlobos.get(initerator).NivelExplotado=1;
               }
            }
        }
    }

    public void CallBackDificultad(){

    }
    
}
