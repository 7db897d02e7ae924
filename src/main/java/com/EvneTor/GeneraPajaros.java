package com.EvneTor;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Random;

public class GeneraPajaros
{
    public int NumeroImagen;
    public MainGamePanel MMGP;
    public int NumeroEscogido,NumeroAleatorio;

    public GeneraPajaros(MainGamePanel elP)
    {
        MMGP=elP;
    }

    /**
     * Spawns at most one bird per call. levThreshold is a chance out of 500: 500 or more always
     * spawns, 0 or less never does.
     */
    public void GeneraPajarosLista(int levThreshold)
    {
        int I=0;

        Random rndAparicion=new Random();
        NumeroAleatorio = rndAparicion.nextInt(500)+1; // Creamos un nuevo número random
        if (NumeroAleatorio > levThreshold)
        {
            // no se genera un pajaro
            return;
        }
        else
        {
            // se genera un pajaro
            if (MMGP.ListaPajaros==null)
            {
                MMGP.ListaPajaros=new ArrayList<Pajaro>();
            }

            // recorremos la lista buscando uno no visualizado
            boolean Encontro=false;
            for (I=0;I < MMGP.ListaPajaros.size();I++)
            {
                // A hidden slot with no Recta is reused; otherwise a new Pajaro is appended.
                if (! MMGP.ListaPajaros.get(I).Visualizado && MMGP.ListaPajaros.get(I).Recta==null)
                {
                    Encontro=true;
                    break;
                }
            }
            if (Encontro==false)
            {
                MMGP.ListaPajaros.add(new Pajaro());
                I=MMGP.ListaPajaros.size()-1;
            }
        }

        System.out.println("GENERANDO NUEVO PAJARO: "+I);

        // generamos el valor de la imagen
        Random rndImagen=new Random();
        // NumImagen is 1 to 6; both the normal and alternate frames for that number must load.
        MMGP.ListaPajaros.get(I).NumImagen=rndImagen.nextInt(6)+1; // Creamos un nuevo número random

        MMGP.ListaPajaros.get(I).Tamano=(int)(MMGP.widthScreen * 0.15); // le aplicamos este tamaño con el que se maneja

        MMGP.ListaPajaros.get(I).NivelExplotado=0;

        MMGP.ListaPajaros.get(I).Imagen=MMGP.getBitmapPajaro(MMGP.ListaPajaros.get(I).NumImagen);
        MMGP.ListaPajaros.get(I).ImagenAlterna=MMGP.getBitmapPajaroAlterna(MMGP.ListaPajaros.get(I).NumImagen);

        if (MMGP.ListaPajaros.get(I).Imagen==null || MMGP.ListaPajaros.get(I).ImagenAlterna==null)
        {
            MMGP.ListaPajaros.get(I).Visualizado=false;
            return;
        }

        // Reset because a reused slot keeps its previous animation turn and Tocado.
        MMGP.ListaPajaros.get(I).TurnoAnimacion=1;

        // generamos las coordenadas
        Random rndPosicion=new Random();

        // Y may go past the screen height by up to TitleSize; the check below pulls it back.
        // ya le generamos la posicion en la pantalla
        MMGP.ListaPajaros.get(I).Y=rndPosicion.nextInt(MMGP.heightScreen + MMGP.TitleSize);

        // Example: height 1920 with a 162 px bird (15% of 1080) clamps to Y = 1920-162-10 = 1748.
        if (MMGP.ListaPajaros.get(I).Y + MMGP.ListaPajaros.get(I).Tamano >= MMGP.heightScreen)
        {
            // es muy grande
            MMGP.ListaPajaros.get(I).Y=MMGP.heightScreen - MMGP.ListaPajaros.get(I).Tamano - 10;
        }

        MMGP.ListaPajaros.get(I).Visualizado=true;

        // aplicamos una velocidad
        // generamos la velocidad del Spread de manera random
        Random rndVelocidad=new Random();
        // The random part is 0 to 0.51% of the width, plus a fixed 0.5% minimum. On 1080 px that
        // gives 5.4 to about 10.9.
        MMGP.ListaPajaros.get(I).SpreadVelocidadX = ((float)(rndVelocidad.nextInt(52)) / 100f) * (float) MMGP.widthScreen / 100f; // Creamos un nuevo número random
        MMGP.ListaPajaros.get(I).SpreadVelocidadX += MMGP.widthScreen * 0.005;

        MMGP.ListaPajaros.get(I).SpreadVelocidadY = (float) (rndVelocidad.nextInt(12)) / 100f * (float) MMGP.heightScreen / 100f; // Creamos un nuevo número random
        MMGP.ListaPajaros.get(I).SentidoX=rndVelocidad.nextInt(2); // 0. hacia la derecha y 1. hacia la izquierda

        MMGP.ListaPajaros.get(I).Tocado=0;

        System.out.println("SPREAD PAJAROS: "+MMGP.ListaPajaros.get(I).SpreadVelocidadX+" "+MMGP.ListaPajaros.get(I).SpreadVelocidadY);

        // Direction 0 starts at the left edge with the bitmaps unchanged.
        if (MMGP.ListaPajaros.get(I).SentidoX==0)
        {
            MMGP.ListaPajaros.get(I).X=0;
        }
        else
        {
            // Direction 1 starts at the right edge. Both frames are scaled to a Tamano square and
            // mirrored so the bird faces left.
            Matrix m=new Matrix();
            m.preScale(-1, 1); // espejo horizontal

            Bitmap bMapScaled= Bitmap.createScaledBitmap(MMGP.ListaPajaros.get(I).Imagen,MMGP.ListaPajaros.get(I).Tamano,MMGP.ListaPajaros.get(I).Tamano, true);
            MMGP.ListaPajaros.get(I).Imagen= Bitmap.createBitmap(bMapScaled,0,0,bMapScaled.getWidth(),bMapScaled.getHeight(),m,true);

            Bitmap bMapScaledAux= Bitmap.createScaledBitmap(MMGP.ListaPajaros.get(I).ImagenAlterna,MMGP.ListaPajaros.get(I).Tamano,MMGP.ListaPajaros.get(I).Tamano, true);
            MMGP.ListaPajaros.get(I).ImagenAlterna= Bitmap.createBitmap(bMapScaledAux,0,0,bMapScaledAux.getWidth(),bMapScaledAux.getHeight(),m,true);

            MMGP.ListaPajaros.get(I).X=MMGP.widthScreen;
        }

    }
}
