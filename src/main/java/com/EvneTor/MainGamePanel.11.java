package com.EvneTor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.List;

public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback {

	// Constantes de estado (menú menú principal, gameplay, final, scores, etc)
	public int publicState=0;

	public  MenuXY myMenuXY = null; 

	public Bitmap SoundYes = null;
	public Bitmap SoundNot = null; 
	public Bitmap MusicaYes = null;
	public Bitmap MusicaNot = null;

	public boolean publicSound=true;
	public boolean publicMusica=true;
	public int publicDia=1;

	public Bitmap StarImage;

	Bitmap mascoImage=null;
	Bitmap mascoImage1=null;
	Bitmap mascoImage2=null;
	Bitmap mascoImage3=null;
	Bitmap mascoImageBoca;
	Rect RectMasco;
	int ContadorMasco;
	boolean banMascoTocado;
	int LimiteMascoX;

	public int widthScreen;
	public int heightScreen;
	public int NUM_SECONDS_MENU_ANIMATION = 40;
	Paint PaintStar=new Paint();

	public boolean AnimaRunning=false;
	public boolean AnimaAndJustStarsRunning=false;
	public  int AnimaSize; 
	public  float AnimaX;
	public  float AnimaXReverse;
	public  int AnimaY;
	public  int AnimaYReverse;

	public float   AnimaXDelta=0;
	public  int     StarSize;
	public float   Star1X;
	public float   Star2X;
	public float   Star3X;
	public  int     StarsY;
	public  int     StarsDelta;
	public float   StarXDelta;
	public int StarCicle=0;
	public Rect RSun=null;
	public Rect RSunReverse=null;
	public Rect RStar1=null;
	public Rect RStar2=null;
	public Rect RStar3=null;

	public boolean SafeManage=true;
	public boolean AnimaTitleRunning=false;
	public int AnimaTitleX=0;
	public int AnimaTitleXSize;
	public float AnimaTitleDelta=0;
	public int AnimaTitleDirection=0;

	public  Paint tituloPaint=null;
	public  Bitmap tituloImage;
	public  Rect tituloRect;

	Bitmap TheItemDia;
	Bitmap TheItemNoche;

	public  Bitmap botonMenu1Image;
	public  Bitmap botonMenu2Image;
	public  Bitmap botonMenu3Image;
	public  Bitmap botonMenu4Image;
	public  Rect   botonMenu1Rect;
	public  Rect   botonMenu2Rect;
	public  Rect   botonMenu3Rect;
	public  Rect   botonMenu4Rect;
	public  Blink2 botonMenu1Blink2;
	public  Blink2 botonMenu2Blink2;
	public  Blink2 botonMenu3Blink2;
	public  Blink2 botonMenu4Blink2;

	public Blink BlinkSonidoMenu;
	public Blink BlinkFondoMenu;
	public Blink musicaBlink;
	Rect musicaRect;
	Rect ItemSRect;
	Rect ItemPRect;
	Rect ItemMail;

	Bitmap CorreoImagen;
	public Blink BlinkMail;
	Bitmap ImagenReset;
	public CountDownTimerDropIn tituloDropIn;

	Lucita LucitaEnJuego;
	public List<ImageAnimationClass> globosMenuList;

	public ImageAnimationClass AnimaImage;
	public int  AnimaImageStatus=0;
	public ImageAnimationClass AnimaImageReverse;
	public int  AnimaImageReverseStatus=0;

	private Integer boca;
	public Paint mainPaint;

	public int TurnoCambioTamano;
	public int SentidoCambioTamano;
	public int PuntosCambioTamano;
	public int LimiteCambioTamano;

	/**
	 * Each timer is cancelled before its owner is released, so no later tick works on a dropped
	 * element.
	 */
	public void LimpiaElementosMenu()
	{
		mascoImage=null;
		mascoImage1=null;
		mascoImage2=null;
		mascoImage3=null;
		mascoImageBoca=null;

		SoundYes=null;
		SoundNot=null;

		TheItemDia=null;
		TheItemNoche=null;
		CorreoImagen=null;
		ImagenReset=null;
		myMenuXY=null;
		RectMasco=null;

		if(tituloDropIn!=null)
			tituloDropIn.cancel();
		tituloDropIn=null;

		AnimaRunning=false;
		AnimaTitleRunning=false;
		AnimaAndJustStarsRunning=false;

		botonMenu1Image=null;
		botonMenu2Image=null;
		botonMenu3Image=null;
		botonMenu4Image=null;
		botonMenu1Rect=null;
		botonMenu2Rect=null;
		botonMenu3Rect=null;
		botonMenu4Rect=null;

		MusicaYes=null;
		MusicaNot=null;

		if (LucitaEnJuego!=null) {
			if (LucitaEnJuego.LucitaDropIn!=null)
				LucitaEnJuego.LucitaDropIn.cancel();
			LucitaEnJuego.LucitaDropIn=null;
			LucitaEnJuego.CountDownTimerRunning=false;
		}
		LucitaEnJuego=null;

		if (globosMenuList !=null)
			globosMenuList.clear();
		globosMenuList =null;

		if (botonMenu1Blink2!=null) {
			if (botonMenu1Blink2.BlinkDropIn!=null)
				botonMenu1Blink2.BlinkDropIn.cancel();
		}
		botonMenu1Blink2=null;

		if (botonMenu2Blink2!=null) {
			if (botonMenu2Blink2.BlinkDropIn!=null)
				botonMenu2Blink2.BlinkDropIn.cancel();
		}
		botonMenu2Blink2=null;

		if (botonMenu3Blink2!=null) {
			if (botonMenu3Blink2.BlinkDropIn!=null)
				botonMenu3Blink2.BlinkDropIn.cancel();
		}
		botonMenu3Blink2=null;

		if (botonMenu4Blink2!=null) {
			if (botonMenu4Blink2.BlinkDropIn!=null)
				botonMenu4Blink2.BlinkDropIn.cancel();
		}
		botonMenu4Blink2=null;
	}

	/**
	 * Drawing order sets the stacking, so the title is painted over the buttons.
	 */
	public void MuestraImagenesMenu(Canvas canvas){
		if(publicSound)
			MuestraImagenCondicionalBlink(canvas,BlinkSonidoMenu,ItemSRect,SoundYes,mainPaint);
		else
			MuestraImagenCondicionalBlink(canvas,BlinkSonidoMenu,ItemSRect,SoundNot,mainPaint);

		// A value of 1 shows the day image. Any other value shows the night image.
		if(this.publicDia ==1)
			MuestraImagenCondicionalBlink(canvas,BlinkFondoMenu,ItemPRect,TheItemDia,mainPaint);
		else
			MuestraImagenCondicionalBlink(canvas,BlinkFondoMenu,ItemPRect,TheItemNoche,mainPaint);

		MuestraImagenCondicionalBlink(canvas,BlinkMail,ItemMail, CorreoImagen,mainPaint);

		MuestraImagenCondicionalBlink2(canvas,botonMenu1Blink2,botonMenu1Rect,botonMenu1Image,mainPaint);
		MuestraImagenCondicionalBlink2(canvas,botonMenu2Blink2,botonMenu2Rect,botonMenu2Image,mainPaint);
		MuestraImagenCondicionalBlink2(canvas,botonMenu3Blink2,botonMenu3Rect,botonMenu3Image,mainPaint);
		MuestraImagenCondicionalBlink2(canvas,botonMenu4Blink2,botonMenu4Rect,botonMenu4Image,mainPaint);

		MuestraImagen(canvas,tituloRect,tituloImage,tituloPaint);

		if(publicMusica)
			MuestraImagenCondicionalBlink(canvas,musicaBlink,musicaRect,MusicaYes,mainPaint);
		else
			MuestraImagenCondicionalBlink(canvas,musicaBlink,musicaRect,MusicaNot,mainPaint);
	}

	/**
	 * While a blink timer runs, the blink helper draws the image and RectSelected is not used.
	 */
	private void MuestraImagenCondicionalBlink(Canvas canvas, Blink BlinkSelected, Rect RectSelected, Bitmap ImagenSelected, Paint paint){
		if(BlinkSelected!=null && BlinkSelected.CountDownTimerRunning)
			MuestraImagenBlink(canvas,BlinkSelected,ImagenSelected,paint);
		else
			MuestraImagen(canvas,RectSelected,ImagenSelected,paint);
	}

	private void MuestraImagenCondicionalBlink2(Canvas canvas, Blink2 BlinkSelected, Rect RectSelected, Bitmap ImagenSelected, Paint paint){
		if(BlinkSelected!=null && BlinkSelected.CountDownTimerRunning)
			MuestraImagenBlink2(canvas,BlinkSelected,ImagenSelected,paint);
		else
			MuestraImagen(canvas,RectSelected,ImagenSelected,paint);
	}

	/**
	 * The menu is cleared before the difficulty screen is drawn on the locked canvas. The canvas
	 * is posted only after drawing.
	 */
	public void CallBackPreProcesaDificultad() {
		Canvas canvas = this.getHolder().lockCanvas();
		SafeManage=true;
		LimpiaElementosMenu();
		this.InicializaDificultad(canvas);
		this.getHolder().unlockCanvasAndPost(canvas);
	}

	public void EjecutaAnimacionElementosMenu(final boolean moviendoTitulo){
		// These guards keep a second timer from advancing the same positions while one animation
		// is running.
		if (AnimaRunning) return;
		if (AnimaTitleRunning) return;
		ContadorMasco=0;
		LimiteMascoX=0;
		banMascoTocado=false;
		boca=null;

		this.PreparaComputoGlobosMenu();

		// With the default of 40, the timer lasts 60000 ms and ticks every 10 ms. The animation
		// also stops early when the state leaves 0.
		this.tituloDropIn = new CountDownTimerDropIn((NUM_SECONDS_MENU_ANIMATION*1500), 10) {
			public void onTick(long millisUntilFinished) {

				// Only state 0 keeps the menu animation alive. Any other state clears every flag
				// and cancels this timer.
				if (MainGamePanel.this.publicState!=0 ) {
					AnimaAndJustStarsRunning=false;
					AnimaRunning=false;
					AnimaTitleRunning=false;
					MainGamePanel.this.tituloDropIn.cancel();
					return;
				}

				LogicaMascota();

				// Without title movement, only the mascot logic runs. No invalidate() is issued,
				// and the stars and balloons never start.
				if (!moviendoTitulo)
					return;

				// Animar el título
				if (!MainGamePanel.this.AnimaTitleRunning && !MainGamePanel.this.AnimaRunning) {
					MainGamePanel.this.AnimaTitleRunning=true;
					if (MainGamePanel.this.tituloRect==null)
						MainGamePanel.this.tituloRect=new Rect();
					// La variable AnimaTitleX en lugar de ponerla en la posición original del título,
					// pongo la viariable AnimaTitleX a posición 0 todo menos una unidad.
					// Así hago que lo primero que aparezca sea una linea vertical en vez del comienzo del título
					// de esa forma, debajo no se despierta por ejemplo las letras negras.
					MainGamePanel.this.AnimaTitleX=0-MainGamePanel.this.myMenuXY.xTitleSize+1;
					// AnimaTitleX is an int, so each += of this float delta is truncated back to
					// int. A 1080 wide screen gives 10.28 per tick.
					MainGamePanel.this.AnimaTitleDelta=(MainGamePanel.this.widthScreen)/105f;
					MainGamePanel.this.AnimaTitleDirection=1;
				}
				if (MainGamePanel.this.AnimaTitleRunning){
					if (MainGamePanel.this.AnimaTitleDirection==1){
						MainGamePanel.this.AnimaTitleX+=MainGamePanel.this.AnimaTitleDelta;
						// The width is clipped so the drawn title never extends past the right
						// edge of the screen.
						if ((MainGamePanel.this.AnimaTitleX+MainGamePanel.this.myMenuXY.xTitleSize)>MainGamePanel.this.widthScreen)
						{
							MainGamePanel.this.AnimaTitleXSize=MainGamePanel.this.widthScreen-MainGamePanel.this.AnimaTitleX;
						}
						else
						{
							MainGamePanel.this.AnimaTitleXSize=MainGamePanel.this.myMenuXY.xTitleSize;
						}
						double aux5=MainGamePanel.this.AnimaTitleX;
						double aux6=MainGamePanel.this.myMenuXY.xTitleSize;
						aux6/=1.5;
						// The title turns back once its left edge plus two thirds of its width
						// reaches the right edge of the screen.
						if ((aux5+aux6)>=(double)MainGamePanel.this.widthScreen)
						{
							MainGamePanel.this.AnimaTitleDirection=2;
						}
					}
					else if (MainGamePanel.this.AnimaTitleDirection==2){
						MainGamePanel.this.AnimaTitleX-=MainGamePanel.this.AnimaTitleDelta;
						if ((MainGamePanel.this.AnimaTitleX+MainGamePanel.this.myMenuXY.xTitleSize)>MainGamePanel.this.widthScreen){
							MainGamePanel.this.AnimaTitleXSize=MainGamePanel.this.widthScreen-MainGamePanel.this.AnimaTitleX;
						}
						else{
							MainGamePanel.this.AnimaTitleXSize=MainGamePanel.this.myMenuXY.xTitleSize;
						}
						// The return slide ends when the title is back at its resting x.
						if (MainGamePanel.this.AnimaTitleX<=MainGamePanel.this.myMenuXY.xTitle){
							MainGamePanel.this.AnimaTitleRunning=false;
							MainGamePanel.this.tituloRect.left=MainGamePanel.this.myMenuXY.xTitle;
							MainGamePanel.this.tituloRect.top=MainGamePanel.this.myMenuXY.yTitle;
							MainGamePanel.this.tituloRect.right=MainGamePanel.this.myMenuXY.xTitle+MainGamePanel.this.myMenuXY.xTitleSize;
							MainGamePanel.this.tituloRect.bottom=MainGamePanel.this.myMenuXY.yTitle+MainGamePanel.this.myMenuXY.yTitleSize;

						}
					}

					//Para pintarlo correctamente siempre que era deslizante
					MainGamePanel.this.tituloRect.left=MainGamePanel.this.AnimaTitleX;
					MainGamePanel.this.tituloRect.top =MainGamePanel.this.myMenuXY.yTitle;
					MainGamePanel.this.tituloRect.right=MainGamePanel.this.tituloRect.left+MainGamePanel.this.AnimaTitleXSize;
					MainGamePanel.this.tituloRect.bottom=MainGamePanel.this.tituloRect.top+MainGamePanel.this.myMenuXY.yTitleSize;

					if (MainGamePanel.this.publicState!=0) {
						AnimaTitleRunning=false;
						MainGamePanel.this.tituloDropIn.cancel();
					}
				}

				// Fin Animar el título

				if (!MainGamePanel.this.AnimaTitleRunning) {
					if (!MainGamePanel.this.AnimaRunning) {
						// Stars are 9% of the screen height in portrait and 14% in landscape.
						if (heightScreen > widthScreen)
							StarSize = (int) (((double) heightScreen) * 0.09);
						else
							StarSize = (int) (((double) heightScreen) * 0.14);
						StarsDelta = heightScreen / 50;
						Star1X = (int) (((double) (widthScreen - StarSize)) * 0.5);
						Star2X=Star1X;
						Star3X=Star1X;
						StarImage = BitmapFactory.decodeResource(getResources(), R.drawable.star);
						AnimaImage = GetRandomImage();
						AnimaImageReverse = GetRandomImage();
						AnimaImageStatus = 0;
						AnimaImageReverseStatus = 0;

						StarsY = heightScreen / 2;
						PaintStar.setARGB(255, 255, 255, 255);
						AnimaRunning = true;
						AnimaAndJustStarsRunning = true;
						if (RStar1 == null)
							RStar1 = new Rect();
						if (RStar2 == null)
							RStar2 = new Rect();
						if (RStar3 == null)
							RStar3 = new Rect();
						if (RSun == null)
							RSun = new Rect();
						if (RSunReverse == null)
							RSunReverse = new Rect();
						AnimaSize = (int) (((double) heightScreen) * 0.12);
						AnimaX = 1;
						AnimaXReverse = widthScreen;
						AnimaY = GetRandomY(AnimaSize);
						AnimaYReverse = GetRandomY(AnimaSize);
						// This step brings the outer stars to x=0 just as StarsY reaches 0. For
						// example, on a 1080x1920 portrait screen StarSize is 172, Star1X is 454,
						// StarsY is 960 and StarsDelta is 38, which gives about 17.97 per tick.
						StarXDelta = (Star1X / StarsY) * StarsDelta;
						// Balloons cross the screen in about 210 ticks.
						AnimaXDelta = widthScreen / 210f;
						StarCicle = 0;
					} else {
						ComputoGlobosMenu();

						AnimaX += AnimaXDelta;
						AnimaXReverse -= AnimaXDelta;
						TurnoCambioTamano++;
						// TurnoCambioTamano is reset to 0 as soon as it reaches 1, so it is always
						// 0 here and the size step below runs on every tick.
						if (TurnoCambioTamano == 1)
							TurnoCambioTamano = 0;
						if (TurnoCambioTamano == 0) {
							if (SentidoCambioTamano == 0) {
								PuntosCambioTamano++;
								// PuntosCambioTamano bounces between 0 and LimiteCambioTamano: on
								// passing either bound it turns round and steps back inside, so it
								// never leaves that range.
								if (PuntosCambioTamano > LimiteCambioTamano) {
									SentidoCambioTamano = 1;
									PuntosCambioTamano--;
								}
							} else {
								PuntosCambioTamano--;
								if (PuntosCambioTamano < 0) {
									SentidoCambioTamano = 0;
									PuntosCambioTamano++;
								}
							}
						}
						StarsY -= StarsDelta;
						Star1X -= StarXDelta;
						Star3X += StarXDelta;
						if (StarsY <= 0) {
							StarCicle++;
							// The star burst plays twice and then only its flag is cleared.
							// AnimaRunning stays true, so the balloons keep moving.
							if (StarCicle>=2) {
								AnimaAndJustStarsRunning = false;
							} else{
								StarsY = heightScreen / 2;
								Star1X = (int) (((double) (widthScreen - StarSize)) * 0.5);
								Star2X=Star1X;
								Star3X=Star1X;
							}
						}
						// An exploded balloon counts ticks. It is replaced after more than five of
						// them, or once it has left the screen.
						if (AnimaImage.Explotado)
							AnimaImage.NumCiclos++;
						// Al salir de la pantalla o tras explotar se recicla con otra imagen
						if (AnimaX >= widthScreen || AnimaImage.NumCiclos > 5) {
							AnimaImage = GetRandomImage();
							AnimaImageStatus = 0;
							AnimaY = GetRandomY(AnimaSize);
							AnimaX = 1;
						}
						if (AnimaImageReverse.Explotado)
							AnimaImageReverse.NumCiclos++;
						// The reverse balloon moves right to left, so it is off screen once its
						// right edge reaches 0.
						if ((AnimaXReverse + AnimaSize) <= 0 || AnimaImageReverse.NumCiclos > 5) {
							AnimaImageReverse = GetRandomImage();
							AnimaImageReverseStatus = 0;
							AnimaYReverse = GetRandomY(AnimaSize);
							AnimaXReverse = widthScreen;
						}
						// The state is checked again after the step, in case it changed during the
						// tick.
						if (MainGamePanel.this.publicState != 0) {
							AnimaAndJustStarsRunning = false;
							AnimaRunning = false;
							AnimaTitleRunning = false;
							MainGamePanel.this.tituloDropIn.cancel();
						}
					}
				}
				invalidate();
			}//Fin del OnTick

			public void onFinish() {
				MainGamePanel.this.AnimaRunning = false;
				MainGamePanel.this.AnimaAndJustStarsRunning = false;
				MainGamePanel.this.AnimaTitleRunning = false;
			}
		}.start();//Fin del CountDwonTimer
	}
}
