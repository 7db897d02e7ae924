package com.EvneTor;

import java.util.Random;

public class GeneraImagenes
{
    public int NumeroImagen;
    public float SpreadX,SpreadY;
    public MainGamePanel MMGP;
    public int NumeroEscogido,NumeroAleatorio;

    public GeneraImagenes(MainGamePanel elP)
    {
        MMGP=elP;
    }

    /**
     * Spawns at most one image per call. NumeroEle is a chance out of 5: 5 or more always spawns,
     * 0 or less never does. ListaImagenes must already exist.
     */
    public void GeneraImagenesLista(int NumeroEle,int xInicial,int elRango,int yInicial)
    {
        int I=0;

        Random rndAparicion=new Random();
        NumeroAleatorio = rndAparicion.nextInt(5)+1; // Creamos un nuevo número random
        if (NumeroAleatorio > NumeroEle)
        {
            // no se genera una imagen
            return;
        }
        else
        {
            // recorremos la lista buscando uno no visualizado
            boolean Encontro=false;
            for (I=0;I < MMGP.ListaImagenes.size();I++)
            {
                // Same reuse rule as the balloons: a hidden slot with no Recta, else append.
                if (! MMGP.ListaImagenes.get(I).Visualizado && MMGP.ListaImagenes.get(I).Recta==null)
                {
                    Encontro=true;
                    break;
                }
            }
            if (Encontro==false)
            {
                MMGP.ListaImagenes.add(new Imagen());
                I=MMGP.ListaImagenes.size()-1;
            }
        }

        // generamos el valor de la imagen
        Random rndImagen=new Random();
        // nextInt(1) is always 0, so NumImagen is always 1.
        MMGP.ListaImagenes.get(I).NumImagen=rndImagen.nextInt(1)+1; // Creamos un nuevo número random
        MMGP.ListaImagenes.get(I).NivelExplotado=0;
        MMGP.ListaImagenes.get(I).Imagen=MMGP.getBitmapImagenAnima(MMGP.ListaImagenes.get(I).NumImagen);

        // generamos las coordenadas
        Random rndPosicion=new Random();
        if (MMGP.widthScreen > MMGP.heightScreen)
        {
            // Size is 2% of the width in landscape and 3% in portrait.
            MMGP.ListaImagenes.get(I).Tamano=(int)(MMGP.widthScreen * 0.02); // le aplicamos este tamaño con el que se maneja
        }
        else
        {
            MMGP.ListaImagenes.get(I).Tamano=(int)(MMGP.widthScreen * 0.03); // le aplicamos este tamaño con el que se maneja
        }
        // X falls in [xInicial, xInicial+elRango); elRango must be positive.
        MMGP.ListaImagenes.get(I).X=xInicial+rndPosicion.nextInt(elRango);

        // ya le generamos la posicion en la pantalla
        MMGP.ListaImagenes.get(I).Y=yInicial;

        MMGP.ListaImagenes.get(I).Visualizado=true;

        // aplicamos una velocidad
        // generamos la velocidad del Spread de manera random
        Random rndVelocidad=new Random();
        // These speeds are absolute, not scaled by screen size: X from 0 to 4.00 and Y from 0 to
        // 1.00.
        MMGP.ListaImagenes.get(I).SpreadVelocidadX = (float) (rndVelocidad.nextInt(401)) / 100f; // Creamos un nuevo número random
        MMGP.ListaImagenes.get(I).SpreadVelocidadY = (float) (rndVelocidad.nextInt(101)) / 100f; // Creamos un nuevo número random
        MMGP.ListaImagenes.get(I).SentidoX=rndVelocidad.nextInt(2); // 0. hacia la derecha y 1. hacia la izquierda


        System.out.println("SPREADX e Y. "+MMGP.ListaImagenes.get(I).SpreadVelocidadX+" / "+MMGP.ListaImagenes.get(I).SpreadVelocidadY);
    }
}
