package com.EvneTor;

/**
 * Layout of the reset dialog, computed in assignValues from the screen size: the dialog centred,
 * its title across the top inside it, Yes and No side by side in its lower part and the close
 * square on its top-right corner. It is sized from the shorter screen side, so it fits in portrait
 * and in landscape alike.
 */
public class MyDialogBox
{
    public int xDialog,yDialog,xDialogSize,yDialogSize;
    public int xDialogTitle,yDialogTitle,xDialogTitleSize,yDialogTitleSize;
    public int xAccept,yAccept,xAcceptSize,yAcceptSize;
    public int xCancel,yCancel,xCancelSize,yCancelSize;
    public int xItemClose,yItemClose,xItemCloseSize,yItemCloseSize;

    public double factorDialog,factorButton,factorClose;

    /**
     * Example with Ancho=1080, Alto=1920: dialog 864x576 at (108,672), title 691x172 at
     * (194,729), Yes and No 302x100 at (194,988) and (583,988), close 86x86 at (886,629).
     * typeUsed and Bandera are taken as the callers give them; the layout reads only the sizes.
     */
    public void assignValues(int Ancho,int Alto,int typeUsed,boolean Bandera)
    {
        int Lado=Math.min(Ancho,Alto);

        factorDialog=0.80;
        factorButton=0.35;
        factorClose=0.08;

        // tamaño de ventana de dialogo con proporcion 3 x 2, centrada
        xDialogSize=(int)(Lado * factorDialog);
        yDialogSize=(int)(xDialogSize / 1.5);
        xDialog=(Ancho-xDialogSize)/2;
        yDialog=(Alto-yDialogSize)/2;

        // The title is 80% of the dialog width, a quarter as tall, 10% of the height down.
        xDialogTitleSize=(int)(xDialogSize * 0.8);
        yDialogTitleSize=xDialogTitleSize/4;
        xDialogTitle=xDialog+(xDialogSize-xDialogTitleSize)/2;
        yDialogTitle=(int)(yDialog+yDialogSize * 0.1);

        // Yes on the left and No on the right, each 35% of the width with a third of that as
        // height, 10% in from the sides and 55% down, so a 10% gap lies between them.
        xAcceptSize=(int)(xDialogSize * factorButton);
        yAcceptSize=xAcceptSize/3;
        xAccept=(int)(xDialog+xDialogSize * 0.1);
        yAccept=(int)(yDialog+yDialogSize * 0.55);

        xCancelSize=xAcceptSize;
        yCancelSize=yAcceptSize;
        xCancel=(int)(xDialog+xDialogSize * 0.55);
        yCancel=yAccept;

        // The close square lines up with the dialog's right edge, half of it above the top edge.
        xItemCloseSize=(int)(Lado * factorClose);
        yItemCloseSize=xItemCloseSize;
        xItemClose=(xDialog+xDialogSize)-xItemCloseSize;
        yItemClose=yDialog-(yItemCloseSize / 2);
    }
}
