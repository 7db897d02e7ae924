/*
 * Computes a pause dialog layout once, in the constructor, from xItem and yFactor. The result is a
 * horizontally centred box, four equal buttons in a row, a centred square image, a sign near the
 * top and a text line near the bottom. Each value is stored in a public field.
 */
package com.EvneTor;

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
		
		// The dialog width scales with yFactor and its height is two thirds of that width. With
		// yFactor 1000 this gives 560 by 373.
		xDialogSize = (int) (yFactor * factorDialog);
		yDialogSize=(int) (xDialogSize/1.5);
		xDialog=(xItem-xDialogSize)/2;
	    yDialog=(int) (yFactor*0.34);
		// After 10% margins on each side, the remaining width is split into 11 units: four buttons
		// of 2 units and three gaps of 1. With width 560 this gives (560 − 56 − 56) / 11 = 40.
		tamano=(xDialogSize-(int)(xDialogSize*0.1)-(int)(xDialogSize*0.1))/11;
		
		musicax=xDialog+(int)(xDialogSize*0.1);
		musicaxx=musicax+tamano*2;
		
		musicay= yDialog+((yDialogSize-tamano)/2);
		
		musicayy= musicay+tamano*2;
		
		sonidox=musicaxx+tamano*1;
		
		sonidoxx=sonidox+tamano*2;

		sonidoy=yDialog+((yDialogSize-tamano)/2);
		
		sonidoyy= sonidoy+tamano*2;
		
		menux=sonidoxx+tamano*1;
		
		menuxx=menux+tamano*2;
		
		menuy=yDialog+((yDialogSize-tamano)/2);
		
		menuyy=menuy+tamano*2;
		
		continuarx=menuxx+tamano*1;
		
		continuarxx= continuarx+tamano*2;
		
		continuary=yDialog+((yDialogSize-tamano)/2);
		
		continuaryy= continuary+tamano*2;
		
		// The image is a square 65% of the dialog height, centred in the dialog.
		yImageSize= (int)(yDialogSize*factorImage);
		xImageSize= yImageSize;
		yImage= (yDialogSize-xImageSize)/2+yDialog;
		xImage= (xDialogSize-xImageSize)/2+xDialog;
		
		yPalabra=(int) ((yDialog+yDialogSize)-yDialogSize*0.04);
	        
		// The sign is 40% of the dialog width, centred, with a height a quarter of its width.
		letrerox=xDialog+(xDialogSize-(int)(xDialogSize*0.4))/2;
		
		letreroxx=letrerox+(int)(xDialogSize*0.4);
		
		letreroy=(int) (yDialog+yDialogSize*0.1);
		
		letreroyy=letreroy+((int)(xDialogSize*0.4))/4;
	}
	
}
