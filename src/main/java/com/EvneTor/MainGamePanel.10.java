package com.EvneTor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback {

	public ManageDataForPause miMDFP;
	public PreviousActivity myParent;

	public int widthScreen;
	public int heightScreen;

	public int publicState = 0;
	public boolean publicSound = true;
	public int publicNumNivel;
	int PublicNumNivelHabilitado = 1;
	public String publicLanguage4 = "";

	public Paint mainPaint;

	private SoundPool soundPool;
	private int generalSound;

	public ArrayList<Globo> ListaGlobos = new ArrayList<Globo>();
	public GeneraGlobos MiGeneraGlobos;
	public CountDownTimerDropIn AnimaGlobos;
	public BlockController MyBlockController;
	public ArrayList<Pajaro> ListaPajaros;
	public GeneraPajaros MiGeneraPajaros;
	public MenuXYDifficultType myMenuXYDifficultType;

	int XAro;
	int YAro;
	int Radio;

	CountDownTimerDropIn AroPlay;

	public static Bitmap ElFondo;
	public Bitmap backData;
	public ScoreData scoreData;

	public Blink BlinkReset;
	Rect RectSoundOnGame;
	public Blink BlinkSonidoJuego;

	Paint PaintRadio;
	int RadioDelta;
	int NumCicloRadio;
	Boolean AroRunning;
	Boolean AroType;

	Lucita LucitaEnJuego;

	Rect RectMasco;

	Bitmap mascoImage;
	Bitmap mascoImage1;
	Bitmap mascoImage2;
	int ContadorMasco;
	Bitmap candadoImage;
	boolean banMascoTocado;
	int LimiteMascoX;

	List<Rect> rectasParpaList;
	List<Bitmap> imagenesParpaList;
	List<Bitmap> imagenesMarcadasParpaList;

	Rect anteriorRect;
	Bitmap anteriorImage;
	Bitmap bombaImage;
	Rect bombaRect;

	Blink2 anteriorBlink;
	Blink2 nivelBlink;
	Parpa2 dificultadParpa2;
	List<Bitmap> imagenesNivelesList;
	List<Rect> rectasNivelesList;
	List<Bitmap> imagenesGlobosList;
	private Integer boca;

	public CountDownTimer CDT;

	// Aro que crece desde el centro de la pantalla tras una pausa de ciclos
	public void ProcesaAro() {

		if (publicState == 0 || publicState == 2 || publicState == 1
				|| publicState == 7) {
		} else {
			return;
		}

		int hasta = 90;

		// XAro is 0 only after IniciaAro, so set-up runs on the first tick. The alpha chosen here
		// stays even if publicState changes later.
		if (XAro == 0) {
			AroType = true;
			NumCicloRadio = 0;
			XAro = widthScreen / 2;
			YAro = heightScreen / 2;
			// Step is the shorter screen side / 80, minimum 1. On 480x800 the ring grows 6 px per
			// tick.
			if (heightScreen > widthScreen) {
				if (widthScreen < 80) {
					RadioDelta = 1;
				} else {
					RadioDelta = widthScreen / 80;
				}
			} else {
				if (heightScreen < 80) {
					RadioDelta = 1;
				} else {
					RadioDelta = heightScreen / 80;
				}
			}
			if (RadioDelta == 0) {
				RadioDelta = 1;
			}

			PaintRadio = new Paint();
			PaintRadio.setStyle(Paint.Style.STROKE);
			PaintRadio.setColor(Color.WHITE);
			if (publicState == 1) {
				PaintRadio.setAlpha(70);
			} else {
				PaintRadio.setAlpha(135);
			}

		}

		// The ring waits 90 ticks before growing, or 180 in state 1. At the 10 ms tick that is
		// nominally 0.9 s or 1.8 s.
		if (publicState == 1) {
			hasta = 180;
		}

		if (NumCicloRadio >= hasta) {

			Radio = Radio + RadioDelta;

			// Reaching half of either dimension restarts the pause and flips AroType for the next
			// pass.
			if (Radio >= heightScreen / 2 || Radio >= widthScreen / 2) {
				AroType = !AroType;
				NumCicloRadio = 0;
				Radio = 0;
			}

			// Touching the top edge also restarts the ring, but without flipping AroType.
			if ((YAro - Radio) <= 0) {
				NumCicloRadio = 0;
				Radio = 0;
			}

		} else {
			NumCicloRadio = NumCicloRadio + 1;
		}

	}

	public void IniciaAro() {

		XAro = 0;
		Radio = 0;
		AroRunning = true;

		// 600000 ms is 10 minutes with a 10 ms tick. AroRunning turns false only when that runs
		// out.
		AroPlay = new CountDownTimerDropIn(600000, 10) {
			public void onTick(long millisUntilFinished) {
				ProcesaAro();
			}

			public void onFinish() {
				AroRunning = false;
			}

		}.start();

	}

	public void EnviaCorreo() {

		// SENDTO with a mailto URI limits the chooser to email apps.
		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
		intent.setData(Uri.fromParts("mailto", "games@studio.example", null));

		// "port" selects the Portuguese subject. Any other value, including empty, gets Spanish.
		if (!publicLanguage4.equals("port"))
			intent.putExtra(Intent.EXTRA_SUBJECT,
					"Pregunta sobre Juego de Globos Infantil");
		else
			intent.putExtra(Intent.EXTRA_SUBJECT,
					"Pergunta sobre Jogo de Balões Infantil");

		myParent.startActivity(Intent.createChooser(intent, "Enviar..."));

	}

	public void LogicaMascotaInterLevel() {

		// With no rect the counter does not advance either.
		if (RectMasco == null) {
			return;
		}

		// Counter runs 0..99. The second image shows for counts 90..100, about one tick in ten.
		ContadorMasco = ContadorMasco + 1;
		if (ContadorMasco >= 90) {
			mascoImage = mascoImage2;
		} else {
			mascoImage = mascoImage1;
		}
		if (ContadorMasco >= 100) {
			ContadorMasco = 0;
		}

		// Every 8th tick the rect changes. At counter 0..48 it widens by 1 px per side (7 steps).
		// At 56..96 it narrows (6 steps), so the net is +1 px per side per 100-tick cycle.
		if (ContadorMasco % 8 == 0) {

			if (ContadorMasco <= 50) {

				// This return exits the whole method, which is safe only because this block comes
				// last.
				if (LimiteMascoX != 0) {
					if (RectMasco.left < LimiteMascoX)
						return;
				}
				RectMasco.left = RectMasco.left - 1;
				RectMasco.right = RectMasco.right + 1;

			} else {

				// The left edge at the first narrowing becomes the limit. Later widening stops
				// once left passes it by one pixel.
				if (LimiteMascoX == 0) {
					LimiteMascoX = RectMasco.left;
				}

				RectMasco.left = RectMasco.left + 1;
				RectMasco.right = RectMasco.right - 1;

			}

		}

	}

	/**
	 * RectMasco is read every 8th tick with no null check, so it must be set before this runs.
	 */
	public void LogicaMascota() {

		ContadorMasco = ContadorMasco + 1;

		// Null means inactive. Otherwise boca counts up to 60 ticks and then returns to null.
		if(boca!=null) {
			boca ++;
			if (boca>=60) {
				boca =null;
			}
		}

		// While the mascot is touched the second image is held regardless of the counter.
		if (banMascoTocado == true) {
			mascoImage = mascoImage2;
		} else {
			if (ContadorMasco >= 90) {
				mascoImage = mascoImage2;
			} else {
				mascoImage = mascoImage1;
			}
		}
		if (ContadorMasco >= 100) {
			ContadorMasco = 0;
		}

		if (ContadorMasco % 8 == 0) {

			if (ContadorMasco <= 50) {

				if (LimiteMascoX != 0) {
					if (RectMasco.left < LimiteMascoX)
						return;
				}
				RectMasco.left = RectMasco.left - 1;
				RectMasco.right = RectMasco.right + 1;

			} else {

				if (LimiteMascoX == 0) {
					LimiteMascoX = RectMasco.left;
				}

				RectMasco.left = RectMasco.left + 1;
				RectMasco.right = RectMasco.right - 1;

			}

		}

	}

	public void GeneralCallBack() {
		LogicaMascotaInterLevel();
	}

	public boolean DeterminaSiMuestraVentanaRating() {
		// Levels are read for types 0..3 in turn until one is above 5. If none is, no prompt is
		// shown.
		int NivelDefacil = ReadLevelLiberate(0);
		if (NivelDefacil <= 5) {
			NivelDefacil = ReadLevelLiberate(1);
		}
		if (NivelDefacil <= 5) {
			NivelDefacil = ReadLevelLiberate(2);
		}
		if (NivelDefacil <= 5) {
			NivelDefacil = ReadLevelLiberate(3);
		}
		if (NivelDefacil > 5) {

			Random generator = new Random();
			int numero = 0;

			// nextInt(4)+1 gives 1..4, and % 4 is 0 only for 4. That is a 1-in-4 chance, and then
			// only if no rating value is stored.
			numero = generator.nextInt(4) + 1;
			numero = (numero % 4);

			if (numero == 0) {
				if (readRateValue() == 0) {
					return true;
				} else {
					return false;
				}
			} 

		} 
		return false;
	}

	public void MuestraImagen(Canvas canvas, Rect rect, Bitmap Image, Paint p) {
		if (Image == null || rect == null || p == null) {
			return;
		} else {
			canvas.drawBitmap(Image, null, rect, p);
		}
	}

	public void MuestraImagenBlink(Canvas canvas, Blink blink, Bitmap Image,
			Paint p) {
		// Draws nothing unless the blink timer is running. Callers fall back to MuestraImagen when
		// it is not.
		if (Image == null || blink == null) {
			return;
		}
		if (blink.CountDownTimerRunning == false
				|| blink.BlinkDropIn == null || p == null) {
			return;
		} else {
			canvas.drawBitmap(Image, null, blink.LaRecta, p);
		}
	}

	public void MuestraImagenBlink2(Canvas canvas, Blink2 blink, Bitmap Image,
			Paint p) {
		if (Image == null || blink == null) {
			return;
		}
		if (blink.CountDownTimerRunning == false
				|| blink.BlinkDropIn == null || p == null) {
			return;
		} else {
			canvas.drawBitmap(Image, null, blink.LaRecta, p);
		}
	}

	public void DificultadAnimacion(Canvas canvas) {
		if (anteriorBlink == null || anteriorBlink.CountDownTimerRunning == false) {
			MuestraImagen(canvas, anteriorRect, anteriorImage, mainPaint);
		} else {
			MuestraImagenBlink2(canvas, anteriorBlink, anteriorImage, mainPaint);
		}
		// Requests another draw, so the animation keeps refreshing while the blink runs.
		invalidate();
	}

	public void InicializaRectasNiveles() {
		int Aux2 = 5;
		int indice = 0;
		int renglon = 0;

		rectasNivelesList = new ArrayList<Rect>();
		// 25 cells in a 5x5 grid. For i = 7, column is 2 and row is 1, so left = anchoInicial +
		// 2*(anchoBloque + espacioEntreColumnas). myMenuXYDifficultType must be set first.
		for (int i = 0; i <= 24; i++) {
			indice = i % Aux2; // modulo columna
			renglon = i / Aux2; // renglon
			Rect aRect = new Rect();
			aRect.left = myMenuXYDifficultType.anchoInicial
					+ (myMenuXYDifficultType.anchoBloque * indice)
					+ (myMenuXYDifficultType.espacioEntreColumnas * indice);
			aRect.right = aRect.left + myMenuXYDifficultType.anchoBloque;
			aRect.top = myMenuXYDifficultType.alturaInicial
					+ (myMenuXYDifficultType.alturaBloque * renglon)
					+ (myMenuXYDifficultType.espacioEntreRenglones * renglon);
			aRect.bottom = aRect.top + myMenuXYDifficultType.alturaBloque;
			rectasNivelesList.add(aRect);

		}
	}

	public void InicializaImagenesNiveles() {
		imagenesNivelesList = new ArrayList<Bitmap>();

		// Order matters: index i is level i+1, and the grid expects exactly 25 entries.
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii01));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii02));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii03));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii04));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii05));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii06));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii07));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii08));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii09));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii10));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii11));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii12));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii13));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii14));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii15));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii16));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii17));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii18));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii19));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii20));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii21));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii22));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii23));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii24));
		imagenesNivelesList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.iii25));

		// 11 balloon images, reused cyclically through indice % 11.
		imagenesGlobosList = new ArrayList<Bitmap>();
		imagenesGlobosList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.globo1extendido));
		imagenesGlobosList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.globo2extendido));
		imagenesGlobosList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.globo3extendido));
		imagenesGlobosList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.globo4extendido));
		imagenesGlobosList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.globo5extendido));
		imagenesGlobosList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.globo6extendido));
		imagenesGlobosList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.globo7extendido));
		imagenesGlobosList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.globo8extendido));
		imagenesGlobosList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.globo9extendido));
		imagenesGlobosList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.globo10extendido));
		imagenesGlobosList.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.globo11extendido));

	}

	public void MuestraNiveles(Canvas canvas) {

		// Needs the lists built by InicializaRectasNiveles and InicializaImagenesNiveles.
		// LimpiaElementosDificultad sets them to null.
		for (int indice = 0; indice <= 24; indice++) {
			if (nivelBlink == null || nivelBlink.CountDownTimerRunning == false) {

				MuestraImagen(canvas, rectasNivelesList.get(indice),
						imagenesGlobosList.get(indice % 11), mainPaint);
				MuestraImagen(canvas, rectasNivelesList.get(indice),
						imagenesNivelesList.get(indice), mainPaint);

				// Levels above PublicNumNivelHabilitado get a padlock. The first level never does.
				if (PublicNumNivelHabilitado < (indice + 1)) {
					if (indice != 0) {
						DibujaCandado(null,
								rectasNivelesList.get(indice), candadoImage,
								canvas);
					}
				}

			} else {
				// While the level blink runs, only the selected level blinks and the rest draw
				// normally.
				if ((publicNumNivel - 1) == indice) {
					MuestraImagenBlink2(canvas, nivelBlink,
							imagenesGlobosList.get(indice % 11), mainPaint);
					MuestraImagenBlink2(canvas, nivelBlink,
							imagenesNivelesList.get(indice), mainPaint);
				} else {

					MuestraImagen(canvas, rectasNivelesList.get(indice),
							imagenesGlobosList.get(indice % 11), mainPaint);
					MuestraImagen(canvas, rectasNivelesList.get(indice),
							imagenesNivelesList.get(indice), mainPaint);

					if (PublicNumNivelHabilitado < (indice + 1)) {
						if (indice != 0) {
							DibujaCandado(null,
									rectasNivelesList.get(indice), candadoImage,
									canvas);
						}
					}

				}
			}
		}

	}

	public void PreProcesaDificultadDetalle() {

		if (publicSound == true) {
			soundPool.play(generalSound, 1.0f, 1.0f, 1, 0, 1.0f);
		}

		// publicNumNivel is 1-based here and must be 1..25.
		nivelBlink = new Blink2(rectasNivelesList.get(publicNumNivel - 1),
				publicState, this, 2);
		nivelBlink.MakeBlink();

	}

	public void CallBackDificultadDetalle() {
		// Every locked canvas must be posted back before the holder can be locked again.
		Canvas canvas = getHolder().lockCanvas();
		initializeGame(canvas, false, false, true, false);
		getHolder().unlockCanvasAndPost(canvas);
	}

	public void DeterminaNivel(MotionEvent event) {

		// Only the initial press selects. Cell bounds include all four edges.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			for (int i = 0; i < rectasNivelesList.size(); i++) {

				if (event.getY() >= rectasNivelesList.get(i).top
						&& event.getY() <= rectasNivelesList.get(i).bottom) {

					if (event.getX() >= rectasNivelesList.get(i).left
							&& event.getX() <= rectasNivelesList.get(i).right) {

						// Level 1 is always selectable. A locked level returns before any sound or
						// blink.
						if (i != 0) {
							if (PublicNumNivelHabilitado < (i + 1)) {
								return;
							}
						}

						publicNumNivel = i + 1;

						PreProcesaDificultadDetalle();

					}

				}

			}
		}

	}

	public void LimpiaElementosDificultad() {

		// The timer is cancelled before the reference is dropped so no further tick runs against
		// cleared fields.
		if (dificultadParpa2 != null) {
			dificultadParpa2.CountDownTimerRunning = false;
			if (dificultadParpa2.ParpaDropIn != null) {
				dificultadParpa2.ParpaDropIn.cancel();
			}
		}
		dificultadParpa2 = null;

		if (imagenesMarcadasParpaList != null) {
			imagenesMarcadasParpaList.clear();
		}
		imagenesMarcadasParpaList = null;

		if (imagenesParpaList != null) {
			imagenesParpaList.clear();
		}
		imagenesParpaList = null;

		if (imagenesGlobosList != null) {
			imagenesGlobosList.clear();
		}
		imagenesGlobosList = null;

		if (imagenesNivelesList != null) {
			imagenesNivelesList.clear();
		}
		imagenesNivelesList = null;

		if (nivelBlink != null) {
			// Clearing the flag makes the draw code treat the blink as stopped.
			nivelBlink.CountDownTimerRunning = false;
			if (nivelBlink.BlinkDropIn != null) {
				nivelBlink.BlinkDropIn = null;
			}
		}
		nivelBlink = null;

		if (anteriorImage != null) {
			anteriorImage = null;
		}

		if (rectasNivelesList != null) {
			rectasNivelesList.clear();
		}
		rectasNivelesList = null;

		if (rectasParpaList != null) {
			rectasParpaList.clear();
		}
		rectasParpaList = null;

	}

	public void PreProcesaMenu() {

		if (publicSound == true) {
			soundPool.play(generalSound, 1.0f, 1.0f, 1, 0, 1.0f);
		}

		anteriorBlink = new Blink2(anteriorRect, publicState, this, 3);
		anteriorBlink.MakeBlink();

	}

	public void CallBackPreProcesaMenu() {
		Canvas canvas1 = getHolder().lockCanvas();
		InicializaMenu(canvas1, true);
		getHolder().unlockCanvasAndPost(canvas1);
	}

	public void LimpiaElementosJuego() {

		if (ListaGlobos != null) {
			ListaGlobos.clear();
		}
		ListaGlobos = null;

		if (ListaPajaros != null) {
			ListaPajaros.clear();
		}
		ListaPajaros = null;

		if (BlinkReset != null) {

			if (BlinkReset.BlinkDropIn != null) {
				BlinkReset.BlinkDropIn.cancel();
			}
			if (BlinkReset.CountDownTimerRunning == true) {
				BlinkReset.CountDownTimerRunning = false;
			}

			BlinkReset.BlinkDropIn = null;
		}

		BlinkReset = null;
		scoreData = null;
		backData = null;

		// ElFondo is static. Clearing it here keeps the bitmap from outliving this panel.
		ElFondo = null;
		MyBlockController = null;
		RectSoundOnGame = null;

		MiGeneraGlobos = null;
		if (AnimaGlobos != null) {
			{

				AnimaGlobos.cancel();
			}
		}

		AnimaGlobos = null;
		MiGeneraPajaros = null;
		// AroPlay ticks call ProcesaAro, so it is cancelled before its fields are dropped.
		if (AroPlay != null) {
			AroPlay.cancel();
		}

		AroPlay = null;

		if (LucitaEnJuego != null) {
			if (LucitaEnJuego.LucitaDropIn != null) {
				LucitaEnJuego.LucitaDropIn.cancel();
			}

			LucitaEnJuego.LucitaDropIn = null;
			LucitaEnJuego.CountDownTimerRunning = false;
		}
		LucitaEnJuego = null;
		if (CDT != null) {
			CDT.cancel();
		}
		CDT = null;
		miMDFP = null;

		if (BlinkSonidoJuego != null) {

			if (BlinkSonidoJuego.BlinkDropIn != null) {
				BlinkSonidoJuego.BlinkDropIn.cancel();
			}
			if (BlinkSonidoJuego.CountDownTimerRunning == true) {
				BlinkSonidoJuego.CountDownTimerRunning = false;
			}

			BlinkSonidoJuego.BlinkDropIn = null;

		}
		BlinkSonidoJuego = null;

		bombaRect = null;
		bombaImage = null;
	}

}
