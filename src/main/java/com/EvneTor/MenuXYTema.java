package com.EvneTor;

/**
 * Eight equal squares: 2 columns by 4 rows in portrait, 4 columns by 2 rows in landscape. Plus a
 * title and a bottom-left icon.
 */
public class MenuXYTema {

    private double factorT,factorM,factorI,factorBetweenY;

    int SizeItems,SpaceBetweenItemsX,SpaceAtCornersX,SpaceBetweenItemsY;
    public int xItem1Size,xItem2Size,xItem3Size,xItem4Size,xItem5Size,xItem6Size,xItem7Size,xItem8Size;
    public int yItem1Size,yItem2Size,yItem3Size,yItem4Size,yItem5Size,yItem6Size,yItem7Size,yItem8Size;
    public int xItem1,xItem2,xItem3,xItem4,xItem5,xItem6,xItem7,xItem8;
    public int yItem1,yItem2,yItem3,yItem4,yItem5,yItem6,yItem7,yItem8;

    //TITULO
    public int yTitleSize, xTitleSize, xItemMSize, yItemMSize;
    public int xTitle,yTitle;
    public int xItemM,yItemM;


    /**
     * op 1 and any op of 2 or more size the title and icon alike. An op of 0 or less leaves them
     * at zero.
     */
    public MenuXYTema(int sx, int sy, int op){

        /**SECCION DE VALORES DE ESCALADO*/
        if(sy > sx){
            //seteo variables de escalado
            factorT = 0.11;
            factorM = 0.14;
            // Item size follows the shorter side: sx in portrait, sy in landscape.
            factorI = 0.2;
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

        //Distancia desde arriba donde empiezan los bloques
        int size1 = SizeItems;
        // Top edge of the first row, at a quarter of the height.
        int SpaceFromTop = (int) (sy*0.25);

        //seteo los tamaños de los bloques/botones
        xItem1Size = size1;
        xItem2Size = size1;
        xItem3Size = size1;
        xItem4Size = size1;
        xItem5Size = size1;
        xItem6Size = size1;
        xItem7Size = size1;
        xItem8Size = size1;
        yItem1Size = size1;
        yItem2Size = size1;
        yItem3Size = size1;
        yItem4Size = size1;
        yItem5Size = size1;
        yItem6Size = size1;
        yItem7Size = size1;
        yItem8Size = size1;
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
            // Portrait: two columns centered as a block. With sx=1000: size 200, gap 20, left
            // column at 290, right column at 510.
            xItem2 = 1*(SpaceBetweenItemsX)+xItem1+ xItem1Size;

            // Every row reuses the same two x positions.
            xItem3 = 0*(SpaceBetweenItemsX)+ SpaceAtCornersX;
            xItem4 = 1*(SpaceBetweenItemsX)+xItem3+ xItem3Size;

            xItem5 = 0*(SpaceBetweenItemsX)+ SpaceAtCornersX;
            xItem6 = 1*(SpaceBetweenItemsX)+xItem5+ xItem5Size;

            xItem7 = 0*(SpaceBetweenItemsX)+ SpaceAtCornersX;
            xItem8 = 1*(SpaceBetweenItemsX)+xItem7+ xItem7Size;

            //posicion en y del menu
            yItem1 = SpaceFromTop;
            yItem2 = SpaceFromTop;

            // Each row sits below the items above it in its own column, plus one gap per row. All
            // sizes are equal, so the columns stay level. With sy=1600: gap 32, rows at 400, 632,
            // 864 and 1096.
            yItem3 = SpaceFromTop+yItem1Size+(1*(SpaceBetweenItemsY));
            yItem4 = SpaceFromTop+yItem2Size+(1*(SpaceBetweenItemsY));

            yItem5 = SpaceFromTop+yItem1Size+yItem3Size+(2*(SpaceBetweenItemsY));
            yItem6 = SpaceFromTop+yItem2Size+yItem4Size+(2*(SpaceBetweenItemsY));

            // The last row's bottom here is 1096+200 = 1296. Nothing checks it against sy.
            yItem7 = SpaceFromTop+yItem1Size+yItem3Size+yItem5Size+(3*(SpaceBetweenItemsY));
            yItem8 = SpaceFromTop+yItem2Size+yItem4Size+yItem6Size+(3*(SpaceBetweenItemsY));

        }else{
            //espaciado entre items
            SpaceBetweenItemsX = (int) (sx*0.02);

            //seteo de las distancias para centrar tomando en cuenta
            //el tamaño del menu
            SpaceAtCornersX = (sx-((SpaceBetweenItemsX*3) + (size1*4)))/2;
            SpaceBetweenItemsY = (int) (sy*factorBetweenY);

            //posicion en x del menu
            xItem1 = 0*(SpaceBetweenItemsX)+ SpaceAtCornersX;
            // Landscape: four columns centered as a block. With sx=1600 and sy=900: size 234, gap
            // 32, x at 284, 550, 816 and 1082, leaving 284 on the right.
            xItem2 = 1*(SpaceBetweenItemsX)+xItem1+ xItem1Size;
            xItem3 = 2*(SpaceBetweenItemsX)+xItem1+ xItem1Size+ xItem2Size ;
            xItem4 = 3*(SpaceBetweenItemsX)+xItem1+ xItem1Size+ xItem2Size + xItem3Size;

            // The second row reuses the first row's x positions.
            xItem5 = 0*(SpaceBetweenItemsX)+ SpaceAtCornersX;
            xItem6 = 1*(SpaceBetweenItemsX)+xItem5+ xItem5Size;
            xItem7 = 2*(SpaceBetweenItemsX)+xItem5+ xItem5Size+ xItem6Size ;
            xItem8 = 3*(SpaceBetweenItemsX)+xItem5+ xItem5Size+ xItem6Size + xItem7Size;

            //posicion en y del menu
            yItem1 = SpaceFromTop;
            yItem2 = SpaceFromTop;
            yItem3 = SpaceFromTop;
            yItem4 = SpaceFromTop;

            // The second row is one item height plus one gap below the first. With sy=900: 225 +
            // 234 + 27 = 486.
            yItem5 = SpaceFromTop+yItem1Size+(1*(SpaceBetweenItemsY));
            yItem6 = SpaceFromTop+yItem2Size+(1*(SpaceBetweenItemsY));
            yItem7 = SpaceFromTop+yItem3Size+(1*(SpaceBetweenItemsY));
            yItem8 = SpaceFromTop+yItem4Size+(1*(SpaceBetweenItemsY));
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
        // Centers the title in the top quarter. With sy=900: (225-135)/2 = 45.
        yTitle = (int) ((sy*0.25 - yTitleSize)/2);
        xItemM = 0;
        yItemM = sy - yItemMSize;
    }
}
