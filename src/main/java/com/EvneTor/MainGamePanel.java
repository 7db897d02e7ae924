package com.EvneTor;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Full-screen game view that acts as its own SurfaceHolder.Callback. Almost all game, menu and
 * animation state lives in the instance fields below.
 */
public class MainGamePanel extends SurfaceView implements
        SurfaceHolder.Callback {

    /**
     * Static, so one bitmap is shared by every MainGamePanel instance.
     */
    public static Bitmap ElFondo;
    /**
     * Static and reassigned by each constructor call, so creating a new panel replaces the
     * landscape for all instances.
     */
    public static Bitmap TheBackLandscape;
    public CountDownTimerDropIn AnimaGlobos;
    public ImageAnimationClass AnimaImage;
    public ImageAnimationClass AnimaImageReverse;
    public int AnimaNumImage;
    public int AnimaNumImageReverse;
    public int AnimaSize;
    public int AnimaTitleXSize;
    public float AnimaX;
    public float AnimaXReverse;
    public int AnimaY;
    public int AnimaYReverse;
    public CountDownTimerDropIn AnimacionDifficultType;
    public CountDownTimerDropIn AnimacionGameType;
    public CountDownTimerDropIn AnimacionTema;
    CountDownTimerDropIn AroPlay;
    public Blink BlinkFondoMenu;
    public Blink BlinkMail;
    public Blink BlinkReset;
    public Blink BlinkSonidoJuego;
    public Blink BlinkSonidoMenu;

	public CountDownTimer CDT;

    public CountDownTimerDropIn CDTResult;
    public Parpa ChooseParpa;
    public CountDownTimerDropIn DifficultType;
    public Bitmap DifficultTypeImage1;
    public Bitmap DifficultTypeImage2;
    public Bitmap DifficultTypeImage3;
    float GXFin;
    float GXIni;
    float GYFin;
    float GYIni;
    public CountDownTimerDropIn GameDifficultTypeAnima;
    public CountDownTimerDropIn GameTypeAnima;
    public Bitmap GameTypeAnimaImage1;
    public Bitmap GameTypeAnimaImage2;
    public Rect GameTypeAnimaRect1;
    public Rect GameTypeAnimaRect2;
    public List<Bitmap> Imagenes;
    public CountDownTimerDropIn InterLevelAnima;
    public Bitmap InterLevelAnimaImage;
    public int InterLevelAnimaOrigin;
    public Rect InterLevelAnimaRect;
    Paint LineaPaint;
    Paint LineaTiempoPaint;
    Bitmap LucitaImage;
    public CountDownTimer MAT;
    public Bitmap MATImage;
    public DialogoFinal MiDialogoFinal;
    public GeneraGlobos MiGeneraGlobos;
    public GeneraImagenes MiGeneraImagenes;
    public GeneraPajaros MiGeneraPajaros;
    public BlockController MyBlockController;

	public MyDialogBox MyMyDialogBox;

    public PreviewThread MyPreviewThread;

    public long NumNanoseconds=0;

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
    private int SonidoGlobo;
    private int SonidoGloboExplotado;
    private int SonidoPajaro1;
    private int SonidoPajaro2;
    private int SoundMiau;
    private int SoundRonroneo;
    public float Star1X;
    public float Star2X;
    public float Star3X;
    public Bitmap StarImage;
    public int StarSize;
    public float StarXDelta;
    public CountDownTimerDropIn Stars;
    public int StarsDelta;
    public int StarsY;
    public CountDownTimerDropIn TitleResultAnima;
    public Bitmap TitleResultAnimaImage;
    public Paint TitleResultAnimaPaint;
    public Rect TitleResultAnimaRect;
    public int TitleSize;
    public List<Coordenada> Todas;
    int YAro;
    Blink2 anteriorBlink;
    Bitmap anteriorImage;
    Rect anteriorRect;
    public Bitmap backData;
    boolean banBomba;
    private boolean banRating;
    Bitmap bombaImage;
    Rect bombaRect;
    float bombaSpread;
    public Blink2 botonMenu1Blink2;
    public Rect botonMenu1Rect;
    public Blink2 botonMenu2Blink2;
    public Rect botonMenu2Rect;
    public Blink2 botonMenu3Blink2;
    public Rect botonMenu3Rect;
    public Blink2 botonMenu4Blink2;
    public Rect botonMenu4Rect;
    Bitmap candadoImage;
    public int cardHeight;
    public int cardWidth;
    public MotionEvent concurrentEvent;
    Blink continuaBlink;
    Bitmap continuaImage;
    Parpa2 dificultadParpa2;
    private int explosionSonido;
    private int generalSound;
    Random generico;
    public List<ImageAnimationClass> globosMenuList;
    public int heightFixScreen;
    public int heightScreen;
    List<Bitmap> imagenesGlobosList;
    List<Bitmap> imagenesNivelesList;
    float localXPosResult;
    Blink menuBlink;
    Bitmap menuImage;
    public ManageDataForPause miMDFP;
    public Blink musicaBlink;
    Bitmap musicaImage;
    public Blink musicaJuegoBlink;
    Rect musicaJuegoRect;
    int musicaSound;
    Blink musicapausaBlink;
    public MenuXYDifficultType myMenuXYDifficultType;
    public MenuXYTema myMenuXYTema;
    public Pause myPause;
    Blink2 nivelBlink;
    public Parpa pausaParpa;
    public int publicFinLetras;
    int publicFondo;

	public int publicNumColumns;
    public int publicNumNivel;
	public int publicNumRows;

    List<Rect> rectasNivelesList;

	public boolean runningPreviewThread=false;

    public Bitmap savedAreaMainMenu;
    public ScoreData scoreData;
    Blink sonidoBlink;
    Bitmap sonidoImage;
    private int soundID1;
    private int soundID2;
    private int soundID3;
    private int soundID4;
    private int soundID5;
    private int soundID6;
    private SoundPool soundPool;
    private int soundToPlay;
    Paint textPaintItemResult;

	private MainThread thread;

    public CountDownTimerDropIn tituloDropIn;
    public Bitmap tituloImage;
    public Rect tituloRect;
    Typeface typefaceResult;
    Vibrator vibrator;
    public int widthScreen;
    /**
     * Starts at 0 and the constructor sets 0 again. MakeCaseForPause acts only when this is 1 or
     * 7.
     */
    public int publicState = 0;
    public int globalTurned = 0;
    public int MIN_X_SPACE = 40;
    public int MIN_Y_SPACE = 40;

	public long publicTime=0;
    public long publicLastTime=0;

    public int publicType = 0;
    public MenuXY myMenuXY = null;
    public MenuXYResults myMenuXYResults = null;
    public Bitmap savedArea = null;
    public Bitmap TheBackInGame = null;
    public Bitmap SoundYes = null;
    public Bitmap SoundNot = null;
    public Bitmap MusicaYes = null;
    public Bitmap MusicaNot = null;
    /**
     * This default and publicMusica's are replaced in the constructor by the stored values from
     * readSoundValue and readMusicaValue.
     */
    public boolean publicSound = true;
    public boolean publicMusica = true;

    int NUM_MAX_CARDS=23;

    /**
     * Replaced in the constructor by readDifficultyValue.
     */
    public int publicDifficulty = 1;
    public int PERCENT_TITLE_SIZE_PARADA = 5;
    public int PERCENT_TITLE_SIZE_ACOSTADA = 7;
    /**
     * Replaced in the constructor by readDia. A value of 1 picks the landscape background and any
     * other value picks noche6.
     */
    public int publicDia = 1;
    public String timer = "";
    public int NumSeconds = 0;
    public boolean CDTFlag = false;
    /**
     * 600 seconds, that is ten minutes.
     */
    public int MAX_SECONDS = 600;
    public boolean MATFlag = false;
    public int NUM_SECONDS_MENU_ANIMATION = 40;
    public int GNumY = 0;
    public int GNumX = 0;
    public int MATState = 0;
    public int GlobalButton = 0;
    public int publicGameType = 0;
    public MenuXYGameType myMenuXYGameType = null;
    public int publicGameLevel = 0;
    public MenuXYInterLevel myMenuXYInterLevel = null;
    public String ESTANDAR_INTER_LEVEL_TEXT = "Nivel 1";
    /**
     * Created empty here, so it is never null when initializeTimeList runs at the end of the
     * constructor.
     */
    public ArrayList<Integer> TimeList = new ArrayList<>();
    public boolean MasterFlagTimer = false;
    public int publicNumPoints = 0;

	public long LastTime = 0L;

    public ArrayList<Double> PreviewTimeList = new ArrayList<>();
    public int BACK_YSIZE = 325;
    public boolean CDTFlagResult = false;
    public boolean TimerPaintResult = false;
    public boolean StarsRunning = false;
    Paint PaintStar = new Paint();
    public boolean AnimaRunning = false;
    public boolean AnimaAndJustStarsRunning = false;
    int NUM_MAX_SAFE_EXIT = 12000;
    public float AnimaXDelta = 0.0F;
    public int StarCicle = 0;
    public boolean SafeManage = true;

	public boolean DialogDelete=false;
	public boolean DialogPromo=false;

    public boolean AnimaTitleRunning = false;
    public int AnimaTitleX = 0;
    public float AnimaTitleDelta = 0.0F;
    public int AnimaTitleDirection = 0;
    public Paint tituloPaint = null;
    public String ESTANDAR_INTER_LEVEL_POINTS = "9 PUNTOS";
    public boolean InterLevelAnimaRunning = false;
    public int InterLevelAnimaCount = 0;
    public Paint InterLevelAnimaPaint = null;
    public int NUM_SECONDS_INTERLEVEL_ANIMATION = 6;
    public boolean GameTypeAnimaRunning = false;
    public int GameTypeAnimaCount1 = 0;
    public int GameTypeAnimaCount2 = 0;
    public Paint GameTypeAnimaPaint = null;
    public boolean GameDifficultTypeAnimaRunning = false;
    public int AnimaImageStatus = 0;
    public int AnimaImageReverseStatus = 0;
    public int TitleResultAnimaCount = 0;
    public boolean TitleResultAnimaRunning = false;
    public int TitleResultAnimaOrigin = 0;
    public boolean TitleResultAnimaJustPassed = false;
    public Bitmap TheTitleResult = null;
    public int WidthTax = 0;
    public int HeightTax = 0;
    boolean GBanLinea = false;
    int NumImagenesMarcadas = 0;
    int MovimientoImagenesEnEspera = 0;
    float RealImagenesEnEspera = 0.0F;
    int SentidoImagenesEnEspera = 0;
    float DeltaImagenesEnEspera = 0.0F;
    int PublicNumNivelHabilitado = 1;
    boolean PublicBanTodos = false;
    public int NumSegundosARestarMientrasPausa = 0;
    public String publicNombre = "";
    public ArrayList<Integer> ImageListNegrita = new ArrayList<>();
    public ArrayList<String> NombresPOR = new ArrayList<>();
    public String publicLanguage4 = "";
    public boolean AnimacionGameTypeRunning = false;
    public Rect AnimacionGameTypeRect = null;
    public float AnimacionGameTypeDelta = 0.0F;
    public Bitmap AnimacionGameTypeImagen = null;
    public int AnimacionGameTypeTamano = 0;
    public int AnimaGameTypeXPosInicial = 0;
    public int AnimaGameTypeYPosInicial = 0;
    public boolean AnimacionTemaRunning = false;
    public Rect AnimacionTemaRect = null;
    public float AnimacionTemaDelta = 0.0F;
    public Bitmap AnimacionTemaImagen = null;
    public int AnimacionTemaTamano = 0;
    public int AnimaTemaXPosInicial = 0;
    public int AnimaTemaYPosInicial = 0;
    public boolean AnimacionDifficultTypeRunning = false;
    public Rect AnimacionDifficultTypeRect = null;
    public float AnimacionDifficultTypeDelta = 0.0F;
    public Bitmap AnimacionDifficultTypeImagen = null;
    public int AnimacionDifficultTypeTamano = 0;
    public int AnimaDifficultTypeXPosInicial = 0;
    public int AnimaDifficultTypeYPosInicial = 0;
    public ArrayList<Globo> ListaGlobos = new ArrayList<>();
    public boolean AnimaGlobosRunning = false;
    public float AnimaGlobosDelta = 0.0F;
    public ArrayList<Integer> ListaImagenesGlobos = new ArrayList<>();
    public ArrayList<Integer> ListaImagenesGlobosExplotado = new ArrayList<>();
    /**
     * Possible results for ResultadoJuego, which starts at 0 and so matches neither PERDISTE nor
     * GANASTE until one is assigned.
     */
    public final int PERDISTE = 1;
    public final int GANASTE = 2;
    public int NumSubeBaja = 0;
    public boolean BanSubeBaja = true;
    public float DeltaSubeBaja = 0.0F;
    public float LimiteSubeBaja = 0.0F;
    public ArrayList<Pajaro> ListaPajaros = new ArrayList<>();
    public ArrayList<Integer> ListaImagenesPajaros = new ArrayList<>();
    public ArrayList<Integer> ListaImagenesPajarosTocados = new ArrayList<>();
    public ArrayList<Integer> ListaImagenesPajarosAlterna = new ArrayList<>();
    public int publicNumGlobosExplotados = 0;
    boolean BanSwitch = false;
    public final boolean PINTA_BOTONES = true;
    public final boolean NO_PINTA_BOTONES = false;
    public int NumTurnosGlobosParaPintarBotones = 0;
    public int ResultadoJuego = 0;
    public int NumSecondsReversa = 0;
    int TiempoSegundos = 0;
    int TiempoSegundosOriginal = 0;
    public ArrayList<Imagen> ListaImagenes = new ArrayList<>();
    public ArrayList<Integer> ListaImagenesEstrellas = new ArrayList<>();
    public float AnimaImagenesDelta = 0.0F;
    public boolean AnimacionMenuRunning = false;
    public Rect AnimacionMenuRect = null;
    public Bitmap AnimacionMenuImagen = null;
    public float LineaTiempoAncho = 0.0F;
    public float LineaTiempoDelta = 0.0F;
    public float LineaTiempoPosicion = 0.0F;
    public int heightScreenReal = 0;
    public boolean DifficultTypeRunning = false;
    /**
     * Each on-screen label comes as a Spanish and a Portuguese pair with the same role.
     */
    public String LEVEL_NAME_SPANISH = "Nivel 99";
    public String LEVEL_NAME_PORTUGUESE = "N\u00edvel 99";
    public String SCORE_NAME_SPANISH = "Puntos";
    public String SCORE_NAME_PORTUGUESE = "Pontos";
    public String TIME_NAME_SPANISH = "Reloj XXXX";
    public String TIME_NAME_PORTUGUESE = "Rel\u00f3gio XXX";
    public String DIFFICULT_NAME_SPANISH = "Dificultad";
    public String DIFFICULT_NAME_PORTUGUESE = "Dificuldade";
    public Bitmap botonMenu1Image = null;
    public Bitmap botonMenu2Image = null;
    public Bitmap botonMenu3Image = null;
    public Bitmap botonMenu4Image = null;
    public long publicLastSoundChange = 0L;
    Rect ItemSRect = new Rect();
    Rect ItemPRect = new Rect();
    Rect ItemMail = new Rect();
    Rect ItemReset = new Rect();
    Rect musicaRect = new Rect();
    Bitmap TheItemDia = null;
    Bitmap TheItemNoche = null;
    Bitmap CorreoImagen = null;
    Bitmap ImagenReset = null;
    int XAro = 0;
    int RadioDelta = 0;
    int NumCicloRadio = 0;
    Boolean AroRunning = false;
    Boolean AroType = true;
    Lucita LucitaEnJuego = null;
    public int SentidoCambioTamano = 0;
    public int PuntosCambioTamano = 0;
    public int TurnoCambioTamano = 0;
    public int LimiteCambioTamano = 0;
    Bitmap mascoImage = null;
    Bitmap mascoImage1 = null;
    Bitmap mascoImage2 = null;
    Bitmap mascoImage3 = null;
    Rect RectMasco = null;
    int ContadorMasco = 0;
    boolean banMascoTocado = false;
    int LimiteMascoX = 0;
    Bitmap mascoImageBoca = null;
    private Integer boca = 0;
    List<Rect> rectasParpaList = new ArrayList<>();
    List<Bitmap> imagenesParpaList = new ArrayList<>();
    List<Bitmap> imagenesMarcadasParpaList = new ArrayList<>();
    final int DIFICULTAD_NIVEL_CALL_BACK = 2;
    final int DIFICULTAD_ANTERIOR = 3;
    final int ABRE_DIFICULTAD = 4;
    Rect menuRect = new Rect();
    Rect continuaRect = new Rect();
    Rect sonidoRect = new Rect();
    Rect musicapausaRect = new Rect();
    int musicaStream = 0;

	String mensajeTextoDebug="";

    public Context publicContext;

	public PreviousActivity myParent=null;

	public Paint mainPaint;

	public Paint mainPaintPajaros;

	Paint debugPaint=null;

	Typeface debugTypeface=null;

    /**
     * Field initializers have already run when this body starts, because they run right after
     * super(context) returns. Stored settings therefore overwrite the field defaults here.
     */
    public MainGamePanel(Context context, PreviousActivity parent) {

		super(context);

		this.publicContext=context;
		myParent=parent;


		// Without this registration the surface lifecycle callbacks would never reach this panel.
		getHolder().addCallback(this);

        // Lets the view take focus so it can receive key events.
        setFocusable(true);

        // The int constructor of Paint takes flags, not a colour
        mainPaint = new Paint(Color.BLUE);

        mainPaintPajaros = new Paint(Color.BLUE);

        publicState=0;

        // Decoded once per panel, whatever background readDia later chooses.
        TheBackInGame = BitmapFactory.decodeResource(getResources(), R.drawable.back);

        musicaStream=0;


		debugPaint=new Paint();
		// Opaque white: alpha 255 and all channels at 255.
		debugPaint.setARGB(255, 255, 255, 255);

		debugTypeface = Typeface.create("Arial", Typeface.BOLD);
		debugPaint.setTypeface(debugTypeface);
		// Text size is in pixels, so debug text keeps the same pixel height on every screen
		// density.
		debugPaint.setTextSize(28);

		// Runs before the stored sound, music, difficulty and day values are read.
		initializeImageListAndType();


		publicSound=readSoundValue();
		publicMusica=readMusicaValue();
		publicDifficulty=readDifficultyValue();


		// Must come before the branch below, which chooses the background from publicDia.
		publicDia=readDia();


		// Only the exact value 1 selects R.drawable.landscape. Any other stored value falls
		// through to R.drawable.noche6.
		if (publicDia==1)
		{
			TheBackLandscape = BitmapFactory.decodeResource(getResources(), R.drawable.landscape);
		}else {
			TheBackLandscape= BitmapFactory.decodeResource(getResources(),R.drawable.noche6);
		}

		initializeSoundBrowse();

		// SurfaceView turns off its own drawing by default. Clearing the flag lets invalidate()
		// reach onDraw, which would otherwise never be called.
		setWillNotDraw(false);
		// Called last, after the settings and the background have been loaded.
		initializeTimeList();


    }

	// Saves the game data only while in states 1 or 7
	public void MakeCaseForPause(){

		// Any other state, including the initial 0, saves nothing.
		switch (publicState){

            case 1: case 7:{

				// Created on the first qualifying pause and reused after that, so later pauses
				// write through the same ManageDataForPause.
				if (miMDFP==null){

					miMDFP=new ManageDataForPause(this);
				}

				miMDFP.SaveData();
                break;

            }
        }

    }


}
