/*
 * Works out where an end-of-game dialog and its parts go on screen, from the screen width (Ancho)
 * and height (Alto): dialog box, centered square image, mascot, two stacked buttons, close button
 * and two text baselines. Every result lands in a public field in one pass of the constructor. The
 * factors, button sizes, dialog position and close button are set only when height exceeds width;
 * otherwise they keep Java's default 0. Example for 900x1600 with typeUsed 1: dialog 640x960 at
 * (130,320).
 */
package com.EvneTor;

public class DialogoFinal
{
    public int xDialog,yDialog,xDialogSize,yDialogSize;
    public int xMasco,yMasco,xMascoSize,yMascoSize;
    public int xImage,yImage,xImageSize,yImageSize;
    public int xItemM,yItemM,xItemMSize,yItemMSize;
    public int xItemR,yItemR,xItemRSize,yItemRSize;
    public int xItemClose,yItemClose,xItemCloseSize,yItemCloseSize;
    public int yPalabra1,yPalabra2;
    public int Resultado=0;

    /**
     * Fractions of the screen height, chosen by typeUsed: 1 gives wider buttons (0.35) than any
     * other value (0.32).
     */
    public double factorR,factorM,factorDialog,factorClose,factorImage;

    public DialogoFinal(int Ancho,int Alto,int typeUsed, int result)
    {
        super();

        Resultado=result;

        // valores para los factores
        if (Alto > Ancho)
        {
            // retrato
            if (typeUsed ==1)
            {
                factorR=0.35;factorM=0.35;factorDialog=0.40;factorClose=0.05;factorImage=0.65;
            }
            else
            {
                factorR=0.32;factorM=0.32;factorDialog=0.40;factorClose=0.05;factorImage=0.65;
            }
        }

        // Both typeUsed branches give the same 2:3 box: 1600 high gives width 640 and height 960;
        // a typeUsed below 1 leaves the size at 0.
        if (typeUsed==1)
        {
            // tamaño de ventana de dialogo con proporcion 2 x 3
            xDialogSize=(int)(Alto * factorDialog);
            yDialogSize=(int)(xDialogSize * 1.50);
        }

        if (typeUsed >= 2)
        {
            // tamaño de ventana de dialogo con proporcion 2 x 3
            xDialogSize=(int)(Alto * factorDialog);
            yDialogSize=(int)(xDialogSize * 1.50);
        }

        // tamaño de los botones
        if (Alto > Ancho)
        {
            // modo retrato en celulares
            xItemRSize=(int)(Alto * factorR);
            // Buttons are three times wider than tall: 560 wide gives 186 high.
            yItemRSize=xItemRSize / 3;
            xItemMSize=xItemRSize;
            yItemMSize=yItemRSize;
            xItemCloseSize=(int)(Alto * factorClose);
            yItemCloseSize=xItemCloseSize;
        }

        // boton reiniciar
        xItemR=(Ancho-xItemRSize)/2;

        // boton menu principal
        xItemM=(Ancho-xItemMSize)/2;

        if (Alto > Ancho)
        {
            // modo retrato en celulares
            xDialog=(Ancho-xDialogSize)/2;
            // The dialog top sits at 20% of the screen height, and the first button starts 34%
            // down the dialog: (int)(320+326.4)=646, then 832 for the second.
            yDialog=(int)(Alto * 0.20);
            yItemR=(int)(yDialog+(yDialogSize * 0.34));
            yItemM=yItemR+yItemRSize;

            yPalabra2=yItemM+yItemMSize;

            // The close button's right edge matches the dialog's right edge, and the button
            // straddles the top edge: 130+640-80=690, 320-40=280.
            xItemClose=(xDialog+xDialogSize)-(xItemCloseSize / 1);
            yItemClose=yDialog-(yItemCloseSize / 2);
        }

        // The image is a square of 65% of the dialog height, centered both ways: 624 at (138,488).
        yImageSize=(int)(yDialogSize * factorImage);
        xImageSize=yImageSize;

        yImage=yDialog+(yDialogSize-xImageSize)/2;
        xImage=xDialog+(xDialogSize-xImageSize)/2;

        yPalabra1=(int)((yDialog+yDialogSize) - (yDialogSize * 0.04));

        // The mascot is 45% of the dialog width at 3:2 (288x192), bottom-centered 2% above the
        // dialog's lower edge: y=(int)1068.8=1068.
        xMascoSize=(int)(xDialogSize * 0.45);
        yMascoSize=(int)(xMascoSize / 1.50);

        xMasco=xDialog+(xDialogSize-xMascoSize)/2;
        yMasco=(int)((yDialog+yDialogSize-yMascoSize) - (yDialogSize * 0.02));
    }
}
