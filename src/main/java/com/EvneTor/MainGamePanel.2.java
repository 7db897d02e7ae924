package com.EvneTor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * A single SurfaceView draws every screen. publicState picks which layers onDraw paints, and the
 * fields below hold the per-screen images, rects and animation counters.
 */
public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback {
    public ImageAnimationClass AnimaImage;
    public ImageAnimationClass AnimaImageReverse;
    public int AnimaSize;
    public float AnimaX;
    public float AnimaXReverse;
    public int AnimaY;
    public int AnimaYReverse;
    public Blink BlinkReset;
    public Blink BlinkSonidoJuego;
    float GXFin;
    float GXIni;
    float GYFin;
    float GYIni;
    public Bitmap GameTypeAnimaImage1;
    public Bitmap GameTypeAnimaImage2;
    public Rect GameTypeAnimaRect1;
    public Rect GameTypeAnimaRect2;
    public List<Bitmap> Imagenes;
    public Bitmap InterLevelAnimaImage;
    public int InterLevelAnimaOrigin;
    public Rect InterLevelAnimaRect;
    Paint LineaPaint;
    Paint LineaTiempoPaint;
    Bitmap LucitaImage;
    Paint PaintRadio;
    public Rect RStar1;
    public Rect RStar2;
    public Rect RStar3;
    public Rect RSun;
    public Rect RSunReverse;
    int Radio;
    Rect RectSoundOnGame;
    public List<Rect> Rectas;
    public int ResultAccum;
    public int ResultPoints;
    public float Star1X;
    public float Star2X;
    public float Star3X;
    public Bitmap StarImage;
    public int StarSize;
    public int StarsY;
    public Bitmap TitleResultAnimaImage;
    public Paint TitleResultAnimaPaint;
    public Rect TitleResultAnimaRect;
    public int TitleSize;
    int YAro;
    public Bitmap backData;
    Blink continuaBlink;
    Bitmap continuaImage;
    public List<ImageAnimationClass> globosMenuList;
    public int heightScreen;
    float localXPosResult;
    Blink menuBlink;
    Bitmap menuImage;
    Bitmap musicaImage;
    public Blink musicaJuegoBlink;
    Rect musicaJuegoRect;
    public Parpa pausaParpa;
    public ScoreData scoreData;
    Bitmap sonidoImage;
    private int soundID1;
    private SoundPool soundPool;
    Paint textPaintItemResult;
    public int widthScreen;
    /**
     * Selects the screen: 0 shows the menu, 1 the game with sound and music icons, 2 the results,
     * 6 the game type items, 7 the between-level animation, 8 the levels, and 9 the pause.
     */
    public int publicState = 0;
    /**
     * Upper bound, in pixels, of the waiting-image oscillation, by orientation.
     */
    public int MIN_X_SPACE = 40;
    public int MIN_Y_SPACE = 40;
    public int publicType = 0;
    public MenuXYResults myMenuXYResults = null;
    public Bitmap SoundYes = null;
    public Bitmap SoundNot = null;
    public Bitmap MusicaYes = null;
    public Bitmap MusicaNot = null;
    public boolean publicSound = true;
    public boolean publicMusica = true;
    public String timer = "";
    public boolean CDTFlag = false;
    public int publicGameType = 0;
    public MenuXYGameType myMenuXYGameType = null;
    public MenuXYInterLevel myMenuXYInterLevel = null;
    public boolean MasterFlagTimer = false;
    public int publicNumPoints = 0;
    public boolean CDTFlagResult = false;
    public boolean StarsRunning = false;
    Paint PaintStar = new Paint();
    public boolean AnimaRunning = false;
    public boolean AnimaAndJustStarsRunning = false;
    public boolean DialogPromo = false;
    public boolean InterLevelAnimaRunning = false;
    public int InterLevelAnimaCount = 0;
    public Paint InterLevelAnimaPaint = null;
    public boolean GameTypeAnimaRunning = false;
    public int GameTypeAnimaCount1 = 0;
    public int GameTypeAnimaCount2 = 0;
    public Paint GameTypeAnimaPaint = null;
    public int TitleResultAnimaCount = 0;
    public boolean TitleResultAnimaRunning = false;
    public int TitleResultAnimaOrigin = 0;
    public boolean TitleResultAnimaJustPassed = false;
    public Bitmap TheTitleResult = null;
    boolean GBanLinea = false;
    int NumImagenesMarcadas = 0;
    int MovimientoImagenesEnEspera = 0;
    /**
     * Float offset of the oscillation, kept between 0 and the spacing limit.
     */
    float RealImagenesEnEspera = 0.0F;
    /**
     * 0 moves the offset up, 1 moves it down.
     */
    int SentidoImagenesEnEspera = 0;
    float DeltaImagenesEnEspera = 0.0F;
    public boolean AnimacionGameTypeRunning = false;
    public Rect AnimacionGameTypeRect = null;
    public Bitmap AnimacionGameTypeImagen = null;
    public boolean AnimacionTemaRunning = false;
    public Rect AnimacionTemaRect = null;
    public Bitmap AnimacionTemaImagen = null;
    public boolean AnimacionDifficultTypeRunning = false;
    public Rect AnimacionDifficultTypeRect = null;
    public Bitmap AnimacionDifficultTypeImagen = null;
    public ArrayList<Globo> ListaGlobos = new ArrayList<>();
    public boolean AnimaGlobosRunning = false;
    public ArrayList<Pajaro> ListaPajaros;
    public ArrayList<Imagen> ListaImagenes;
    public boolean AnimacionMenuRunning;
    public Rect AnimacionMenuRect;
    public Bitmap AnimacionMenuImagen;
    public float LineaTiempoAncho;
    public float LineaTiempoPosicion;

    /*
     * Everything that has to do with drawing on the screen
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // c starts as the given canvas and is the target for everything drawn from the result text
        // onward. It is reassigned only in the MasterFlagTimer branch below.
        Canvas c = canvas;
        // Drawn first, so every later layer can cover it.
        DespliegaTexto(canvas);
        if (publicState == 9)
        {
            Parpa tmpPausa = pausaParpa;
            // While the pause countdown runs, only the grid is drawn. The entry at RandomValue
            // uses the moving rect instead of its own, and Imagenes must have at least as many
            // entries as Rectas.
            if (tmpPausa != null && pausaParpa.CountDownTimerRunning) {
                if (pausaParpa.ParpaDropIn != null) {
                    for (int r = 0; r < Rectas.size(); r++) {
                        if (r == pausaParpa.RandomValue)
                        {
                            Rect TmpRect = pausaParpa.TheMovingRect;
                            MuestraImagen(canvas, TmpRect, Imagenes.get(r), mainPaint);
                        }
                        else
                        {
                            Rect TmpRect = Rectas.get(r);
                            MuestraImagen(canvas, TmpRect, Imagenes.get(r), mainPaint);
                        }
                    }
                }
            } else {
                // Without the countdown, the pause menu buttons are shown, each at its blink rect
                // while its blink runs.
                MuestraImagen(canvas, sonidoRect, sonidoImage, mainPaint);
                MuestraImagen(canvas, musicapausaRect, musicaImage, mainPaint);
                Blink tmp = menuBlink;
                if (tmp != null && menuBlink.CountDownTimerRunning) {
                    MuestraImagenBlink(canvas, menuBlink, menuImage, mainPaint);
                } else {
                    MuestraImagen(canvas, menuRect, menuImage, mainPaint);
                }
                Blink tmpContinua = continuaBlink;
                if (tmpContinua != null && continuaBlink.CountDownTimerRunning) {
                    MuestraImagenBlink(canvas, continuaBlink, continuaImage, mainPaint);
                } else {
                    MuestraImagen(canvas, continuaRect, continuaImage, mainPaint);
                }
            }

        }
        DespliegaMemoriaLibre(canvas);
        if (publicState == 0)
        {
            // Created on demand so the loop below never sees null.
            if (globosMenuList == null) {
                globosMenuList = new ArrayList<>();
            }
            for (int g = 0; g < globosMenuList.size(); g++) {
                MuestraImagen(canvas, globosMenuList.get(g).rect, globosMenuList.get(g).TheImage, mainPaint);
            }
            MuestraImagenesMenu(canvas);
        }
        if (publicState == 8)
        {
            DificultadAnimacion(canvas);
            MuestraNiveles(canvas);
        }
        if (publicState == 0 ||
                publicState == 10)
        {
            if (mascoImage != null && RectMasco != null) {
                canvas.drawBitmap(mascoImage, null, RectMasco, mainPaint);
            }
            // The mouth is drawn after the mascot so it lies on top, and only while boca is 60 or
            // less.
            if (boca != null && boca.intValue() <= 60) {
                if (mascoImageBoca != null && RectMasco != null) {
                    canvas.drawBitmap(mascoImageBoca, null, RectMasco, mainPaint);
                }
            }
        }

        if (LucitaEnJuego != null && LucitaEnJuego.CountDownTimerRunning) {
            if (LucitaEnJuego.LucitaRect != null) {
                if(LucitaImage!=null) {
                    canvas.drawBitmap(LucitaImage, null, LucitaEnJuego.LucitaRect, LucitaEnJuego.LucitaPaint);
                }
            }
        }

        // A Radio of 0 draws nothing. AroType picks a circle, otherwise a square of side 2 * Radio
        // centred on the same point, so Radio 10 at x 100 spans 90..110.
        if (AroRunning && Radio != 0) {
            if (AroType) {
                canvas.drawCircle(XAro, YAro, Radio, PaintRadio);
            } else {
                canvas.drawRect(XAro - Radio, YAro - Radio, XAro + Radio, YAro + Radio, PaintRadio);
            }
        }

        if (publicState == 1)
        {
            // Sound and music bitmaps are decoded on the first state 1 frame that needs them, then
            // cached in these fields for later frames.
            if (publicSound) {
                if (SoundYes == null) {
                    SoundYes = BitmapFactory.decodeResource(getResources(), R.drawable.soundtype2);
                }
                // While the blink runs, the icon is drawn at the blink's rect and only on frames
                // where BlinkDropIn is set. Otherwise it is drawn at its fixed rect.
                if (BlinkSonidoJuego != null && BlinkSonidoJuego.CountDownTimerRunning) {
                    if (BlinkSonidoJuego.BlinkDropIn != null) {
                        if (BlinkSonidoJuego.LaRecta != null) {
                            canvas.drawBitmap(SoundYes, null, BlinkSonidoJuego.LaRecta, mainPaint);
                        }
                    }
                } else {
                    if (RectSoundOnGame != null) {
                        canvas.drawBitmap(SoundYes, null, RectSoundOnGame, mainPaint);
                    }
                }
            } else {
                if (SoundNot == null) {
                    SoundNot = BitmapFactory.decodeResource(getResources(), R.drawable.soundnottype2);
                }
                if (BlinkSonidoJuego != null && BlinkSonidoJuego.CountDownTimerRunning) {
                    if (BlinkSonidoJuego.BlinkDropIn != null) {
                        if (BlinkSonidoJuego.LaRecta != null) {
                            canvas.drawBitmap(SoundNot, null, BlinkSonidoJuego.LaRecta, mainPaint);
                        }
                    }
                } else {
                    if (RectSoundOnGame != null) {
                        canvas.drawBitmap(SoundNot, null, RectSoundOnGame, mainPaint);
                    }
                }
            }

            if (publicMusica) {
                if (MusicaYes == null) {
                    MusicaYes = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
                }
                if (musicaJuegoBlink != null && musicaJuegoBlink.CountDownTimerRunning) {
                    if (musicaJuegoBlink.BlinkDropIn != null) {
                        if (musicaJuegoBlink.LaRecta != null) {
                            canvas.drawBitmap(MusicaYes, null, musicaJuegoBlink.LaRecta, mainPaint);
                        }
                    }
                } else {
                    if (musicaJuegoRect != null) {
                        canvas.drawBitmap(MusicaYes, null, musicaJuegoRect, mainPaint);
                    }
                }
            } else {
                if (MusicaNot == null) {
                    MusicaNot = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
                }
                if (musicaJuegoBlink != null && musicaJuegoBlink.CountDownTimerRunning) {
                    if (musicaJuegoBlink.BlinkDropIn != null) {
                        if (musicaJuegoBlink.LaRecta != null) {
                            canvas.drawBitmap(MusicaNot, null, musicaJuegoBlink.LaRecta, mainPaint);
                        }
                    }
                } else {
                    if (musicaJuegoRect != null) {
                        canvas.drawBitmap(MusicaNot, null, musicaJuegoRect, mainPaint);
                    }
                }
            }
        }
//                  Aqui se controla el Blink Pulsar Reset
        if (publicState == 0  ||
                publicState == 14 )
        {
            // The reset button is drawn at the blink's rect while it runs, otherwise at its fixed
            // rect once both rect and image exist.
            if (BlinkReset != null && BlinkReset.CountDownTimerRunning) {
                canvas.drawBitmap(ImagenReset, null, BlinkReset.LaRecta, mainPaint);
            } else {
                if (ItemReset != null && ImagenReset != null) {
                    canvas.drawBitmap(ImagenReset, null, ItemReset, mainPaint);
                }
            }
        }
        if (AnimacionMenuRunning && publicState == 0 )
        {
            if (mainPaint != null) {
                if (AnimacionMenuImagen != null) {
                    if (AnimacionMenuRect != null) {
                        canvas.drawBitmap(AnimacionMenuImagen, null, AnimacionMenuRect, mainPaint);
                        // Items are drawn over the menu animation image, and only those visible
                        // with a rect.
                        for (int g=0;g<ListaImagenes.size();g++)
                        {
                            if (ListaImagenes.get(g).Visualizado)
                            {
                                if (ListaImagenes.get(g).Recta!=null)
                                {
                                    canvas.drawBitmap(ListaImagenes.get(g).Imagen,
                                            null,
                                            ListaImagenes.get(g).Recta, mainPaint);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (AnimacionDifficultTypeRunning&&publicState== 8)
        {
            if (mainPaint != null) {
                if (AnimacionDifficultTypeImagen != null) {
                    if (AnimacionDifficultTypeRect != null) {
                        canvas.drawBitmap(AnimacionDifficultTypeImagen, null, AnimacionDifficultTypeRect, mainPaint);
                        for (int g=0;g<ListaImagenes.size();g++)
                        {
                            if (ListaImagenes.get(g).Visualizado)
                            {
                                if (ListaImagenes.get(g).Recta!=null)
                                {
                                    canvas.drawBitmap(ListaImagenes.get(g).Imagen,
                                            null,
                                            ListaImagenes.get(g).Recta, mainPaint);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (AnimacionTemaRunning&&publicState== 11)
        {
            if (mainPaint != null) {
                if (AnimacionTemaImagen != null) {
                    if (AnimacionTemaRect != null) {
                        canvas.drawBitmap(AnimacionTemaImagen, null, AnimacionTemaRect, mainPaint);
                    }
                }
            }
        }
        if (AnimacionGameTypeRunning&& ( publicState == 6))
        {
            if (mainPaint != null) {
                if (AnimacionGameTypeImagen != null) {
                    if (AnimacionGameTypeRect != null) {
                        canvas.drawBitmap(AnimacionGameTypeImagen, null, AnimacionGameTypeRect, mainPaint);
                    }
                }
            }
        }
        if (CDTFlag) {
            Paint tmp = new Paint();
            tmp.setARGB(255, 255, 255, 255);
            tmp.setTypeface(Typeface.createFromAsset(publicContext.getAssets(), "MouseMemoirs-Regular.ttf"));
            tmp.setTextScaleX(2);
            tmp.setTextAlign(Paint.Align.LEFT);
            if (publicType == 1) {
                tmp.setTextSize(8);
            } else if (publicType == 4) {
                tmp.setTextSize(26);
            } else {
                tmp.setTextSize(18);
            }
            tmp.setAntiAlias(true);
            canvas.drawBitmap(backData, null, scoreData.rectTime, scoreData.paintLabel);
            float localXPosTimer = 0;
            localXPosTimer = scoreData.paintData.measureText(timer);
            int Aqui = 0;
            // Centres the timer in its label box, or left-aligns it at xTimeLabel when the text is
            // wider. With a box of 200 and a text width of 120, the text starts 40 past
            // xTimeLabel.
            if (scoreData.xTimeLabelSize - localXPosTimer > 0) {
                float tmpLabel = scoreData.xTimeLabelSize - localXPosTimer;
                Aqui = (int) tmpLabel;
                Aqui = Aqui / 2;
                Aqui += scoreData.xTimeLabel;
            } else {
                Aqui = scoreData.xTimeLabel;
            }
            canvas.drawText(timer, Aqui, scoreData.yData, scoreData.paintData);
            // The time bar runs from x 0 to LineaTiempoPosicion. Its y sits half a bar width below
            // TitleSize, so a 10-wide bar under a title of 80 is drawn at y 85.
            canvas.drawLine(0, TitleSize + LineaTiempoAncho / 2, LineaTiempoPosicion, TitleSize + LineaTiempoAncho / 2, LineaTiempoPaint);
        }
        else {
            // One-shot: the flag is cleared on the first frame after the countdown stops. Only for
            // game type 1 is a holder canvas then locked and posted.
            if (MasterFlagTimer) {
                MasterFlagTimer = false;
                if (publicGameType == 1) {
                    c = getHolder().lockCanvas();
                    if (c != null) {
                        getHolder().unlockCanvasAndPost(c);
                    }
                }
            }
        }
        // The sound plays on every frame while CDTFlagResult is set, not once per result.
        if (CDTFlagResult) {
            if (publicGameType == 1) {
                // Game type 1 reports points; every other type reports seconds. The x centres a
                // text of width localXPosResult on the screen.
                c.drawText(String.valueOf(ResultAccum) + " puntos", (widthScreen - localXPosResult) / 2, myMenuXYResults.yItem1,
                        textPaintItemResult);
            } else {
                c.drawText(String.valueOf(ResultAccum) + " segundos", (widthScreen - localXPosResult) / 2, myMenuXYResults.yItem1,
                        textPaintItemResult);
            }

            if ( publicSound)
            {
                soundPool.play(soundID1, 1, 1, 1, 0, 1f);
            }
        } else {
            // With no promo dialog open, the final values are shown: publicNumPoints for game type
            // 1, ResultPoints otherwise.
            if (publicState == 2 &&
                !DialogPromo) {
                if(c!=null&&myMenuXYResults!=null)
                {
                    AssignTextPaintItemResult();
                    if (publicGameType == 1) {
                        c.drawText(String.valueOf(publicNumPoints) + " puntos", (widthScreen - localXPosResult) / 2, myMenuXYResults.yItem1,
                                textPaintItemResult);
                    } else {
                        c.drawText(String.valueOf(ResultPoints) + " segundos", (widthScreen - localXPosResult) / 2, myMenuXYResults.yItem1,
                                textPaintItemResult);
                    }
                }
            }
        }

        // Star rects are rebuilt every frame from the float positions, truncated to int. A star
        // whose left or top is 0 or less is not drawn.
        if (StarsRunning) {
            RStar1.left = (int) Star1X;
            RStar1.top = StarsY ;
            RStar1.right = (int) (Star1X + StarSize) ;
            RStar1.bottom = StarsY + StarSize;

            RStar2.left = (int) Star2X;
            RStar2.top = StarsY;
            RStar2.right = (int) (Star2X + StarSize);
            RStar2.bottom = StarsY + StarSize;

            RStar3.left = (int) Star3X;
            RStar3.top = StarsY;
            RStar3.right = (int) (Star3X + StarSize);
            RStar3.bottom = StarsY + StarSize;

            if (RStar1.left > 0 && RStar1.top > 0) {
                c.drawBitmap(StarImage, null, RStar1, PaintStar);
            }
            if (RStar2.left > 0 && RStar2.top > 0) {
                c.drawBitmap(StarImage, null, RStar2, PaintStar);
            }
            if (RStar3.left > 0 && RStar3.top > 0) {
                c.drawBitmap(StarImage, null, RStar3, PaintStar);
            }
        }

        if (AnimaRunning) {
            if (AnimaAndJustStarsRunning)
            {
                RStar1.left = (int) Star1X;
                RStar1.top = StarsY;
                RStar1.right = (int) (Star1X + StarSize);
                RStar1.bottom = StarsY + StarSize;

                RStar2.left = (int) Star2X;
                RStar2.top = StarsY;
                RStar2.right = (int) (Star2X + StarSize);
                RStar2.bottom = StarsY + StarSize;

                RStar3.left = (int) Star3X;
                RStar3.top = StarsY;
                RStar3.right = (int) (Star3X + StarSize);
                RStar3.bottom = StarsY + StarSize;
                if (RStar1.left > 0 && RStar1.top > 0) {
                    c.drawBitmap(StarImage, null, RStar1, PaintStar);
                }
                if (RStar2.left > 0 && RStar2.top > 0) {
                    c.drawBitmap(StarImage, null, RStar2, PaintStar);
                }
                if (RStar3.left > 0 && RStar3.top > 0) {
                    c.drawBitmap(StarImage, null, RStar3, PaintStar);
                }

            }
            // The two suns are distorted in opposite directions by PuntosCambioTamano. With
            // AnimaSize 100 and PuntosCambioTamano 10, RSun is 90 wide by 110 tall and RSunReverse
            // is 110 wide by 90 tall.
            RSun.left = (int) AnimaX;
            RSun.top = AnimaY;
            RSun.right = (int) (AnimaX + AnimaSize-PuntosCambioTamano);
            RSun.bottom = AnimaY + AnimaSize+PuntosCambioTamano;
            c.drawBitmap(AnimaImage.TheImage, null, RSun, PaintStar);

            RSunReverse.left = (int) AnimaXReverse;
            RSunReverse.top = AnimaYReverse;
            RSunReverse.right = (int) (AnimaXReverse + AnimaSize+PuntosCambioTamano);
            RSunReverse.bottom = AnimaYReverse + AnimaSize-PuntosCambioTamano;
            c.drawBitmap(AnimaImageReverse.TheImage, null, RSunReverse, PaintStar);
        }

        if (InterLevelAnimaRunning&&publicState== 7)
        {
            // The rect grows symmetrically about InterLevelAnimaOrigin, so its width is twice the
            // count. With origin 300 and count 50 it spans 250..350.
            InterLevelAnimaRect.left = InterLevelAnimaOrigin-InterLevelAnimaCount;
            InterLevelAnimaRect.top = myMenuXYInterLevel.yNext;
            InterLevelAnimaRect.right = InterLevelAnimaOrigin+InterLevelAnimaCount;
            InterLevelAnimaRect.bottom = myMenuXYInterLevel.yNext+myMenuXYInterLevel.yNextSize;
            c.drawBitmap(InterLevelAnimaImage, null, InterLevelAnimaRect, InterLevelAnimaPaint);
        }
        if (publicState== 2)
        {
            // The layout is created here, after the result-text block above has already tested it
            // for null. On the first state 2 frame without a layout, that text is skipped.
            if (myMenuXYResults==null)
            {
                myMenuXYResults = new MenuXYResults( widthScreen,  heightScreen,publicType);

            }
            if (TitleResultAnimaRunning)
            {
                TitleResultAnimaRect.left = TitleResultAnimaOrigin-TitleResultAnimaCount;
                TitleResultAnimaRect.top = myMenuXYResults.yTitle;
                TitleResultAnimaRect.right = TitleResultAnimaOrigin+TitleResultAnimaCount;
                TitleResultAnimaRect.bottom = myMenuXYResults.yTitle+myMenuXYResults.yTitleSize;
                c.drawBitmap(TitleResultAnimaImage, null, TitleResultAnimaRect, TitleResultAnimaPaint);
            }
            else
            {
                // Once the title animation has stopped, the title is drawn at rest in its layout
                // rect only when TitleResultAnimaJustPassed is set.
                if (TitleResultAnimaJustPassed)
                {
                    Rect tmpRect = new Rect();
                    tmpRect.left = myMenuXYResults.xTitle;
                    tmpRect.top = myMenuXYResults.yTitle;
                    tmpRect.right = myMenuXYResults.xTitle + myMenuXYResults.xTitleSize ;
                    tmpRect.bottom = myMenuXYResults.yTitle + myMenuXYResults.yTitleSize ;
                    // This changes the shared mainPaint, so anti-aliasing stays on for every later
                    // draw that uses it.
                    mainPaint.setAntiAlias(true);
                    c.drawBitmap(TheTitleResult, null, tmpRect, mainPaint);
                }
            }

        }
        if (GameTypeAnimaRunning&&publicState== 6)
        {
            // Both game type items slide horizontally. Each count is the item's left edge, and
            // width and height come from the layout.
            GameTypeAnimaRect1.left = GameTypeAnimaCount1;
            GameTypeAnimaRect1.top = myMenuXYGameType.yItem1;
            GameTypeAnimaRect1.right = GameTypeAnimaCount1+myMenuXYGameType.xItem1Size;
            GameTypeAnimaRect1.bottom = myMenuXYGameType.yItem1+myMenuXYGameType.yItem1Size;
            c.drawBitmap(GameTypeAnimaImage1, null, GameTypeAnimaRect1, GameTypeAnimaPaint);
            GameTypeAnimaRect2.left = GameTypeAnimaCount2;
            GameTypeAnimaRect2.top = myMenuXYGameType.yItem2;
            GameTypeAnimaRect2.right = GameTypeAnimaCount2+myMenuXYGameType.xItem2Size;
            GameTypeAnimaRect2.bottom = myMenuXYGameType.yItem2+myMenuXYGameType.yItem2Size;
            c.drawBitmap(GameTypeAnimaImage2, null, GameTypeAnimaRect2, GameTypeAnimaPaint);
        }

        if (publicState == 1 ||
                publicState == 12 ||
                publicState == 9 )
        {
            // The line colour is set from the number of marked images before each draw.
            if (GBanLinea) {
                AjustaColorLinea(NumImagenesMarcadas);
//                Dibuja la linea
                c.drawLine(GXIni, GYIni, GXFin, GYFin, LineaPaint);
            }
            int MoverA = 0;
            int LineaEspaciosNivel = 0;

            // The oscillation limit follows orientation: MIN_Y_SPACE when taller than wide,
            // MIN_X_SPACE otherwise.
            if (heightScreen > widthScreen)
            {
                LineaEspaciosNivel = MIN_Y_SPACE;
            }else
            {
                LineaEspaciosNivel = MIN_X_SPACE;
            }

            // Ping-pong between 0 and LineaEspaciosNivel. When a step reaches either end, the
            // direction flips and that step is undone. With a limit of 40 and a delta of 15 the
            // values run 15, 30, 30, 15, 15, 30, and so on, always strictly inside 0..40.
            if (SentidoImagenesEnEspera == 0) { // Avanza La Lineas
                RealImagenesEnEspera += DeltaImagenesEnEspera;
                if (RealImagenesEnEspera >= LineaEspaciosNivel) {
                    SentidoImagenesEnEspera = 1;
                    RealImagenesEnEspera -= DeltaImagenesEnEspera;
                }
            } else {
                RealImagenesEnEspera -= DeltaImagenesEnEspera;
                if (RealImagenesEnEspera <= 0) {
                    SentidoImagenesEnEspera = 0;
                    RealImagenesEnEspera += DeltaImagenesEnEspera;
                }
            }
            // Truncates the float offset to whole pixels.
            MovimientoImagenesEnEspera = (int) RealImagenesEnEspera;
            if (heightScreen > widthScreen) {
                MoverA = MovimientoImagenesEnEspera;
            } else {
                MoverA = MovimientoImagenesEnEspera;
            }
        }
        if (AnimaGlobosRunning)
        {
            if (ListaGlobos!=null) {
                for (int r = 0; r < ListaGlobos.size(); r++) {
                    if (ListaGlobos.get(r).Visualizado) {
                        if (ListaGlobos.get(r).Recta != null) {
                            c.drawBitmap(ListaGlobos.get(r).Imagen, null, ListaGlobos.get(r).Recta, mainPaint);
                        }
                    } else {
                        // NivelExplotado is a frame counter for a burst: 0 means not burst and
                        // draws nothing, 1 to 6 draw the burst image and advance by one, and above
                        // 6 the rect is cleared. The burst image therefore shows for six frames,
                        // and a cleared rect keeps the counter at 7.
                        if (ListaGlobos.get(r).NivelExplotado > 6 || ListaGlobos.get(r).NivelExplotado == 0) {
                            if (ListaGlobos.get(r).NivelExplotado >= 6) {
                                ListaGlobos.get(r).Recta = null;
                            }
                        } else {
                            if (ListaGlobos.get(r).Recta != null) {
                                c.drawBitmap(ListaGlobos.get(r).ImagenExplotado, null, ListaGlobos.get(r).Recta, mainPaint);
                                ListaGlobos.get(r).NivelExplotado++;
                            }
                        }
                    }
                }
            }
            if (ListaPajaros!=null) {
                for (int p = 0; p < ListaPajaros.size(); p++) {
                    if (ListaPajaros.size() > p) {
                        if (ListaPajaros.get(p).Visualizado) {
                            if (ListaPajaros.get(p).Recta != null) {
                                // Below 5 the main image is used, otherwise the alternate one,
                                // giving a two-frame flap.
                                if (ListaPajaros.get(p).TurnoAnimacion < 5) {
                                    c.drawBitmap(ListaPajaros.get(p).Imagen, null, ListaPajaros.get(p).Recta, mainPaintPajaros);
                                } else {
                                    c.drawBitmap(ListaPajaros.get(p).ImagenAlterna, null, ListaPajaros.get(p).Recta, mainPaintPajaros);
                                }
                            }
                        }
                    }
                }
            }
        }

        if (publicState == 1)
        {
            // Drawn last so it appears over every other layer in state 1.
            HaceMovimientoBomba(c);
        }
    }
}
