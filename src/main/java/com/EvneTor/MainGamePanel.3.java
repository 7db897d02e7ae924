package com.EvneTor;
import android.content.Context;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback {
    // Help to transfer data
    public PreviousActivity myParent;
    // Pause management data (save and recover after a onstop surfacedestroyed or similar)
    public ManageDataForPause miMDFP;
    // Screen size with type and language
    public int widthScreen, heightScreen, heightScreenReal, publicType = 0;
    // Background Music
    int musicaSound;
    // Current game state
    public int publicState = 0;
    // Preview time list
    public ArrayList<Integer> TimeList = new ArrayList<>();
    public ArrayList<Double> PreviewTimeList = new ArrayList<>();
    public CountDownTimerDropIn CDTResult;
    public boolean CDTFlagResult = false, TimerPaintResult = false;

    /*****************************TITULO INICIAL**************************/
    public boolean AnimaRunning = false, AnimaTitleRunning = false;

/******************************************ANIMACIONES********************************************************/
    public CountDownTimerDropIn tituloDropIn, InterLevelAnima, GameTypeAnima, GameDifficultTypeAnima;           //Title Animation
    public boolean InterLevelAnimaRunning = false, GameTypeAnimaRunning = false, GameDifficultTypeAnimaRunning = false;
    public String publicLanguage4 = "";  // Data for screen
    Vibrator vibrator;
    public Blink BlinkReset;

    /********************************SONIDOS Y VIBRAR**********************************/
    private SoundPool soundPool;
    private int soundID1, soundID2, soundID3, soundID4, soundID5, soundID6, SonidoGlobo, SonidoGloboExplotado, SonidoPajaro1, SonidoPajaro2, SoundRonroneo, SoundMiau;
    private int generalSound, explosionSonido;

/*************************IMAGENES*****************************/
    public ArrayList<Globo> ListaGlobos = new ArrayList<>();
    public ArrayList<Integer> ListaImagenesGlobos = new ArrayList<>(), ListaImagenesGlobosExplotado = new ArrayList<>(), ListaImagenesPajaros, ListaImagenesPajarosTocados, ListaImagenesPajarosAlterna, ListaImagenesEstrellas;
    public ArrayList<Pajaro> ListaPajaros;


    /******************************************************METODOS************************************************/

    public void initializeTimeList() {
        // Index 0 is a placeholder, so level n reads entry n. Both lists hold 15 entries and must
        // stay the same length and order.
        TimeList.add(0); //Trampa
        TimeList.add(12);
        TimeList.add(14);
        TimeList.add(15);
        TimeList.add(16);
        TimeList.add(18);
        TimeList.add(26);
        TimeList.add(42);
        TimeList.add(50);
        TimeList.add(74);
        TimeList.add(88);
        TimeList.add(100);  //11
        TimeList.add(120);
        TimeList.add(100);
        TimeList.add(40);

        // Paired by index with TimeList, and entry 0 is the same placeholder.
        PreviewTimeList.add(0.07);  //Trampa
        PreviewTimeList.add(0.07);
        PreviewTimeList.add(0.08);
        PreviewTimeList.add(0.1);
        PreviewTimeList.add(0.12);
        PreviewTimeList.add(0.14);
        PreviewTimeList.add(0.16);
        PreviewTimeList.add(0.17);
        PreviewTimeList.add(0.17);
        PreviewTimeList.add(0.17);
        PreviewTimeList.add(0.17);
        PreviewTimeList.add(0.17);
        PreviewTimeList.add(0.17);
        PreviewTimeList.add(0.17);
        PreviewTimeList.add(0.17);

    }

    public void initializeSoundBrowse() { //Special to soundbrowse
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundID4 = soundPool.load(myParent, R.raw.nuevo, 1);
        soundID5 = soundPool.load(myParent, R.raw.thick1, 1);
        SonidoGloboExplotado = soundPool.load(myParent, R.raw.explosion3, 1);
        soundID6 = soundPool.load(myParent, R.raw.nuevo, 1);
        SoundRonroneo = soundPool.load(myParent, R.raw.ronroneo, 1); //ronroneo
        SoundRonroneo = soundPool.load(myParent, R.raw.ronroneo, 1); //ronroneo
        SoundMiau = soundPool.load(myParent, R.raw.miau, 1); //miau
        generalSound = soundPool.load(myParent, R.raw.general, 1);
        musicaSound = soundPool.load(myParent, R.raw.fondomusica, 1); // musica fondo
        explosionSonido = soundPool.load(myParent, R.raw.explosion, 1);  //Sonido de explosion
    }

    public void initializeSounds() {
        // Reuses a pool already created by initializeSoundBrowse, so both sets of sounds share one
        // pool of 10 streams.
        if (soundPool == null) {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }

        // Thick sound
        Random rndSound = new Random();
        // nextInt(3) yields 0 to 2, so one of the three branches always assigns soundID1.
        int rndNumberSound = rndSound.nextInt(3);  //Numero entre 0 y 3 exclusive = 0,1,2
        if (rndNumberSound == 0) {
            soundID1 = soundPool.load(myParent, R.raw.thick1, 1); // Cargando el sonido
        } else if (rndNumberSound == 1) {
            soundID1 = soundPool.load(myParent, R.raw.thick2, 1); // Cargando el sonido
        } else if (rndNumberSound == 2) {
            soundID1 = soundPool.load(myParent, R.raw.thick3, 1);
        }

        // Ending sound
        rndNumberSound = rndSound.nextInt(3);
        if (rndNumberSound == 0) {
            soundID2 = soundPool.load(myParent, R.raw.end1, 1); // Cargando el sonido
        } else if (rndNumberSound == 1) {
            soundID2 = soundPool.load(myParent, R.raw.end2, 1); // Cargando el sonido
        } else if (rndNumberSound == 2) {
            soundID2 = soundPool.load(myParent, R.raw.end3, 1);
        }

        // Good sound
        rndNumberSound = rndSound.nextInt(4);
        if (rndNumberSound == 0) {
            soundID3 = soundPool.load(myParent, R.raw.good1, 1); // Cargando el sonido
        } else if (rndNumberSound == 1) {
            soundID3 = soundPool.load(myParent, R.raw.good2, 1); // Cargando el sonido
        } else if (rndNumberSound == 2) {
            soundID3 = soundPool.load(myParent, R.raw.good3, 1); // Cargando el sonido
        } else if (rndNumberSound == 3) {
            soundID3 = soundPool.load(myParent, R.raw.good4, 1); // Cargando el sonido
        }

        //Initialize Vibrate
        vibrator = (Vibrator) myParent.getSystemService(Context.VIBRATOR_SERVICE);

        int rndNumberSound2 = rndSound.nextInt(3);  //Numero entre 0 y 3 exclusive = 0,1,2

        // Only 0 picks explosion2, so explosion2 is chosen in about one case in three and
        // explosion3 in two.
        if (rndNumberSound2 == 0) {
            SonidoGlobo = soundPool.load(myParent, R.raw.explosion2, 1); // Sonido explosion2
        } else {
            SonidoGlobo = soundPool.load(myParent, R.raw.explosion3, 1); // Sonido explosion3
        }

        SonidoPajaro1 = soundPool.load(myParent, R.raw.pajaro1, 1); // Sonido pajaro1
        SonidoPajaro2 = soundPool.load(myParent, R.raw.pajaro2, 1); // Sonido pajaro2

    }

    /**
     * The bird and star lists have no initializer in their declarations, so they must be assigned
     * before this runs. ListaImagenesPajarosTocados receives only the placeholder here.
     */
    public void initializeImageListAndType() {
        // Each list starts with a placeholder 0 so image n sits at index n, e.g. globo3 and
        // globo3explotado both at index 3. Balloons and their exploded images, and the two bird
        // lists, must be kept in the same order.
        ListaImagenesGlobos.add(0); //Trampa
        ListaImagenesGlobosExplotado.add(0); //Trampa
        ListaImagenesPajaros.add(0); //Trampa
        ListaImagenesPajarosTocados.add(0); //Trampa
        ListaImagenesPajarosAlterna.add(0); //Trampa
        ListaImagenesEstrellas.add(0); //Trampa
        //GLOBOS NORMALES
        ListaImagenesGlobos.add(R.drawable.globo1);
        ListaImagenesGlobos.add(R.drawable.globo2);
        ListaImagenesGlobos.add(R.drawable.globo3);
        ListaImagenesGlobos.add(R.drawable.globo4);
        ListaImagenesGlobos.add(R.drawable.globo5);
        ListaImagenesGlobos.add(R.drawable.globo6);
        ListaImagenesGlobos.add(R.drawable.globo7);
        ListaImagenesGlobos.add(R.drawable.globo8);
        ListaImagenesGlobos.add(R.drawable.globo9);
        ListaImagenesGlobos.add(R.drawable.globo10);
        //GLOBOS EXPLOTADOS
        ListaImagenesGlobosExplotado.add(R.drawable.globo1explotado);
        ListaImagenesGlobosExplotado.add(R.drawable.globo2explotado);
        ListaImagenesGlobosExplotado.add(R.drawable.globo3explotado);
        ListaImagenesGlobosExplotado.add(R.drawable.globo4explotado);
        ListaImagenesGlobosExplotado.add(R.drawable.globo5explotado);
        ListaImagenesGlobosExplotado.add(R.drawable.globo6explotado);
        ListaImagenesGlobosExplotado.add(R.drawable.globo7explotado);
        ListaImagenesGlobosExplotado.add(R.drawable.globo8explotado);
        ListaImagenesGlobosExplotado.add(R.drawable.globo9explotado);
        ListaImagenesGlobosExplotado.add(R.drawable.globo10explotado);
        //PAJAROS NORMALES
        ListaImagenesPajaros.add(R.drawable.pajaro1);
        ListaImagenesPajaros.add(R.drawable.pajaro2);
        ListaImagenesPajaros.add(R.drawable.pajaro3);
        ListaImagenesPajaros.add(R.drawable.pajaro4);
        ListaImagenesPajaros.add(R.drawable.pajaro5);
        ListaImagenesPajaros.add(R.drawable.pajaro6);

        //PAJAROS ALTERNADOS
        ListaImagenesPajarosAlterna.add(R.drawable.pajaro11);
        ListaImagenesPajarosAlterna.add(R.drawable.pajaro21);
        ListaImagenesPajarosAlterna.add(R.drawable.pajaro31);
        ListaImagenesPajarosAlterna.add(R.drawable.pajaro41);
        ListaImagenesPajarosAlterna.add(R.drawable.pajaro51);
        ListaImagenesPajarosAlterna.add(R.drawable.pajaro61);

        //ESTRELLAS
        ListaImagenesEstrellas.add(R.drawable.star);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Canvas canvas = null;
        canvas = holder.lockCanvas();
        // lockCanvas returns null when the surface cannot be drawn on. Leaving here skips
        // unlockCanvasAndPost, which must only follow a successful lock.
        if (canvas == null) {
            myParent.getOut();
            return;
        }
        // Keeps the first four letters of the device's display language name. A name shorter than
        // four characters falls back to "espa".
        if (Locale.getDefault().getDisplayLanguage().length() >= 4) {
            publicLanguage4 = (Locale.getDefault().getDisplayLanguage()).substring(0, 4);
        } else {
            publicLanguage4 = "espa";
        }
        widthScreen = canvas.getWidth();
        heightScreen = canvas.getHeight();
        heightScreenReal = canvas.getHeight(); //Real Height
        // The branches overlap, so their order decides the type, and larger screens are tested
        // first. For example 1080x1920 gives 4, 600x1000 gives 3, 480x800 gives 2 and 320x480
        // gives 1.
        if ((widthScreen >= 1000 && heightScreen >= 720) || (widthScreen >= 720 && heightScreen >= 1000)) {
            publicType = 4;  //Big tablet
        }//NIVEL ALTO 4
        else if ((widthScreen >= 600 && heightScreen >= 950) || (widthScreen >= 950 && heightScreen >= 600) || (widthScreen >= 550 && heightScreen >= 1024) || (widthScreen >= 1024 && heightScreen >= 550)) {
            publicType = 3; //Pad
        }//NIVEL ALTO 3
        else if (((widthScreen >= 400 && widthScreen < heightScreen) || (widthScreen >= 640 || heightScreen >= 500))) {
            publicType = 2; // Phone
        }//NIVEL MEDIO 2
        else {
            publicType = 1; //CHIQUITO
        }
        System.out.println("Resolucion");
        System.out.println(widthScreen);
        System.out.println(heightScreen);
        System.out.println("PublicType:");
        System.out.println(publicType);
        System.out.println("Language: ");
        System.out.println(publicLanguage4);

        showBanner();
        //Limpia listas y singletons
        LimpiaElementosJuego();
        LimpiaElementosPausa();
        if (miMDFP == null) {
            miMDFP = new ManageDataForPause(this);
        }
        // Restores a saved pause if there is one, otherwise starts at the menu
        if (miMDFP.RestoreData()) {
            // A restore that reports a grave fault is dropped and the menu starts instead.
            if (miMDFP.GraveFault) {
                InicializaMenu(canvas, true);
            } else {
                initializePause(canvas);
            }
        } else {
            InicializaMenu(canvas, true);
        }
        // Posts the canvas locked above. Every path that reached this point holds a valid lock.
        getHolder().unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        System.out.println("IMPORTANTE: DENTRO DE surfaceDestroyed (publicState): " + publicState);
        System.out.println("IMPORTANTE: DENTRO DE surfaceDestroyed (MainActivity.BackPressed): " + MainActivity.BackPressed);
        if (!MainActivity.BackPressed) {
            // Saves only in states 1 and 7, and only when the surface is lost without a back
            // press. Leaving with back keeps nothing.
            if (publicState == 1 || publicState == 7) {  //Guardando si no se ha regresado con el back Pressed
                if (miMDFP == null) {
                    miMDFP = new ManageDataForPause(this);
                }
                miMDFP.SaveData();
            }
        }
        // Reset on every destroy, so the next destroy saves again unless another back press sets
        // the flag.
        MainActivity.BackPressed = false; //Reinicializamos
        //Limpia Timer Button Click
        if (CDTResult != null) {
            CDTResult.cancel();
        }
        CDTFlagResult = false;
        TimerPaintResult = false;
        //Limpiando hilos y animaciones de Title (cancela)
        if (tituloDropIn != null) {
            tituloDropIn.cancel();
        }
        AnimaRunning = false;
        AnimaTitleRunning = false;

        if (InterLevelAnima != null) {
            InterLevelAnima.cancel();
        }
        InterLevelAnimaRunning = false;

        if (GameTypeAnima != null) {
            GameTypeAnima.cancel();
        }
        GameTypeAnimaRunning = false;

        if (GameDifficultTypeAnima != null) {
            GameDifficultTypeAnima.cancel();
        }
        GameDifficultTypeAnimaRunning = false;

        CancelTitleResultAnima();
        CancelaVariosHilos();

        //Limpiando y borrando listas
        LimpiaElementosDificultad();
        LimpiaElementosJuego();
        LimpiaElementosPausa();
        LimpiaElementosMenu();

        // The blink timer is cancelled before its reference is dropped, then BlinkReset itself is
        // cleared.
        if (BlinkReset != null) {
            if (BlinkReset.BlinkDropIn != null) {
                BlinkReset.BlinkDropIn.cancel();
            }
            BlinkReset.BlinkDropIn = null;
        }
        BlinkReset = null;

        if (ListaGlobos != null) {
            ListaGlobos.clear();
        }
        if (ListaPajaros != null) {
            ListaPajaros.clear();
        }

        DesTocaMusica();
        invalidate();
    }

}
