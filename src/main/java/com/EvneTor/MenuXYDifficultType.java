package com.EvneTor;

/**
 * Works out pixel positions and sizes for this menu from a screen of sx by sy.
 */
public class MenuXYDifficultType {

    int anchoInicial, alturaInicial, alturaBloque, anchoBloque, espacioEntreColumnas, espacioEntreRenglones, xFondo, xFondoSize, yFondo, yFondoSize;

    private double factorT,factorM,factorI,factorBetweenY;

    int SizeItems,SpaceBetweenItemsX,SpaceAtCornersX,SpaceBetweenItemsY;


    //TITULO
    public int
            yTitleSize, xTitleSize;
    public int xItemMSize, yItemMSize;
    public int xTitle,yTitle;
    public int xItemM,yItemM;


    /**
     * op 1 and any op of 2 or more give the same sizes. An op of 0 or less leaves the title and
     * icon sizes at zero.
     */
    public MenuXYDifficultType(int sx, int sy, int op){

        anchoInicial = (int) (sx*0.14);
        alturaInicial = (int) (sy*0.25);
        alturaBloque = (int) (sx*0.12);
        anchoBloque = alturaBloque;
        // Width left after five blocks and both side margins, split into four gaps. With sx=1000:
        // (1000-600-280)/4 = 30. Nothing clamps it, so it goes negative when the blocks don't fit.
        espacioEntreColumnas = (sx - (anchoBloque*5) - (anchoInicial*2))/4;
        // Block height comes from sx, not sy. With sx=1000 and sy=1600: (1600-400-200-600)/4 =
        // 100.
        espacioEntreRenglones = (int) ((sy - (alturaInicial*1) - (alturaInicial*0.5) - (alturaBloque*5))/4);
        // The background reaches 70% into each side margin, so it stays centered. A margin of 140
        // gives x 42 and width 916, ending at 958.
        xFondo = (int) (anchoInicial - (anchoInicial*0.7));
        xFondoSize = (int) (sx - (anchoInicial*2) + (2*(anchoInicial*0.7)));
        // The background starts 15% of the top margin above the grid. A margin of 400 gives y 340
        // and height 1120.
        yFondo = (int) (alturaInicial - (alturaInicial*0.15));
        yFondoSize = (int) (sy - (alturaInicial*1) - (alturaInicial*0.5) + (2*(alturaInicial*0.15)));

        /**SECCIÓN DE AJUSTES DE MENÚ*/
        //solo se ajusta en vertical; en horizontal los factores quedan en cero
        if(sy > sx){

            //seteo variables de escalado
            factorT = 0.11;
            factorM = 0.14;
            factorI = 0.22;
            factorBetweenY = 0.02;

            //seteo de tamaño de bloques e iconos
            SizeItems = (int) (sx*factorI);
        }
/**FIN SECCIÓN*/

        /**SECCION DE POSICIONES DEL MENU*/
        if(sy > sx){

            //espaciado entre items
            SpaceBetweenItemsX = (int) (sx*0.02);

            //seteo de las distancias para centrar tomando en cuenta
            //el tamaño del menu
            SpaceAtCornersX = (sx-((SpaceBetweenItemsX*3) + (SizeItems*4)))/2;
            SpaceBetweenItemsY = (int) (sy*factorBetweenY);

        }

        // In landscape factorT and factorM are still zero here, so both sizes come out zero and
        // yItemM equals sy.
        if(op == 1){
            //SETEO TAMAÑO TITULO
            yTitleSize = (int) (sy*factorT);
            xTitleSize = yTitleSize*4;
            //TAMAÑO PROPORCIONAL DE MICONO
            xItemMSize = (int) (sy*factorM);
            yItemMSize = xItemMSize;

        }else if(op >= 2) {
            //SETEO TAMAÑO TITULO
            yTitleSize = (int) (sy * factorT);
            xTitleSize = yTitleSize * 4;
            //TAMAÑO PROPORCIONAL DE MICONO
            xItemMSize = (int) (sy * factorM);
            yItemMSize = xItemMSize;
        }


        xTitle = (sx- xTitleSize)/2;
        // Centers the title in the top 15% of the screen: sy=1600 gives (240-176)/2 = 32.
        yTitle = (int) ((sy*0.15 - yTitleSize)/2);

        //POSICION DEL BOTON OPCIONES, IZQUIERDA ABAJO
        xItemM = 1;
        yItemM = sy - yItemMSize;
    }
}
