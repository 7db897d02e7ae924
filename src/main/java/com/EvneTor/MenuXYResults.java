package com.EvneTor;

/**
 * Layout for a title, a centered block at mid-height and two square icons in the bottom corners.
 */
public class MenuXYResults {

    private double factor4,factor6,factorT;

    //TITULO
    public int yTitleSize, xTitleSize;
    public int xItem4Size, yItem4Size,xItem6Size, yItem6Size,xItem1Size, yItem1Size;
    public int xTitle,yTitle;
    public int xItem4,yItem4;
    public int xItem6,yItem6;
    public int xItem1,yItem1;

    /**
     * An op of 0 or less leaves every size at zero, so xItem1 is sx/2.
     */
    public MenuXYResults(int sx, int sy, int op){

        /**SECCION DE VALORES DE ESCALADO*/
        if(sy > sx){
            //seteo variables de escalado
            factor4 = 0.14;
            factor6 = 0.14;
            factorT = 0.14;

        }else{
            //seteo variables de escalado
            factor4 = 0.2;
            factor6 = 0.2;
            factorT = 0.2;
        }
        /**FIN SECCION*/


        if(op == 1) {
            //SETEO TAMAÑO TITULO
            yTitleSize = (int) (sy * factorT);
            xTitleSize = yTitleSize * 4;

            //TAMAÑO DIFICULTAD
            xItem1Size = 140;
            yItem1Size = 20;

            //TAMAÑO PROPORCIONAL DE OPCIONES
            xItem4Size = (int) (sy*factor4);
            yItem4Size = xItem4Size;

            //TAMAÑO PROPORCIONAL DE OPCIONES
            xItem6Size = (int) (sy*factor6);
            yItem6Size = xItem6Size;

        }else if(op >= 2) {
            //SETEO TAMAÑO TITULO
            yTitleSize = (int) (sy * factorT);
            xTitleSize = yTitleSize * 4;

            //TAMAÑO DIFICULTAD
            xItem1Size = 232;
            yItem1Size = 20;

            //TAMAÑO PROPORCIONAL DE OPCIONES
            xItem4Size = (int) (sy*factor4);
            yItem4Size = xItem4Size;

            //TAMAÑO PROPORCIONAL DE OPCIONES
            xItem6Size = (int) (sy*factor6);
            yItem6Size = xItem6Size;
        }

        //POSICION CENTRADA DEL TITULO
        xTitle = (sx- xTitleSize)/2;
        yTitle = (int) ((sy*0.25 - yTitleSize)/2);

        //POSICION DIFICULTAD
        xItem1 = (sx - xItem1Size)/2;
        // Top at half the screen height, centered horizontally by xItem1Size.
        yItem1 = (int) (sy*0.5);

        //POSICION MICONO, IZQUIERDA ABAJO
        xItem4 = 0;
        yItem4 = sy - yItem4Size;

        //POSICION MICONO, DERECHA ABAJO
        xItem6 = sx - xItem6Size;
        yItem6 = sy - yItem6Size;
    }
}
