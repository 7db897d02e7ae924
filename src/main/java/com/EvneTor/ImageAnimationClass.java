/*
 * Package-private holder for one animated image: number, bitmap, spread, direction, rectangle,
 * burst flag and cycle count.
 */
package com.EvneTor;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class ImageAnimationClass
{
	int TheImageNumber;
    Bitmap TheImage;
	int SpreadX,SpreadY;
	boolean direccion;
    Rect rect;
    boolean Explotado=false;
    int NumCiclos=0;
}
