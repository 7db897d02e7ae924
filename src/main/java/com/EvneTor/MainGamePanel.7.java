package com.EvneTor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * SurfaceView for the balloon game: draws the board header, the end-of-level dialog and the level
 * locks, plays sounds, and reads or writes settings through DBAdapter.
 */
public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback {

    public ScoreData scoreData;
    public DialogoFinal MiDialogoFinal;
    public Parpa ChooseParpa;
    Vibrator vibrator;
    public int publicState = 0;
    public int publicType = 0;
    public Bitmap backData;
    public static Bitmap ElFondo;
    public Bitmap TheBackInGame = null;
    public boolean publicSound = true;
    public int publicDifficulty = 1;
    public int NumSeconds = 0;
    public CountDownTimer CDT;
    public List<Coordenada> Todas;
    public List<Bitmap> Imagenes;
    public List<Rect> Rectas;
    public boolean CDTFlag = false;
    public int publicGameType = 0;
    public boolean MasterFlagTimer = false;
    public CountDownTimerDropIn CDTResult;
    public boolean CDTFlagResult = false;
    public boolean TimerPaintResult = false;
    /**
     * Upper bound on the draws in GetRandomImage.
     */
    int NUM_MAX_SAFE_EXIT = 12000;
    public CountDownTimerDropIn InterLevelAnima;
    public boolean InterLevelAnimaRunning = false;
    public CountDownTimerDropIn GameTypeAnima;
    public boolean GameTypeAnimaRunning = false;
    public CountDownTimerDropIn GameDifficultTypeAnima;
    public boolean GameDifficultTypeAnimaRunning = false;
    public CountDownTimerDropIn TitleResultAnima;
    public boolean TitleResultAnimaRunning = false;
    public boolean TitleResultAnimaJustPassed = false;
    public int WidthTax = 0, HeightTax = 0;
    Paint LineaPaint;
    public BlockController MyBlockController;
    private int SonidoGloboExplotado;
    private int soundID2;
    private int soundID5;
    private SoundPool soundPool;
    Bitmap bombaImage;
    Rect bombaRect;
    public int heightScreen;
    public int widthScreen;
    public int publicNumNivel;
    Paint textPaintItemResult;
    Typeface typefaceResult;
    public String publicLanguage4 = "";
    Bitmap mascoImage;
    Bitmap mascoImage1;
    Bitmap mascoImage2;
    Bitmap mascoImage3;
    Rect RectMasco;
    boolean banMascoTocado;
    int LimiteMascoX;
    Bitmap mascoImageBoca;
    public Context publicContext;
    public PreviousActivity myParent;
    public Paint mainPaint;

    /**
     * Builds a fresh, unexploded balloon with a random image number from 1 to 9 and zero cycles.
     */
    public ImageAnimationClass GetRandomImage() {
        ImageAnimationClass iac;
        boolean Encontrado;
        int numRandom = 0;
        int NumInstr = 0;
        Random obj;

        Encontrado = false;
        iac = new ImageAnimationClass();
        obj = new Random();
        do {
            NumInstr++;
            if (NumInstr >= NUM_MAX_SAFE_EXIT)
                return null;
            // nextInt(9)+1 yields 1 to 9, so the nonzero check passes on the first draw. The cap
            // of NUM_MAX_SAFE_EXIT draws still bounds the loop, and callers get null if it is
            // reached.
            numRandom = obj.nextInt(9)+1;
            if (numRandom != 0)
                Encontrado = true;
        } while(!Encontrado);

        iac.TheImage = getBitmapGlobo(numRandom);
        iac.TheImageNumber=numRandom;
        iac.Explotado=false;
        iac.NumCiclos=0;
        return iac;
    }

    /**
     * Draws the background, pause icon and level and difficulty labels only when t_btn is null; a
     * non-null block draws nothing.
     */
    public void paintBoard(Canvas canvas, Block t_btn, boolean bForceInvalidate, boolean nomustPaintButtonEdge, boolean bFirstParam) {
        Bitmap faleta;

        // Once time runs out in game type 1, nothing is drawn unless publicState is 1.
        if ((publicState != 1) && (publicGameType == 1) && (NumSeconds <= 0))
            return;

        if (canvas == null)
            return;

        if (t_btn == null) {
            canvas.drawColor(Color.WHITE);
            Rect rectDestino = new Rect();
            rectDestino.left = 0;
            rectDestino.top = 0;
            rectDestino.right = widthScreen;
            rectDestino.bottom = heightScreen;

            canvas.drawBitmap(ElFondo, null, rectDestino, mainPaint);
            if (publicType == 1) {
                faleta = BitmapFactory.decodeResource(getResources(), R.drawable.pause);
            } else if (publicType >= 2) {
                faleta = BitmapFactory.decodeResource(getResources(), R.drawable.pause);
            } else {
                faleta = null;
            }
            BitmapFactory.decodeResource(getResources(), R.drawable.titleback);

            Rect rectPausa;
            Rect rectaNbr = new Rect();
            rectaNbr.left = MyBlockController.xItemB;
            rectaNbr.top = MyBlockController.yItemB;
            rectaNbr.right = MyBlockController.xItemB + MyBlockController.xItemBSize;
            rectaNbr.bottom = MyBlockController.yItemB + MyBlockController.yItemBSize;

            // Dibuja la pausa
            if (nomustPaintButtonEdge) {
                rectPausa = new Rect();
                rectPausa.left = MyBlockController.xPause;
                rectPausa.top = MyBlockController.yPause;
                rectPausa.right = MyBlockController.xPause + MyBlockController.xPauseSize;
                rectPausa.bottom = MyBlockController.yPause + MyBlockController.yPauseSize;

                canvas.drawBitmap(faleta, null, rectPausa, mainPaint);
            }
            Paint psuper;
            psuper = new Paint();
            if (publicType == 1)
                psuper.setTextSize(9);
            else if (publicType == 4)
                psuper.setTextSize(30);
            else
                psuper.setTextSize(17);
            Typeface typeface = Typeface.createFromAsset(publicContext.getAssets(), "MouseMemoirs-Regular.ttf");
            psuper.setTypeface(typeface);
            psuper.setTextScaleX(2);
            psuper.setTextAlign(Align.LEFT);
            psuper.setAntiAlias(true);

            if (backData == null)
                System.out.println("Es nulo el objeto backData");

            if (scoreData == null)
                System.out.println("Es nulo el objeto scoreData");

            if (scoreData.rectLevel == null)
                System.out.println("Es nulo el objeto rectLevel");

            canvas.drawBitmap(backData, null, scoreData.rectLevel, scoreData.paintLabel);
            String numString;
            // Only "port" selects Portuguese text; any other value, including the default, gives
            // Spanish.
            if (!publicLanguage4.equals("port"))
                numString = "Nivel  " + publicNumNivel;
            else
                numString = "Nível " + publicNumNivel;
            float fontWidth;
            int left;

            fontWidth = scoreData.paintData.measureText(numString);
            left = scoreData.xLevelLabel;
            // This centres the label in its slot. For a slot of 200 and text 120 wide, left =
            // xLevelLabel + 40. Text wider than the slot starts at the slot's left edge.
            if ((scoreData.xLevelLabelSize - fontWidth) > 0)
                left = (int)(scoreData.xLevelLabel + ((float)(scoreData.xLevelLabelSize - fontWidth) / 2));
            canvas.drawText(numString, left, scoreData.yData, scoreData.paintData);
            canvas.drawBitmap(backData, null, scoreData.rectType, scoreData.paintLabel);

            // Difficulty codes: 2 very easy, 1 easy, 0 hard, 3 very hard; any other value shows an
            // empty label.
            if (publicDifficulty == 1)
                numString = "Facil";
            else
                if (publicDifficulty == 0)
                    numString = "Dificil";
                else
                    if (publicDifficulty == 2) {
                        if (!publicLanguage4.equals("port"))
                            numString = "Muy facil";
                        else
                            numString="Muito facil";
                    }
                    else
                        if (publicDifficulty==3) {
                            if (!publicLanguage4.equals("port"))
                                numString = "Muy dificil";
                            else
                                numString="Muito dificil";
                        }
                        else
                            numString = "";

            fontWidth = scoreData.paintData.measureText(numString);
            left = scoreData.xTypeLabel;
            if ((scoreData.xLevelLabelSize - fontWidth) > 0)
                left = (int)(scoreData.xTypeLabel + ((float)(scoreData.xTypeLabelSize - fontWidth) / 2));
            canvas.drawText(numString, left, scoreData.yData, scoreData.paintData);

            // The "PAUSA" caption appears only when neither the pause icon nor the first-call flag
            // is set.
            if ((!nomustPaintButtonEdge) && (!bFirstParam)) {
                psuper.setARGB(255, 255, 255, 255);
                canvas.drawText("PAUSA", 2, psuper.getFontSpacing(), psuper);
            }
        }
    }

    /**
     * Each settings accessor opens the database file in the app's files directory, does a single
     * read or write, and closes it again; no handle is kept between calls.
     */
    public boolean readSoundValue() {
        DBAdapter dbAdapter;
        boolean sVal;

        dbAdapter = new DBAdapter();
        dbAdapter.open(publicContext.getFilesDir() + "/EvneTorDB");
        sVal = dbAdapter.ReadParam();
        dbAdapter.close();
        return sVal;
    }

    public int readDifficultyValue() {
        DBAdapter dbAdapter;
        int sVal;

        dbAdapter = new DBAdapter();
        dbAdapter.open(publicContext.getFilesDir() + "/EvneTorDB");
        sVal = dbAdapter.ReadParamDifficulty();
        dbAdapter.close();
        return sVal;
    }
    public int readDia() {
        DBAdapter dbAdapter;
        int sVal;

        dbAdapter = new DBAdapter();
        dbAdapter.open(publicContext.getFilesDir() + "/EvneTorDB");
        sVal = dbAdapter.ReadDia();
        dbAdapter.close();
        return sVal;
    }

    public int readRateValue() {
        DBAdapter dbAdapter;
        int sVal;

        dbAdapter = new DBAdapter();
        dbAdapter.open(publicContext.getFilesDir() + "/EvneTorDB");
        sVal = dbAdapter.ReadParamRate();
        dbAdapter.close();
        return sVal;
    }

    public void writeRateValue(int rateVal) {
        DBAdapter dbAdapter;

        dbAdapter = new DBAdapter();
        dbAdapter.open(publicContext.getFilesDir() + "/EvneTorDB");
        dbAdapter.WriteParamRate(rateVal);
        dbAdapter.close();
    }

    public void CalculateTax() {
        WidthTax=0;
        HeightTax=0;
        // Only the longer side gets a margin, 15 % of its length. A 1080x1920 portrait screen
        // gives HeightTax 288 and WidthTax 0.
        if (heightScreen > widthScreen)
            HeightTax=(int)(heightScreen*0.15);
        else
            WidthTax=(int)(widthScreen*0.15);
    }

    /**
     * Ends a level. result 1 is a loss and offers retry; result 2 is a win and offers the next
     * level. The dialog is drawn onto the given canvas and the hit areas for its buttons are
     * recorded.
     */
    public void InitializeNextLevel(Canvas canvas, int result, boolean heGanado)
    {
        float left;
        float fontWidth;

        Typeface typeface;
        Bitmap faleta;

        faleta = BitmapFactory.decodeResource(getResources(), R.drawable.fondoresultadovertical);
        bombaImage=null;
        bombaRect=null;
        mascoImageBoca=mascoImage3=mascoImage2=mascoImage1=mascoImage=null;

        // On a loss the mascot uses masco4 and masco5, otherwise masco1 and masco2.
        if (result==1) {
            mascoImage1 = BitmapFactory.decodeResource(getResources(), R.drawable.masco4);
            mascoImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.masco5);
        }
        else {
            mascoImage1 = BitmapFactory.decodeResource(getResources(), R.drawable.masco1);
            mascoImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.masco2);
        }
        mascoImageBoca=null;

        myParent.UnLockOrientation();
        playSoundEndGame();
        //--------------------------------------------------------------
        //INICIALIZA EL DIALOGO FINAL
        //--------------------------------------------------------------
        Bitmap imageBack;
        Bitmap imageNotOK = null;
        Bitmap imageNext;

        if (!publicLanguage4.equals("port"))
            imageBack = BitmapFactory.decodeResource(getResources(), R.drawable.getout);
        else
            imageBack = BitmapFactory.decodeResource(getResources(), R.drawable.getoutpor);

        imageNotOK = BitmapFactory.decodeResource(getResources(), R.drawable.felicidades);
        if (result == 1) {
            if (!publicLanguage4.equals("port"))
                imageNext = BitmapFactory.decodeResource(getResources(), R.drawable.reintentar);
            else
                imageNext = BitmapFactory.decodeResource(getResources(), R.drawable.reintentarpor);
        }
        else {
            if (!publicLanguage4.equals("port"))
                imageNext = BitmapFactory.decodeResource(getResources(), R.drawable.siguientenivel);
            else
                imageNext = BitmapFactory.decodeResource(getResources(), R.drawable.siguientenivelpor);
        }

        // Every timer and animation is cancelled before the dialog is drawn, so none of them can
        // repaint over it afterwards.
        if (CDT != null)
            CDT.cancel();
        CDTFlag = false;
        MasterFlagTimer = false;
        CancelTitleResultAnima();
        postInvalidate();
        if (CDTResult != null)
            CDTResult.cancel();
        CDTFlagResult = false;
        TimerPaintResult = false;
        if (InterLevelAnima != null) {
            InterLevelAnima.cancel();
        }
        InterLevelAnimaRunning=false;
        if (GameTypeAnima != null) {
            GameTypeAnima.cancel();
        }
        GameTypeAnimaRunning=false;
        if (GameDifficultTypeAnima != null) {
            GameDifficultTypeAnima.cancel();
        }
        GameDifficultTypeAnimaRunning = false;
        postInvalidate();

        canvas.drawColor(Color.WHITE);

        Rect rectDestino = new Rect();
        rectDestino.left=0;
        rectDestino.top=0;
        rectDestino.right=widthScreen;
        rectDestino.bottom=heightScreen;

        canvas.drawBitmap(TheBackInGame, null, rectDestino, mainPaint);
        MiDialogoFinal = new DialogoFinal(widthScreen, heightScreen, publicType, result);
        RectMasco = new Rect();
        RectMasco.left = MiDialogoFinal.xMasco;
        RectMasco.top = MiDialogoFinal.yMasco;
        RectMasco.right = MiDialogoFinal.xMasco + MiDialogoFinal.xMascoSize;
        RectMasco.bottom = MiDialogoFinal.yMasco + MiDialogoFinal.yMascoSize;

        // The mascot starts untouched, showing its first frame.
        banMascoTocado=false;

        mascoImage = mascoImage1;
        // This runs while publicState still holds its old value, so the early return in paintBoard
        // can skip the header on a timed-out game.
        paintBoard(canvas, null, false, true, false);

        rectDestino = new Rect();
        rectDestino.left = MiDialogoFinal.xDialog;
        rectDestino.top = MiDialogoFinal.yDialog;
        rectDestino.right = MiDialogoFinal.xDialog + MiDialogoFinal.xDialogSize;
        rectDestino.bottom = MiDialogoFinal.yDialog + MiDialogoFinal.yDialogSize;

        canvas.drawBitmap(faleta, null, rectDestino, mainPaint);

        // Todas, Imagenes and Rectas are parallel lists: the same index refers to the same button,
        // next or retry first, then exit. They stay empty when heGanado is false.
        Todas = new ArrayList<Coordenada>();
        Imagenes = new ArrayList<Bitmap>();
        Rectas = new ArrayList<Rect>();
        // Botones del dialogo: reintentar / nivel siguiente y salir
        if (heGanado)
        {
            // The next-level or retry button is offered on every loss, and on a win only below
            // level 25.
            if ((publicNumNivel<25) || (result==1)) {

                rectDestino = new Rect();
                rectDestino.left = MiDialogoFinal.xItemR;
                rectDestino.top = MiDialogoFinal.yItemR;
                rectDestino.right = MiDialogoFinal.xItemR + MiDialogoFinal.xItemRSize;
                rectDestino.bottom = MiDialogoFinal.yItemR + MiDialogoFinal.yItemRSize;
                mainPaint.setAntiAlias(true);
                canvas.drawBitmap(imageNext, null, rectDestino, mainPaint);
                Coordenada coo = new Coordenada(rectDestino.left, rectDestino.top, rectDestino.right, rectDestino.bottom);
                Todas.add(coo);
                Imagenes.add(imageNext);
                Rectas.add(rectDestino);
            }
            rectDestino = new Rect();

            // On a won level 25 the congratulations image takes the exit button's place and is not
            // added to Todas, Imagenes or Rectas, so it cannot be touched.
            if ((publicNumNivel == 25) && (result==2)) {
                rectDestino.left = MiDialogoFinal.xItemM;
                rectDestino.top = MiDialogoFinal.yItemM;
                rectDestino.right = MiDialogoFinal.xItemM + MiDialogoFinal.xItemMSize;
                rectDestino.bottom = MiDialogoFinal.yItemM + MiDialogoFinal.yItemMSize;
                mainPaint.setAntiAlias(true);
                canvas.drawBitmap(imageNotOK, null, rectDestino, mainPaint);
            }
            else {
                rectDestino.left = MiDialogoFinal.xItemM;
                rectDestino.top = MiDialogoFinal.yItemM;
                rectDestino.right = MiDialogoFinal.xItemM + MiDialogoFinal.xItemMSize;
                rectDestino.bottom = MiDialogoFinal.yItemM + MiDialogoFinal.yItemMSize;
                mainPaint.setAntiAlias(true);
                canvas.drawBitmap(imageBack, null, rectDestino, mainPaint);
                Coordenada coo = new Coordenada(rectDestino.left, rectDestino.top, rectDestino.right, rectDestino.bottom);
                Todas.add(coo);
                Imagenes.add(imageBack);
                Rectas.add(rectDestino);
            }
        }

        //---------------------------------------------------------------------
        Paint psuper2;
        psuper2 = new Paint();
        psuper2.setColor(Color.WHITE);
        typeface = Typeface.createFromAsset(publicContext.getAssets(), "MouseMemoirs-Regular.ttf");
        psuper2.setTypeface(typeface);
        psuper2.setTextScaleX(2);
        psuper2.setTextAlign(Align.LEFT);
        psuper2.setAntiAlias(true);
        if (publicType == 1)
            psuper2.setTextSize(14);
        else if (publicType == 4)
            psuper2.setTextSize(38);
        else
            psuper2.setTextSize(26);
        //---------------------------------------------------------------------

        if (result==2) {
            String numString;
            // publicNumNivel + 5 == 30 holds only at level 25, the last level.
            if (publicNumNivel + 5 == 30) {
                if (!publicLanguage4.equals("port")) {
                    numString = "";
                }
                else {
                    numString = "";
                }
            }
            else {
                if (!publicLanguage4.equals("port")) {
                    numString = "";
                }
                else {
                    numString = "";
                }
            }

            fontWidth = psuper2.measureText(numString);
            left = MiDialogoFinal.xDialog + ((float) (MiDialogoFinal.xDialogSize - fontWidth) / 2);
            canvas.drawText(numString, left, MiDialogoFinal.yPalabra1, psuper2);
        }
        String numString;
        if (result==1)
        {
            if (!publicLanguage4.equals("port"))
                numString = "PERDISTE!!";
            else
                numString = "JOGO PERDIDO!!";
        }
        else {
            // Below level 25 the win title is shown; at level 25 it is left empty.
            if (publicNumNivel + 5 < 30) {
                if (!publicLanguage4.equals("port"))
                    numString = "GANASTE!!";
                else
                    numString = "JOGO GANHADO!!";
            }
            else {
                numString = "";
            }
        }
        fontWidth = psuper2.measureText(numString);
        float fnt = psuper2.getFontSpacing();
        left = MiDialogoFinal.xDialog + ((float) (MiDialogoFinal.xDialogSize - fontWidth) / 2);
        canvas.drawText(numString, left, MiDialogoFinal.yPalabra2+fnt, psuper2);

        //---------------------------------------------------------------
        publicState = 10;
        LimiteMascoX=0;
        // publicState is handed over by value, so it must already be 10 here. Todas holds only the
        // buttons that can be touched, in the order they were added.
        ChooseParpa = new Parpa(90000, 60, publicState, Todas, this, 0.02, true);
        ChooseParpa.MakeParpa();
        //---------------------------------------------------------------

    }

    public int GetRandomY(int TopeImage) {
        Random obj;
        int numRandom = 0;
        int y = 0;

        obj = new Random();
        // The result lies in 1 to heightScreen-1-TopeImage. For example, a height of 800 and
        // TopeImage 100 give 1 to 699. That span must be positive or nextInt throws
        // IllegalArgumentException.
        numRandom = obj.nextInt(heightScreen-1-TopeImage)+1;
        y = numRandom;
        return y;
    }

    public void ReInicializaMenu()
    {
        // Every locked canvas must be posted back so the surface is released for the next frame.
        Canvas c = getHolder().lockCanvas();
        InicializaMenu(c, false);
        getHolder().unlockCanvasAndPost(c);
    }

    public void PlayBlownSoundPalabras(ImageAnimationClass iac)
    {
        if (publicSound)
            soundPool.play(SonidoGloboExplotado, 1, 1, 1, 0, 1f);
    }

    public void paintBoardSpecial(Canvas canvas, Block t_btn) {
        Bitmap bitmap = null;

        // After drawing, the block is marked as no longer turned and soundID5 plays if sound is
        // on.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.minus);

        if (canvas == null)
            return;

        canvas.drawBitmap(bitmap, null, t_btn.rectBlock, mainPaint);
        // Callers must pass a block with rectBlock set.
        t_btn.isTurned = false;

        if (publicSound)
            soundPool.play(soundID5, 1, 1, 1, 0, 1f);
    }

    /**
     * The 128 ms vibration is tied to the sound setting, so muting also disables it.
     */
    public void playSoundEndGame() {
        if (publicSound) {
            soundPool.play(soundID2, 1, 1, 1, 0, 1f);
            vibrator.vibrate(128);
        }
    }

    /**
     * The flags are cleared even when no title animation exists.
     */
    public void CancelTitleResultAnima() {
        if (TitleResultAnima != null) {
            TitleResultAnima.cancel();
        }
        TitleResultAnimaRunning = false;
        TitleResultAnimaJustPassed = false;
    }

    /**
     * Built only once. Later changes to publicType do not change the text size.
     */
    public void AssignTextPaintItemResult() {
        if (textPaintItemResult != null)
            return;

        textPaintItemResult = new Paint();
        textPaintItemResult.setARGB(255, 56, 84, 124);//Azul1

        typefaceResult = Typeface.createFromAsset(publicContext.getAssets(), "MouseMemoirs-Regular.ttf");
        textPaintItemResult.setTypeface(typefaceResult);
        textPaintItemResult.setTextAlign(Align.LEFT);
        if (publicType==1)
            textPaintItemResult.setTextSize(24);
        else if (publicType==4)
            textPaintItemResult.setTextSize(40);
        else
            textPaintItemResult.setTextSize(36);
        textPaintItemResult.setAntiAlias(true);//antiAliasing
    }
    /**
     * Depths 0 to 3 each have their own colour; 4 and above share light grey.
     */
    public void AjustaColorLinea(int profundidad) {
        if (profundidad==0)
            LineaPaint.setColor(Color.BLUE);
        else if (profundidad==1)
            LineaPaint.setColor(Color.MAGENTA);
        else if (profundidad==2)
            LineaPaint.setColor(Color.RED);
        else if (profundidad==3)
            LineaPaint.setColor(Color.DKGRAY);
        else if (profundidad>=4)
            LineaPaint.setColor(Color.LTGRAY);
        // setColor also replaces the alpha with the colour's own, so the alpha of 130 has to be
        // applied after it; a negative depth keeps the previous colour but still gets this alpha.
        LineaPaint.setAlpha(130);
    }

    public void WriteLevelLiberate(int level, int sVal){
        DBAdapter dbAdapter;

        dbAdapter = new DBAdapter();
        dbAdapter.open(publicContext.getFilesDir() + "/EvneTorDB");
        dbAdapter.WriteLevelLiberate(level, sVal);
        dbAdapter.close();
    }

    public int ReadLevelLiberate(int level) {
        DBAdapter dbAdapter;
        int lVal;

        dbAdapter = new DBAdapter();
        dbAdapter.open(publicContext.getFilesDir() + "/EvneTorDB");
        lVal = dbAdapter.ReadLevelLiberate(level);
        dbAdapter.close();
        return lVal;
    }

    private void DibujaCandado(Rect rectCandado, Rect rectTry, Bitmap imageCandado, Canvas canvas)
    {
        if (rectCandado==null)
            rectCandado = new Rect();

        // The padlock covers the bottom-right quarter of rectTry; for 0,0,100,80 it becomes
        // 50,40,100,80. A Rect created here for a null argument is not seen by the caller.
        rectCandado.left = rectTry.left + (rectTry.right - rectTry.left)/2;
        rectCandado.top = rectTry.top+(rectTry.bottom - rectTry.top)/2;
        rectCandado.right = rectTry.right;
        rectCandado.bottom = rectTry.bottom;

        canvas.drawBitmap(imageCandado, null, rectCandado, mainPaint);

    }

}
