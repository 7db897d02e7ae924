package com.EvneTor;

/**
 * Pixel layout of the pause dialog. Every position is computed once from the sizes passed in.
 */
public class Pause {

	public double factorR,factorM,factorDialog,factorImage;
	public int xDialog,yDialog,xDialogSize,yDialogSize,
	tamano,musicax,musicay,musicaxx,musicayy,sonidox,sonidoy,sonidoxx,sonidoyy
	,menux,menuy,menuxx,menuyy,continuarx,continuary,continuarxx,continuaryy
	,xImageSize,yImageSize,xImage,yImage,yPalabra
	,letrerox,letreroy,letreroxx,letreroyy;
	
	public Pause(int xItem,int yFactor,int intVersion)		
	{
		if(intVersion==1)
		{
			factorR=0.48;
		}
		else
		{
		   factorR=0.45;
		}
		
		factorM=factorR;
		factorDialog=0.56;
		factorImage=0.65;
		
		// The dialog width is 56% of yFactor and its height two thirds of that width. It is
		// centred horizontally in xItem.
		xDialogSize = (int) (yFactor * factorDialog);
		yDialogSize=(int) (xDialogSize/1.5);
		xDialog=(int) (xItem-xDialogSize)/2;
	    yDialog=(int) (yFactor*0.34);
		// Four buttons, each two units wide with one-unit gaps between them, fill 11 units between
		// 10% side margins. For example, width 600 gives (600-60-60)/11 = 43.
		tamano=(int) (((xDialogSize-(int)(xDialogSize*0.1)-(int)(xDialogSize*0.1))/11));
		
		musicax=xDialog+(int)(xDialogSize*0.1);
		musicaxx=(int) musicax+tamano*2;
		
		musicay= (int) (yDialog+((yDialogSize-tamano)/2));
		
		musicayy= (int) (musicay+tamano*2);
		
		sonidox=(int) (musicaxx+tamano*1);
		
		sonidoxx=(int) (sonidox+tamano*2);

		sonidoy=(int) (yDialog+((yDialogSize-tamano)/2));
		
		sonidoyy= (int) (sonidoy+tamano*2);
		
		menux=sonidoxx+tamano*1;
		
		menuxx=menux+tamano*2;
		
		menuy=(int) (yDialog+((yDialogSize-tamano)/2));
		
		menuyy=(int) (menuy+tamano*2);
		
		continuarx=menuxx+tamano*1;
		
		continuarxx= (int) (continuarx+tamano*2);
		
		continuary=(int) (yDialog+((yDialogSize-tamano)/2));
		
		continuaryy= (int) (continuary+tamano*2);
		
		// The image is square, 65% of the dialog height, and centred in the dialog.
		yImageSize= (int)(yDialogSize*factorImage);
		xImageSize= yImageSize;
		yImage= (int) ((yDialogSize-xImageSize)/2)+yDialog;
		xImage= (int) ((xDialogSize-xImageSize)/2)+xDialog;
		
		yPalabra=(int) ((yDialog+yDialogSize)-yDialogSize*0.04);
	        
		// The sign is 40% of the dialog width, centred, and placed 10% of the height down. Its
		// height is a quarter of its width.
		letrerox=(int) (xDialog+(xDialogSize-(int)(xDialogSize*0.4))/2);
		
		letreroxx=(int) (letrerox+(int)(xDialogSize*0.4));
		
		letreroy=(int) (yDialog+yDialogSize*0.1);
		
		letreroyy=(int) (letreroy+((int)(xDialogSize*0.4))/4);
	}
	
}
