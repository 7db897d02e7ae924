package com.EvneTor;

/**
 * Vertical positions here are fixed fractions of sy. Only the title, icon and next button get
 * sizes.
 */
public class MenuXYInterLevel {

    private double factorT,factorM;
    /**
     * Width of the next button as a fraction of sy.
     */
    public  double factorN;

    public int yPoints, yNext;
    public int yItem1,yItem3,yItem5;
    public int yTitleSize, xTitleSize, xItemMSize, yItemMSize, xNextSize, yNextSize;
    public int xTitle,yTitle, xItemM,yItemM, xNext;

    int SpaceAtCornersX,SpaceBetweenItemsX,SpaceBetweenItemsY;

    /**
     * op 1 and any op of 2 or more are identical. An op of 0 or less leaves every size at zero, so
     * xNext becomes sx/2.
     */
    public MenuXYInterLevel(int sx, int sy, int op){
        /**SECCION DE VALORES DE ESCALADO*/
        if(sy > sx){
            //seteo variables de escalado
            factorT = 0.11;
            factorM = 0.14;
            factorN = 0.42;
        }else{
            //seteo variables de escalado
            factorT = 0.15;
            factorM = 0.2;
            factorN = 0.6;
        }
        /**FIN SECCION*/

        /**SECCION DE POSICIONES DEL MENU*/
        if(sy > sx){
            yPoints = (int) (sy*0.3);
            yNext = (int) (sy*0.39);
            yItem1 = (int) (sy*0.68);
            yItem3 = (int) (sy*0.75);
            yItem5 = (int) (sy*0.8);
        }else{
            yPoints = (int) (sy*0.3);
            yNext = (int) (sy*0.36);
            yItem1 = (int) (sy*0.71);
            yItem3 = (int) (sy*0.8);
            yItem5 = (int) (sy*0.85);
        }

        if(op == 1){

            //SETEO TAMAÑO TITULO
            yTitleSize = (int) (sy*factorT);
            xTitleSize = yTitleSize*2;
            //TAMAÑO PROPORCIONAL DE MICONO
            xItemMSize = (int) (sy*factorM);
            yItemMSize = xItemMSize;
            //TAMAÑO DEL BOTON SIGUIENTE
            xNextSize = (int) (sy*factorN);
            // The next button is three times as wide as tall: landscape sy=720 gives 432 by 144.
            yNextSize = xNextSize/3;

        }else if(op >= 2) {
            //SETEO TAMAÑO TITULO
            yTitleSize = (int) (sy*factorT);
            xTitleSize = yTitleSize*2;
            //TAMAÑO PROPORCIONAL DE MICONO
            xItemMSize = (int) (sy*factorM);
            yItemMSize = xItemMSize;
            //TAMAÑO DEL BOTON SIGUIENTE
            xNextSize = (int) (sy*factorN);
            yNextSize = xNextSize/3;

        }

        xTitle = (sx-xTitleSize)/2;
        // Centers the title in the top quarter of the screen.
        yTitle = (int) ((sy*0.25 - yTitleSize)/2);
        xItemM = 0;
        yItemM = sy - yItemMSize;
        // Centers the next button horizontally. yNext gives its top.
        xNext = (sx - xNextSize)/2;
    }
}
