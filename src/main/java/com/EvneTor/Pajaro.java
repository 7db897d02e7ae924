package com.EvneTor;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Bird state, read and written directly through public fields like Globo. ImagenAlterna is the
 * second frame of its flight.
 */
public class Pajaro
{
    public Bitmap Imagen,ImagenAlterna;
    public int NumImagen,NumImagenAlterna;
    public float X,Y;
    public float SpreadVelocidadX,SpreadVelocidadY;
    public int SentidoX,Tamano;
    public boolean Visualizado;
    /**
     * Null Recta with Visualizado false marks the slot reusable.
     */
    public Rect Recta;
    public int NivelExplotado;
    public int Tocado;
    public int TurnoAnimacion;
}
