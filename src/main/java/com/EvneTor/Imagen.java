/*
 * Holds one moving image's state. GeneraImagenes fills it and reuses an entry only when
 * Visualizado is false and Recta is null.
 */
package com.EvneTor;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Imagen
{
    public Bitmap Imagen;
    public int NumImagen;
    public float X,Y;
    public float SpreadVelocidadX,SpreadVelocidadY;
    public int SentidoX;
    public float Tamano;
    public boolean Visualizado;
    public Rect Recta;
    public int NivelExplotado;
}
