package com.EvneTor;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Full-screen game view that acts as its own SurfaceHolder.Callback. Almost all game, menu and
 * animation state lives in the instance fields below.
 *
 * A single SurfaceView draws every screen. publicState picks which layers onDraw paints, and the
 * fields below hold the per-screen images, rects and animation counters.
 *
 * Game surface: derives the board grid and cell size from the screen, picks the background and
 * drives the countdown clock and time line.
 *
 * Clase de MainGamePanel (vista o canvas donde bajan los globos y suceden las cosas)
 *
 * SurfaceView for the balloon game: draws the board header, the end-of-level dialog and the level
 * locks, plays sounds, and reads or writes settings through DBAdapter.
 *
 * Game surface that moves balloons and birds from CountDownTimerDropIn ticks and draws menus and
 * end-of-level dialogs straight onto the SurfaceHolder canvas.
 */
public class MainGamePanel extends SurfaceView implements
        SurfaceHolder.Callback {

    /**
     * Static, so one bitmap is shared by every MainGamePanel instance.
     *
     * Static, so every instance shares this background, and each initializeGame call replaces it.
     */
    public static Bitmap ElFondo;
    /**
     * Static and reassigned by each constructor call, so creating a new panel replaces the
     * landscape for all instances.
     *
     * Static, so it is shared by every panel. InicializaMenu loads it from publicDia, and
     * InicializaDificultad draws it, so the menu must have been built at least once before the
     * difficulty screen.
     */
    public static Bitmap TheBackLandscape;
    /**
     * Balloon and bird engine timer, rebuilt by EjecutaAnimacionGlobos. Every 20 ms it moves
     * ListaGlobos and ListaPajaros and decides whether the level is won or lost. It keeps running
     * in state 10, so a touched bird goes on falling behind the end dialog and a loss dialog can
     * later be redrawn with its buttons.
     */
    public CountDownTimerDropIn AnimaGlobos;
    //Globo animado superior
    public ImageAnimationClass AnimaImage;
    //Globo animado inferior
    public ImageAnimationClass AnimaImageReverse;
    public int AnimaNumImage;
    public int AnimaNumImageReverse;
    //Tamaño de la imagen de ambos Globos
    //para las animaciones
    public int AnimaSize;
    public int AnimaTitleXSize;
    //posición de la animación superior
    public float AnimaX;
    //posición de la animación inferior
    public float AnimaXReverse;
    /**
     * Top edges of the two menu balloons. GetRandomY picks them so that a balloon AnimaSize high
     * stays fully inside the screen.
     */
    public int AnimaY;
    public int AnimaYReverse;
    /**
     * These three animation timers are cancelled by CancelaVariosHilos, which also clears the
     * matching image so that onDraw stops painting that layer.
     */
    public CountDownTimerDropIn AnimacionDifficultType;
    public CountDownTimerDropIn AnimacionGameType;
    public CountDownTimerDropIn AnimacionTema;
    /**
     * Ring timer started by IniciaAro: 10 ms ticks for up to 600 s, and each tick calls
     * ProcesaAro.
     */
    CountDownTimerDropIn AroPlay;
    public Blink BlinkFondoMenu;
    public Blink BlinkMail;
    public Blink BlinkReset;
    public Blink BlinkSonidoJuego;
    //Blinks producidos por los botones de sonido en el menú y en el juego
    public Blink BlinkSonidoMenu;

	/**
	 * Game clock created in initializeGame: 25 ms ticks over MAX_SECONDS+3 seconds. Each tick
	 * updates NumSeconds, NumSecondsReversa, the timer text, the time line and the bomb, then
	 * calls invalidate.
	 */
	public CountDownTimer CDT;

    //Results
    public CountDownTimerDropIn CDTResult;
    /**
     * Highlight effect over the buttons listed in Todas. initializePause and InitializeNextLevel
     * build it, and CancelaVariosHilos cancels its timer and sets it to null.
     */
    public Parpa ChooseParpa;
    public CountDownTimerDropIn DifficultType;
    public Bitmap DifficultTypeImage1 = null;
    public Bitmap DifficultTypeImage2 = null;
    public Bitmap DifficultTypeImage3 = null;
    /**
     * End points of the line that onDraw draws in states 1, 9 and 12 while GBanLinea is set. Its
     * colour comes from AjustaColorLinea(NumImagenesMarcadas).
     */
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
    /**
     * Button bitmaps, parallel to Todas and Rectas: the same index refers to the same button.
     * InitializeNextLevel and PreparaElementosParaParpaPausa fill them, and onDraw reads Imagenes
     * and Rectas together in the pause state.
     */
    public List<Bitmap> Imagenes;
    public CountDownTimerDropIn InterLevelAnima;
    public Bitmap InterLevelAnimaImage;
    public int InterLevelAnimaOrigin;
    public Rect InterLevelAnimaRect;
    Paint LineaPaint;
    /**
     * Stroke paint for the countdown line. CreaLineaPaint builds it once LineaTiempoAncho is
     * known.
     */
    Paint LineaTiempoPaint;
    Bitmap LucitaImage;
    public CountDownTimer MAT;
    public Bitmap MATImage;
    public DialogoFinal MiDialogoFinal;
    /**
     * Balloon and bird generators, kept across ticks of AnimaGlobos. EjecutaAnimacionGlobos
     * creates them lazily and LimpiaElementosJuego drops them, so a new game after a cleanup gets
     * fresh generators.
     */
    public GeneraGlobos MiGeneraGlobos;
    public GeneraImagenes MiGeneraImagenes;
    public GeneraPajaros MiGeneraPajaros;
    //Contenedor de todos los coeficientes necesarios para dibujar
    public BlockController MyBlockController;

	public MyDialogBox MyMyDialogBox;

    public PreviewThread MyPreviewThread;

    public long NumNanoseconds=0;

    /**
     * Stroke paint for the ring, made on the first ProcesaAro tick after IniciaAro. Alpha is 70 in
     * play and 135 on other screens, so the ring stays faint over the board.
     */
    Paint PaintRadio;
    /**
     * Reused destination rects for the three stars and the two menu balloons. onDraw rewrites
     * their edges on each frame instead of allocating new rects.
     */
    public Rect RStar1=null;
    public Rect RStar2=null;
    public Rect RStar3=null;
    public Rect RSun=null;
    public Rect RSunReverse=null;
    /**
     * Current ring radius in pixels. onDraw skips the ring while it is 0, which is also the
     * waiting phase before it starts to grow.
     */
    int Radio;
    /**
     * Draw and hit area of the in-game sound icon, copied from MyBlockController in
     * initializeGame.
     */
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
    /**
     * Horizontal star positions. Star1X moves left and Star3X moves right by StarXDelta on each
     * tick, while Star2X stays at the centre, so the three stars fan out as they rise.
     */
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
    /**
     * Button coordinates handed to Parpa. CancelaVariosHilos, InitializeNextLevel and the pause
     * setup each replace it with a new list instead of clearing the old one.
     */
    public List<Coordenada> Todas;
    /**
     * Ring centre y. It is set to the screen middle on the first ProcesaAro tick after IniciaAro
     * resets XAro to 0.
     */
    int YAro;
    Blink2 anteriorBlink;
    Bitmap anteriorImage;
    Rect anteriorRect;
    public Bitmap backData;
    /**
     * Set once the bomb has appeared in the current game, so DeterminaSiApareceBomba does not
     * spawn a second one. initializeGame clears it at the start of each game.
     */
    boolean banBomba;
    //Para saber si se muestra el botón de calificar
    private boolean banRating;
    Bitmap bombaImage;
    /**
     * Bomb position. null means no bomb is on screen; drawing, movement and the touch test all
     * check for that.
     */
    Rect bombaRect;
    /**
     * Upward bomb step per clock tick: 1% of heightScreenReal, e.g. 12.8 px on a 1280 px tall
     * canvas.
     */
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
    //Variables para definir el tamaño del card en el que se dibuja en el menú principal
    public int cardWidth;
    //Evento guardado mientras corre el preview
    public MotionEvent concurrentEvent;
    Blink continuaBlink;
    Bitmap continuaImage;
    Parpa2 dificultadParpa2;
    private int explosionSonido;
    private int generalSound;
    /**
     * Random source for the three menu balloons, created by PreparaComputoGlobosMenu.
     */
    Random generico;
    /**
     * Three menu balloon slots. ComputoGlobosMenu respawns a slot at the bottom when its rect is
     * null, and sets the rect back to null when the balloon leaves the top.
     */
    public List<ImageAnimationClass> globosMenuList;
    /**
     * Screen height minus the title bar (TitleSize); the board layout divides this space.
     */
    public int heightFixScreen;
    //para leer el tamaño del display
    public int heightScreen;
    /**
     * Eleven balloon backgrounds for the level grid. MuestraNiveles uses entry i % 11 for cell i,
     * so the backgrounds repeat across the 25 cells.
     */
    List<Bitmap> imagenesGlobosList;
    /**
     * The 25 level-number images: index i belongs to level i+1.
     */
    List<Bitmap> imagenesNivelesList;
    float localXPosResult;
    Blink menuBlink;
    Bitmap menuImage;
    // Pause management data (save and recover after a onstop surfacedestroyed or similar)
    //datos guardados al hacer pausa
    public ManageDataForPause miMDFP;
    public Blink musicaBlink;
    Bitmap musicaImage;
    public Blink musicaJuegoBlink;
    Rect musicaJuegoRect;
    // Background Music
    int musicaSound;
    Blink musicapausaBlink;
    public MenuXYDifficultType myMenuXYDifficultType;
    public MenuXYTema myMenuXYTema;
    //Pause
    public Pause myPause;
    /**
     * Blink on the chosen level cell. While it runs, MuestraNiveles draws that cell at the blink
     * rect instead of at its resting rect.
     */
    Blink2 nivelBlink;
    public Parpa pausaParpa;
    public int publicFinLetras;
    /**
     * Index 0 to 9 of the in-game background. A restored game passes it back through
     * initializeGame so the same picture is decoded again.
     */
    int publicFondo;

	/**
	 * Board grid size, set by the row and column helpers from difficulty, game type and
	 * orientation.
	 */
	public int publicNumColumns;
    //número de nivel actual
    public int publicNumNivel=0;
	public int publicNumRows;

    /**
     * Hit and draw rects of the 25 level cells, five per row. DeterminaNivel and MuestraNiveles
     * both index it.
     */
    List<Rect> rectasNivelesList;

	public volatile boolean runningPreviewThread=false;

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
    /********************************SONIDOS Y VIBRAR**********************************/
    private SoundPool soundPool;
    private int soundToPlay;
    Paint textPaintItemResult;

	private MainThread thread;

    /******************************************ANIMACIONES********************************************************/
    public CountDownTimerDropIn tituloDropIn;           //Title Animation
    public Bitmap tituloImage;
    public Rect tituloRect;
    Typeface typefaceResult;
    Vibrator vibrator;
    // Screen size with type and language
    public int widthScreen;
    // Current game state
    //permite conocer el estado actual del juego
    //Para guardar el estado en el que se encuentra la pantalla ahora
    // Constantes de estado (menú menú principal, gameplay, final, scores, etc)
    /**
     * Starts at 0 and the constructor sets 0 again. MakeCaseForPause acts only when this is 1 or
     * 7.
     *
     * Selects the screen: 0 shows the menu, 1 the game with sound and music icons, 2 the results,
     * 6 the game type items, 7 the between-level animation, 8 the levels, and 9 the pause.
     *
     * Screen state read by onTouchEvent: 0 menu, 1 game, 8 difficulty, 9 pause, 10 next level, 14
     * reset dialog. Other values ignore touches.
     */
    public int publicState = 0; //1->playing,...
    public int globalTurned = 0;
    /**
     * Minimum free margins around the board. They hold 40 until updateMIN_SPACE replaces them with
     * a share of the screen size.
     */
    public int MIN_X_SPACE = 40;
    public int MIN_Y_SPACE = 40;

	public long publicTime=0;
    public long publicLastTime=0;

    //tipo de pantalla, define el tamaño del card en el menú
    public int publicType = 0;
    //Para guardar donde se encuentra cada uno de los items del menú
    public MenuXY myMenuXY = null;
    public MenuXYResults myMenuXYResults = null;
    public Bitmap savedArea = null;
    public Bitmap TheBackInGame = null;
    public Bitmap SoundYes = null;
    public Bitmap SoundNot = null;
    public Bitmap MusicaYes = null;
    public Bitmap MusicaNot = null;
    //sonido activado o no
    public boolean publicSound = true;
    //Para saber si se debe de tocar música o no
    public boolean publicMusica = true;

    /**
     * Card limit used by calculateRowsAndColumns: rows are removed until rows*columns is below 23.
     */
    int NUM_MAX_CARDS=23;

    //Dificultad elegida en el menú
    public int publicDifficulty = 1;
    /**
     * Title bar height as a percentage of screen height: 5 in portrait, 7 in landscape.
     */
    public int PERCENT_TITLE_SIZE_PARADA = 5;
    public int PERCENT_TITLE_SIZE_ACOSTADA = 7;
    /**
     * 1 selects the day pictures and other values the night ones. The menu switches it between 1
     * and 2 and stores it with WriteDia.
     */
    public int publicDia = 1;
    /**
     * Clock text rebuilt by CDT: minutes padded to width 2, a colon, then two-digit seconds. For
     * example, 25 seconds left gives " 0:25".
     */
    public String timer = "";
    /**
     * Elapsed play seconds, kept by CDT. After a restore they are offset by
     * NumSegundosARestarMientrasPausa so counting carries on from the saved value.
     */
    public int NumSeconds = 0;
    public boolean CDTFlag = false; //almacena si se ha inicializado el countdowntimer
    /**
     * Upper bound of the clock: CDT is built for MAX_SECONDS+3 seconds and cancels itself once
     * NumSeconds passes 600.
     */
    public int MAX_SECONDS = 600;
    public boolean MATFlag = false;
    /**
     * Scaled by 1500 ms in EjecutaAnimacionElementosMenu, so 40 gives a 60 s menu animation timer.
     */
    public int NUM_SECONDS_MENU_ANIMATION = 40;
    //posición del botón para entrar al juego
    public int GNumY = 0;
    public int GNumX = 0;
    //Para verificar si hay que dibujar el menu o el game
    public int MATState = 0;
    public int GlobalButton = 0;
    public int publicGameType = 0;
    public MenuXYGameType myMenuXYGameType = null;
    public int publicGameLevel = 0;
    public MenuXYInterLevel myMenuXYInterLevel = null;
    public String ESTANDAR_INTER_LEVEL_TEXT = "Nivel 1";
    // Preview time list
    public ArrayList<Integer> TimeList = new ArrayList<>(); //lista de segundos de cada nivel
    public boolean MasterFlagTimer = false;
    public int publicNumPoints = 0;

	//Para guardar el tiempo del último ciclo en nanosegundos
	public long LastTime = 0L;

    public ArrayList<Double> PreviewTimeList = new ArrayList<>();
    /**
     * Upper bound for a card side in the layout helpers; InitializeResetDialog also uses it as the
     * limit of its crop size.
     */
    public int BACK_YSIZE = 325;
    public boolean CDTFlagResult = false;
    public boolean TimerPaintResult = false;
    public boolean StarsRunning = false;
    Paint PaintStar = new Paint();
    /*****************************TITULO INICIAL**************************/
    public boolean AnimaRunning = false;
    public boolean AnimaAndJustStarsRunning = false;
    /**
     * Loop guard for GetRandomImage: after this many draws it returns null.
     */
    int NUM_MAX_SAFE_EXIT = 12000;
    public float AnimaXDelta = 0.0F;
    public int StarCicle = 0;
    public boolean SafeManage = true;

	public boolean DialogDelete=false;
	public boolean DialogPromo=false;

    //Si está o no corriendo la animación del título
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
    //explotado o no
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
    //Next Level
    public int NumSegundosARestarMientrasPausa = 0;
    public String publicNombre = "";
    public ArrayList<Integer> ImageListNegrita = new ArrayList<>();
    public ArrayList<String> NombresPOR = new ArrayList<>();
    //Language
    public String publicLanguage4 = "";  // Data for screen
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
    /*************************IMAGENES*****************************/
    public ArrayList<Globo> ListaGlobos = new ArrayList<>();
    public boolean AnimaGlobosRunning = false;
    public float AnimaGlobosDelta = 0.0F;
    public ArrayList<Integer> ListaImagenesGlobos = new ArrayList<>();
    public ArrayList<Integer> ListaImagenesGlobosExplotado = new ArrayList<>();
    /**
     * Result codes passed to InitializeNextLevel and kept in ResultadoJuego and in
     * DialogoFinal.Resultado.
     */
    public final int PERDISTE = 1;
    public final int GANASTE = 2;
    /**
     * Set by EjecutaAnimacionGlobos: LimiteSubeBaja is 90% of the height and DeltaSubeBaja is 3%
     * of the height, e.g. 1152 and 38.4 on a 1280 px screen.
     */
    public int NumSubeBaja = 0;
    public boolean BanSubeBaja = true;
    public float DeltaSubeBaja = 0.0F;
    public float LimiteSubeBaja = 0.0F;
    public ArrayList<Pajaro> ListaPajaros = new ArrayList<>();
    public ArrayList<Integer> ListaImagenesPajaros = new ArrayList<>();
    public ArrayList<Integer> ListaImagenesPajarosTocados = new ArrayList<>();
    public ArrayList<Integer> ListaImagenesPajarosAlterna = new ArrayList<>();
    //entero que va a contener el numero de globos explotados
    public int publicNumGlobosExplotados = 0;
    boolean BanSwitch = false;
    /**
     * Values for the pintaBotones argument of InitializeNextLevel: with PINTA_BOTONES the dialog
     * buttons are drawn and recorded, with NO_PINTA_BOTONES they are not.
     */
    public final boolean PINTA_BOTONES = true;
    public final boolean NO_PINTA_BOTONES = false;
    /**
     * Ticks counted while in state 10. At exactly 50 ticks (about 1 s at 20 ms each) a loss dialog
     * is redrawn, this time with its buttons.
     */
    public int NumTurnosGlobosParaPintarBotones = 0;
    //para ver si se ha ganado o se ha perdido
    public int ResultadoJuego = 0;
    /**
     * Seconds left: TiempoSegundosOriginal minus NumSeconds, clamped at 0. It drives the clock
     * text, the time line and the bomb timing.
     */
    public int NumSecondsReversa = 0;
    /**
     * Spawn window in seconds for the current level, taken from the difficulty. On a restore it is
     * reduced by the seconds already played, which shortens the spawn phase.
     */
    int TiempoSegundos = 0;
    /**
     * Full level time from the difficulty. initializeGame divides the screen width by it to get
     * LineaTiempoDelta.
     */
    int TiempoSegundosOriginal = 0;
    public ArrayList<Imagen> ListaImagenes = new ArrayList<>();
    public ArrayList<Integer> ListaImagenesEstrellas = new ArrayList<>();
    public float AnimaImagenesDelta = 0.0F;
    public boolean AnimacionMenuRunning = false;
    public Rect AnimacionMenuRect = null;
    public Bitmap AnimacionMenuImagen = null;
    /**
     * Time line: stroke width, pixels per remaining second, and the current right end of the line.
     */
    public float LineaTiempoAncho = 0.0F;
    public float LineaTiempoDelta = 0.0F;
    public float LineaTiempoPosicion = 0.0F;
    /**
     * Canvas height before the banner height is taken off. The bomb start position and its step
     * use it, so the bomb enters from the true bottom edge.
     */
    public int heightScreenReal = 0;
    public boolean DifficultTypeRunning = false;
    public String LEVEL_NAME_SPANISH = "Nivel 99";
    public String LEVEL_NAME_PORTUGUESE = "N\u00edvel 99";
    public String SCORE_NAME_SPANISH = "Puntos";
    public String SCORE_NAME_PORTUGUESE = "Pontos";
    public String TIME_NAME_SPANISH = "Reloj XXXX";
    public String TIME_NAME_PORTUGUESE = "Rel\u00f3gio XXX";
    public String DIFFICULT_NAME_SPANISH = "Dificultad";
    public String DIFFICULT_NAME_PORTUGUESE = "Dificuldade";
    //Boton Menu
    public Bitmap botonMenu1Image = null;
    public Bitmap botonMenu2Image = null;
    public Bitmap botonMenu3Image = null;
    public Bitmap botonMenu4Image = null;
    //keep track of last time a sound option was pushed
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
    /**
     * Ring centre x. A value of 0 makes the next ProcesaAro tick reset the ring and build its
     * paint.
     */
    int XAro = 0;
    /**
     * Ring growth per tick: the shorter screen side divided by 80, and at least 1.
     */
    int RadioDelta = 0;
    /**
     * Ticks already waited before the ring starts to grow: it waits 90 ticks on most screens and
     * 180 in play.
     */
    int NumCicloRadio = 0;
    Boolean AroRunning = false;
    /**
     * true draws the ring as a circle and false as a square; the value flips each time the ring
     * reaches full size.
     */
    Boolean AroType = true;
    //Lucita
    Lucita LucitaEnJuego = null;
    //Cambio Tamano Globo
    public int SentidoCambioTamano = 0;
    /**
     * Squash of the menu balloons. It swings between 0 and LimiteCambioTamano (7% of width), with
     * the direction held in SentidoCambioTamano.
     */
    public int PuntosCambioTamano = 0;
    public int TurnoCambioTamano = 0;
    public int LimiteCambioTamano = 0;
    //imágenes de la mascota del menú
    Bitmap mascoImage = null;
    Bitmap mascoImage1 = null;
    Bitmap mascoImage2 = null;
    Bitmap mascoImage3 = null;
    Rect RectMasco = null;
    /**
     * Mascot cycle counter from 0 to 99. At 90 and above the second image shows, which makes the
     * mascot blink once per cycle.
     */
    int ContadorMasco = 0;
    /**
     * Switched by touching the mascot. While it is set, LogicaMascota keeps showing mascoImage2
     * instead of cycling.
     */
    boolean banMascoTocado = false;
    /**
     * Left edge of the mascot rect, recorded at the first shrinking step. In later cycles, growth
     * stops once the left edge has moved past it.
     */
    int LimiteMascoX = 0;
    Bitmap mascoImageBoca = null;
    /**
     * Ticks since the mouth opened. onDraw shows the mouth overlay while it is not null and is 60
     * or less; LogicaMascota sets it to null on reaching 60, which hides the mouth again.
     */
    private Integer boca = 0;
    List<Rect> rectasParpaList = new ArrayList<>();
    List<Bitmap> imagenesParpaList = new ArrayList<>();
    List<Bitmap> imagenesMarcadasParpaList = new ArrayList<>();
    /**
     * Callback codes handed to Blink2 for the level cell, the back button and the menu difficulty
     * buttons.
     */
    final int DIFICULTAD_NIVEL_CALL_BACK = 2;
    final int DIFICULTAD_ANTERIOR = 3;
    final int ABRE_DIFICULTAD = 4;
    Rect menuRect = new Rect();
    Rect continuaRect = new Rect();
    Rect sonidoRect = new Rect();
    Rect musicapausaRect = new Rect();
    /**
     * SoundPool stream id of the looping music. 0 means no loop is playing; TocaMusica checks it
     * so that a second loop is not started.
     */
    int musicaStream = 0;

	/**
	 * Debug text that DespliegaTexto draws at a fixed spot when the string is not empty.
	 */
	String mensajeTextoDebug="";

    public Context publicContext;

	// Help to transfer data
	public PreviousActivity myParent=null;

	/**
	 * Shared paint for most bitmaps. Anti-aliasing set on it stays on for later draws, and
	 * InicializaMenuResetDialog puts a colour filter on it only while it draws the dimmed menu.
	 */
	public Paint mainPaint;

	/**
	 * Birds are drawn with this paint, so colour filter and anti-alias calls on mainPaint leave
	 * them unchanged.
	 */
	public Paint mainPaintPajaros;

	Paint debugPaint=null;

	Typeface debugTypeface=null;

    /**
     * Builds the panel. It registers itself for surface callbacks, reads the stored settings,
     * fills the image id tables, loads the shared sounds and fills the level time lists. Layout is
     * left to surfaceCreated, because the screen size is read from the first locked canvas.
     */
    public MainGamePanel(Context context, PreviousActivity parent) {

		super(context);

		this.publicContext=context;
		myParent=parent;


		// From here on, surfaceCreated, surfaceChanged and surfaceDestroyed below are called on
		// this panel.
		getHolder().addCallback(this);

        setFocusable(true);

        // The int constructor of Paint takes flags, not a colour
        mainPaint = new Paint(Color.BLUE);

        mainPaintPajaros = new Paint(Color.BLUE);

        publicState=0;

        // In-game background used by the pause screen, the end dialog and the reset dialog crop;
        // each of them draws it scaled to its own rect.
        TheBackInGame = BitmapFactory.decodeResource(getResources(), R.drawable.back);

        musicaStream=0;


		debugPaint=new Paint();
		debugPaint.setARGB(255, 255, 255, 255);

		debugTypeface = Typeface.create("Arial", Typeface.BOLD);
		debugPaint.setTypeface(debugTypeface);
		debugPaint.setTextSize(28);

		// Must run before anything asks for a balloon or bird bitmap by index, since the
		// getBitmap* helpers read these tables.
		initializeImageListAndType();


		// Sound, music and difficulty are read from the stored settings, so the first screen
		// already shows the player's choices.
		publicSound=readSoundValue();
		publicMusica=readMusicaValue();
		publicDifficulty=readDifficultyValue();


		// publicDia has to be read before the landscape is picked just below.
		publicDia=readDia();


		if (publicDia==1)
		{
			TheBackLandscape = BitmapFactory.decodeResource(getResources(), R.drawable.landscape);
		}else {
			TheBackLandscape= BitmapFactory.decodeResource(getResources(),R.drawable.noche6);
		}

		// Loads the menu and shared sounds, using myParent as the loading context, so myParent
		// must already be assigned.
		initializeSoundBrowse();

		// SurfaceView skips onDraw by default. Clearing willNotDraw lets the invalidate calls from
		// the timers reach onDraw.
		setWillNotDraw(false);
		// Fills TimeList and PreviewTimeList, which share the same level indexing with a
		// placeholder at index 0.
		initializeTimeList();


    }

	// Saves the game data only while in states 1 or 7
	public void MakeCaseForPause(){

		switch (publicState){

            case 1: case 7:{

				// Created lazily here. LimpiaElementosJuego sets it to null, so it may well be
				// missing at this point.
				if (miMDFP==null){

					miMDFP=new ManageDataForPause(this);
				}

				miMDFP.SaveData();
                break;

            }
        }

    }

    /*
     * Everything that has to do with drawing on the screen
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Paints the frame in layers: pause buttons, menu items, level grid, mascot, light, ring,
        // in-game icons, reset icon, animations, clock, results, stars, menu balloons, inter-level
        // and title animations, board line, balloons, birds, then the bomb. Each layer checks
        // publicState or its running flag, so the timers only have to change fields and call
        // invalidate. Later layers draw over earlier ones.
        Canvas c = canvas;
        DespliegaTexto(canvas);
        if (publicState == 9)
        {
            // While the pause highlight runs, the button at RandomValue is drawn at the moving
            // rect and the others at their resting rects. Rectas and Imagenes come from
            // PreparaElementosParaParpaPausa in the order music, sound, menu, continue.
            if (pausaParpa != null && pausaParpa.CountDownTimerRunning) {
                if (pausaParpa.ParpaDropIn != null) {
                    for (int r = 0; r < Rectas.size(); r++) {
                        if (r == pausaParpa.RandomValue)
                        {
                            MuestraImagen(canvas, pausaParpa.TheMovingRect, Imagenes.get(r), mainPaint);
                        }
                        else
                        {
                            MuestraImagen(canvas, Rectas.get(r), Imagenes.get(r), mainPaint);
                        }
                    }
                }
            } else {
                // Without a highlight the four pause buttons are drawn directly. Menu and continue
                // follow their blink rect while their blink runs, which is how PreProcesaContinua
                // and PreProcesaMenu2 show feedback.
                MuestraImagen(canvas, sonidoRect, sonidoImage, mainPaint);
                MuestraImagen(canvas, musicapausaRect, musicaImage, mainPaint);
                if (menuBlink != null && menuBlink.CountDownTimerRunning) {
                    MuestraImagenBlink(canvas, menuBlink, menuImage, mainPaint);
                } else {
                    MuestraImagen(canvas, menuRect, menuImage, mainPaint);
                }
                if (continuaBlink != null && continuaBlink.CountDownTimerRunning) {
                    MuestraImagenBlink(canvas, continuaBlink, continuaImage, mainPaint);
                } else {
                    MuestraImagen(canvas, continuaRect, continuaImage, mainPaint);
                }
            }

        }
        DespliegaMemoriaLibre(canvas);
        if (publicState == 0)
        {
            // Created empty when the menu animation has not set up its slots yet, so the loop
            // below just draws nothing.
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
        // The mascot shows on the menu and on the end-of-level dialog. The mouth overlay is drawn
        // over it for about 60 mascot ticks after a touch.
        if (publicState == 0 ||
                publicState == 10)
        {
            if (mascoImage != null && RectMasco != null) {
                canvas.drawBitmap(mascoImage, null, RectMasco, mainPaint);
            }
            if (boca != null && boca.intValue() <= 60) {
                if (mascoImageBoca != null && RectMasco != null) {
                    canvas.drawBitmap(mascoImageBoca, null, RectMasco, mainPaint);
                }
            }
        }

        // Light effect, drawn with its own paint while its timer runs and both its rect and image
        // exist.
        if (LucitaEnJuego != null && LucitaEnJuego.CountDownTimerRunning) {
            if (LucitaEnJuego.LucitaRect != null) {
                if(LucitaImage!=null) {
                    canvas.drawBitmap(LucitaImage, null, LucitaEnJuego.LucitaRect, LucitaEnJuego.LucitaPaint);
                }
            }
        }

        // Ring from ProcesaAro: a circle of radius Radio or a square of side 2*Radio around (XAro,
        // YAro).
        if (AroRunning && Radio != 0) {
            if (AroType) {
                canvas.drawCircle(XAro, YAro, Radio, PaintRadio);
            } else {
                canvas.drawRect(XAro - Radio, YAro - Radio, XAro + Radio, YAro + Radio, PaintRadio);
            }
        }

        // In play, the sound and music icons are drawn at their blink rect while the blink runs
        // and at the fixed rect otherwise. Their bitmaps are decoded on first use if a cleanup has
        // dropped them.
        if (publicState == 1)
        {
            if (publicSound) {
                if (SoundYes == null) {
                    SoundYes = BitmapFactory.decodeResource(getResources(), R.drawable.soundtype2);
                }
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
            // While the reset blink runs the icon follows the blink rect; otherwise it sits at
            // ItemReset. This covers state 14, so the icon stays visible under the reset dialog.
            if (BlinkReset != null && BlinkReset.CountDownTimerRunning) {
                canvas.drawBitmap(ImagenReset, null, BlinkReset.LaRecta, mainPaint);
            } else {
                if (ItemReset != null && ImagenReset != null) {
                    canvas.drawBitmap(ImagenReset, null, ItemReset, mainPaint);
                }
            }
        }
        // Menu animation image plus the visible ListaImagenes entries, drawn only on the main
        // menu.
        if (AnimacionMenuRunning && publicState == 0 )
        {
            if (mainPaint != null) {
                if (AnimacionMenuImagen != null) {
                    if (AnimacionMenuRect != null) {
                        canvas.drawBitmap(AnimacionMenuImagen, null, AnimacionMenuRect, mainPaint);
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
        // Same layer as the menu animation, but for the difficulty screen in state 8.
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
        // Clock box and text while CDT runs. The text is centred in the label when it fits: a 200
        // px label with 80 px of text starts 60 px in, otherwise it starts at the label's left
        // edge.
        if (CDTFlag) {
            canvas.drawBitmap(backData, null, scoreData.rectTime, scoreData.paintLabel);
            float localXPosTimer = scoreData.paintData.measureText(timer);
            int xTimer = 0;
            if (scoreData.xTimeLabelSize - localXPosTimer > 0) {
                xTimer = (int) (scoreData.xTimeLabelSize - localXPosTimer);
                xTimer = xTimer / 2;
                xTimer += scoreData.xTimeLabel;
            } else {
                xTimer = scoreData.xTimeLabel;
            }
            canvas.drawText(timer, xTimer, scoreData.yData, scoreData.paintData);
            // Time line along the lower edge of the title bar, from x 0 to LineaTiempoPosicion.
            // The line shrinks toward the left as the seconds run out.
            canvas.drawLine(0, TitleSize + LineaTiempoAncho / 2, LineaTiempoPosicion, TitleSize + LineaTiempoAncho / 2, LineaTiempoPaint);
        }
        else {
            // One-shot: the flag is cleared on the first frame after the countdown stops. Only for
            // game type 1 is a holder canvas then locked and posted; the later layers still draw
            // on this frame's canvas.
            if (MasterFlagTimer) {
                MasterFlagTimer = false;
                if (publicGameType == 1) {
                    Canvas holderCanvas = getHolder().lockCanvas();
                    if (holderCanvas != null) {
                        getHolder().unlockCanvasAndPost(holderCanvas);
                    }
                }
            }
        }
        // Counting result: points for game type 1 and seconds otherwise, centred on
        // localXPosResult. The click sound is played with each frame drawn while CDTFlagResult is
        // set.
        if (CDTFlagResult) {
            if (publicGameType == 1) {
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
            // Static result line on the results screen in state 2, unless DialogPromo is set. The
            // text paint is created on the first frame that needs it.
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

        // Stars share StarsY and StarSize. A star is skipped once its left or top edge is 0 or
        // less, so stars that have left the screen are no longer drawn.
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

        // The two menu balloons squash in opposite phases: the top one is PuntosCambioTamano
        // narrower and taller, and the bottom one is wider and shorter by the same amount.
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

        // Inter-level image growing symmetrically from InterLevelAnimaOrigin, with a half-width of
        // InterLevelAnimaCount.
        if (InterLevelAnimaRunning&&publicState== 7)
        {
            InterLevelAnimaRect.left = InterLevelAnimaOrigin-InterLevelAnimaCount;
            InterLevelAnimaRect.top = myMenuXYInterLevel.yNext;
            InterLevelAnimaRect.right = InterLevelAnimaOrigin+InterLevelAnimaCount;
            InterLevelAnimaRect.bottom = myMenuXYInterLevel.yNext+myMenuXYInterLevel.yNextSize;
            c.drawBitmap(InterLevelAnimaImage, null, InterLevelAnimaRect, InterLevelAnimaPaint);
        }
        // The results layout is created on demand. During its animation the title grows from
        // TitleResultAnimaOrigin; afterwards it sits at its final rect.
        if (publicState== 2)
        {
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
                if (TitleResultAnimaJustPassed)
                {
                    Rect tmpRect = new Rect();
                    tmpRect.left = myMenuXYResults.xTitle;
                    tmpRect.top = myMenuXYResults.yTitle;
                    tmpRect.right = myMenuXYResults.xTitle + myMenuXYResults.xTitleSize ;
                    tmpRect.bottom = myMenuXYResults.yTitle + myMenuXYResults.yTitleSize ;
                    mainPaint.setAntiAlias(true);
                    c.drawBitmap(TheTitleResult, null, tmpRect, mainPaint);
                }
            }

        }
        // Two game type items slide horizontally; their left edges come from GameTypeAnimaCount1
        // and GameTypeAnimaCount2.
        if (GameTypeAnimaRunning&&publicState== 6)
        {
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

        // Board states 1, 12 and 9 draw the optional line and advance the waiting-images offset by
        // one step on each frame.
        if (publicState == 1 ||
                publicState == 12 ||
                publicState == 9 )
        {
            if (GBanLinea) {
                AjustaColorLinea(NumImagenesMarcadas);
//                Dibuja la linea
                c.drawLine(GXIni, GYIni, GXFin, GYFin, LineaPaint);
            }
            int MoverA = 0;
            int LineaEspaciosNivel = 0;

            if (heightScreen > widthScreen)
            {
                LineaEspaciosNivel = MIN_Y_SPACE;
            }else
            {
                LineaEspaciosNivel = MIN_X_SPACE;
            }

            // The offset ping-pongs between 0 and the level gap (MIN_Y_SPACE in portrait,
            // MIN_X_SPACE in landscape) by DeltaImagenesEnEspera per frame. Stepping back one
            // delta at each turn keeps it inside that range.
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
            MovimientoImagenesEnEspera = (int) RealImagenesEnEspera;
            if (heightScreen > widthScreen) {
                MoverA = MovimientoImagenesEnEspera;
            } else {
                MoverA = MovimientoImagenesEnEspera;
            }
        }
        // Visible balloons are drawn at their rect. A popped balloon shows its exploded image
        // while NivelExplotado goes from 1 to 6, one step per frame; at 7 its rect is cleared.
        // NivelExplotado 0 draws nothing.
        if (AnimaGlobosRunning)
        {
            if (ListaGlobos!=null) {
                for (int r = 0; r < ListaGlobos.size(); r++) {
                    if (ListaGlobos.get(r).Visualizado) {
                        if (ListaGlobos.get(r).Recta != null) {
                            c.drawBitmap(ListaGlobos.get(r).Imagen, null, ListaGlobos.get(r).Recta, mainPaint);
                        }
                    } else {
                        // Example: a balloon popped with NivelExplotado 1 is drawn exploded on six
                        // frames (1 to 6, each incrementing), then at 7 the outer test passes and
                        // its rect becomes null.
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
            // The size check guards against the list shrinking while this loop runs, since other
            // code can change it.
            if (ListaPajaros!=null) {
                for (int p = 0; p < ListaPajaros.size(); p++) {
                    if (ListaPajaros.size() > p) {
                        if (ListaPajaros.get(p).Visualizado) {
                            if (ListaPajaros.get(p).Recta != null) {
                                // Birds flap by TurnoAnimacion: 0 to 4 draws Imagen and 5 to 10
                                // draws ImagenAlterna, about half of each cycle per frame.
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

        // The bomb is drawn last, so it sits above the balloons and birds.
        if (publicState == 1)
        {
            HaceMovimientoBomba(c);
        }
    }


    /******************************************************METODOS************************************************/

    public void initializeTimeList() {
        // Seconds and preview values per level, indexed by level with a placeholder at index 0.
        // initializeGame reads TimeList by publicGameLevel, so publicGameLevel must stay below 15.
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

    /**
     * Creates the SoundPool and loads the sounds used by the menu, the pause screen, the mascot
     * and the bomb, including the background music sample.
     */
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

    /**
     * Loads the per-game effects, choosing one of several variants at random, and gets the
     * vibrator used by playSoundEndGame. initializeGame calls it when it is not resuming, so each
     * new game may sound different.
     */
    public void initializeSounds() {
        if (soundPool == null) {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }

        // Thick sound
        Random rndSound = new Random();
        // nextInt(3) gives 0, 1 or 2, and each picks one tick variant. The same pattern with
        // nextInt(4) picks one of four good sounds below.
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

        // 0 (one time in three) picks explosion2; 1 and 2 both pick explosion3.
        if (rndNumberSound2 == 0) {
            SonidoGlobo = soundPool.load(myParent, R.raw.explosion2, 1); // Sonido explosion2
        } else {
            SonidoGlobo = soundPool.load(myParent, R.raw.explosion3, 1); // Sonido explosion3
        }

        SonidoPajaro1 = soundPool.load(myParent, R.raw.pajaro1, 1); // Sonido pajaro1
        SonidoPajaro2 = soundPool.load(myParent, R.raw.pajaro2, 1); // Sonido pajaro2

    }

    /**
     * Fills the drawable id tables. The 0 at index 0 of each table makes the real drawables start
     * at index 1, so getBitmapGlobo(1) to getBitmapGlobo(10) are the ten balloons. The method
     * appends, so it is meant to run once per panel.
     */
    public void initializeImageListAndType() {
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

    /**
     * Reads the real surface size from a locked canvas, picks the screen type and language, takes
     * the banner off the height, and then either restores a paused game or shows the menu. The
     * canvas is posted at the end.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without a canvas there is no usable surface, so the activity is asked to leave and
        // nothing else is set up.
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            myParent.getOut();
            return;
        }
        // publicLanguage4 is the first four letters of the device's language name. "port" selects
        // the Portuguese images, and names shorter than four letters fall back to the Spanish
        // ones.
        if (Locale.getDefault().getDisplayLanguage().length() >= 4) {
            publicLanguage4 = (Locale.getDefault().getDisplayLanguage()).substring(0, 4);
        } else {
            publicLanguage4 = "espa";
        }
        widthScreen = canvas.getWidth();
        heightScreen = canvas.getHeight();
        heightScreenReal = canvas.getHeight(); //Real Height
        // Screen type from size. 720x1280 is type 4. 480x800 fails types 4 and 3 and becomes type
        // 2 because it is at least 400 wide and portrait. 320x240 matches none of these and is
        // type 1.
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

        // Must run before the layout below, because showing the banner lowers heightScreen by the
        // ad height.
        showBanner();
        //Limpia listas y singletons
        LimpiaElementosJuego();
        LimpiaElementosPausa();
        if (miMDFP == null) {
            miMDFP = new ManageDataForPause(this);
        }
        // Restores a saved pause if there is one, otherwise starts at the menu
        if (miMDFP.RestoreData()) {
            if (miMDFP.GraveFault) {
                InicializaMenu(canvas, true);
            } else {
                initializePause(canvas);
            }
        } else {
            InicializaMenu(canvas, true);
        }
        getHolder().unlockCanvasAndPost(canvas);
    }

    /**
     * Saves a running game unless the activity's back flag is set, then stops the timers it owns,
     * clears the lists and stops the music, so nothing is left drawing to a surface that is gone.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        System.out.println("IMPORTANTE: DENTRO DE surfaceDestroyed (publicState): " + publicState);
        System.out.println("IMPORTANTE: DENTRO DE surfaceDestroyed (MainActivity.BackPressed): " + MainActivity.BackPressed);
        // A back press means the player left on purpose, so nothing is saved; the flag is reset
        // afterwards for the next time.
        if (!MainActivity.BackPressed) {
            if (publicState == 1 || publicState == 7) {  //Guardando si no se ha regresado con el back Pressed
                if (miMDFP == null) {
                    miMDFP = new ManageDataForPause(this);
                }
                miMDFP.SaveData();
            }
        }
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


    /**
     * Starts or resumes a level. goToMemory reuses the saved background and objects. ReanudarJuego
     * keeps the current state and skips sound loading and the timers. ReanudarTiempo reaches
     * paintBoard as nomustPaintButtonEdge, which decides whether the pause icon is drawn, and
     * pausedGame reaches it as bFirstParam.
     */
    public void initializeGame(Canvas canvas, boolean goToMemory, boolean ReanudarJuego, boolean ReanudarTiempo, boolean pausedGame){
        ValidaMusica();
        banBomba=false;
        LimpiaElementosDificultad();
        LimpiaElementosMenu();
        Random rand = new Random();
        int value=0;
        // A new level clears the old balloons and birds and picks a random background 0 to 9; a
        // restore keeps publicFondo so the same picture returns.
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

        if(BlinkReset!=null){
            if(BlinkReset.BlinkDropIn!=null) BlinkReset.BlinkDropIn.cancel();
            BlinkReset.BlinkDropIn=null;

        }
        BlinkReset=null;

        GBanLinea=false;
        // Rotation is locked during play, since the layout below is computed for the current
        // orientation.
        myParent.LockOrientation();

        if(!ReanudarJuego) publicState=1; //cambia al modo play
        // Order matters: heightFixScreen and the tax feed updateMIN_SPACE and the grid math. For
        // 720x1280 portrait this gives TitleSize 64, heightFixScreen 1216, HeightTax 192,
        // MIN_X_SPACE 86 and MIN_Y_SPACE 121.
        calculateHeightFixScreen();
        CalculateTax();
        updateMIN_SPACE(); //obtiene el valor mínimo de espacio entre los elementos del mapa
        // Game type 1 sizes its cards by difficulty; other types use the fixed 9x9 grid.
        if(publicGameType==1) CalculateRowsColumnsImproved();
        else CalculaRenglonesYColumnasPorTema();
        scoreData = new ScoreData(this);
        backData = BitmapFactory.decodeResource(getResources(),R.drawable.backdata);
        // Day and night each have ten backgrounds. publicFondo records which one was picked so a
        // saved game can restore it.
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
        // BlockController positions the board controls. The sound and music rects are copied from
        // it so that onDraw and the touch tests agree.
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

        // Restore: the board is painted without forced invalidation. When resuming into pause, the
        // filter read beforehand is set back on mainPaint and the frozen objects are painted.
        if(goToMemory==true){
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

        // Clock bookkeeping. A fresh game leaves NumSeconds at 0. A restore keeps the saved count
        // and sets BanSwitch, so the first CDT tick rebases the clock on it.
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

        if(goToMemory==true) BanSwitch=true;
        else NumSeconds=0;


        // Timers start only when no clock is running and the game is not being resumed into the
        // pause screen.
        if(CDTFlag==false && ReanudarJuego==false){
            NumSegundosARestarMientrasPausa=0;
            EjecutaAnimacionGlobos(goToMemory);
            IniciaAro();

            // Lucita is built with the current state, which is already 1 here unless the game is
            // being resumed.
            LucitaEnJuego = new Lucita(publicState,this);
            LucitaImage = BitmapFactory.decodeResource(getResources(),R.drawable.star);
            LucitaEnJuego.MakeLucita();

            //se establece el ancho de la línea de tiempo
            if(heightScreen>widthScreen) LineaTiempoAncho=(float) (heightScreen*1.5/100);
            else LineaTiempoAncho=heightScreen*2/100;
            // Whole pixels per second: 720 px wide over 25 s gives 28, so a full clock draws a 700
            // px line.
            LineaTiempoDelta=widthScreen/TiempoSegundosOriginal;
            LineaTiempoPosicion=0;
            if(LineaTiempoPaint==null)CreaLineaPaint();

            CDT = new CountDownTimer((MAX_SECONDS+3)*1000,25) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Only game types 0 and 1 count time and move the line; other types let the
                    // timer tick without changing anything.
                    if(publicGameType==0 || publicGameType==1){ //solo en estos dos modos de juego cuenta el tiempo y se mueve la línea
                        if(BanSwitch==true){
                            // First tick after a restore: the offset makes the elapsed count
                            // continue from the saved NumSeconds. With 10 saved and 0 s elapsed,
                            // the offset is -10 and NumSeconds stays 10.
                            NumSegundosARestarMientrasPausa=(((MAX_SECONDS+3)*1000)-((int) millisUntilFinished))/1000 - (NumSeconds);
                            BanSwitch=false;
                        }
                        NumSeconds=((((MAX_SECONDS+3)*1000)-((int) millisUntilFinished))/1000) - NumSegundosARestarMientrasPausa;
                        if(NumSeconds<0) NumSeconds=0;
                        NumSecondsReversa=TiempoSegundosOriginal-NumSeconds;
                        if(NumSecondsReversa<0) NumSecondsReversa=0;
                        DeterminaSiApareceBomba();
                        RealizaMovimientoBomba();

                        int NumSegundos = NumSecondsReversa%60;
                        // Minutes: 125 seconds gives 125/60 = 2, times 100 is 200, and floor then
                        // /100 leaves 2. Seconds are 125 % 60 = 5, shown as " 2:05".
                        int NumMinutos = (int)Math.floor(NumSecondsReversa/60*100)/100;
                        timer = String.format("%2d",NumMinutos)+":"+ String.format("%02d",NumSegundos);

                        //Mover la línea
                        LineaTiempoPosicion= NumSecondsReversa*LineaTiempoDelta; //utiliza TiempoSegundosOriginal para cambiar el movimiento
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
     * Margins as a share of the screen: 9% on type 1, otherwise 12% of the width and 10% of
     * heightFixScreen. heightFixScreen must already be computed.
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
     * Grid size by difficulty, the same in both orientations: 2 gives 6x6, 1 gives 7x7, 0 gives
     * 8x8 and 3 gives 9x9. Other values keep the previous grid.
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
            // Square cards sized by the tighter side and capped at BACK_YSIZE. For 720x1280 at
            // difficulty 1: width (720-0-86)/7 = 90, height (1216-192-121)/7 = 129, so the cards
            // are 90 px.
            cardWidth=(widthScreen-WidthTax-MIN_X_SPACE)/publicNumColumns; //se recalculan porque cambió el valor nuevamente
            cardHeight=((heightFixScreen-HeightTax-MIN_Y_SPACE)/publicNumRows);
            if(cardWidth<cardHeight) cardHeight=cardWidth;
            else cardWidth=cardHeight;
            if(cardWidth>BACK_YSIZE){
                cardHeight=BACK_YSIZE;
                cardWidth=BACK_YSIZE;
            }

    }

    /**
     * Other game types use a 9x9 grid and leave out the tax areas, so the cards can use nearly the
     * whole screen.
     */
    public void CalculaRenglonesYColumnasPorTema(){ //CREA LAS MEJORAS VISUALES PARA LOS TEMAS
        if(heightScreen>widthScreen){ //entonces el aplicativo está en modo parado
            publicNumRows=9;
            publicNumColumns=9;
        }
        else{ //entonces el aplicativo se está viendo de modo acostado
            publicNumRows=9;
            publicNumColumns=9;
        }
            cardWidth=(widthScreen-MIN_X_SPACE)/publicNumColumns;
            cardHeight=((heightFixScreen-MIN_Y_SPACE)/publicNumRows);
            if(cardWidth<cardHeight) cardHeight=cardWidth;
            else cardWidth=cardHeight;
            if(cardWidth>BACK_YSIZE){
                cardHeight=BACK_YSIZE;
                cardWidth=BACK_YSIZE;
            }

    }

    public void calculateHeightFixScreen(){
        // Example: 1280x720 landscape gives TitleSize 720*7/100 = 50 and heightFixScreen 670.
        if(heightScreen>widthScreen) TitleSize=heightScreen*PERCENT_TITLE_SIZE_PARADA/100;
        else TitleSize=heightScreen*PERCENT_TITLE_SIZE_ACOSTADA/100;
        heightFixScreen=heightScreen-TitleSize;
    }

    /**
     * Fits as many cards as the screen allows, then trims the grid to an even count below
     * NUM_MAX_CARDS. cardWidth and cardHeight must be set and nonzero, since getNumColumns and
     * getNumRows divide by them.
     */
    public void calculateRowsAndColumns(){
        int flag=0;
        //primero se obtiene el tamanio de las columnas más adecuado
        publicNumColumns=getNumColumns(); //obtiene las columnas iniciales
        // Columns are removed until the leftover width is at least MIN_X_SPACE; e.g. 720 px with
        // 124 px cards gives 5 columns and leaves 100 px, which is enough for 86.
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

            // An odd card count shrinks the columns when rows*2 < columns and the rows otherwise,
            // and the loop repeats until the count is even and below 23. Example with 1216 px
            // height, 124 px cards and 5 columns: rows 9, then 8, then 40 cards drops rows to 7,
            // 6, 5 and 4, ending at 20 cards.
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
            if((publicNumRows*publicNumColumns)>=NUM_MAX_CARDS){
                publicNumRows--;
                flag=0;
            }

        }
    }

    public int getNumColumns(){
        return widthScreen/cardWidth;
    }

    public int getNumRows(){
        return heightFixScreen/cardHeight;
    }

	/**
	 * Builds the pause screen. It cancels running animations, lays out the four buttons from
	 * Pause, repaints the saved board (or starts a fresh one when there is no save), draws the
	 * dialog and sign over it, enters state 9 and starts the button highlights.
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
		
		// Pause computes the button positions for this size and screen type; managePause hit-tests
		// against the same fields.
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
		
		
		if (this.miMDFP == null) {
			this.miMDFP = new ManageDataForPause(this);
		}
		
		// With a save, ReanudarJuego true keeps the state and skips the timers, so the restored
		// board stays frozen behind the dialog.
		boolean ExisteSaveGame = false;
		ExisteSaveGame = this.miMDFP.RestoreData();
		if (ExisteSaveGame == false) {
			initializeGame(Mycanvas, false, false, true, false);
		}else {
			initializeGame(Mycanvas, true, true, false, false);
		}
		
		// Drawn after initializeGame, so the dialog and sign lie over the board it repainted.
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


		publicState = 9;
		// The offset is reset here; when play resumes, the first clock tick rebuilds it through
		// BanSwitch.
		this.NumSegundosARestarMientrasPausa = 0;
		
		//Parpa
		this.PreparaElementosParaParpaPausa();
		// ChooseParpa gets the same Todas that PreparaElementosParaParpaPausa just filled for
		// pausaParpa.
		this.ChooseParpa = new Parpa(90000,60,publicState,Todas, this, 0.02, false );
		this.ChooseParpa.MakeParpa();

	}
	
	/**
	 * Builds the level selection screen for publicDifficulty. It clears the other screens' state,
	 * draws the landscape, title, panel and back button, reads how many levels are unlocked, lays
	 * out the 25 cells and enters state 8. onDraw then draws the cells through MuestraNiveles.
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
		
		// Starts a touch quiet period measured from this moment by the menu handler.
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
		
		anteriorImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.improvedback);
		anteriorRect = new Rect();
		anteriorRect.left = myMenuXYDifficultType.xItemM;
		anteriorRect.top = myMenuXYDifficultType.yItemM;
		anteriorRect.right = myMenuXYDifficultType.xItemM + myMenuXYDifficultType.xItemMSize;
		anteriorRect.bottom = myMenuXYDifficultType.yItemM + myMenuXYDifficultType.yItemMSize;
		
		// Highest unlocked level for this difficulty; cells above it get a lock and do not react
		// to touches.
		PublicNumNivelHabilitado = ReadLevelLiberate(publicDifficulty);
		InicializaImagenesNiveles();
		InicializaRectasNiveles();
		
		publicState = 8;
		this.invalidate();
	}
	
	/**
	 * Builds the main menu. It loads the localized difficulty buttons and icons, draws the
	 * landscape and the optional rating button onto the canvas, records the hit rects, stops the
	 * game clock and starts the menu animation. MostrarAnimacion true re-rolls the rating prompt;
	 * false keeps the earlier banRating.
	 */
	public void InicializaMenu(Canvas Mycanvas, boolean MostrarAnimacion) {
		LimpiaElementosDificultad();
		LimpiaElementosJuego();
		LimpiaElementosPausa();
		ValidaMusica();
		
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
		
		// banRating feeds MenuXY, which places the other items around the rating button, so it
		// must be settled before the layout is created.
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
		
		publicState = 0;
		// MATFlag and MATState are reset each time the menu is built; the enter box starts at the
		// bottom edge through GNumY.
		MATFlag = true;
		GNumY = heightScreen;
		MATState = 2;
		
		//Cambio Tamano Globo
		SentidoCambioTamano = 0;
		PuntosCambioTamano = 0;
		TurnoCambioTamano = 0;
		// Example: 720 px wide gives a 50 px squash limit for the menu balloons.
		LimiteCambioTamano = widthScreen * 7 / 100;
		
		if (CDT != null) {
			CDT.cancel();
		}
		CDTFlag = false;
		MasterFlagTimer = false;
		
		CancelaVariosHilos();
		
		//Lucita
		LucitaEnJuego = new Lucita(publicState, this);
		LucitaImage = BitmapFactory.decodeResource(getResources(), R.drawable.star);
		LucitaEnJuego.MakeLucita();
		
		// With MostrarAnimacion false only the mascot animates; true adds the title slide,
		// followed by the stars and the two flying balloons.
		EjecutaAnimacionElementosMenu(MostrarAnimacion);
		CancelTitleResultAnima();
		this.invalidate();
	}
	
	/**
	 * Returning true claims the gesture, so later events of the same touch keep arriving here.
	 * Each handler acts only on ACTION_DOWN.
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

	/**
	 * Ignores touches while the difficulty animation runs. The back button starts its blink; any
	 * other touch is tested against the level cells.
	 */
	public void ManejaDificultad(MotionEvent event) {
		
		
		
		if (AnimacionDifficultTypeRunning == true) {
			return;
		}
		
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
		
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
	 * Routes a pause tap by button rect from myPause: sound, continue, menu or music. Continue and
	 * menu only start a blink here, and the screen change follows from the blink's callback
	 * methods below.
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

		/**
		 * Handles a tap in play. While the preview thread runs, the event is kept in
		 * concurrentEvent. Otherwise the pause, sound and music buttons are checked first, then
		 * the bomb, the birds and the balloons.
		 */
		public void manageGameInteraction(MotionEvent event){
			int n;
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{ 	
				if (MyPreviewThread!=null)
					if (MyPreviewThread.running) {
						concurrentEvent=event;
						return;
					}
				

			    if (
			    ( (event.getY()>=MyBlockController.yPause) && (event.getX()>=MyBlockController.xPause) ) &&
			    ( (event.getY()<=(MyBlockController.yPause+MyBlockController.yPauseSize)) && (event.getX()<=(MyBlockController.xPause+MyBlockController.xPauseSize)) ) 
			    )//pausa
			    {	
					// Saving before the pause screen is drawn lets initializePause find the record
					// and repaint this same board.
					if (miMDFP==null) {
						miMDFP = new ManageDataForPause(this);
					}
					miMDFP.SaveData();
			    	Canvas pauseCanvas;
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
			      // Sound and music share one 1 s debounce on publicLastSoundChange.
			      // initializeGame resets it to 0, which lets the first tap through.
			      if ((publicLastSoundChange==0)||((currenttime-publicLastSoundChange)>1000000000)) {
					  publicLastSoundChange = System.nanoTime();
		      
					  publicSound=!publicSound; //cambiamos el valor de la bandera de sonido en pantalla
		      
					  //write it to the Database for persistence
					  DBAdapter myjuegoDB = new DBAdapter();
					  // Stored at once, so the choice survives a restart.
					  String bdpath = publicContext.getFilesDir() + "/EvneTorDB";
					  myjuegoDB.open(bdpath);
		      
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
			    	// A bomb tap pops every visible balloon through ProcesaExplosionBomba; the
			    	// same tap is then still tested against the birds and balloons below.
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
	    				// Birds are tested from the last index down, so the one drawn last, on
	    				// top, wins. The canvas is locked only after a hit is found.
	    				for (n = ListaPajaros.size()-1; n >= 0; n--) {
							if ((ListaPajaros.get(n).Visualizado)&&(event.getY()>=ListaPajaros.get(n).Recta.top) && (event.getX()>=ListaPajaros.get(n).Recta.left) &&
							    (event.getY()<=ListaPajaros.get(n).Recta.bottom) && (event.getX()<=ListaPajaros.get(n).Recta.right)) {
								//tocó un pájaro
									
								//reproducimos sonido de pájaro
								if (publicSound) {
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
								// ResultadoJuego is set to PERDISTE only after InitializeNextLevel
								// returns, so that call still sees the previous value. Touching a
								// bird always ends the level as a loss, and the canvas is posted
								// only after both steps.
								InitializeNextLevel(nivelCanvas,PERDISTE,NO_PINTA_BOTONES);
				  
								//Cuando un pájaro se toca se pierde el juego
								ResultadoJuego=PERDISTE;
				  
								getHolder().unlockCanvasAndPost(nivelCanvas);
								
								ExisteAlgun=true;
							    break;
							}
						}
	    			}
	    		
					if ((!ExisteAlgun)&&(ListaGlobos != null)) {
	    				// Balloons are tested top-most first as well, and only the first hit pops;
	    				// the pop is drawn by onDraw over the following frames.
	    				for (n = ListaGlobos.size()-1; n >= 0; n--) {
							if ((ListaGlobos.get(n).Visualizado)&&(event.getY()>=ListaGlobos.get(n).Recta.top) && (event.getX()>=ListaGlobos.get(n).Recta.left) &&
						   		(event.getY()<=ListaGlobos.get(n).Recta.bottom) && (event.getX()<=ListaGlobos.get(n).Recta.right)) {
							    //Tocó un globito
							    //incrementamos contador de globos tocados
								publicNumGlobosExplotados++;
							    	
							    if (publicSound)
							    	soundPool.play(SonidoGlobo, 1, 1, 1, 0, 1);

							    ListaGlobos.get(n).Visualizado=false;
							    ListaGlobos.get(n).NivelExplotado=1;
							    
								break;
							}
						}
	    			}
				}
			}
		}
		
		/**
		 * Handles a menu tap: rating, the two flying balloons, the four difficulty buttons, then
		 * the sound, day/night, reset, mail, music and mascot icons. The first match wins, except
		 * that a rating tap still falls through to the rest.
		 */
		public void manageMenuInteraction(MotionEvent event){
			
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				//Dar un tiempo entre toques porque puede que se den brincos
				//deberá dar al menos 0.6 segundos (600000000 ns) entre toques
				long currenttime=System.nanoTime();
				// Taps within 0.6 s of the last screen build (LastTime) are dropped, so a tap that
				// just opened the menu cannot also press a menu button.
				if ((currenttime-LastTime)<600000000)
					return;
			    //Flag para saber posteriormente si algo fue tocado o no
				boolean connect=false;
			    
				// Card sizes per screen type, from 60 px on type 1 to 172 px on type 4.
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
	       if (myMenuXY==null)
	       	myMenuXY = new MenuXY(widthScreen,heightScreen,publicType,banRating);
	   	//Verificar si el usuario tocó la parte de calificación
		if (banRating)
	   	if ( (event.getY()>=myMenuXY.yRating) && (event.getX()>=myMenuXY.xRating) &&
	   	    (event.getY()<=(myMenuXY.yRating+myMenuXY.yRatingSize)) && (event.getX()<=(myMenuXY.xRating+myMenuXY.xRatingSize))) {
			//El usuario ha calificado el juego
			writeRateValue(1);
			// The rating is stored before the store listing opens, so
			// DeterminaSiMuestraVentanaRating stops offering it. connect stays false, so this tap
			// still goes through the checks below.
			Intent i = new Intent(android.content.Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://details?id=com.EvneTor"));
			myParent.startActivity(i);
	    } 
	   	
	   	// A flying balloon can be popped only once. Its image becomes the exploded one, and
	   	// connect stops the tap from reaching the buttons.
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
    				AnimaImage.Explotado=true;
    			}
    		}
        }
	   		
		//ahora la de abajo
	   	if (AnimaImageReverseStatus==0) {
    		if (
        		(event.getY()>=AnimaYReverse) && (event.getX()>=AnimaXReverse) &&
	        	(event.getY()<=(AnimaYReverse+AnimaSize)) && (event.getX()<=(AnimaXReverse+AnimaSize))
        		) {
    			if (AnimaImageReverse.Explotado==false) {
    				//Tocó la animación de abajo
    				connect=true;
    					//play pop sound.
	    				PlayBlownSoundPalabras(AnimaImageReverse);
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
	    	if (publicSound)
                soundPool.play(soundID4, 1, 1, 1, 0, 1);
		    // MATState 1 records the tap on the enter box; InicializaMenu starts it at 2.
		    MATState=1;
	    }
	    else if ( (event.getY()>=myMenuXY.menu1y) && (event.getX()>=myMenuXY.menu1x) &&
	        (event.getY()<=(myMenuXY.menu1yy)) && (event.getX()<=(myMenuXY.menu1xx)) ){
	    	//botón 1 del menú
	    	if (publicSound)
                soundPool.play(soundID4, 1, 1, 1, 0, 1);
	    	// Each difficulty button clears the saved game, sets publicDifficulty (button 1 to 2,
	    	// button 2 to 1, button 3 to 0, button 4 to 3) and blinks with ABRE_DIFICULTAD.
	    	if (miMDFP==null) {
				miMDFP = new ManageDataForPause(this);
			}

			miMDFP.ClearRecord();

	    	publicDifficulty=2;
	    	botonMenu1Blink2 = new Blink2(botonMenu1Rect,publicState,this,ABRE_DIFICULTAD);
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
		   	botonMenu2Blink2 = new Blink2(botonMenu2Rect,publicState,this,ABRE_DIFICULTAD);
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
	    	botonMenu3Blink2 = new Blink2(botonMenu3Rect,publicState,this,ABRE_DIFICULTAD);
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
		   	botonMenu4Blink2 = new Blink2(botonMenu4Rect,publicState,this,ABRE_DIFICULTAD);
        	botonMenu4Blink2.MakeBlink();
	    }
        else  if (
        	(event.getY()>=myMenuXY.yItemS) && (event.getX()>=myMenuXY.xItemS) &&
        	(event.getY()<=(myMenuXY.yItemS+myMenuXY.yItemSSize)) && (event.getX()<=(myMenuXY.xItemS+myMenuXY.xItemSSize))
        ) {
        	//botón de sonido del menú
        	BlinkSonidoMenu = new Blink(myMenuXY.xItemS, myMenuXY.yItemS, myMenuXY.xItemSSize, myMenuXY.yItemSSize,publicState,this, 0);
        	BlinkSonidoMenu.MakeBlink();
        	
        	// Switched before the click sound, so turning sound on plays the click and turning it
        	// off stays silent.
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
    		// Ignored while the title slides. Otherwise publicDia flips between 1 and 2, is saved,
    		// and the menu is rebuilt without animation so the new landscape shows.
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
                
                myjuegoDB.WriteDia(publicDia);
                
                myjuegoDB.close();
	    			
	    		ReInicializaMenu();
    		}
        }//...menúDiaNoche 
        else if ( (event.getY()>=myMenuXY.yItemReset) && (event.getX()>=myMenuXY.xItemReset) &&
	        	(event.getY()<=(myMenuXY.yItemReset+myMenuXY.yItemResetSize)) && (event.getX()<=(myMenuXY.xItemReset+myMenuXY.xItemResetSize)) ) {
                    //mostrar el diálogo de reinicio
                    publicState=14;
                    
                	// State 14 is set just before this, and the blink is given 14 too, so its
                	// redraws belong to the reset dialog.
                	BlinkReset = new Blink(myMenuXY.xItemReset, myMenuXY.yItemReset, myMenuXY.xItemResetSize, myMenuXY.yItemResetSize,14,this, 0);
                	BlinkReset.MakeBlink();
                	
                	if (publicSound)
                        soundPool.play(soundID4, 1, 1, 1, 0, 1);
                	
                	Canvas resetCanvas;
    				resetCanvas = getHolder().lockCanvas();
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
    		
    		// Each mascot tap restarts the mouth overlay through boca and switches between
    		// mascoImage3 and mascoImage2.
    		banMascoTocado=!banMascoTocado;
    		
    		if (banMascoTocado)
    			mascoImage = mascoImage3;
    		else
    			mascoImage = mascoImage2;
        }
	   
    }//Fin de comprobación de Action Down
}

    /**
     * Returns a new, unpopped menu balloon with a random image number from 1 to 9. nextInt(9)+1
     * never gives 0, the placeholder index.
     */
    public ImageAnimationClass GetRandomImage() {
        ImageAnimationClass iac;
        boolean Encontrado;
        int numRandom = 0;
        int NumInstr = 0;
        Random random;

        Encontrado = false;
        iac = new ImageAnimationClass();
        random = new Random();
        do {
            NumInstr++;
            if (NumInstr >= NUM_MAX_SAFE_EXIT)
                return null;
            numRandom = random.nextInt(9)+1;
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
     * When t_btn is null, paints the board header over the background: the pause icon if
     * nomustPaintButtonEdge is set, the level and difficulty labels, and the pause word when both
     * flags are false. A non-null t_btn paints nothing.
     */
    public void paintBoard(Canvas canvas, Block t_btn, boolean bForceInvalidate, boolean nomustPaintButtonEdge, boolean bFirstParam) {
        Bitmap pauseImage;

        // Outside play, game type 1 draws nothing once the clock is at zero or below.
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
                pauseImage = BitmapFactory.decodeResource(getResources(), R.drawable.pause);
            } else if (publicType >= 2) {
                pauseImage = BitmapFactory.decodeResource(getResources(), R.drawable.pause);
            } else {
                pauseImage = null;
            }
            BitmapFactory.decodeResource(getResources(), R.drawable.titleback);

            Rect rectPausa;

            // Dibuja la pausa
            if (nomustPaintButtonEdge) {
                rectPausa = new Rect();
                rectPausa.left = MyBlockController.xPause;
                rectPausa.top = MyBlockController.yPause;
                rectPausa.right = MyBlockController.xPause + MyBlockController.xPauseSize;
                rectPausa.bottom = MyBlockController.yPause + MyBlockController.yPauseSize;

                canvas.drawBitmap(pauseImage, null, rectPausa, mainPaint);
            }
            Paint psuper;
            psuper = new Paint();
            if (publicType == 1)
                psuper.setTextSize(9);
            else if (publicType == 4)
                psuper.setTextSize(30);
            else
                psuper.setTextSize(17);
            // The font is loaded from assets on each call.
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
            if (!publicLanguage4.equals("port"))
                numString = "Nivel  " + publicNumNivel;
            else
                numString = "Nível " + publicNumNivel;
            float fontWidth;
            int left;

            fontWidth = scoreData.paintData.measureText(numString);
            left = scoreData.xLevelLabel;
            // The label is centred when it fits: a 180 px box with 100 px of text starts 40 px in.
            if ((scoreData.xLevelLabelSize - fontWidth) > 0)
                left = (int)(scoreData.xLevelLabel + ((scoreData.xLevelLabelSize - fontWidth) / 2));
            canvas.drawText(numString, left, scoreData.yData, scoreData.paintData);
            canvas.drawBitmap(backData, null, scoreData.rectType, scoreData.paintLabel);

            // Difficulty names: 1 and 0 use one spelling in both languages, 2 and 3 are localized,
            // and other values get no label.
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
                left = (int)(scoreData.xTypeLabel + ((scoreData.xTypeLabelSize - fontWidth) / 2));
            canvas.drawText(numString, left, scoreData.yData, scoreData.paintData);

            // Pause word in the top-left corner when neither the pause icon nor bFirstParam is
            // set.
            if ((!nomustPaintButtonEdge) && (!bFirstParam)) {
                psuper.setARGB(255, 255, 255, 255);
                canvas.drawText("PAUSA", 2, psuper.getFontSpacing(), psuper);
            }
        }
    }

    /**
     * Each settings helper opens the EvneTorDB file in the app's files directory, does one read or
     * write, and closes it again.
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

    /**
     * Reserves 15% of the long side for the controls: portrait 1280 px high gives HeightTax 192,
     * landscape 1280 px wide gives WidthTax 192. The other value stays 0.
     */
    public void CalculateTax() {
        WidthTax=0;
        HeightTax=0;
        if (heightScreen > widthScreen)
            HeightTax=(int)(heightScreen*0.15);
        else
            WidthTax=(int)(widthScreen*0.15);
    }

    /**
     * Ends a level. result PERDISTE is a loss and offers retry; result GANASTE is a win and offers
     * the next level. The dialog is drawn onto the given canvas and the hit areas for its buttons
     * are recorded.
     */
    public void InitializeNextLevel(Canvas canvas, int result, boolean pintaBotones)
    {
        float left;
        float fontWidth;

        Typeface typeface;
        Bitmap imageDialog;

        imageDialog = BitmapFactory.decodeResource(getResources(), R.drawable.fondoresultadovertical);
        bombaImage=null;
        bombaRect=null;
        // The mascot images depend on the result, and the mouth overlay is turned off for the
        // dialog.
        mascoImageBoca=mascoImage3=mascoImage2=mascoImage1=mascoImage=null;

        if (result==PERDISTE) {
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
        Bitmap imageCongratulations = null;
        Bitmap imageNext;

        if (!publicLanguage4.equals("port"))
            imageBack = BitmapFactory.decodeResource(getResources(), R.drawable.getout);
        else
            imageBack = BitmapFactory.decodeResource(getResources(), R.drawable.getoutpor);

        imageCongratulations = BitmapFactory.decodeResource(getResources(), R.drawable.felicidades);
        if (result == PERDISTE) {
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

        // Stops the clock and the result animations so that no timer draws over the dialog.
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

        banMascoTocado=false;

        mascoImage = mascoImage1;
        // Header repainted with the pause icon and without the pause word, under the dialog.
        paintBoard(canvas, null, false, true, false);

        rectDestino = new Rect();
        rectDestino.left = MiDialogoFinal.xDialog;
        rectDestino.top = MiDialogoFinal.yDialog;
        rectDestino.right = MiDialogoFinal.xDialog + MiDialogoFinal.xDialogSize;
        rectDestino.bottom = MiDialogoFinal.yDialog + MiDialogoFinal.yDialogSize;

        canvas.drawBitmap(imageDialog, null, rectDestino, mainPaint);

        // Todas, Imagenes and Rectas are parallel lists: the same index refers to the same button,
        // next or retry first, then exit. They stay empty when pintaBotones is false.
        Todas = new ArrayList<Coordenada>();
        Imagenes = new ArrayList<Bitmap>();
        Rectas = new ArrayList<Rect>();
        // Botones del dialogo: reintentar / nivel siguiente y salir
        if (pintaBotones)
        {
            // The next/retry button is drawn unless level 25 was just won. In that case
            // congratulations replace the exit button and no hit area is recorded.
            if ((publicNumNivel<25) || (result==PERDISTE)) {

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

            if ((publicNumNivel == 25) && (result==GANASTE)) {
                rectDestino.left = MiDialogoFinal.xItemM;
                rectDestino.top = MiDialogoFinal.yItemM;
                rectDestino.right = MiDialogoFinal.xItemM + MiDialogoFinal.xItemMSize;
                rectDestino.bottom = MiDialogoFinal.yItemM + MiDialogoFinal.yItemMSize;
                mainPaint.setAntiAlias(true);
                canvas.drawBitmap(imageCongratulations, null, rectDestino, mainPaint);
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

        if (result==GANASTE) {
            String numString;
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
            left = MiDialogoFinal.xDialog + ((MiDialogoFinal.xDialogSize - fontWidth) / 2);
            canvas.drawText(numString, left, MiDialogoFinal.yPalabra1, psuper2);
        }
        String numString;
        // Headline text chosen by result and language, centred over the dialog just below
        // yPalabra2.
        if (result==PERDISTE)
        {
            if (!publicLanguage4.equals("port"))
                numString = "PERDISTE!!";
            else
                numString = "JOGO PERDIDO!!";
        }
        else {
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
        left = MiDialogoFinal.xDialog + ((MiDialogoFinal.xDialogSize - fontWidth) / 2);
        canvas.drawText(numString, left, MiDialogoFinal.yPalabra2+fnt, psuper2);

        //---------------------------------------------------------------
        publicState = 10;
        // State 10 sends touches to manageNextLevel. LimiteMascoX is reset so the mascot's growth
        // limit is measured again for the new rect.
        LimiteMascoX=0;
        ChooseParpa = new Parpa(90000, 60, publicState, Todas, this, 0.02, true);
        ChooseParpa.MakeParpa();
        //---------------------------------------------------------------

    }

    /**
     * Returns a top edge from 1 to heightScreen-1-TopeImage, so an image TopeImage high stays on
     * screen; 1280 and 153 give 1 to 1126. heightScreen must be greater than TopeImage+1.
     */
    public int GetRandomY(int TopeImage) {
        Random random;

        random = new Random();
        return random.nextInt(heightScreen-1-TopeImage)+1;
    }

    /**
     * Redraws the menu without re-rolling the rating prompt or sliding the title, as after a
     * day/night change.
     */
    public void ReInicializaMenu()
    {
        Canvas c = getHolder().lockCanvas();
        InicializaMenu(c, false);
        getHolder().unlockCanvasAndPost(c);
    }

    /**
     * Plays the pop sound for a menu balloon when sound is on.
     */
    public void PlayBlownSoundPalabras(ImageAnimationClass iac)
    {
        if (publicSound)
            soundPool.play(SonidoGloboExplotado, 1, 1, 1, 0, 1f);
    }

    /**
     * Draws the minus image over a block, marks it as not turned and plays its click. A null
     * canvas returns before anything changes.
     */
    public void paintBoardSpecial(Canvas canvas, Block t_btn) {
        Bitmap bitmap = null;

        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.minus);

        if (canvas == null)
            return;

        canvas.drawBitmap(bitmap, null, t_btn.rectBlock, mainPaint);
        t_btn.isTurned = false;

        if (publicSound)
            soundPool.play(soundID5, 1, 1, 1, 0, 1f);
    }

    /**
     * Vibrates for 128 ms together with the sound. vibrator is set in initializeSounds, which must
     * have run first.
     */
    public void playSoundEndGame() {
        if (publicSound) {
            soundPool.play(soundID2, 1, 1, 1, 0, 1f);
            vibrator.vibrate(128);
        }
    }

    /**
     * Clears both title flags, so onDraw stops the animated title and also skips the final still
     * title.
     */
    public void CancelTitleResultAnima() {
        if (TitleResultAnima != null) {
            TitleResultAnima.cancel();
        }
        TitleResultAnimaRunning = false;
        TitleResultAnimaJustPassed = false;
    }

    /**
     * Builds the results text paint once; later calls return early.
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
     * Colour by depth, with 4 and above sharing one grey. Alpha is set afterwards because setColor
     * replaces the alpha as well.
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
        LineaPaint.setAlpha(130);
    }

    /**
     * Stores the unlocked level for a difficulty; the win path passes publicNumNivel+1.
     */
    public void WriteLevelLiberate(int difficulty, int level){
        DBAdapter dbAdapter;

        dbAdapter = new DBAdapter();
        dbAdapter.open(publicContext.getFilesDir() + "/EvneTorDB");
        dbAdapter.WriteLevelLiberate(difficulty, level);
        dbAdapter.close();
    }

    public int ReadLevelLiberate(int difficulty) {
        DBAdapter dbAdapter;
        int lVal;

        dbAdapter = new DBAdapter();
        dbAdapter.open(publicContext.getFilesDir() + "/EvneTorDB");
        lVal = dbAdapter.ReadLevelLiberate(difficulty);
        dbAdapter.close();
        return lVal;
    }

    /**
     * The lock fills the bottom-right quarter of the cell: a cell at (0,0)-(100,100) gives
     * (50,50)-(100,100). A null rect is replaced only inside this method.
     */
    private void DibujaCandado(Rect rectCandado, Rect rectTry, Bitmap imageCandado, Canvas canvas)
    {
        if (rectCandado==null)
            rectCandado = new Rect();

        rectCandado.left = rectTry.left + (rectTry.right - rectTry.left)/2;
        rectCandado.top = rectTry.top+(rectTry.bottom - rectTry.top)/2;
        rectCandado.right = rectTry.right;
        rectCandado.bottom = rectTry.bottom;

        canvas.drawBitmap(imageCandado, null, rectCandado, mainPaint);

    }

    /**
     * Next/retry restarts the game (advancing only after a win); exit clears the saved game and
     * goes back to level selection.
     */
    public void manageNextLevel(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {    		
    		if ( (e.getY()>=MiDialogoFinal.yItemR) && (e.getY()<=MiDialogoFinal.yItemR+MiDialogoFinal.yItemRSize) &&
    				(e.getX()>=MiDialogoFinal.xItemR) && (e.getX()<=MiDialogoFinal.xItemR+MiDialogoFinal.xItemRSize) ) {
    			// After winning level 25 the next button is not drawn, and this return ignores
    			// taps on its area.
    			if ( (publicNumNivel>=25) && (MiDialogoFinal.Resultado==GANASTE) ) return;  // GANADO EL NIVEL 25, NO SE AVANZA MAS
    			Canvas canvas = getHolder().lockCanvas();
    			if (publicSound)
    				soundPool.play(soundID4, 1, 1, 1, 0, 1f);
    			// Only a win (Resultado GANASTE) moves on; any other result replays the same level.
    			if (MiDialogoFinal.Resultado==GANASTE) // NIVELES GANADOS O REPETIMOS EL MISMO NIVEL
    				publicNumNivel++;
    			initializeGame(canvas,false,false,true,false);     
    			getHolder().unlockCanvasAndPost(canvas);
    		}
    		else 
    		if ( (e.getY()>=MiDialogoFinal.yItemM) && (e.getY()<=MiDialogoFinal.yItemM+MiDialogoFinal.yItemMSize) &&
    				(e.getX()>=MiDialogoFinal.xItemM) && (e.getX()<=MiDialogoFinal.xItemM+MiDialogoFinal.xItemMSize) ) {
    			// BORRAMOS DATOS GUARDADOS
    			if (miMDFP==null)
    				miMDFP = new ManageDataForPause(this);
    			miMDFP.ClearRecord();
    			Canvas canvas = getHolder().lockCanvas();
    			if (publicSound)
    				soundPool.play(soundID4, 1, 1, 1, 0, 1f);
    			LimpiaElementosJuego();
                LimpiaElementosPausa();
                InicializaDificultad(canvas);
    			getHolder().unlockCanvasAndPost(canvas);    			
    		}    		
    	}    	
    }
    
    /**
     * Starts the level engine. It resets the popped count, picks time and speed from the
     * difficulty, then starts AnimaGlobos, which spawns, moves and judges balloons and birds every
     * 20 ms. Anterior true keeps the restored objects and shortens the spawn window by the seconds
     * already played.
     */
    public void EjecutaAnimacionGlobos(boolean Anterior) {
    	 
    	int Velocidad = 0;
    	publicNumGlobosExplotados = 0;
	   	CancelaVariosHilos();
	      
  	  if (Anterior==false) {
	        if(ListaGlobos!=null){
	        		ListaGlobos.clear();
	      		}
	        if(ListaPajaros!=null){
	        	ListaPajaros.clear();
	         	}
	 	}
	 	AnimaGlobosRunning=true;
		if(MiGeneraGlobos==null) {    	
			  MiGeneraGlobos= new GeneraGlobos(this);
		}  	
		if(MiGeneraPajaros==null) {
		  MiGeneraPajaros = new GeneraPajaros(this);
		}
		
		// Difficulty sets the spawn seconds and the speed divisor: 2 gives 15 s and 850, 1 gives
		// 25 s and 600, 0 gives 35 s and 480, 3 gives 45 s and 390.
		if (publicDifficulty==2) { // HARD (LENTA)
			TiempoSegundos=15;
			TiempoSegundosOriginal=15;
			Velocidad = 850;
		}
		else
		if (publicDifficulty==1) { // NORMAL (NORMAL)
			TiempoSegundos=25;
			TiempoSegundosOriginal=25;
			Velocidad = 600;
		}
		else
		if (publicDifficulty==0) { // EASY (VELOZ)
			TiempoSegundos=35;
			TiempoSegundosOriginal=35;
			Velocidad = 480;
		}
		else
		if (publicDifficulty==3) { // FAST  EXTREMO
			TiempoSegundos=45;
			TiempoSegundosOriginal=45;
			Velocidad = 390;
		}
		
		if (Anterior==true)
			TiempoSegundos-=NumSeconds;
		
		// Base rise per tick; e.g. 1280/600 is about 2.13 px every 20 ms.
		AnimaGlobosDelta = (float)heightScreen/Velocidad;
		
		if(AnimaGlobosDelta==0)
			AnimaGlobosDelta = 1;
		
		BanSubeBaja = true;
		LimiteSubeBaja = (float)heightScreen-(float)(heightScreen*0.1);
	    DeltaSubeBaja  = (float)(heightScreen*0.3)/10;
	    
	    NumTurnosGlobosParaPintarBotones = 0;
	    ResultadoJuego = 0;
	    
	    // The timer lasts the spawn window plus 30 s, and millisUntilFinished above 30000 marks
	    // the spawn phase. At difficulty 1 that is 55 s in total, with balloons spawning during
	    // the first 25 s.
	    AnimaGlobos = new CountDownTimerDropIn((TiempoSegundos+30)*1000L, 20L) {
	        @Override
	        public void onTick(long millisUntilFinished) { 
	        	// A loss first shows the dialog without buttons; 50 ticks later it is redrawn with
	        	// them, which gives the falling bird time to be seen.
	        	if (publicState==10) {
	        		NumTurnosGlobosParaPintarBotones = NumTurnosGlobosParaPintarBotones+1;
	        		if (NumTurnosGlobosParaPintarBotones==50 && ResultadoJuego==PERDISTE) { 
	        			Canvas canvas = getHolder().lockCanvas();
	        			InitializeNextLevel(canvas,ResultadoJuego,PINTA_BOTONES);
	        			getHolder().unlockCanvasAndPost(canvas);
	        		}
	        	}
	      
	        	// generacion de globos y pajaros durante los primeros segundos
	        	if (publicState!=10 && millisUntilFinished>30000) {
	        		// The count passed to the generators grows with the level. On difficulty 2
	        		// from level 17 on, balloons get level+11 instead of level+13; e.g. level 3
	        		// passes 16.
	        		if (( (publicNumNivel+5)>=22 ) && (publicDifficulty==2)) { // dificultad HARD a partir del nivel 17
	        			MiGeneraGlobos.GeneraGlobosLista((publicNumNivel+6+5));	        			
	        				MiGeneraPajaros.GeneraPajarosLista((publicNumNivel+5));
	        		}
	        		else {
	        			MiGeneraGlobos.GeneraGlobosLista((publicNumNivel+8+5));		        			
		        			MiGeneraPajaros.GeneraPajarosLista((publicNumNivel+5));	        			
	        	    }
	        	}
	        		
	        	// ---- PAJAROS -----	
	        	if (ListaPajaros!=null) {
		        	for (int i=0;i<ListaPajaros.size();i++) {    		
					
					if (ListaPajaros.get(i).Visualizado) {	
						if (ListaPajaros.get(i).Recta==null) {
							ListaPajaros.get(i).Recta = new Rect();
							ListaPajaros.get(i).Recta.left = (int)ListaPajaros.get(i).X;
					  	  	ListaPajaros.get(i).Recta.right = ListaPajaros.get(i).Recta.left + ListaPajaros.get(i).Tamano;
					  	  	ListaPajaros.get(i).Recta.top = (int)ListaPajaros.get(i).Y;
					  	  	ListaPajaros.get(i).Recta.bottom = ((int)ListaPajaros.get(i).Y)+ListaPajaros.get(i).Tamano;
						}
					
						// Flying birds advance their flap counter from 0 to 10 and disappear past
						// the side edge or above the title bar. Touched birds fall heightScreen/75
						// per tick until they are below the screen.
						if (ListaPajaros.get(i).Tocado==0){
    		    			ListaPajaros.get(i).TurnoAnimacion=ListaPajaros.get(i).TurnoAnimacion+1;
							if (ListaPajaros.get(i).TurnoAnimacion>10)
								ListaPajaros.get(i).TurnoAnimacion=0;    		    			
		    				if (ListaPajaros.get(i).SentidoX==0) {  // de Izquierda a Derecha
		    					ListaPajaros.get(i).X = ListaPajaros.get(i).X + ListaPajaros.get(i).SpreadVelocidadX;
				    			if (ListaPajaros.get(i).X>=widthScreen)
				    				ListaPajaros.get(i).Visualizado=false;   					  
    		    			} else {
    		    				ListaPajaros.get(i).X = ListaPajaros.get(i).X - ListaPajaros.get(i).SpreadVelocidadX;
				    			if ((ListaPajaros.get(i).X+ListaPajaros.get(i).Tamano)<=0)
				    				ListaPajaros.get(i).Visualizado=false;  
    		    			}
    		    			ListaPajaros.get(i).Y = ListaPajaros.get(i).Y - ListaPajaros.get(i).SpreadVelocidadY;
    		    			if ((ListaPajaros.get(i).Recta.top+ListaPajaros.get(i).Tamano)<=TitleSize)
    				    			ListaPajaros.get(i).Visualizado=false;  
    		    		}
    		    		else {  // pajaro tocado, cae
    		    			ListaPajaros.get(i).Y = ListaPajaros.get(i).Y + (float)(heightScreen/75);
    		    			if ((ListaPajaros.get(i).Y)>heightScreen)
    		    				ListaPajaros.get(i).Visualizado=false;
    		    		}
    				    ListaPajaros.get(i).Recta.top = (int)ListaPajaros.get(i).Y;
		    		  	ListaPajaros.get(i).Recta.bottom = ((int) (ListaPajaros.get(i).Y+ListaPajaros.get(i).Tamano));
			  	  		ListaPajaros.get(i).Recta.left = (int) (ListaPajaros.get(i).X);
			  	  		ListaPajaros.get(i).Recta.right = (int) (ListaPajaros.get(i).X + ListaPajaros.get(i).Tamano);	            		    				
				  	  	
		             }
			}}
			// --- FIN PAJAROS ---
			
			// --------  GLOBOS --------- 
			boolean AlgunGloboVisible=false;
	        	// AlgunGloboVisible records whether any balloon is still up; it decides the win
	        	// check after spawning ends.
	        	if (ListaGlobos!=null) {
					for (int i=0;i<ListaGlobos.size();i++) {
						
						if (ListaGlobos.get(i).Visualizado) {
							AlgunGloboVisible=true;
							if (ListaGlobos.get(i).Recta==null) {
								ListaGlobos.get(i).Recta = new Rect();
								ListaGlobos.get(i).Recta.left = (int) ListaGlobos.get(i).X;
				    		  	ListaGlobos.get(i).Recta.right = ListaGlobos.get(i).Recta.left + ListaGlobos.get(i).Tamano; 
				    		  	ListaGlobos.get(i).Recta.top = (int) ListaGlobos.get(i).Y;
				    		  	ListaGlobos.get(i).Recta.bottom = ((int) ListaGlobos.get(i).Y) + ListaGlobos.get(i).Tamano;
			    		  	}			    		  	
							
							// Balloons bounce between the side edges and rise by the base step
							// plus their own spread. Techo stops a balloon once it has touched the
							// title bar.
							if (ListaGlobos.get(i).Techo==0) {
								
								if (ListaGlobos.get(i).SentidoX==0) {
						  	  		ListaGlobos.get(i).X = ListaGlobos.get(i).X + ListaGlobos.get(i).SpreadVelocidadX;
						  	  		if ((ListaGlobos.get(i).X+ListaGlobos.get(i).Tamano)>=widthScreen) {
						  	  			ListaGlobos.get(i).SentidoX = 1;
						  	  		}
						  	  	}
						  	  	else {
						  	  		ListaGlobos.get(i).X = ListaGlobos.get(i).X - ListaGlobos.get(i).SpreadVelocidadX;
						  	  		if ((ListaGlobos.get(i).X)<=0) {
						  	  			ListaGlobos.get(i).SentidoX = 0;
						  	  		}
						  	  	}
						  	  	ListaGlobos.get(i).Y = ListaGlobos.get(i).Y - (AnimaGlobosDelta + ListaGlobos.get(i).SpreadVelocidadY);

							}
							
							ListaGlobos.get(i).Recta.top = (int) ListaGlobos.get(i).Y;
			    		  	ListaGlobos.get(i).Recta.bottom = ((int) (ListaGlobos.get(i).Y+ListaGlobos.get(i).Tamano));
				    		ListaGlobos.get(i).Recta.left = (int) (ListaGlobos.get(i).X);
				    		ListaGlobos.get(i).Recta.right = (int) (ListaGlobos.get(i).X + ListaGlobos.get(i).Tamano);
										
							// A balloon that reaches the title bar during play loses the round,
							// with ResultadoJuego PERDISTE.
							if(ListaGlobos.get(i).Recta.top<=TitleSize) {
								ListaGlobos.get(i).Techo=1;
								if (publicState!=10) {									
	    							// me dejo ir arriba, perdiste!							
	    							Canvas canvas = getHolder().lockCanvas();	    							
	    							InitializeNextLevel(canvas,PERDISTE,NO_PINTA_BOTONES);
	    							ResultadoJuego = PERDISTE;
	    							getHolder().unlockCanvasAndPost(canvas);
								}
							}							
			    		}
					
					}}
				
				// ningun globo visible tras la generacion: nivel ganado
				if (AlgunGloboVisible==false && millisUntilFinished<=30000 && publicState!=10) {
							// With no visible balloon after spawning has ended, the level is won,
							// the next level is unlocked for this difficulty and ResultadoJuego
							// becomes GANASTE.
							Canvas canvas = getHolder().lockCanvas();
							WriteLevelLiberate(publicDifficulty,publicNumNivel+1);
							InitializeNextLevel(canvas,GANASTE,PINTA_BOTONES);
							ResultadoJuego = GANASTE;
							getHolder().unlockCanvasAndPost(canvas);
				}
				
			invalidate();	
					
	       }

	       @Override
	       public void onFinish() {
	    	   System.out.println("TERMINANDO HILO");
	           AnimaGlobosRunning=false;
	       }
	    }.start();
        
    }
    
    /**
     * Stops the ring, the clock, the balloon engine, the animations and the blinks, and replaces
     * the button lists. Callers run it before a new screen or game starts, so old ticks cannot
     * change the new state.
     */
    public void CancelaVariosHilos(){
    	
    	if (AroPlay!=null)
    		AroPlay.cancel();    		
    	AroRunning=false;
        if (CDT!=null)
        	CDT.cancel();
        CDTFlag=false;
        MasterFlagTimer=false;
    	if (AnimaGlobos!=null)
    		AnimaGlobos.cancel();
    	AnimaGlobosRunning=false;
    	if (AnimacionGameType!=null)
    		AnimacionGameType.cancel();
    	AnimacionGameTypeRunning = false;
    	AnimacionGameTypeImagen = null;    	    	
    	if (AnimacionTema!=null)
    		AnimacionTema.cancel();
    	AnimacionTemaRunning = false;
    	AnimacionTemaImagen = null;    	
    	if (AnimacionDifficultType!=null)
    	    AnimacionDifficultType.cancel();
    	AnimacionDifficultTypeRunning = false;
    	AnimacionDifficultTypeImagen = null; 
    	if (DifficultType!=null)
    		DifficultType.cancel();    		
    	DifficultTypeRunning = false;	
    	DifficultTypeImage1 = null;
		DifficultTypeImage2 = null;
		DifficultTypeImage3 = null;
		if (ChooseParpa!=null) {
			if (ChooseParpa.ParpaDropIn!=null)
				ChooseParpa.ParpaDropIn.cancel();
			ChooseParpa.CountDownTimerRunning = false;
			ChooseParpa = null;     
		}
		
		Todas=new ArrayList<Coordenada>();
        Imagenes=new ArrayList<Bitmap>();
        Rectas= new ArrayList<Rect>();
		if (BlinkSonidoMenu!=null) {
			if (BlinkSonidoMenu.BlinkDropIn!=null)
				BlinkSonidoMenu.BlinkDropIn.cancel();
			BlinkSonidoMenu.BlinkDropIn=null;		
		}					
		BlinkSonidoMenu=null;
		if (BlinkMail!=null) {
			if (BlinkMail.BlinkDropIn!=null)
				BlinkMail.BlinkDropIn.cancel();
			BlinkMail.BlinkDropIn=null;
		}					
		BlinkMail=null;
		if (musicaBlink!=null) {
			if (musicaBlink.BlinkDropIn!=null)
				musicaBlink.BlinkDropIn.cancel();
			musicaBlink.BlinkDropIn = null;
		}
		musicaBlink = null;
    	
    }

    /**
     * Decodes a new Bitmap on each call and returns null when decoding throws an Exception or runs
     * out of memory, so callers must check for null. The index must be valid for
     * ListaImagenesGlobos.
     */
    public Bitmap getBitmapGlobo(int index){
    	int idDrawable = ListaImagenesGlobos.get(index);
    	try {
    		return BitmapFactory.decodeResource(getResources(), idDrawable);
        }
    	catch (Exception | OutOfMemoryError e) {
    		System.out.println("MEMORIA ACABADA EN GENERACION GLOBOS");
        	e.printStackTrace();
    		return null;
    	}
    }
    
    
    /**
     * Same contract as getBitmapGlobo, reading the exploded-balloon table.
     */
    public Bitmap getBitmapGloboExplotado(int index){
    	int idDrawable = ListaImagenesGlobosExplotado.get(index);
		try {
    		return BitmapFactory.decodeResource(getResources(), idDrawable);
        }
    	catch (Exception | OutOfMemoryError e) {
    		System.out.println("MEMORIA ACABADA EN GENERACION GLOBOS EXPLOTADOS");
        	e.printStackTrace();
    		return null;
    	}
    }
    
    /**
     * Same contract as getBitmapGlobo, reading the bird table; entries 1 to 6 are real birds.
     */
    public Bitmap getBitmapPajaro(int index){
    	int idDrawable = ListaImagenesPajaros.get(index);
    	try {
    		return BitmapFactory.decodeResource(getResources(), idDrawable);
        }
    	catch (Exception | OutOfMemoryError e) {
    		System.out.println("MEMORIA ACABADA EN GENERACION PAJAROS");
        	e.printStackTrace();
    		return null;
    	}
    }
    
    /**
     * Same contract as getBitmapGlobo, reading the alternate bird frames used for flapping.
     */
    public Bitmap getBitmapPajaroAlterna(int index){
    	int idDrawable = ListaImagenesPajarosAlterna.get(index);
    	try {
    		return BitmapFactory.decodeResource(getResources(), idDrawable);
        }
    	catch (Exception | OutOfMemoryError e) {
    		System.out.println("MEMORIA ACABADA EN GENERACION PAJAROS ALTERNOS");
        	e.printStackTrace();
    		return null;
    	}
    }
       
	public void DespliegaMemoriaLibre(Canvas canvas) {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) myParent.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo( memoryInfo );
		long memSize = memoryInfo.availMem / 1048576L;
	}


	/**
	 * Draws the reset confirmation: a crop of the in-game background behind the dialog image, the
	 * yes and no buttons, the title and a close icon, all placed by MyMyDialogBox.
	 */
	public void InitializeResetDialog(Canvas canvas)
	{
		
		Rect Region1=new Rect();
		Rect Region2=new Rect();
		Rect Region3=new Rect();
		Rect Region4=new Rect();
		
		Bitmap DialogImage=BitmapFactory.decodeResource(getResources(), R.drawable.dialogback);
		Bitmap AcceptImage=null;
		Bitmap CancelImage=null;
		Bitmap TitleImage=null;
		
		if (!(publicLanguage4.equals("port")))
		{
			AcceptImage=BitmapFactory.decodeResource(getResources(), R.drawable.yesbutton);
			CancelImage=BitmapFactory.decodeResource(getResources(), R.drawable.nobutton);
			TitleImage=BitmapFactory.decodeResource(getResources(), R.drawable.confirmarreiniciar);
		}else{
			AcceptImage=BitmapFactory.decodeResource(getResources(), R.drawable.yesbuttonpor);
			CancelImage=BitmapFactory.decodeResource(getResources(), R.drawable.nobuttonpor);
			TitleImage=BitmapFactory.decodeResource(getResources(), R.drawable.confirmarreiniciarpor);
		}
				
		
		Bitmap Item1Close= BitmapFactory.decodeResource(getResources(),R.drawable.item5type2);
		
		
		
		if (MyMyDialogBox==null)
		{
			MyMyDialogBox=new MyDialogBox();
		}
		MyMyDialogBox.assignValues(widthScreen, heightScreen, publicType, false);
		
		Region1.left=MyMyDialogBox.xDialog;
		Region1.top=MyMyDialogBox.yDialog;
		Region1.right=MyMyDialogBox.xDialog+MyMyDialogBox.xDialogSize;
		Region1.bottom=MyMyDialogBox.yDialog+MyMyDialogBox.yDialogSize;
		
		Region2.left=MyMyDialogBox.xAccept;
		Region2.top=MyMyDialogBox.yAccept;
		Region2.right=MyMyDialogBox.xAccept+MyMyDialogBox.xAcceptSize;
		Region2.bottom=MyMyDialogBox.yAccept+MyMyDialogBox.yAcceptSize;
		
		Region3.left=MyMyDialogBox.xCancel;
		Region3.top=MyMyDialogBox.yCancel;
		Region3.right=MyMyDialogBox.xCancel+MyMyDialogBox.xCancelSize;
		Region3.bottom=MyMyDialogBox.yCancel+MyMyDialogBox.yCancelSize;
		
		Region4.left=MyMyDialogBox.xDialogTitle;
		Region4.top=MyMyDialogBox.yDialogTitle;
		Region4.right=MyMyDialogBox.xDialogTitle+MyMyDialogBox.xDialogTitleSize;
		Region4.bottom=MyMyDialogBox.yDialogTitle+MyMyDialogBox.yDialogTitleSize;
		
		
		Bitmap NewBackImage=null;
		// The crop side starts at 200 and is lowered to BACK_YSIZE only when that is smaller; with
		// 325 it stays 200.
		int size=200;
		if (size>=BACK_YSIZE) {
			size=BACK_YSIZE;
		}
		
		if (TheBackInGame!=null)
		{
			int x=0;
			int y=0;
			
			NewBackImage=Bitmap.createBitmap(TheBackInGame, x, y, size, size);
		}
		
		
		
		
		if (NewBackImage!=null)
		{
			canvas.drawBitmap(NewBackImage, null, Region1, mainPaint);
		}	
		
		canvas.drawBitmap(DialogImage, null, Region1, mainPaint);
		canvas.drawBitmap(AcceptImage, null, Region2, mainPaint);
		canvas.drawBitmap(CancelImage, null, Region3, mainPaint);
		canvas.drawBitmap(TitleImage, null, Region4, mainPaint);
		

		Rect Region5=new Rect();
		
		Region5.left=MyMyDialogBox.xItemClose;
		Region5.top=MyMyDialogBox.yItemClose;
		Region5.right=MyMyDialogBox.xItemClose+MyMyDialogBox.xItemCloseSize;
		Region5.bottom=MyMyDialogBox.yItemClose+MyMyDialogBox.yItemCloseSize;
		
		
		canvas.drawBitmap(Item1Close, null, Region5, mainPaint);
		
		
		
	}
	
	
	
	
	/**
	 * Redraws the menu dimmed behind the reset dialog and enters state 14, cancelling the timers
	 * so the menu animation stops under the dialog.
	 */
	public void InicializaMenuResetDialog(Canvas canvas)
	{
		myParent.UnLockOrientation();
		
		LastTime=System.nanoTime();
		
		Bitmap TitleImage=null;
		if (!(publicLanguage4.equals("port")))
		{
			TitleImage=BitmapFactory.decodeResource(getResources(), R.drawable.titletype2);
		}else{
			TitleImage=BitmapFactory.decodeResource(getResources(), R.drawable.titletype2por);
		}
		
		Bitmap ItemSound=BitmapFactory.decodeResource(getResources(), R.drawable.soundtype2);
		Bitmap ItemSoundNot=BitmapFactory.decodeResource(getResources(), R.drawable.soundnottype2);
		Bitmap ItemNight=BitmapFactory.decodeResource(getResources(), R.drawable.sol);
		Bitmap ItemDay=BitmapFactory.decodeResource(getResources(), R.drawable.sol);
		Bitmap ItemMoon=BitmapFactory.decodeResource(getResources(), R.drawable.luna);
		Bitmap ItemMail=BitmapFactory.decodeResource(getResources(), R.drawable.correo);
		
		
		canvas.drawColor(Color.WHITE);
		myMenuXY=new MenuXY(widthScreen,heightScreen,publicType,banRating);
		ColorFilter mainColorFilter;
    	
    	mainColorFilter=mainPaint.getColorFilter();
    	
    	// Multiplies each channel by 99/255, about 39% brightness, until the saved filter is put
    	// back below.
    	mainPaint.setColorFilter(new LightingColorFilter(android.graphics.Color.rgb(99, 99, 99), 0));
		
    	Rect Region1=new Rect();

		Region1.left=0;
		Region1.top=0;
		Region1.right=widthScreen;
		Region1.bottom=heightScreen;
		
		
		canvas.drawBitmap(TheBackLandscape, null, Region1, mainPaint);
		
		
		/////////
		Rect Region2=new Rect();
		Region2.left=myMenuXY.menu1x;
		Region2.top=myMenuXY.menu1y;
		Region2.right=myMenuXY.menu1xx;
		Region2.bottom=myMenuXY.menu1yy;
		
		if (botonMenu1Image!=null) {
		
			canvas.drawBitmap(botonMenu1Image, null, Region2, mainPaint);
		}
		//////
		Rect Region3=new Rect();
		Region3.left=myMenuXY.menu2x;
		Region3.top=myMenuXY.menu2y;
		Region3.right=myMenuXY.menu2xx;
		Region3.bottom=myMenuXY.menu2yy;
		if (botonMenu2Image!=null) {
			canvas.drawBitmap(botonMenu2Image, null, Region3, mainPaint);
		}
		//////
		Rect Region4=new Rect();
		Region4.left=myMenuXY.menu3x;
		Region4.top=myMenuXY.menu3y;
		Region4.right=myMenuXY.menu3xx;
		Region4.bottom=myMenuXY.menu3yy;
		if (botonMenu3Image!=null) {
			canvas.drawBitmap(botonMenu3Image, null, Region4, mainPaint);
		}
		//////
		Rect Region5=new Rect();
		Region5.left=myMenuXY.menu4x;
		Region5.top=myMenuXY.menu4y;
		Region5.right=myMenuXY.menu4xx;
		Region5.bottom=myMenuXY.menu4yy;
		if (botonMenu4Image!=null) {
			canvas.drawBitmap(botonMenu4Image, null, Region5, mainPaint);
		}
		/////////
		//////
		Rect Region6=new Rect();
		Region6.left=myMenuXY.xTitle;
		Region6.top=myMenuXY.yTitle;
		Region6.right=myMenuXY.xTitle+myMenuXY.xTitleSize;
		Region6.bottom=myMenuXY.yTitle+myMenuXY.yTitleSize;
		mainPaint.setAntiAlias(true);
		canvas.drawBitmap(TitleImage, null, Region6, mainPaint);
		
		
		
		//////
		Rect Region7=new Rect();
		Region7.left=myMenuXY.xItemDia;
		Region7.top=myMenuXY.yItemDia;
		Region7.right=myMenuXY.xItemDia+myMenuXY.xItemDiaSize;
		Region7.bottom=myMenuXY.yItemDia+myMenuXY.yItemDiaSize;
		
		
		mainPaint.setAntiAlias(true);
		
		if (publicDia==1)
		{
			canvas.drawBitmap(ItemDay, null, Region7, mainPaint);
		}else{
			canvas.drawBitmap(ItemMoon, null, Region7, mainPaint);
		}
		
	
		
		//////
		Rect Region8=new Rect();
		Region8.left=myMenuXY.xItemS;
		Region8.top=myMenuXY.yItemS;
		Region8.right=myMenuXY.xItemS+myMenuXY.xItemSSize;
		Region8.bottom=myMenuXY.yItemS+myMenuXY.yItemSSize;
		
		
		mainPaint.setAntiAlias(true);
		
		if (publicSound){
			canvas.drawBitmap(ItemSound, null, Region8, mainPaint);
		}else{
			canvas.drawBitmap(ItemSoundNot, null, Region8, mainPaint);
		}
		
		
		
		//////
		Rect Region9=new Rect();
		Region9.left=myMenuXY.xItemMail;
		Region9.top=myMenuXY.yItemMail;
		Region9.right=myMenuXY.xItemMail+myMenuXY.xItemMailSize;
		Region9.bottom=myMenuXY.yItemMail+myMenuXY.yItemMailSize;
		
		mainPaint.setAntiAlias(true);
		canvas.drawBitmap(ItemMail, null, Region9, mainPaint);
		
		//////// restore color filter
		mainPaint.setColorFilter(mainColorFilter);
		
		///////////
		
		InitializeResetDialog(canvas);
		
		
		publicState=14;
		
		
		
		MATFlag=true;
		
		GNumY=heightScreen;
		MATState=2;
		
		
		if (CDT!=null)
		{
			CDT.cancel();
		}
		
		CDTFlag=false;
		MasterFlagTimer=false;
		
		CancelaVariosHilos();
		CancelTitleResultAnima();
		
		if (tituloDropIn!=null)
		{
			tituloDropIn.cancel();
			AnimaRunning=false;
			AnimaAndJustStarsRunning=false;
			AnimaTitleRunning=false;
		}
		
		
		this.invalidate();
	}
	
	
	/**
	 * Yes deletes the unlocked levels and rebuilds the menu with animation; no, or the close icon,
	 * rebuilds it without animation.
	 */
	public void manageMenuInteractionResetDialog(MotionEvent event)
	{
		if (event.getAction()==MotionEvent.ACTION_DOWN)
		{				
			if (MyMyDialogBox==null)
			{
				MyMyDialogBox=new MyDialogBox();
			}
			
			if (MyMyDialogBox!=null) //Es pues el dialogo
			{
				
				if ((event.getY()>=MyMyDialogBox.yAccept && event.getY()<=MyMyDialogBox.yAccept+MyMyDialogBox.yAcceptSize)&&(event.getX()>=MyMyDialogBox.xAccept  && event.getX()<=MyMyDialogBox.xAccept+MyMyDialogBox.xAcceptSize))
				{
					ConfirmReset();
					
					Canvas canvas = getHolder().lockCanvas();

					if (publicSound){
						soundPool.play(soundID4, 1, 1, 1, 0, 1f);	
					}
					
					InicializaMenu(canvas,true);
					getHolder().unlockCanvasAndPost(canvas);
						
					
				}else if ((event.getY()>=MyMyDialogBox.yCancel && event.getY()<=MyMyDialogBox.yCancel+MyMyDialogBox.yCancelSize)&&(event.getX()>=MyMyDialogBox.xCancel  && event.getX()<=MyMyDialogBox.xCancel+MyMyDialogBox.xCancelSize)||(event.getY()>=MyMyDialogBox.yItemClose && event.getY()<=MyMyDialogBox.yItemClose+MyMyDialogBox.yItemCloseSize)&&(event.getX()>=MyMyDialogBox.xItemClose  && event.getX()<=MyMyDialogBox.xItemClose+MyMyDialogBox.xItemCloseSize))
				{
					DialogDelete=false;
					
					Canvas canvas = getHolder().lockCanvas();

					if (publicSound){
						soundPool.play(soundID4, 1, 1, 1, 0, 1f);	
					}
					this.InicializaMenu(canvas,false);
					getHolder().unlockCanvasAndPost(canvas);
					
					
				}			
				
			}else{
				if (event.getY()>=myMenuXY.yItemReset && event.getX()>=myMenuXY.xItemReset)
				{
					if (event.getY()<=myMenuXY.yItemReset+myMenuXY.yItemResetSize && event.getX()<=myMenuXY.xItemReset+myMenuXY.xItemResetSize)
					{
						if (publicSound){
							soundPool.play(soundID4, 1, 1, 1, 0, 1f);	
						}
						Canvas canvas = getHolder().lockCanvas();
						InicializaMenuResetDialog(canvas);
						
						getHolder().unlockCanvasAndPost(canvas);
						
					}
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Removes every unlocked level record through DBAdapter, which resets level progress for all
	 * difficulties.
	 */
	public void ConfirmReset()
	{
		DBAdapter myDBAdapter=new DBAdapter();
		myDBAdapter.open(publicContext.getFilesDir() + "/EvneTorDB");
		
		myDBAdapter.DeleteLiberatedLevels();
		
		myDBAdapter.close();
	}
	
	
	/**
	 * Paints the restored birds and balloons frozen at their saved X and Y, rebuilding each rect
	 * from Tamano. Both lists must be non-null.
	 */
	public void PintaObjetosEnPausa(Canvas canvas)
	{
		
		for (int i=0;i<ListaPajaros.size();i++)
		{
			
			if (ListaPajaros.get(i).Visualizado)
			{
				if (ListaPajaros.get(i).Recta==null)
				{
					ListaPajaros.get(i).Recta=new Rect();
				}
				
				
				ListaPajaros.get(i).Recta.left=(int)ListaPajaros.get(i).X;
				ListaPajaros.get(i).Recta.right=ListaPajaros.get(i).Recta.left+ListaPajaros.get(i).Tamano;
			
				ListaPajaros.get(i).Recta.top=(int)ListaPajaros.get(i).Y;
				ListaPajaros.get(i).Recta.bottom=ListaPajaros.get(i).Recta.top+ListaPajaros.get(i).Tamano;
				
				if (ListaPajaros.get(i).TurnoAnimacion<5)
				{
					canvas.drawBitmap(ListaPajaros.get(i).Imagen, null, ListaPajaros.get(i).Recta, mainPaintPajaros);
				}else{
					canvas.drawBitmap(ListaPajaros.get(i).ImagenAlterna, null, ListaPajaros.get(i).Recta, mainPaintPajaros);
				}
					
				
			}
				
		}
		
		
		for (int i=0;i<ListaGlobos.size();i++)
		{
			if (ListaGlobos.get(i).Visualizado)
			{
				if (ListaGlobos.get(i).Recta==null)
				{
					ListaGlobos.get(i).Recta=new Rect();
				}
				
				
				ListaGlobos.get(i).Recta.left=(int)ListaGlobos.get(i).X;
				ListaGlobos.get(i).Recta.right=ListaGlobos.get(i).Recta.left+ListaGlobos.get(i).Tamano;
			
				ListaGlobos.get(i).Recta.top=(int)ListaGlobos.get(i).Y;
				ListaGlobos.get(i).Recta.bottom=ListaGlobos.get(i).Recta.top+ListaGlobos.get(i).Tamano;
				
				
				
				
				canvas.drawBitmap(ListaGlobos.get(i).Imagen, null, ListaGlobos.get(i).Recta, mainPaint);					
				
			}
			
			
		}
			
	}
	
	
	/**
	 * Moves the menu animation images: they drift and bounce sideways, rise by AnimaImagenesDelta
	 * plus their own spread, and shrink by a sixth of the delta each step. MiGeneraImagenes must
	 * exist when SpreadMultiplyer is 0 or more.
	 */
	public void CalculaCoordenadasImagenes(int WidthScreen,int HeightScreen, int screenOrientation,int SpreadMultiplyer)
	{
		if (SpreadMultiplyer>=0)
		{
			MiGeneraImagenes.GeneraImagenesLista(5,WidthScreen, HeightScreen,screenOrientation);
		}
		
		for (int i=0;i<ListaImagenes.size();i++)
		{
			if (ListaImagenes.get(i).Visualizado)
			{
				if (ListaImagenes.get(i).Recta==null)
				{
					ListaImagenes.get(i).Recta=new Rect();
					
					ListaImagenes.get(i).Recta.left=(int)ListaImagenes.get(i).X;
					ListaImagenes.get(i).Recta.right=(int) (ListaImagenes.get(i).Recta.left + ListaImagenes.get(i).Tamano);
				
					ListaImagenes.get(i).Recta.top=(int)ListaImagenes.get(i).Y;
					ListaImagenes.get(i).Recta.bottom=(int) (ListaImagenes.get(i).Y +ListaImagenes.get(i).Tamano);					
				}
				
				if (ListaImagenes.get(i).SentidoX==0)
				{
					ListaImagenes.get(i).X=ListaImagenes.get(i).X+ListaImagenes.get(i).SpreadVelocidadX;
					if (ListaImagenes.get(i).X+ListaImagenes.get(i).Tamano >= widthScreen)
					{
						ListaImagenes.get(i).SentidoX=1;
					}
				}else{
					ListaImagenes.get(i).X=ListaImagenes.get(i).X-ListaImagenes.get(i).SpreadVelocidadX;
					if (ListaImagenes.get(i).X<=0)
					{
						ListaImagenes.get(i).SentidoX=0;
					}					
				}
				
				
				ListaImagenes.get(i).Y=ListaImagenes.get(i).Y-(AnimaImagenesDelta+ListaImagenes.get(i).SpreadVelocidadY);
				ListaImagenes.get(i).Tamano=ListaImagenes.get(i).Tamano-AnimaImagenesDelta/6;
				ListaImagenes.get(i).Recta.top=(int)ListaImagenes.get(i).Y;
				ListaImagenes.get(i).Recta.bottom=(int) (ListaImagenes.get(i).Y +ListaImagenes.get(i).Tamano);
				
				
				ListaImagenes.get(i).Recta.left=(int)ListaImagenes.get(i).X;
				ListaImagenes.get(i).Recta.right=(int)(ListaImagenes.get(i).X+ListaImagenes.get(i).Tamano);
				
				
				// An image whose bottom reaches the top edge is hidden and its rect dropped, so
				// the loop skips it from then on.
				if (ListaImagenes.get(i).Recta.bottom<=0)
				{
					ListaImagenes.get(i).Visualizado=false;
					ListaImagenes.get(i).Recta=null;
				}
				
				
				
			}
			
			
		}		
	}
	
	
	/**
	 * Index 1 is the star; index 0 is the placeholder.
	 */
	public Bitmap getBitmapImagenAnima(int ElemIndex)
	{
		return BitmapFactory.decodeResource(getResources(), ListaImagenesEstrellas.get(ElemIndex));
		
	}
	
	
	
	
	
	/**
	 * The stroke width is taken now, so LineaTiempoAncho must be set first. initializeGame creates
	 * this paint only once, while it is still null.
	 */
	public void CreaLineaPaint()
	{
		LineaTiempoPaint=new Paint();
		LineaTiempoPaint.setColor(Color.rgb(183, 92, 12));		
		LineaTiempoPaint.setStrokeWidth(LineaTiempoAncho);
		LineaTiempoPaint.setAlpha(255);
		LineaTiempoPaint.setAntiAlias(true);
			
	}
	
	
	
	/**
	 * Shows and loads the ad, then lowers heightScreen by the ad view's height so the layouts
	 * leave room for it.
	 */
	private void showBanner() {
		
		System.out.println("GLBS: Ejecutando showBanner");
		
		if (isOnline())
		{
			myParent.adView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			myParent.adView.loadAd(adRequest);
			heightScreen=heightScreenReal-myParent.adView.getHeight();
			
			System.out.println("Tamaño de anuncio: "+myParent.adView.getHeight());
		}else{
			hideBanner();
		}
	}
	
	
	private void hideBanner() { 
		myParent.adView.setVisibility(View.GONE); 
		heightScreen=heightScreenReal;
	}
	
	
	
	/**
	 * Rebuilds the menu on a newly locked canvas; BacktoMenu is passed on as MostrarAnimacion.
	 */
	public void ReInitializeGeneric(boolean BacktoMenu)
	{
		Canvas canvas = getHolder().lockCanvas();
		
		// Without a valid surface there is no canvas, and the menu is not drawn.
		if (canvas==null)
		{
			return;
		}
		
		InicializaMenu(canvas,BacktoMenu);
		getHolder().unlockCanvasAndPost(canvas);		
	}	

	// Aro que crece desde el centro de la pantalla tras una pausa de ciclos
	public void ProcesaAro() {

		// Active only on the menu, in play, on results and during the inter-level animation.
		if (publicState == 0 || publicState == 2 || publicState == 1
				|| publicState == 7) {
		} else {
			return;
		}

		int hasta = 90;

		// Example for 720x1280 portrait: RadioDelta is 9 px. The ring waits 90 ticks (0.9 s) or
		// 180 in play, grows until it reaches 360, flips shape and starts waiting again.
		if (XAro == 0) {
			AroType = true;
			NumCicloRadio = 0;
			XAro = widthScreen / 2;
			YAro = heightScreen / 2;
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

		if (publicState == 1) {
			hasta = 180;
		}

		if (NumCicloRadio >= hasta) {

			Radio = Radio + RadioDelta;

			if (Radio >= heightScreen / 2 || Radio >= widthScreen / 2) {
				AroType = !AroType;
				NumCicloRadio = 0;
				Radio = 0;
			}

			// A ring that would pass the top edge is reset right away, which matters when the
			// centre is closer to the top than to the sides.
			if ((YAro - Radio) <= 0) {
				NumCicloRadio = 0;
				Radio = 0;
			}

		} else {
			NumCicloRadio = NumCicloRadio + 1;
		}

	}

	/**
	 * Restarts the ring: XAro 0 makes the first tick rebuild its centre, step and paint.
	 */
	public void IniciaAro() {

		XAro = 0;
		Radio = 0;
		AroRunning = true;

		AroPlay = new CountDownTimerDropIn(600000, 10) {
			public void onTick(long millisUntilFinished) {
				ProcesaAro();
			}

			public void onFinish() {
				AroRunning = false;
			}

		}.start();

	}

	/**
	 * Opens a mail chooser with a subject localized by publicLanguage4.
	 */
	public void EnviaCorreo() {

		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
		intent.setData(Uri.fromParts("mailto", "games@studio.example", null));

		if (!publicLanguage4.equals("port"))
			intent.putExtra(Intent.EXTRA_SUBJECT,
					"Pregunta sobre Juego de Globos Infantil");
		else
			intent.putExtra(Intent.EXTRA_SUBJECT,
					"Pergunta sobre Jogo de Balões Infantil");

		myParent.startActivity(Intent.createChooser(intent, "Enviar..."));

	}

	/**
	 * The end-dialog version of LogicaMascota, without touch or mouth handling. It returns at once
	 * when there is no mascot rect.
	 */
	public void LogicaMascotaInterLevel() {

		if (RectMasco == null) {
			return;
		}

		ContadorMasco = ContadorMasco + 1;
		if (ContadorMasco >= 90) {
			mascoImage = mascoImage2;
		} else {
			mascoImage = mascoImage1;
		}
		if (ContadorMasco >= 100) {
			ContadorMasco = 0;
		}

		// Every 8 ticks the rect grows by 1 px per side while the counter is 50 or less and
		// shrinks afterwards, so the mascot breathes; the growth also stops once the left edge has
		// passed LimiteMascoX.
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

	/**
	 * Menu mascot step run on each tick of the menu animation. It counts the mouth time, picks the
	 * image for the blink or touch, and breathes the rect like LogicaMascotaInterLevel.
	 */
	public void LogicaMascota() {

		ContadorMasco = ContadorMasco + 1;

		if(boca!=null) {
			boca ++;
			if (boca>=60) {
				boca =null;
			}
		}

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

	/**
	 * Runs one end-dialog mascot step.
	 */
	public void GeneralCallBack() {
		LogicaMascotaInterLevel();
	}

	/**
	 * Offers the rating prompt only once some difficulty has more than 5 levels unlocked, checked
	 * in the order 0, 1, 2, 3. Then nextInt(4)+1 gives 1 to 4, and only 4 leaves 0 after % 4, so
	 * there is one chance in four, and only if no rating was stored.
	 */
	public boolean DeterminaSiMuestraVentanaRating() {
		int NivelLiberado = ReadLevelLiberate(0);
		if (NivelLiberado <= 5) {
			NivelLiberado = ReadLevelLiberate(1);
		}
		if (NivelLiberado <= 5) {
			NivelLiberado = ReadLevelLiberate(2);
		}
		if (NivelLiberado <= 5) {
			NivelLiberado = ReadLevelLiberate(3);
		}
		if (NivelLiberado > 5) {

			Random generator = new Random();
			int numero = 0;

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

	/**
	 * Skips the draw when any argument is null, so layers can be drawn before their bitmaps exist.
	 */
	public void MuestraImagen(Canvas canvas, Rect rect, Bitmap Image, Paint p) {
		if (Image == null || rect == null || p == null) {
			return;
		} else {
			canvas.drawBitmap(Image, null, rect, p);
		}
	}

	/**
	 * Draws at the blink rect only while the blink runs; otherwise nothing is drawn, which is why
	 * callers draw the resting image themselves.
	 */
	public void MuestraImagenBlink(Canvas canvas, Blink blink, Bitmap Image,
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

	/**
	 * Calling invalidate from inside onDraw keeps state 8 redrawing on every frame, so the blinks
	 * animate.
	 */
	public void DificultadAnimacion(Canvas canvas) {
		if (anteriorBlink == null || anteriorBlink.CountDownTimerRunning == false) {
			MuestraImagen(canvas, anteriorRect, anteriorImage, mainPaint);
		} else {
			MuestraImagenBlink2(canvas, anteriorBlink, anteriorImage, mainPaint);
		}
		invalidate();
	}

	/**
	 * 25 cells in a 5x5 grid. For example cell 7 sits in column 2 and row 1, so its left edge is
	 * anchoInicial + 2*(anchoBloque + espacioEntreColumnas).
	 */
	public void InicializaRectasNiveles() {
		int NumColumnas = 5;
		int columna = 0;
		int renglon = 0;

		rectasNivelesList = new ArrayList<Rect>();
		for (int i = 0; i <= 24; i++) {
			columna = i % NumColumnas; // modulo columna
			renglon = i / NumColumnas; // renglon
			Rect aRect = new Rect();
			aRect.left = myMenuXYDifficultType.anchoInicial
					+ (myMenuXYDifficultType.anchoBloque * columna)
					+ (myMenuXYDifficultType.espacioEntreColumnas * columna);
			aRect.right = aRect.left + myMenuXYDifficultType.anchoBloque;
			aRect.top = myMenuXYDifficultType.alturaInicial
					+ (myMenuXYDifficultType.alturaBloque * renglon)
					+ (myMenuXYDifficultType.espacioEntreRenglones * renglon);
			aRect.bottom = aRect.top + myMenuXYDifficultType.alturaBloque;
			rectasNivelesList.add(aRect);

		}
	}

	/**
	 * 25 level images plus 11 balloon backgrounds; MuestraNiveles uses index % 11, so cell 13 gets
	 * the third balloon.
	 */
	public void InicializaImagenesNiveles() {
		imagenesNivelesList = new ArrayList<Bitmap>();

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

	/**
	 * Draws the 25 cells, each a balloon background plus its level number, with a lock above
	 * PublicNumNivelHabilitado (cell 0 never gets one). While nivelBlink runs, the chosen cell
	 * follows the blink rect.
	 */
	public void MuestraNiveles(Canvas canvas) {

		for (int indice = 0; indice <= 24; indice++) {
			if (nivelBlink == null || nivelBlink.CountDownTimerRunning == false) {

				MuestraImagen(canvas, rectasNivelesList.get(indice),
						imagenesGlobosList.get(indice % 11), mainPaint);
				MuestraImagen(canvas, rectasNivelesList.get(indice),
						imagenesNivelesList.get(indice), mainPaint);

				// Example: with 3 unlocked, cells 3 to 24 (levels 4 to 25) get a lock.
				if (PublicNumNivelHabilitado < (indice + 1)) {
					if (indice != 0) {
						DibujaCandado(null,
								rectasNivelesList.get(indice), candadoImage,
								canvas);
					}
				}

			} else {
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

		// publicNumNivel must be 1 or more, since the cell index is publicNumNivel-1.
		nivelBlink = new Blink2(rectasNivelesList.get(publicNumNivel - 1),
				publicState, this, DIFICULTAD_NIVEL_CALL_BACK);
		nivelBlink.MakeBlink();

	}

	/**
	 * Starts a fresh level on a newly locked canvas once the level blink has finished.
	 */
	public void CallBackDificultadDetalle() {
		Canvas canvas = getHolder().lockCanvas();
		initializeGame(canvas, false, false, true, false);
		getHolder().unlockCanvasAndPost(canvas);
	}

	/**
	 * Sets publicNumNivel from the touched cell and starts its blink; a locked cell returns
	 * without any change.
	 */
	public void DeterminaNivel(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			for (int i = 0; i < rectasNivelesList.size(); i++) {

				if (event.getY() >= rectasNivelesList.get(i).top
						&& event.getY() <= rectasNivelesList.get(i).bottom) {

					if (event.getX() >= rectasNivelesList.get(i).left
							&& event.getX() <= rectasNivelesList.get(i).right) {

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

	/**
	 * Stops the level screen's blink and highlight and drops its lists and images; the drawing
	 * code then sees null lists and skips them.
	 */
	public void LimpiaElementosDificultad() {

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

	/**
	 * Plays the click and blinks the back button, passing DIFICULTAD_ANTERIOR to Blink2.
	 */
	public void PreProcesaMenu() {

		if (publicSound == true) {
			soundPool.play(generalSound, 1.0f, 1.0f, 1, 0, 1.0f);
		}

		anteriorBlink = new Blink2(anteriorRect, publicState, this, DIFICULTAD_ANTERIOR);
		anteriorBlink.MakeBlink();

	}

	/**
	 * Rebuilds the menu with animation on a newly locked canvas.
	 */
	public void CallBackPreProcesaMenu() {
		Canvas canvas = getHolder().lockCanvas();
		InicializaMenu(canvas, true);
		getHolder().unlockCanvasAndPost(canvas);
	}

	/**
	 * Drops the game objects, timers and blinks, and the pause record handle, so the next pause
	 * creates a new ManageDataForPause.
	 */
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

		// ElFondo is static, so clearing it here also clears it for any other panel instance.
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

	/**
	 * Drops the menu bitmaps, rects, blinks and the title timer, which frees the menu before the
	 * difficulty or game screen loads its own images.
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
	 * Draws the menu icons, each at its blink rect while its blink runs and at its resting rect
	 * otherwise; the sound, day/night and music icons show the current setting.
	 */
	public void MuestraImagenesMenu(Canvas canvas){
		if(publicSound)
			MuestraImagenCondicionalBlink(canvas,BlinkSonidoMenu,ItemSRect,SoundYes,mainPaint);
		else
			MuestraImagenCondicionalBlink(canvas,BlinkSonidoMenu,ItemSRect,SoundNot,mainPaint);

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
	 * Picks the blinking or the resting draw for one icon.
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
	 * Clears the menu and opens level selection for the difficulty a menu button just set.
	 */
	public void CallBackPreProcesaDificultad() {
		Canvas canvas = this.getHolder().lockCanvas();
		SafeManage=true;
		LimpiaElementosMenu();
		this.InicializaDificultad(canvas);
		this.getHolder().unlockCanvasAndPost(canvas);
	}

	/**
	 * Runs the menu animation for 60 s in 10 ms ticks. Each tick runs the mascot, then, if
	 * moviendoTitulo is set, slides the title in and back, and afterwards launches the stars and
	 * the two flying balloons and moves them with the three menu balloons. It stops itself once
	 * the state leaves the menu.
	 */
	public void EjecutaAnimacionElementosMenu(final boolean moviendoTitulo){
		// Not restarted while a menu animation is still running.
		if (AnimaRunning) return;
		if (AnimaTitleRunning) return;
		ContadorMasco=0;
		LimiteMascoX=0;
		banMascoTocado=false;
		boca=null;

		this.PreparaComputoGlobosMenu();

		this.tituloDropIn = new CountDownTimerDropIn((NUM_SECONDS_MENU_ANIMATION*1500), 10) {
			public void onTick(long millisUntilFinished) {

				if (MainGamePanel.this.publicState!=0 ) {
					AnimaAndJustStarsRunning=false;
					AnimaRunning=false;
					AnimaTitleRunning=false;
					MainGamePanel.this.tituloDropIn.cancel();
					return;
				}

				LogicaMascota();

				// Without the title slide only the mascot animates.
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
					// AnimaTitleX is an int, so each step of width/105 (6.857 px at 720 wide) is
					// truncated when added.
					MainGamePanel.this.AnimaTitleDelta=(MainGamePanel.this.widthScreen)/105f;
					MainGamePanel.this.AnimaTitleDirection=1;
				}
				if (MainGamePanel.this.AnimaTitleRunning){
					if (MainGamePanel.this.AnimaTitleDirection==1){
						MainGamePanel.this.AnimaTitleX+=MainGamePanel.this.AnimaTitleDelta;
						if ((MainGamePanel.this.AnimaTitleX+MainGamePanel.this.myMenuXY.xTitleSize)>MainGamePanel.this.widthScreen)
						{
							MainGamePanel.this.AnimaTitleXSize=MainGamePanel.this.widthScreen-MainGamePanel.this.AnimaTitleX;
						}
						else
						{
							MainGamePanel.this.AnimaTitleXSize=MainGamePanel.this.myMenuXY.xTitleSize;
						}
						// The slide turns back once two thirds of the title have passed the right
						// edge, then moves left until it reaches xTitle and stops there with the
						// final rect.
						if ((MainGamePanel.this.AnimaTitleX+MainGamePanel.this.myMenuXY.xTitleSize/1.5)>=MainGamePanel.this.widthScreen)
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
						if (MainGamePanel.this.AnimaTitleX<=MainGamePanel.this.myMenuXY.xTitle){
							MainGamePanel.this.AnimaTitleRunning=false;
							MainGamePanel.this.AnimaTitleX=MainGamePanel.this.myMenuXY.xTitle;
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
					// Star and balloon start. 720x1280 portrait gives StarSize 115, Star1X 302,
					// StarsY 640, StarsDelta 25 and StarXDelta about 11.8, so the side stars reach
					// x 0 at about the time they reach the top.
					if (!MainGamePanel.this.AnimaRunning) {
						if (heightScreen > widthScreen)
							StarSize = (int) (heightScreen * 0.09);
						else
							StarSize = (int) (heightScreen * 0.14);
						StarsDelta = heightScreen / 50;
						Star1X = (int) ((widthScreen - StarSize) * 0.5);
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
						// AnimaSize is set here, before ComputoGlobosMenu first reads it on a
						// later tick.
						AnimaSize = (int) (heightScreen * 0.12);
						AnimaX = 1;
						AnimaXReverse = widthScreen;
						AnimaY = GetRandomY(AnimaSize);
						AnimaYReverse = GetRandomY(AnimaSize);
						StarXDelta = (Star1X / StarsY) * StarsDelta;
						// About 210 ticks (2.1 s at 10 ms) for a balloon to cross the screen.
						AnimaXDelta = widthScreen / 210f;
						StarCicle = 0;
					} else {
						ComputoGlobosMenu();

						AnimaX += AnimaXDelta;
						AnimaXReverse -= AnimaXDelta;
						TurnoCambioTamano++;
						if (TurnoCambioTamano == 1)
							TurnoCambioTamano = 0;
						if (TurnoCambioTamano == 0) {
							if (SentidoCambioTamano == 0) {
								PuntosCambioTamano++;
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
						// The stars rise twice; after that only the balloons continue.
						if (StarsY <= 0) {
							StarCicle++;
							if (StarCicle>=2) {
								AnimaAndJustStarsRunning = false;
							} else{
								StarsY = heightScreen / 2;
								Star1X = (int) ((widthScreen - StarSize) * 0.5);
								Star2X=Star1X;
								Star3X=Star1X;
							}
						}
						// A popped balloon stays on screen for six more ticks before it is
						// replaced.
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
						if ((AnimaXReverse + AnimaSize) <= 0 || AnimaImageReverse.NumCiclos > 5) {
							AnimaImageReverse = GetRandomImage();
							AnimaImageReverseStatus = 0;
							AnimaYReverse = GetRandomY(AnimaSize);
							AnimaXReverse = widthScreen;
						}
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

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    //Prepara los globos animados que se muestran en el menu.
    public void PreparaComputoGlobosMenu(){
        // Three empty slots; ComputoGlobosMenu fills each slot on its first pass.
        if (globosMenuList==null){
            globosMenuList=new ArrayList<ImageAnimationClass>();
        }
        globosMenuList.clear();
        globosMenuList.add(new ImageAnimationClass());
        globosMenuList.add(new ImageAnimationClass());
        globosMenuList.add(new ImageAnimationClass());
        generico=new Random();
    }

    /**
     * Moves the three menu balloons. An empty slot spawns at the bottom at a random x with image 1
     * to 9 and speeds 5 to 14 px. A balloon zigzags between the side edges, and its slot is
     * emptied once it passes the top so that it respawns.
     */
    public void ComputoGlobosMenu(){
        ImageAnimationClass imageclass;
        for(int i=0;i<globosMenuList.size();i=i+1){
            imageclass=globosMenuList.get(i);
            if (imageclass.rect==null){
                imageclass.rect=new Rect();
                imageclass.rect.left=generico.nextInt(widthScreen);
                imageclass.rect.right=imageclass.rect.left+AnimaSize;
                 imageclass.rect.top=heightScreen-AnimaSize;
                imageclass.rect.bottom=imageclass.rect.top+AnimaSize;  
                imageclass.TheImage=getBitmapGlobo(generico.nextInt(9)+1);
                imageclass.SpreadX=generico.nextInt(10)+5;
                imageclass.SpreadY=generico.nextInt(10)+5;
                imageclass.direccion=true;   //zigzag right left 
            } 
            if (imageclass.direccion){
                imageclass.rect.left=imageclass.rect.left+imageclass.SpreadX;
                imageclass.rect.right=imageclass.rect.right+imageclass.SpreadX;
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
            if (imageclass.rect.bottom<=0){
                imageclass.rect=null;
            }
        }
    }


    /**
     * Rebuilds the parallel lists in the order music, sound, menu, continue, then replaces
     * pausaParpa with a fresh highlight over them.
     */
    public void PreparaElementosParaParpaPausa(){
        //Prepara elementos para blinkteo
            Coordenada nuevaCoord;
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
    
    /**
     * Switches sound, stores it and swaps the icon. The highlight lists are rebuilt because
     * Imagenes still holds the old bitmap.
     */
    public void ProcesaCambioSonido(){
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
        PreparaElementosParaParpaPausa();
       
    }

    /**
     * Stops the highlight so that onDraw falls through to the branch that draws continuaBlink,
     * then starts that blink with mode 3.
     */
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
    
    /**
     * Leaves pause. With a save, the record is cleared and the game resumes from it with timers
     * and sounds; without one, a fresh level starts.
     */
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
            soundPool.play(soundID4, 1.0f, 1.0f, 1, 0, 1.0f);
        }
        if (miMDFP==null){
            miMDFP=new ManageDataForPause(this);
        }
        // ReanudarJuego is false on both paths here, so the state returns to 1 and the clock
        // starts again.
        if  (miMDFP.RestoreData()==false){
            initializeGame(canvas,false,false,true,false);
        } else{
            miMDFP.ClearRecord();
            initializeGame(canvas,true,false,true,false);
        }
        getHolder().unlockCanvasAndPost(canvas);            
    }

    /**
     * Stops the highlight and blinks the menu button with mode 4.
     */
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

    /**
     * Leaves pause to level selection. The saved game is cleared first, so it cannot be restored
     * later.
     */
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
        
        miMDFP.ClearRecord();
        
        Canvas canvas = getHolder().lockCanvas();
        if (publicSound){
            soundPool.play(soundID4, 1.0f, 1.0f, 1, 0, 1.0f);
        }
        LimpiaElementosJuego();
        InicializaDificultad(canvas);
        getHolder().unlockCanvasAndPost(canvas);                   
    }
    
 
    /**
     * Drops the pause button bitmaps and rects; initializePause creates new ones on the next
     * pause.
     */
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
     
    
    /**
     * Switches music, stores it, swaps the icon and restarts or stops the loop. cambia true
     * rebuilds the pause highlight lists for the new icon.
     */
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
            DesTocaMusica();
            if (publicMusica){
                TocaMusica();
            }                         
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
    
    
    /**
     * Stops and then starts, so the loop plays from its start when music is on and stays silent
     * otherwise.
     */
    public void ValidaMusica(){
        DesTocaMusica();
        if (publicMusica){
            TocaMusica();
        
        }         
           
    }
    
    /**
     * Loop count -1 repeats without end. A nonzero stream id blocks a second loop.
     */
    public void TocaMusica(){
        if (musicaStream!=0){
            return;
        }
        musicaStream=soundPool.play(musicaSound, 1.0f, 1.0f, 1, -1, 1.0f);
    }

    
    /**
     * Stops the loop if one is playing and always sets the id back to 0.
     */
    public void DesTocaMusica(){
        if (musicaStream!=0){
            soundPool.stop(musicaStream);
        }
        musicaStream=0;
    }

    public boolean isOnline() {return true;}

    public void DespliegaTexto(Canvas canvas){


        if (!mensajeTextoDebug.equals("")){
            canvas.drawText(mensajeTextoDebug, 1, 250, debugPaint);
        }
    }
    
    
    /**
     * Spawns the bomb once per game on levels divisible by 3. It appears when the seconds left
     * equal 8, 12, 17 or 22 for difficulty 2, 1, 0 or 3, centred at the bottom of the real canvas.
     */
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
            // Example: on a 720 px wide screen the bomb is 122 px wide and 244 px high, starting
            // 244 px above the real bottom edge.
            boolean reversaCorrecta=false;
            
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
            banBomba=true;
            bombaRect=new Rect();
            int bombaWidth=(int)(0.17d*widthScreen);
            int bombaHeight=bombaWidth*2;
            bombaRect.left=(widthScreen-bombaWidth)/2;
            bombaRect.right=bombaRect.left+bombaWidth;
            bombaRect.top=heightScreenReal-bombaHeight;
            bombaRect.bottom=bombaRect.top+bombaHeight;
            bombaImage=BitmapFactory.decodeResource(getResources(),R.drawable.globobomba);
            bombaSpread=(float)(0.01d*heightScreenReal);
          
        }
    

    }
    
    /**
     * Called from the clock tick; the bomb rises by bombaSpread and disappears once its top
     * reaches the screen's top edge.
     */
    public void RealizaMovimientoBomba(){
        if (bombaRect!=null){
            bombaRect.top=(int) (bombaRect.top-bombaSpread);
            bombaRect.bottom=(int)(bombaRect.bottom-bombaSpread);
            if (bombaRect.top<=0){
                bombaRect=null;
            }
        }
        
    }
    
    /**
     * Draws the bomb; MuestraImagen skips the draw while bombaRect is null.
     */
    public void HaceMovimientoBomba(Canvas canvas){
        MuestraImagen(canvas,bombaRect,bombaImage,mainPaint);
    }
    
    /**
     * Removes the bomb and pops every visible balloon, adding each one to
     * publicNumGlobosExplotados; birds are left alone.
     */
    public void ProcesaExplosionBomba(){
        bombaRect=null;
        if (publicSound){
            soundPool.play(explosionSonido, 1.0f, 1.0f, 1, 0, 1.0f);
        }
        if (ListaGlobos!=null){
            for(int i=ListaGlobos.size()-1;i>=0;i=i-1){
               if (ListaGlobos.get(i).Visualizado){
                    publicNumGlobosExplotados++;
                    ListaGlobos.get(i).Visualizado=false;
                    ListaGlobos.get(i).NivelExplotado=1;
               }
            }
        }
    }

    public void CallBackDificultad(){

    }


}
