package com.EvneTor;

/**
 * Layout for two square items side by side, plus a title and a bottom-left icon.
 */
public class MenuXYGameType {

    private double factorT,factorM,factorI,factorBetweenY;

    int SizeItems,SpaceBetweenItemsX,SpaceAtCornersX,SpaceBetweenItemsY;
    public int xItem1Size,xItem2Size,yItem1Size,yItem2Size;
    public int xItem1,xItem2,yItem1,yItem2;

    //TITULO
    public int yTitleSize, xTitleSize, xItemMSize, yItemMSize;
    public int xTitle,yTitle;
    public int xItemM,yItemM;

    /**
     * op 1 and any op of 2 or more size the title and icon alike. An op of 0 or less leaves them
     * at zero.
     */
    public MenuXYGameType(int sx, int sy, int op){

        /**SECCION DE VALORES DE ESCALADO*/
        if(sy > sx){
            //seteo variables de escalado
            factorT = 0.11;
            factorM = 0.14;
            // Item size follows the shorter side: sx in portrait, sy in landscape.
            factorI = 0.27;
            factorBetweenY = 0.02;

            //seteo de tamaño de bloques e iconos
            SizeItems = (int) (sx*factorI);
        }else{
            //seteo variables de escalado
            factorT = 0.15;
            factorM = 0.2;
            factorI = 0.26;
            factorBetweenY = 0.03;

            //seteo de tamaño de bloques e iconos
            SizeItems = (int) (sy*factorI);
        }
        /**FIN SECCION*/

        /**SECCION DE TAMAÑOS DE BLOQUES*/

        //Distancia donde empiezan mis dos posibles juegos
        int size1 = SizeItems;
        // Both items share this top edge, at 38% of the height.
        int SpaceFromTop = (int) (sy*0.38);

        //seteo los tamaños de los bloques/botones
        xItem1Size = size1;
        xItem2Size = size1;
        yItem1Size = size1;
        yItem2Size = size1;
        /**FIN SECCION*/

        /**SECCION DE POSICIONES DEL MENU*/
        if(sy > sx){

            //espaciado entre items
            SpaceBetweenItemsX = (int) (sx*0.02);

            //seteo de las distancias para centrar tomando en cuenta
            //el tamaño del menu
            SpaceAtCornersX = (sx-((SpaceBetweenItemsX*1) + (size1*2)))/2;
            SpaceBetweenItemsY = (int) (sy*factorBetweenY);

            //posicion en x del menu
            xItem1 = 0*(SpaceBetweenItemsX)+ SpaceAtCornersX;
            // The second item starts one gap after the first one's right edge. With sx=1000: size
            // 270, gap 20, first x = (1000-20-540)/2 = 220, second x 510, leaving 220 on the
            // right.
            xItem2 = 1*(SpaceBetweenItemsX)+xItem1+ xItem1Size ;

            //posicion en y del menu
            yItem1 = SpaceFromTop;
            yItem2 = SpaceFromTop;
        }else{
            //espaciado entre items
            SpaceBetweenItemsX = (int) (sx*0.02);

            //seteo de las distancias para centrar tomando en cuenta
            //el tamaño del menu
            SpaceAtCornersX = (sx-((SpaceBetweenItemsX*1) + (size1*2)))/2;
            SpaceBetweenItemsY = (int) (sy*factorBetweenY);

            //posicion en x del menu
            xItem1 = 0*(SpaceBetweenItemsX)+ SpaceAtCornersX;
            // Same centering, but the size comes from sy. With sx=1600 and sy=900: size 234, gap
            // 32, first x 550, second x 816.
            xItem2 = 1*(SpaceBetweenItemsX)+xItem1+ xItem1Size ;

            //posicion en y del menu
            yItem1 = SpaceFromTop;
            yItem2 = SpaceFromTop;
        }

        if(op == 1){
            //SETEO TAMAÑO TITULO
            yTitleSize = (int) (sy*factorT);
            // The title box is twice as wide as it is tall.
            xTitleSize = yTitleSize*2;
            //TAMAÑO PROPORCIONAL DE MICONO
            xItemMSize = (int) (sy*factorM);
            yItemMSize = xItemMSize;

        }else if(op >= 2) {
            //SETEO TAMAÑO TITULO
            yTitleSize = (int) (sy*factorT);
            xTitleSize = yTitleSize*2;
            //TAMAÑO PROPORCIONAL DE MICONO
            xItemMSize = (int) (sy*factorM);
            yItemMSize = xItemMSize;
        }

        xTitle = (sx-xTitleSize)/2;
        // Centers the title in the top quarter. With sy=900: height 135 and y = (225-135)/2 = 45.
        yTitle = (int) ((sy*0.25 - yTitleSize)/2);
        xItemM = 0;
        yItemM = sy - yItemMSize;
    }

}
