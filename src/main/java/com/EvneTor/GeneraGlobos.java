package com.EvneTor;

import java.util.ArrayList;
import java.util.Random;

public class GeneraGlobos
{
    public int NumeroImagen;
    public float SpreadX,SpreadY;
    public MainGamePanel MMGP;
    public int NumeroEscogido,NumeroAleatorio;

    public GeneraGlobos(MainGamePanel elP)
    {
        MMGP=elP;
    }

    /**
     * Spawns at most one balloon per call. levThreshold is a chance out of 400: 400 or more always
     * spawns, 0 or less never does.
     */
    public void GeneraGlobosLista(int levThreshold)
    {
        int I=0;

        Random rndAparicion=new Random();
        NumeroAleatorio = rndAparicion.nextInt(400)+1; // Creamos un nuevo número random
        if (NumeroAleatorio > levThreshold)
        {
            // no se genera un globo
            return;
        }
        else
        {
            // se genera un globo
            if (MMGP.ListaGlobos==null)
            {
                // The list is created lazily on the first spawn.
                MMGP.ListaGlobos=new ArrayList<Globo>();
            }

            // recorremos la lista buscando uno no visualizado
            boolean Encontro=false;
            for (I=0;I < MMGP.ListaGlobos.size();I++)
            {
                // A slot is reused only when it is hidden and has no Recta. Otherwise a new Globo
                // is appended, so the list never shrinks.
                if (! MMGP.ListaGlobos.get(I).Visualizado && MMGP.ListaGlobos.get(I).Recta==null)
                {
                    Encontro=true;
                    break;
                }
            }
            if (Encontro==false)
            {
                MMGP.ListaGlobos.add(new Globo());
                I=MMGP.ListaGlobos.size()-1;
            }
        }

        System.out.println("GENERANDO NUEVO: "+I);

        // generamos el valor de la imagen
        Random rndImagen=new Random();
        MMGP.ListaGlobos.get(I).NumImagen=rndImagen.nextInt(10)+1; // Creamos un nuevo número random
        MMGP.ListaGlobos.get(I).NivelExplotado=0;
        MMGP.ListaGlobos.get(I).Imagen=MMGP.getBitmapGlobo(MMGP.ListaGlobos.get(I).NumImagen);
        // With no bitmap the slot stays hidden and is left for reuse on a later call.
        if (MMGP.ListaGlobos.get(I).Imagen==null)
        {
            MMGP.ListaGlobos.get(I).Visualizado=false;
            return;
        }

        MMGP.ListaGlobos.get(I).ImagenExplotado=MMGP.getBitmapGloboExplotado(MMGP.ListaGlobos.get(I).NumImagen);

        // generamos las coordenadas
        Random rndPosicion=new Random();
        // Size is 17% of the screen width, e.g. 183 px on a 1080 px screen.
        MMGP.ListaGlobos.get(I).Tamano=(int)(MMGP.widthScreen * 0.17); // le aplicamos este tamaño con el que se maneja

        // widthScreen must be positive, since nextInt needs a positive bound. The balloon always
        // fits horizontally.
        MMGP.ListaGlobos.get(I).X=rndPosicion.nextInt(MMGP.widthScreen - MMGP.ListaGlobos.get(I).Tamano);

        // ya le generamos la posicion en la pantalla
        // Starts 10 px above the bottom edge.
        MMGP.ListaGlobos.get(I).Y=MMGP.heightScreen - MMGP.ListaGlobos.get(I).Tamano-10;

        MMGP.ListaGlobos.get(I).Visualizado=true;

        // aplicamos una velocidad
        // generamos la velocidad del Spread de manera random
        Random rndVelocidad=new Random();
        if (MMGP.publicDifficulty==2)
        {
            // Horizontal speed is 0 to 0.74% of the width on difficulty 2 and 0 to 1.03%
            // otherwise. On 1080 px that is up to about 8.0 or 11.1.
            MMGP.ListaGlobos.get(I).SpreadVelocidadX = (float) (rndVelocidad.nextInt(75)) / 100f * (float) MMGP.widthScreen / 100f; // Creamos un nuevo número random
        }
        else
        {
            MMGP.ListaGlobos.get(I).SpreadVelocidadX = (float) (rndVelocidad.nextInt(104)) / 100f * (float) MMGP.widthScreen / 100f; // Creamos un nuevo número random
        }

        // Vertical speed is 0 to 0.11% of the height, e.g. up to about 2.1 on 1920 px.
        MMGP.ListaGlobos.get(I).SpreadVelocidadY = (float) (rndVelocidad.nextInt(12)) / 100f * (float) MMGP.heightScreen / 100f; // Creamos un nuevo número random

        MMGP.ListaGlobos.get(I).SentidoX=rndVelocidad.nextInt(2); // 0. hacia la derecha y 1. hacia la izquierda

        System.out.println("SPREAD X e Y. "+MMGP.ListaGlobos.get(I).SpreadVelocidadX+" / "+MMGP.ListaGlobos.get(I).SpreadVelocidadY);
    }
}
