/*
 * Holds a game image with its bitmap and rectangle, plus start and end rows, columns and Blocks.
 */
package com.EvneTor;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class ImagenesJuego
{
    public int NumImagen;
    public Bitmap LaImagen;
    public Rect Rectangulo;
    public int NumRenglonIni,NumColumnaIni,NumRenglonFin,NumColumnaFin;
    public int Ya;
    public Block BlockIni;
    public Block BlockFin;
}
