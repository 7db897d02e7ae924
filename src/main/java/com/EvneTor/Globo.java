/*
 * Holds one balloon's state. GeneraGlobos fills it and reuses an entry only when Visualizado is
 * false and Recta is null.
 */
package com.EvneTor;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Globo
{
    public Bitmap Imagen,ImagenExplotado;
    public int NumImagen;
    public float X,Y;
    public float SpreadVelocidadX,SpreadVelocidadY;
    public int SentidoX,Tamano;
    public boolean Visualizado;
    public Rect Recta;
    public int NivelExplotado;
    public int Techo=0;
}
