package com.EvneTor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class MainGamePanel extends SurfaceView implements
		SurfaceHolder.Callback { 
	
    /**
     * Screen state read by onTouchEvent: 0 menu, 1 game, 8 difficulty, 9 pause, 10 next level, 14
     * reset dialog. Other values ignore touches.
     */
    public int publicState = 0;
    public int publicType = 0;
	
	public PreviousActivity myParent;
    
    public MenuXY myMenuXY = null;
    public MenuXYDifficultType myMenuXYDifficultType;
    
    public int widthScreen;
    public int heightScreen;
    
    public Paint mainPaint;
    public List<Coordenada> Todas;
	public List<Bitmap> Imagenes;
	List<Bitmap> imagenesParpaList;
	List<Bitmap> imagenesMarcadasParpaList;
	public List<Rect> Rectas;
	
	/**
	 * Static, so it is shared by every panel. InicializaMenu loads it from publicDia, and
	 * InicializaDificultad draws it, so the menu must have been built at least once before the
	 * difficulty screen.
	 */
	public static Bitmap TheBackLandscape;
	public Bitmap TheBackInGame = null;
	
	public Bitmap SoundYes = null;
	public Bitmap SoundNot = null;
	
	public Bitmap MusicaYes = null;
	public Bitmap MusicaNot = null;
	
	
    
    public boolean publicSound = true;
    public boolean publicMusica = true;
    public int publicDifficulty = 1 ;
    public int publicDia = 1;
    
    private boolean banRating;

    public boolean CDTFlag = false;
    public CountDownTimer CDT;
    public boolean MATFlag = false;
    public int MATState = 0;
    public int GNumY = 0;
    public boolean MasterFlagTimer = false;
    public long LastTime = 0;
    
    
	//Pause
	public Pause myPause; 
	public ManageDataForPause miMDFP;
		
	Bitmap menuImage;
	Bitmap continuaImage;
	Bitmap sonidoImage;
	Bitmap musicaImage;
	
	Rect menuRect;
	Rect continuaRect;
	Rect sonidoRect;
	Rect musicapausaRect;
	
	//Results
	public CountDownTimerDropIn CDTResult; 
	public boolean CDTFlagResult = false;
	public boolean TimerPaintResult = false;
	public Bitmap tituloImage;
	public Paint tituloPaint = null;
	
	public boolean InterLevelAnimaRunning = false;
	public CountDownTimerDropIn InterLevelAnima;
	public CountDownTimerDropIn GameTypeAnima;
	public boolean GameTypeAnimaRunning = false;
	public CountDownTimerDropIn GameDifficultTypeAnima;
	public boolean GameDifficultTypeAnimaRunning = false;
	int PublicNumNivelHabilitado = 1;
	
	//Next Level
	public int NumSegundosARestarMientrasPausa = 0;
	
	//Language
	public String publicLanguage4="";
	
	//Lucita
	Lucita LucitaEnJuego;
	
	public boolean AnimacionDifficultTypeRunning = false;
	
	Bitmap mascoImage;
	Bitmap mascoImage1;
	Bitmap mascoImage2;
	Bitmap mascoImage3;
	Rect RectMasco;
	Bitmap mascoImageBoca;
	
	//Cambio Tamano Globo
	public  int SentidoCambioTamano;
	public  int PuntosCambioTamano; 
	public  int TurnoCambioTamano;
	public  int LimiteCambioTamano;
	
	Bitmap anteriorImage;
	Rect anteriorRect;
	
	//Boton Menu
	public Bitmap botonMenu1Image;
	public Rect botonMenu1Rect;
	public Blink2 botonMenu1Blink2;
	
	public Bitmap botonMenu2Image;
	public Rect botonMenu2Rect;
	public Blink2 botonMenu2Blink2;
	
	public Bitmap botonMenu3Image;
	public Rect botonMenu3Rect;
	public Blink2 botonMenu3Blink2;
	
	public Bitmap botonMenu4Image;
	public Rect botonMenu4Rect;
	public Blink2 botonMenu4Blink2;

	Bitmap TheItemDia;
	Bitmap TheItemNoche;
	Rect ItemPRect;
	Rect ItemSRect;
	Rect ItemMail;
	Rect ItemReset;
	Rect musicaRect;
	Bitmap CorreoImagen;
	Bitmap ImagenReset;
	Bitmap candadoImage;
	
	public Blink BlinkReset;
	public Parpa ChooseParpa;
	
	/**
	 * Builds the pause overlay on top of the game screen. TheBackInGame must already be loaded,
	 * because it is drawn unconditionally.
	 */
	public void initializePause(Canvas Mycanvas) {
		Rect coordinates;
		Rect coordinates1;
		
		Bitmap letrero = BitmapFactory.decodeResource(getResources(),
				R.drawable.pausatexto);
		
		Bitmap dialog = BitmapFactory.decodeResource(getResources(),
				R.drawable.fondopausa);
		
		menuImage = BitmapFactory.decodeResource(
				getResources(), R.drawable.menu);
		continuaImage = BitmapFactory.decodeResource(
				getResources(), R.drawable.continua);
		
		// The toggle icons reflect the sound and music flags at the moment of pausing.
		if (publicSound == true ){
			sonidoImage = BitmapFactory.decodeResource(
					getResources(), R.drawable.sonidoon);
		}else{
			sonidoImage = BitmapFactory.decodeResource(
					getResources(), R.drawable.sonidooff);
		}
		if (publicMusica == true ){
			musicaImage = BitmapFactory.decodeResource(
					getResources(), R.drawable.musicaon);
		}else{
			musicaImage = BitmapFactory.decodeResource(
					getResources(), R.drawable.musicaoff);
		}
	
		
		menuRect = new Rect();
		continuaRect = new Rect();
		sonidoRect = new Rect();

		// Every running animation and timer is stopped before drawing, so none of them repaints
		// over the pause dialog.
		myParent.UnLockOrientation();
		CancelTitleResultAnima();
		this.postInvalidate();
		
		if (CDTResult != null)  {
			CDTResult.cancel();
		}
		
		CDTFlagResult = false;
		TimerPaintResult = false;
		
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
		
		CancelaVariosHilos();
		
		// The blink timer is cancelled before the references are dropped. Dropping them alone
		// would leave the timer still ticking.
		if (BlinkReset != null) {
			if (BlinkReset.BlinkDropIn != null) {
				BlinkReset.BlinkDropIn.cancel();
			}
			
			BlinkReset.BlinkDropIn = null;
		}
		
		BlinkReset = null;
		
		this.postInvalidate();
		
		Mycanvas.drawColor(Color.WHITE);
		
	    Rect  dst = new Rect();
		
		dst.left  = 0;
		dst.top   = 0;
		dst.right  = widthScreen;
		dst.bottom = heightScreen;
		
		Mycanvas.drawBitmap(TheBackInGame, null, dst, mainPaint);
		
		myPause = new Pause(widthScreen,heightScreen, this.publicType);
		
		menuRect.left  = myPause.menux;
		menuRect.right  = myPause.menuxx;
		menuRect.top  = myPause.menuy;
		menuRect.bottom  = myPause.menuyy;
		
		continuaRect.left  = myPause.continuarx;
		continuaRect.right  = myPause.continuarxx;
		continuaRect.top  = myPause.continuary;
		continuaRect.bottom  = myPause.continuaryy;
		
		sonidoRect.left  = myPause.sonidox;
		sonidoRect.right  = myPause.sonidoxx;
		sonidoRect.top  = myPause.sonidoy;
		sonidoRect.bottom  = myPause.sonidoyy;
		
		musicapausaRect.left  = myPause.musicax;
		musicapausaRect.right  = myPause.musicaxx;
		musicapausaRect.top  = myPause.musicay;
		musicapausaRect.bottom  = myPause.musicayy;
		
		
		// Created lazily on the first pause and reused after that.
		if (this.miMDFP == null) {
			this.miMDFP = new ManageDataForPause(this);
		}
		
		// The game is redrawn under the dialog with one of two flag sets, depending on whether
		// saved data was restored.
		boolean ExisteSaveGame = false;
		ExisteSaveGame = this.miMDFP.RestoreData();
		if (ExisteSaveGame == false) {
			initializeGame(Mycanvas, false, false, true, false);
		}else {
			initializeGame(Mycanvas, true, true, false, false);
		}
		
		// The dialog and its label are drawn after initializeGame so they stay on top of the
		// redrawn game.
		coordinates = new Rect();
		coordinates.left = myPause.xDialog;
		coordinates.top = myPause.yDialog;
		coordinates.right = myPause.xDialog + myPause.xDialogSize;;
		coordinates.bottom = myPause.yDialog + myPause.yDialogSize;
				
		Mycanvas.drawBitmap(dialog, null, coordinates, mainPaint);
		
		coordinates1 = new Rect();
		coordinates1.left = myPause.letrerox;
		coordinates1.right = myPause.letreroxx;
		coordinates1.top = myPause.letreroy; 
		coordinates1.bottom = myPause.letreroyy;
		
		Mycanvas.drawBitmap(letrero, null, coordinates1,  mainPaint);


		// State is set only after drawing, and before the Parpa below is built, because Parpa
		// receives publicState.
		publicState = 9;
		this.NumSegundosARestarMientrasPausa = 0;
		
		//Parpa
		this.PreparaElementosParaParpaPausa();
		this.ChooseParpa = new Parpa(90000,60,publicState,Todas, this, 0.02, false );
		this.ChooseParpa.MakeParpa();

	}
	
	/**
	 * Clears every other screen's elements and timers, then starts the difficulty screen with new
	 * lists. Anyone holding the old lists keeps the old contents.
	 */
	public void InicializaDificultad(Canvas Mycanvas) {
		LimpiaElementosDificultad();
		LimpiaElementosJuego();
		LimpiaElementosPausa();
		LimpiaElementosMenu();
		CancelTitleResultAnima();
		CancelaVariosHilos();
		
		Todas = new ArrayList<>();
		Imagenes = new ArrayList<>();
		Rectas = new ArrayList<>();
		imagenesParpaList = new ArrayList<>();
		imagenesMarcadasParpaList = new ArrayList<>();
		
		LastTime = System.nanoTime();
		myParent.UnLockOrientation();
		
		Mycanvas.drawColor(Color.WHITE);
		
		Rect dst = new Rect();
		dst.left  = 0;
		dst.top   = 0;
		dst.right  = widthScreen;
		dst.bottom = heightScreen;
		
		Mycanvas.drawBitmap(TheBackLandscape, null, dst, mainPaint);
		
		myMenuXYDifficultType = new MenuXYDifficultType(widthScreen, heightScreen, this.publicType);
		
		Bitmap titulo;
		// Only "port" selects the Portuguese images. Any other language value uses the default
		// ones.
		if (publicLanguage4.equals("port")) {
			titulo = BitmapFactory.decodeResource(getResources(),
					R.drawable.gamedifficulttype2por);
		} else {
			titulo = BitmapFactory.decodeResource(getResources(),
					R.drawable.gamedifficulttype2);
		}
		
		candadoImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.candado);
		
		Rect coordinatesTitulo = new Rect();
		coordinatesTitulo.left = myMenuXYDifficultType.xTitle;
		coordinatesTitulo.top = myMenuXYDifficultType.yTitle;
		coordinatesTitulo.right = myMenuXYDifficultType.xTitle + myMenuXYDifficultType.xTitleSize;
		coordinatesTitulo.bottom = myMenuXYDifficultType.yTitle + myMenuXYDifficultType.yTitleSize;
		
		mainPaint.setAntiAlias(true);
		Mycanvas.drawBitmap(titulo, null, coordinatesTitulo, mainPaint);
		
		Bitmap fondo = BitmapFactory.decodeResource(getResources(),
				R.drawable.fondogeneral);
		
		Rect coordinatesFondo = new Rect();
		coordinatesFondo.left = myMenuXYDifficultType.xFondo;
		coordinatesFondo.right = coordinatesFondo.left + myMenuXYDifficultType.xFondoSize;
		coordinatesFondo.top = myMenuXYDifficultType.yFondo;
		coordinatesFondo.bottom = coordinatesFondo.top + myMenuXYDifficultType.yFondoSize;
		
		Mycanvas.drawBitmap(fondo, null, coordinatesFondo, mainPaint);
		
		// This rect and the touch test in ManejaDificultad use the same xItemM/yItemM bounds.
		// Change both together.
		anteriorImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.improvedback);
		anteriorRect = new Rect();
		anteriorRect.left = myMenuXYDifficultType.xItemM;
		anteriorRect.top = myMenuXYDifficultType.yItemM;
		anteriorRect.right = myMenuXYDifficultType.xItemM + myMenuXYDifficultType.xItemMSize;
		anteriorRect.bottom = myMenuXYDifficultType.yItemM + myMenuXYDifficultType.yItemMSize;
		
		// Re-read for the current publicDifficulty each time this screen opens.
		PublicNumNivelHabilitado = ReadLevelLiberate(publicDifficulty);
		InicializaImagenesNiveles();
		InicializaRectasNiveles();
		
		publicState = 8;
		this.invalidate();
	}
	
	/**
	 * Builds the main menu. When MostrarAnimacion is false, the rating decision from the previous
	 * call is kept.
	 */
	public void InicializaMenu(Canvas Mycanvas, boolean MostrarAnimacion) {
		LimpiaElementosDificultad();
		LimpiaElementosJuego();
		LimpiaElementosPausa();
		ValidaMusica();
		
		// All mascot bitmaps are dropped first. Only masco1, masco2 and the mouth are reloaded, so
		// mascoImage and mascoImage3 stay null on the menu.
		mascoImageBoca = null;
		mascoImage3 = null;
		mascoImage2 = null;
		mascoImage1 = null;
		mascoImage = null;
		
		myParent.UnLockOrientation();
		showBanner();
		LastTime = System.nanoTime();
		
		if (publicLanguage4.equals("port")) {
			botonMenu1Image = BitmapFactory.decodeResource(getResources(), R.drawable.muyfacilpor);
			botonMenu2Image = BitmapFactory.decodeResource(getResources(), R.drawable.facilpor);
			botonMenu3Image = BitmapFactory.decodeResource(getResources(), R.drawable.dificilpor);
			botonMenu4Image = BitmapFactory.decodeResource(getResources(), R.drawable.muydificilpor);
		} else {
			botonMenu1Image = BitmapFactory.decodeResource(getResources(), R.drawable.muyfacil);
			botonMenu2Image = BitmapFactory.decodeResource(getResources(), R.drawable.facil);
			botonMenu3Image = BitmapFactory.decodeResource(getResources(), R.drawable.dificil);
			botonMenu4Image = BitmapFactory.decodeResource(getResources(), R.drawable.muydificil);
		}
		
		SoundYes = BitmapFactory.decodeResource(getResources(), R.drawable.soundtype2);
		SoundNot = BitmapFactory.decodeResource(getResources(), R.drawable.soundnottype2);
		MusicaYes = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
		MusicaNot = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
		TheItemDia = BitmapFactory.decodeResource(getResources(), R.drawable.sol);
		TheItemNoche = BitmapFactory.decodeResource(getResources(), R.drawable.luna);
		CorreoImagen = BitmapFactory.decodeResource(getResources(), R.drawable.correo);
		ImagenReset = BitmapFactory.decodeResource(getResources(), R.drawable.reset);
		mascoImage1 = BitmapFactory.decodeResource(getResources(), R.drawable.masco1);
		mascoImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.masco2);
		mascoImage3 = null;
		mascoImageBoca = BitmapFactory.decodeResource(getResources(), R.drawable.bocagato);
		
		Mycanvas.drawColor(Color.WHITE);
		
		// banRating feeds the MenuXY layout and decides whether the rating image is drawn, so both
		// follow the same decision.
		if (MostrarAnimacion == true) {
			banRating = DeterminaSiMuestraVentanaRating();
		}
		
		myMenuXY = new MenuXY(widthScreen, heightScreen, this.publicType, banRating);
		
		RectMasco = new Rect();
		RectMasco.left = myMenuXY.xMasco;
		RectMasco.top = myMenuXY.yMasco;
		RectMasco.right = myMenuXY.xMasco + myMenuXY.xMascoSize;
		RectMasco.bottom = myMenuXY.yMasco + myMenuXY.yMascoSize;
		
		Rect dst = new Rect();
		dst.left  = 0;
		dst.top   = 0;
		dst.right  = widthScreen;
		dst.bottom = heightScreen;
		
		// Sets the shared static background that the difficulty screen reuses.
		if (publicDia == 1) {
			TheBackLandscape = BitmapFactory.decodeResource(getResources(), R.drawable.landscape);
		} else {
			TheBackLandscape = BitmapFactory.decodeResource(getResources(), R.drawable.noche6);
		}
		
		Mycanvas.drawBitmap(TheBackLandscape, null, dst, mainPaint);
		
		//Boton Menu
		botonMenu1Blink2 = null;
		botonMenu1Rect = new Rect();
		botonMenu1Rect.left = myMenuXY.menu1x;
		botonMenu1Rect.top = myMenuXY.menu1y;
		botonMenu1Rect.right = myMenuXY.menu1xx;
		botonMenu1Rect.bottom = myMenuXY.menu1yy;
		
		botonMenu2Blink2 = null;
		botonMenu2Rect = new Rect();
		botonMenu2Rect.left = myMenuXY.menu2x;
		botonMenu2Rect.top = myMenuXY.menu2y;
		botonMenu2Rect.right = myMenuXY.menu2xx;
		botonMenu2Rect.bottom = myMenuXY.menu2yy;
		
		botonMenu3Blink2 = null;
		botonMenu3Rect = new Rect();
		botonMenu3Rect.left = myMenuXY.menu3x;
		botonMenu3Rect.top = myMenuXY.menu3y;
		botonMenu3Rect.right = myMenuXY.menu3xx;
		botonMenu3Rect.bottom = myMenuXY.menu3yy;
		
		botonMenu4Blink2 = null;
		botonMenu4Rect = new Rect();
		botonMenu4Rect.left = myMenuXY.menu4x;
		botonMenu4Rect.top = myMenuXY.menu4y;
		botonMenu4Rect.right = myMenuXY.menu4xx;
		botonMenu4Rect.bottom = myMenuXY.menu4yy;
		
		if (publicLanguage4.equals("port")) {
			tituloImage = BitmapFactory.decodeResource(getResources(), R.drawable.titletype2por);
		} else {
			tituloImage = BitmapFactory.decodeResource(getResources(), R.drawable.titletype2);
		}
		
		// Created once and kept across menu rebuilds, opaque white.
		if (tituloPaint == null) {
			tituloPaint = new Paint();
			tituloPaint.setARGB(255, 255, 255, 255);
		}
		
		ItemPRect = new Rect();
		ItemPRect.left = myMenuXY.xItemDia;
		ItemPRect.top = myMenuXY.yItemDia;
		ItemPRect.right = myMenuXY.xItemDia + myMenuXY.xItemDiaSize;
		ItemPRect.bottom = myMenuXY.yItemDia + myMenuXY.yItemDiaSize;
		mainPaint.setAntiAlias(true);
		
		ItemSRect = new Rect();
		ItemSRect.left = myMenuXY.xItemS;
		ItemSRect.top = myMenuXY.yItemS;
		ItemSRect.right = myMenuXY.xItemS + myMenuXY.xItemSSize;
		ItemSRect.bottom = myMenuXY.yItemS + myMenuXY.yItemSSize;
		mainPaint.setAntiAlias(true);
		
		ItemMail = new Rect();
		ItemMail.left = myMenuXY.xItemMail;
		ItemMail.top = myMenuXY.yItemMail;
		ItemMail.right = myMenuXY.xItemMail + myMenuXY.xItemMailSize;
		ItemMail.bottom = myMenuXY.yItemMail + myMenuXY.yItemMailSize;
		mainPaint.setAntiAlias(true);
		
		ItemReset = new Rect();
		ItemReset.left = myMenuXY.xItemReset;
		ItemReset.top = myMenuXY.yItemReset;
		ItemReset.right = myMenuXY.xItemReset + myMenuXY.xItemResetSize;
		ItemReset.bottom = myMenuXY.yItemReset + myMenuXY.yItemResetSize;
		mainPaint.setAntiAlias(true);
		
		musicaRect = new Rect();
		musicaRect.left = myMenuXY.musicax;
		musicaRect.top = myMenuXY.musicay;
		musicaRect.right = myMenuXY.musicaxx;
		musicaRect.bottom = myMenuXY.musicayy;
		
		if (banRating == true) {
			Bitmap calificar;
			if (publicLanguage4.equals("port")) {
				calificar = BitmapFactory.decodeResource(getResources(), R.drawable.calificarpor);
			} else {
				calificar = BitmapFactory.decodeResource(getResources(), R.drawable.calificar);
			}
			
			Rect coordinatesRating = new Rect();
			coordinatesRating.left = myMenuXY.xRating;
			coordinatesRating.top = myMenuXY.yRating;
			coordinatesRating.right = myMenuXY.xRating + myMenuXY.xRatingSize;
			coordinatesRating.bottom = myMenuXY.yRating + myMenuXY.yRatingSize;
			mainPaint.setAntiAlias(true);
			Mycanvas.drawBitmap(calificar, null, coordinatesRating, mainPaint);
		}
		
		// State is set before Lucita is constructed, because Lucita receives it.
		publicState = 0;
		MATFlag = true;
		// The menu animation starts from the bottom edge of the screen.
		GNumY = heightScreen;
		MATState = 2;
		
		//Cambio Tamano Globo
		SentidoCambioTamano = 0;
		PuntosCambioTamano = 0;
		TurnoCambioTamano = 0;
		// Multiplying before dividing keeps integer precision. For example, 1080 * 7 / 100 = 75,
		// whereas 7 / 100 alone is 0.
		LimiteCambioTamano = widthScreen * 7 / 100;
		
		// The old countdown is cancelled before its flags are reset, so a late tick cannot act on
		// the new menu.
		if (CDT != null) {
			CDT.cancel();
		}
		CDTFlag = false;
		MasterFlagTimer = false;
		
		CancelaVariosHilos();
		
		//Lucita
		LucitaEnJuego = new Lucita(publicState, this);
		LucitaEnJuego.MakeLucita();
		
		EjecutaAnimacionElementosMenu(MostrarAnimacion);
		CancelTitleResultAnima();
		this.invalidate();
	}
	
	/**
	 * Always returns true, so every touch is consumed, even in states with no handler.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		if (this.publicState == 1) {
			manageGameInteraction(event);
		}else if (this.publicState == 0 ) {	
			manageMenuInteraction(event);
		}else if (this.publicState == 8 ) {	
			this.ManejaDificultad(event);
		}else if (this.publicState == 9) {
			managePause(event);
		} else if (this.publicState == 10) {
			manageNextLevel(event);
		} else if (this.publicState == 14) {
			manageMenuInteractionResetDialog(event);
		}
			
		return true;
	}

	public void ManejaDificultad(MotionEvent event) {
		
		
		
		// Touches are dropped entirely while the difficulty animation runs.
		if (AnimacionDifficultTypeRunning == true) {
			return;
		}
		
		
		// Only the initial press is handled. Moves and releases do nothing.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		
			// Bounds are inclusive on all four sides. A press outside the back button is passed to
			// DeterminaNivel.
			if (event.getY() >= myMenuXYDifficultType.yItemM  &&
				event.getY() <= myMenuXYDifficultType.yItemM + myMenuXYDifficultType.yItemMSize  &&
				event.getX() >= myMenuXYDifficultType.xItemM  &&
				event.getX() <= myMenuXYDifficultType.xItemM + myMenuXYDifficultType.xItemMSize ) { 
				
				PreProcesaMenu();
			}else {
				DeterminaNivel(event);
			}
		}
	}
	
	/**
	 * Only ACTION_DOWN counts. Regions are tested in the order sound, continue, menu, music, so if
	 * they overlap the first match wins. A press outside all four is ignored.
	 */
	public void managePause(MotionEvent event) {
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (event.getY() >= this.myPause.sonidoy && 
				event.getX() >= this.myPause.sonidox && 
				
				event.getY() <= this.myPause.sonidoyy && 
				event.getX() <= this.myPause.sonidoxx) { 	
				
				ProcesaCambioSonido();
				
			} else if (event.getY() >= this.myPause.continuary && 
					event.getX() >= this.myPause.continuarx && 
							
					event.getY() <= this.myPause.continuaryy && 
					event.getX() <= this.myPause.continuarxx) { 
				PreProcesaContinua();
				
			} else if (event.getY() >= this.myPause.menuy && 
					event.getX() >= this.myPause.menux && 
							
					event.getY() <= this.myPause.menuyy && 
				    event.getX() <= this.myPause.menuxx) { 
				
				PreProcesaMenu2();
			
			}else if (event.getY() >= this.myPause.musicay && 
					  event.getX() >= this.myPause.musicax && 		 
					 	
					  event.getY() <= this.myPause.musicayy && 
					  event.getX() <= this.myPause.musicaxx) { 
				
				ProcesaCambioMusica(true);
			}
		}
	}
}
