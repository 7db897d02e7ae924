package com.EvneTor;

/**
 * Layout for two square items S and P side by side at 40% height, a title and a bottom-left icon.
 */
public class MenuXYOptionsMenu {

    private double factorT,factorM,factorAllOptions;

    //TITULO
    public int yTitleSize, xTitleSize,xItemSSize, yItemSSize,xItemPSize, yItemPSize;
    public int xItemMSize, yItemMSize;
    public int xTitle,yTitle;
    public int xItemS,yItemS;
    public int xItemP,yItemP;
    public int xItemM,yItemM;

    /**
     * An op of 0 or less leaves every size at zero.
     */
    public MenuXYOptionsMenu(int sx, int sy, int op){

        /**SECCION DE VALORES DE ESCALADO*/
        if(sy > sx){
            //seteo variables de escalado
            factorT =  0.04;
            factorM = 0.14;
            factorAllOptions = 0.15;

        }else{
            //seteo variables de escalado
            factorT = 0.07;
            factorM = 0.2;
            factorAllOptions = 0.22;

        }
        /**FIN SECCION*/


        if(op == 1){

            //SETEO TAMAÑO TITULO
            yTitleSize = (int) (sy*factorT);
            xTitleSize = yTitleSize*4;

            //TAMAÑO PROPORCIONAL DE OPCIONES
            xItemSSize = (int) (sy*factorAllOptions);
            yItemSSize = xItemSSize;
            xItemPSize = xItemSSize;
            yItemPSize = xItemPSize;

            //TAMAÑO PROPORCIONAL DE MICONO
            xItemMSize = (int) (sy*factorM);
            yItemMSize = xItemMSize;

        }else if(op >= 2) {
            //SETEO TAMAÑO TITULO
            yTitleSize = (int) (sy * factorT);
            xTitleSize = yTitleSize * 4;

            //TAMAÑO PROPORCIONAL DE OPCIONES
            xItemSSize = (int) (sy*factorAllOptions);
            yItemSSize = xItemSSize;
            xItemPSize = xItemSSize;
            yItemPSize = xItemPSize;

            //TAMAÑO PROPORCIONAL DE MICONO
            xItemMSize = (int) (sy*factorM);
            yItemMSize = xItemMSize;
        }

        //POSICION CENTRADA DEL TITULO
        xTitle = (sx- xTitleSize)/2;
        // Centers the title in the top 15% band. Its box is four times as wide as tall.
        yTitle = (int) ((sy*0.15 - yTitleSize)/2);

        //POSICION SONIDO IZQ
        xItemS =  (sx - (xItemSSize + xItemPSize + 5))/2;
        yItemS = (int) (sy*0.4);

        //POSICION PARTITURA DER
        xItemP = xItemSSize + 5 + (sx - (xItemPSize + xItemSSize + 5))/2;
        yItemP = (int) (sy*0.4);

        //POSICION DEL BOTON OPCIONES, IZQUIERDA ABAJO
        xItemM = 0;
        yItemM = sy - yItemMSize;
    }
}
