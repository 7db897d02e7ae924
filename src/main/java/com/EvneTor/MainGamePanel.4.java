package com.EvneTor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game surface: derives the board grid and cell size from the screen, picks the background and
 * drives the countdown clock and time line.
 */
public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback{

    //permite conocer el estado actual del juego
    public int publicState=0; //1->playing,...
    public int globalTurned=0;
    public PreviousActivity myParent;
    public int widthScreen;
    public int heightScreen;
    public int heightFixScreen;
    public BlockController MyBlockController;
    public int MIN_X_SPACE=40;
    public int MIN_Y_SPACE=40;
    public long publicTime=0;
    public long NumNanoseconds;
    public long publicLastTime=0;
    public int publicType=0;
    public int publicNumRows;
    public int publicNumColumns;
    public Paint mainPaint;
    int NUM_MAX_CARDS=23;
    public int publicDifficulty=1;
    public int PERCENT_TITLE_SIZE_PARADA=5;
    public int PERCENT_TITLE_SIZE_ACOSTADA=7;
    public int TitleSize;
    public int publicDia=1;
    public String timer = "";
    public int NumSeconds=0;
    public boolean CDTFlag=false; //almacena si se ha inicializado el countdowntimer
    public int MAX_SECONDS=600;
    public CountDownTimer CDT;
    public int publicGameType=0;
    public int publicGameLevel=0;
    public ArrayList<Integer> TimeList= new ArrayList<Integer>(); //lista de segundos de cada nivel
    public boolean MasterFlagTimer=false;
    public ScoreData scoreData;
    public Blink BlinkReset;
    public int BACK_YSIZE=325;
    public Bitmap backData;
    /**
     * Static, so every instance shares this background, and each initializeGame call replaces it.
     */
    public static Bitmap ElFondo;
    int publicFondo;
    public int cardWidth;
    public int cardHeight;
    public int WidthTax=0;
    public int HeightTax=0;
    public ArrayList<Globo> ListaGlobos = new ArrayList<Globo>();
    public ArrayList<Pajaro> ListaPajaros;
    boolean GBanLinea=false;
    int NumImagenesMarcadas=0;
    boolean BanSwitch;
    boolean banBomba;
    public int NumSegundosARestarMientrasPausa=0;
    public int NumSecondsReversa;
    int TiempoSegundosOriginal;
    public long publicLastSoundChange;
    Paint LineaTiempoPaint;
    public float LineaTiempoAncho;
    public float LineaTiempoDelta;
    public float LineaTiempoPosicion;
    Rect RectSoundOnGame;
    Rect musicaJuegoRect;
    Lucita LucitaEnJuego;
    Bitmap LucitaImage;


    /**
     * goToMemory true resumes with the saved background index and keeps the balloon and bird
     * lists; false starts over with a random background. ReanudarJuego true leaves publicState
     * alone, skips loading sounds and starts no new timer.
     */
    public void initializeGame(Canvas canvas, boolean goToMemory, boolean ReanudarJuego, boolean ReanudarTiempo, boolean pausedGame){
        ValidaMusica();
        banBomba=false;
        LimpiaElementosDificultad();
        LimpiaElementosMenu();
        Random rand = new Random();
        int value=0;
        // A new game picks a background index from 0 to 9; a resumed one reuses publicFondo so the
        // same background comes back.
        if(goToMemory==false) {
            CancelaVariosHilos();
            if(ListaGlobos!=null)ListaGlobos.clear();
            if(ListaPajaros!=null)ListaPajaros.clear();
            value = rand.nextInt(10);
        }
        else{
            CancelaVariosHilos();
            value=publicFondo;
        }

        // The blink timer is cancelled before its reference is dropped so it cannot keep firing.
        if(BlinkReset!=null){
            if(BlinkReset.BlinkDropIn!=null) BlinkReset.BlinkDropIn.cancel();
            BlinkReset.BlinkDropIn=null;

        }
        BlinkReset=null;

        GBanLinea=false;
        myParent.LockOrientation();

        if(!ReanudarJuego) publicState=1; //cambia al modo play
        // Order matters: heightFixScreen and the tax values must be set before updateMIN_SPACE,
        // and all three before the row, column and cell-size calculation.
        calculateHeightFixScreen();
        CalculateTax();
        updateMIN_SPACE(); //obtiene el valor mínimo de espacio entre los elementos del mapa
        if(publicGameType==1) CalculateRowsColumnsImproved();
        else CalculaRenglonesYColumnasPorTema();
        scoreData = new ScoreData(this);
        backData = BitmapFactory.decodeResource(getResources(),R.drawable.backdata);
        if(publicDia==1) {

            if (value == 0) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.dia);
                publicFondo=0;
            } else if (value == 1) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.dia2);
                publicFondo=1;
            } else if (value == 2) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.dia3);
                publicFondo=2;
            } else if (value == 3) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.dia4);
                publicFondo=3;
            } else if (value == 4) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.dia5);
                publicFondo=4;
            } else if (value == 5) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.dia6);
                publicFondo=5;
            } else if (value == 6) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.dia7);
                publicFondo=6;
            } else if (value == 7) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.dia8);
                publicFondo=7;
            } else if (value == 8) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.dia9);
                publicFondo=8;
            } else {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.dia10);
                publicFondo=9;
            }
        } //if de Day and Night
        else{
            if (value == 0) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.noche);
                publicFondo=0;
            } else if (value == 1) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.noche2);
                publicFondo=1;
            } else if (value == 2) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.noche3);
                publicFondo=2;
            } else if (value == 3) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.noche4);
                publicFondo=3;
            } else if (value == 4) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.noche5);
                publicFondo=4;
            } else if (value == 5) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.noche6);
                publicFondo=5;
            } else if (value == 6) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.noche7);
                publicFondo=6;
            } else if (value == 7) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.noche8);
                publicFondo=7;
            } else if (value == 8) {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.noche9);
                publicFondo=8;
            } else {
                ElFondo = BitmapFactory.decodeResource(getResources(), R.drawable.noche10);
                publicFondo=9;
            }

        }
        MyBlockController = new BlockController(this,goToMemory);
        RectSoundOnGame = new Rect(); //área del botón de sonido
        RectSoundOnGame.left=MyBlockController.xSound;
        RectSoundOnGame.top=MyBlockController.ySound;
        RectSoundOnGame.right=MyBlockController.xSound+MyBlockController.xSoundSize;
        RectSoundOnGame.bottom=MyBlockController.ySound+MyBlockController.ySoundSize;
        musicaJuegoRect = new Rect(); //área del botón de música
        musicaJuegoRect.left=MyBlockController.musicajuegox;
        musicaJuegoRect.top=MyBlockController.musicajuegoy;
        musicaJuegoRect.right=MyBlockController.musicajuegoxx;
        musicaJuegoRect.bottom=MyBlockController.musicajuegoyy;

        if(goToMemory==true){
            // The filter is captured before paintBoard and put back before the paused objects are
            // drawn over the board.
            ColorFilter mCF = mainPaint.getColorFilter();
            paintBoard(canvas,null,false,ReanudarTiempo,pausedGame);
            if(ReanudarJuego==true){ //pinta los objetos mientras el juego está en pausa
                mainPaint.setColorFilter(mCF); //vuelve a poner el filtro guardado
                PintaObjetosEnPausa(canvas);
            }

        }
        else{
            NumImagenesMarcadas=0;
            paintBoard(canvas,null,true,ReanudarTiempo,pausedGame);
        }
        if(ReanudarJuego==false) //sino se esta reanudando el juego cargar los sonidos
            initializeSounds();

        globalTurned=0;
        publicTime=System.nanoTime();
        publicLastTime=publicTime;
        publicLastSoundChange=0;
        if(goToMemory==false){ //si se debe reiniciar el juego o es nuevo
            NumNanoseconds=0; //limpia el tiempo para la siguiente cuenta efectiva
            if(publicGameType==0) NumSeconds=-1;
            else NumSeconds+=TimeList.get(publicGameLevel)+1;
        }
        BanSwitch=false;

        // On a resume BanSwitch makes the next tick rebase the pause offset from the kept
        // NumSeconds; a fresh game counts from zero.
        if(goToMemory==true) BanSwitch=true;
        else NumSeconds=0;


        // CDTFlag keeps a second CountDownTimer from being started while one is still running.
        if(CDTFlag==false && ReanudarJuego==false){
            NumSegundosARestarMientrasPausa=0;
            EjecutaAnimacionGlobos(goToMemory);
            IniciaAro();

            LucitaEnJuego = new Lucita(publicState,this);
            LucitaImage = BitmapFactory.decodeResource(getResources(),R.drawable.star);
            LucitaEnJuego.MakeLucita();

            //se establece el ancho de la línea de tiempo
            if(heightScreen>widthScreen) LineaTiempoAncho=(float) (heightScreen*1.5/100);
            else LineaTiempoAncho=heightScreen*2/100;
            // Integer division; TiempoSegundosOriginal must be nonzero here. Example: width 1080
            // with 120 s gives 9 px per second.
            LineaTiempoDelta=widthScreen/TiempoSegundosOriginal;
            LineaTiempoPosicion=0;
            if(LineaTiempoPaint==null)CreaLineaPaint();

            // Runs for 603 s (MAX_SECONDS plus 3) and ticks every 25 ms, so the view is redrawn
            // about 40 times a second.
            CDT = new CountDownTimer((MAX_SECONDS+3)*1000,25) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // In other game types ticks do nothing, though the timer keeps running.
                    if(publicGameType==0 || publicGameType==1){ //solo en estos dos modos de juego cuenta el tiempo y se mueve la línea
                        if(BanSwitch==true){
                            // Only on the first tick after a resume: the offset is set so the
                            // count carries on from the saved NumSeconds. Example: 100 s elapsed
                            // on this timer and 40 saved gives an offset of 60, so the clock shows
                            // 40 again.
                            NumSegundosARestarMientrasPausa=(((MAX_SECONDS+3)*1000)-((int) millisUntilFinished))/1000 - (NumSeconds);
                            BanSwitch=false;
                        }
                        // Whole seconds elapsed on this timer minus the pause offset, never below
                        // zero.
                        NumSeconds=((((MAX_SECONDS+3)*1000)-((int) millisUntilFinished))/1000) - NumSegundosARestarMientrasPausa;
                        if(NumSeconds<0) NumSeconds=0;
                        // Remaining seconds, clamped at zero once the original time is used up.
                        NumSecondsReversa=TiempoSegundosOriginal-NumSeconds;
                        if(NumSecondsReversa<0) NumSecondsReversa=0;
                        DeterminaSiApareceBomba();
                        RealizaMovimientoBomba();

                        int NumSegundos = NumSecondsReversa%60;
                        // NumSecondsReversa/60 is integer division, so this is already whole
                        // minutes. Example: 125 s gives 2 min and 5 s, shown as " 2:05".
                        int NumMinutos = (int)Math.floor(NumSecondsReversa/60*100)/100;
                        timer = String.format("%2d",NumMinutos)+":"+ String.format("%02d",NumSegundos);

                        //Mover la línea
                        LineaTiempoPosicion= NumSecondsReversa*LineaTiempoDelta; //utiliza TiempoSegundosOriginal para cambiar el movimiento
                        // Clearing both flags lets the next initializeGame build a fresh timer.
                        if(NumSeconds >MAX_SECONDS){
                            cancel();
                            CDTFlag=false;
                            MasterFlagTimer=false;
                        }
                        invalidate();

                    }
                }
                @Override
                public void onFinish() {
                    CDTFlag=false;
                    MasterFlagTimer=false;
                }
            };

            CDT.start();
            CDTFlag=true; //se inicia el cronometro
            MasterFlagTimer=false;

        }
    }//initialice game

    /**
     * Minimum margins as a share of the screen: 9% each way for publicType 1, otherwise 12% of the
     * width and 10% of the usable height. Example: width 1080 gives 97 or 129 px.
     */
    public void updateMIN_SPACE(){
        if(publicType==1){
            MIN_X_SPACE = (int) (widthScreen*0.09);
            MIN_Y_SPACE = (int) (heightFixScreen*0.09);
        }
        else{
            MIN_X_SPACE = (int) (widthScreen*0.12);
            MIN_Y_SPACE = (int) (heightFixScreen*0.1);
        }
    }

    /**
     * The grid is square and depends only on difficulty: 2 gives 6, 1 gives 7, 0 gives 8, 3 gives
     * 9. Any other value keeps the previous counts.
     */
    public void CalculateRowsColumnsImproved(){ //renglones y columnas según la dificultad
        if(heightScreen>widthScreen){
            if(publicDifficulty==2){
                publicNumRows=6;
                publicNumColumns=6;
            }
            else if(publicDifficulty==1){
                publicNumRows=7;
                publicNumColumns=7;
            }
            else if(publicDifficulty==0){
                publicNumRows=8;
                publicNumColumns=8;
            }
            else if(publicDifficulty==3){
                publicNumRows=9;
                publicNumColumns=9;
            }
        } //if que prueba que el aplicativo fue puesto en modo parado
        else{ //entonces el aplicativo se está viendo de modo acostado
            if(publicDifficulty==2){
                publicNumRows=6;
                publicNumColumns=6;
            }
            else if(publicDifficulty==1){
                publicNumRows=7;
                publicNumColumns=7;
            }
            else if(publicDifficulty==0){
                publicNumRows=8;
                publicNumColumns=8;
            }
            else if(publicDifficulty==3){
                publicNumRows=9;
                publicNumColumns=9;
            }

        }
            // Cells are square, taking the smaller of the two fits and capped at BACK_YSIZE.
            // Example: width 1080, tax 0, margin 129, 7 columns gives 135 px.
            cardWidth=(widthScreen-WidthTax-MIN_X_SPACE)/publicNumColumns; //se recalculan porque cambió el valor nuevamente
            cardHeight=((heightFixScreen-HeightTax-MIN_Y_SPACE)/publicNumRows);
            if(cardWidth<cardHeight) cardHeight=cardWidth;
            else cardWidth=cardHeight;
            if(cardWidth>BACK_YSIZE){
                cardHeight=BACK_YSIZE;
                cardWidth=BACK_YSIZE;
            }

    }

    public void CalculaRenglonesYColumnasPorTema(){ //CREA LAS MEJORAS VISUALES PARA LOS TEMAS
        if(heightScreen>widthScreen){ //entonces el aplicativo está en modo parado
            publicNumRows=9;
            publicNumColumns=9;
        }
        else{ //entonces el aplicativo se está viendo de modo acostado
            publicNumRows=9;
            publicNumColumns=9;
        }
            // Same sizing as the difficulty grid but without the tax values, on a fixed 9 by 9
            // grid.
            cardWidth=(widthScreen-MIN_X_SPACE)/publicNumColumns;
            cardHeight=((heightFixScreen-MIN_Y_SPACE)/publicNumRows);
            if(cardWidth<cardHeight) cardHeight=cardWidth;
            else cardWidth=cardHeight;
            if(cardWidth>BACK_YSIZE){
                cardHeight=BACK_YSIZE;
                cardWidth=BACK_YSIZE;
            }

    }

    /**
     * The title strip takes 5% of the height in portrait and 7% in landscape. Example: 1920 in
     * portrait gives 96, leaving 1824 for the board.
     */
    public void calculateHeightFixScreen(){
        if(heightScreen>widthScreen) TitleSize=heightScreen*PERCENT_TITLE_SIZE_PARADA/100;
        else TitleSize=heightScreen*PERCENT_TITLE_SIZE_ACOSTADA/100;
        heightFixScreen=heightScreen-TitleSize;
    }

    /**
     * cardWidth and cardHeight must be nonzero before this runs. Columns shrink until the leftover
     * width is at least MIN_X_SPACE; rows are then trimmed the same way.
     */
    public void calculateRowsAndColumns(){
        int flag=0;
        //primero se obtiene el tamanio de las columnas más adecuado
        publicNumColumns=getNumColumns(); //obtiene las columnas iniciales
        while(flag==0){ //prueba no. 1 corrección de columnas para ajustarse al espacio MIN_X_SPACE
            if(widthScreen-(cardWidth*publicNumColumns)<MIN_X_SPACE){
                publicNumColumns--;
            }
            else{
                flag=1;
            }
        }
        //segundo se obtiene el tamanio de los renglones más adecuado

        flag=0;
        publicNumRows=getNumRows(); //obtiene el número adecuado de filas
        while(flag==0){
            int subcont=0;
            while(subcont==0){
                if(heightFixScreen-  (cardHeight*publicNumRows)<MIN_Y_SPACE){
                    publicNumRows--;
                }
                else{
                    subcont=1;
                }
            }

            // * and % bind left to right, so this tests the product. An odd cell count loses a
            // column when columns exceed twice the rows, otherwise a row.
            if((publicNumRows*publicNumColumns%2)!=0){ //si el número de casillas es impar
                if(publicNumRows*2<publicNumColumns){
                    publicNumColumns--;
                }
                else{
                    publicNumRows--;
                }
                flag=0;
            }
            else{
                flag=1;
            }
            // Removing a row here forces another pass, so the loop ends only with an even count
            // below NUM_MAX_CARDS, at most 22 cells.
            if((publicNumRows*publicNumColumns)>=NUM_MAX_CARDS){
                publicNumRows--;
                flag=0;
            }

        }
    }

    /**
     * Integer division; cardWidth must be nonzero.
     */
    public int getNumColumns(){
        return widthScreen/cardWidth;
    }

    /**
     * Integer division over the height left after the title; cardHeight must be nonzero.
     */
    public int getNumRows(){
        return heightFixScreen/cardHeight;
    }

}
