package com.EvneTor;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class MainGamePanel extends SurfaceView implements
SurfaceHolder.Callback {
	
	public static Bitmap TheBackLandscape;
	public CountDownTimer CDT;
	
	public MyDialogBox MyMyDialogBox;
	public CountDownTimerDropIn tituloDropIn;
	
	Paint LineaTiempoPaint;
	
	public GeneraImagenes MiGeneraImagenes;
	private boolean banRating;
	public int heightScreen;
	private int soundID4;
	private SoundPool soundPool;
	public int widthScreen;
	public int publicState=0;
	public int publicType=0;
	public MenuXY myMenuXY=null;
	public Bitmap TheBackInGame=null;
	public boolean publicSound=true;
	public int publicDia=1;
	public boolean CDTFlag=false;
	public boolean MATFlag=false;
	public int GNumY=0;
	
	public int MATState=0;
	
	public boolean MasterFlagTimer=false;
	
	public PreviousActivity myParent=null;
	
	public long LastTime=0;
	
	public int BACK_YSIZE=325;
	
	public boolean AnimaRunning=false;
	public boolean AnimaAndJustStarsRunning=false;
	public boolean DialogDelete=false;
	public boolean AnimaTitleRunning=false;
	
	public String publicLanguage4="";
	public ArrayList<Globo> ListaGlobos=new ArrayList<Globo>();
	public ArrayList<Pajaro> ListaPajaros;
	public ArrayList<Imagen> ListaImagenes;
	public ArrayList<Integer> ListaImagenesEstrellas;
	public float AnimaImagenesDelta;
	public float LineaTiempoAncho;
	public int heightScreenReal;
	public Bitmap botonMenu1Image;
	public Bitmap botonMenu2Image;
	public Bitmap botonMenu3Image;
	public Bitmap botonMenu4Image;
	public Context publicContext;
	public Paint mainPaint;
	public Paint mainPaintPajaros;
	
	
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
		
		// Any language value other than "port" gets the default images.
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
		// The dialog coordinates read below are only set by assignValues, so it runs every time
		// before the regions are built.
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
		int size=200;
		// The dialog backdrop crop is min(200, BACK_YSIZE): with BACK_YSIZE at 325 it stays 200,
		// and lowering BACK_YSIZE below 200 shrinks it. Bitmap.createBitmap throws if that square
		// at (0,0) reaches past TheBackInGame.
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
			// The cropped backdrop goes down first so DialogImage, drawn into the same Region1
			// next, lies on top of it.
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
    	
    	// The current filter is saved here and put back after the mail icon. That way the reset
    	// dialog, drawn afterwards with the same paint, is not dimmed.
    	mainColorFilter=mainPaint.getColorFilter();
    	
    	// Each colour channel is multiplied by 99/255, so full white 255 becomes 99 and the menu
    	// behind the dialog is darkened to about 39%.
    	mainPaint.setColorFilter(new LightingColorFilter(android.graphics.Color.rgb(99, 99, 99), 0));
		
    	Rect Region1=new Rect();

		Region1.left=0;
		Region1.top=0;
		Region1.right=widthScreen;
		Region1.bottom=heightScreen;
		
		
		// TheBackLandscape is static and must already be loaded, because drawing a null bitmap
		// throws.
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
		
		// Only publicDia 1 shows the sun; every other value shows the moon.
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
		
		// The animation flags are cleared only when tituloDropIn exists; otherwise they keep their
		// values.
		if (tituloDropIn!=null)
		{
			tituloDropIn.cancel();
			AnimaRunning=false;
			AnimaAndJustStarsRunning=false;
			AnimaTitleRunning=false;
		}
		
		
		this.invalidate();
	}
	
	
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
				
				// Bounds are inclusive on all sides. Accept is tested before cancel, so a touch in
				// an overlap counts as accept.
				if ((event.getY()>=MyMyDialogBox.yAccept && event.getY()<=MyMyDialogBox.yAccept+MyMyDialogBox.yAcceptSize)&&(event.getX()>=MyMyDialogBox.xAccept  && event.getX()<=MyMyDialogBox.xAccept+MyMyDialogBox.xAcceptSize))
				{
					// The reset is written to the database before the menu is redrawn.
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
	 * A new adapter is opened on the database file in the app files directory for each reset and
	 * closed right after DeleteLiberatedLevels.
	 */
	public void ConfirmReset()
	{
		DBAdapter myDBAdapter=new DBAdapter();
		String DestPath="";
		DestPath=publicContext.getFilesDir() + "/EvneTorDB";
		myDBAdapter.open(DestPath);
		
		myDBAdapter.DeleteLiberatedLevels();
		
		myDBAdapter.close();
	}
	
	
	/**
	 * Birds are drawn before balloons, so balloons appear on top. Each object's Rect is reused and
	 * rebuilt from X, Y and Tamano, with the position cut to int.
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
				
				// TurnoAnimacion below 5 shows Imagen, and 5 or more shows ImagenAlterna.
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
	 * SpreadMultiplyer only gates generation: zero or more adds a batch of 5 images, while a
	 * negative value just advances the existing ones. The parameters size the new images, but the
	 * bounce below uses the widthScreen field.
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
				// This first fill is overwritten below in the same pass; it only makes Recta
				// non-null.
				if (ListaImagenes.get(i).Recta==null)
				{
					ListaImagenes.get(i).Recta=new Rect();
					
					ListaImagenes.get(i).Recta.left=(int)ListaImagenes.get(i).X;
					ListaImagenes.get(i).Recta.right=(int) (ListaImagenes.get(i).Recta.left + ListaImagenes.get(i).Tamano);
				
					ListaImagenes.get(i).Recta.top=(int)ListaImagenes.get(i).Y;
					ListaImagenes.get(i).Recta.bottom=(int) (ListaImagenes.get(i).Y +ListaImagenes.get(i).Tamano);					
				}
				
				// SentidoX 0 moves right until the right edge touches widthScreen, and 1 moves
				// left until X reaches 0.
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
				
				
				// Each call lifts the image by AnimaImagenesDelta plus its own SpreadVelocidadY
				// and shrinks it by a sixth of the delta. For example, delta 6 and speed 2 move it
				// up 8 and shrink it by 1.
				ListaImagenes.get(i).Y=ListaImagenes.get(i).Y-(AnimaImagenesDelta+ListaImagenes.get(i).SpreadVelocidadY);
				ListaImagenes.get(i).Tamano=ListaImagenes.get(i).Tamano-AnimaImagenesDelta/6;
				ListaImagenes.get(i).Recta.top=(int)ListaImagenes.get(i).Y;
				ListaImagenes.get(i).Recta.bottom=(int) (ListaImagenes.get(i).Y +ListaImagenes.get(i).Tamano);
				
				
				ListaImagenes.get(i).Recta.left=(int)ListaImagenes.get(i).X;
				ListaImagenes.get(i).Recta.right=(int)(ListaImagenes.get(i).X+ListaImagenes.get(i).Tamano);
				
				
				// Once the bottom edge is at or above the top of the screen the image is hidden.
				// Recta is cleared so a reused entry gets a new rectangle.
				if (ListaImagenes.get(i).Recta.bottom<=0)
				{
					ListaImagenes.get(i).Visualizado=false;
					ListaImagenes.get(i).Recta=null;
				}
				
				
				
			}
			
			
		}		
	}
	
	
	/**
	 * Each call decodes a new bitmap from the resource id at ElemIndex. The index must lie within
	 * ListaImagenesEstrellas, or get throws.
	 */
	public Bitmap getBitmapImagenAnima(int ElemIndex)
	{
		Bitmap Resul=null;
		
		int IdImagenActual=0;
		
		IdImagenActual=ListaImagenesEstrellas.get(ElemIndex);

		Resul=BitmapFactory.decodeResource(getResources(), IdImagenActual);
		
		return Resul;
		
	}
	
	
	
	
	
	/**
	 * The stroke width is copied from LineaTiempoAncho at the time of this call, so a later change
	 * to LineaTiempoAncho needs another call.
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
	 * The usable height is the full height minus the banner. A view that has not been laid out yet
	 * reports a height of 0, so the full height is kept in that case.
	 */
	private void showBanner() {
		
		System.out.println("GLBS: Ejecutando showBanner");
		
		if (isOnline())
		{
			myParent.adView.setVisibility(View.VISIBLE);
			// Test ads are requested when running on the emulator.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			myParent.adView.loadAd(adRequest);
			heightScreen=heightScreenReal-myParent.adView.getHeight();
			
			System.out.println("Tamaño de anuncio: "+myParent.adView.getHeight());
		}else{
			hideBanner();
		}
	}
	
	
	/**
	 * Hiding the banner gives the whole heightScreenReal back to the game.
	 */
	private void hideBanner() { 
		myParent.adView.setVisibility(View.GONE); 
		heightScreen=heightScreenReal;
	}
	
	
	
	/**
	 * This redraws the menu on a locked surface canvas and posts it.
	 */
	public void ReInitializeGeneric(boolean BacktoMenu)
	{
		Canvas canvas = getHolder().lockCanvas();
		InicializaMenu(canvas,BacktoMenu);
		
		if (canvas==null)
		{
			return;
		}
		
		getHolder().unlockCanvasAndPost(canvas);		
	}	
	
	
	
		
}
