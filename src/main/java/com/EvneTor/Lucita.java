/*
 * Shows a fading flash of light at random spots while the panel stays in one game state.
 * MakeLucita starts a timer that ticks every 90 ms for up to 15 minutes. Each tick lowers the
 * alpha of LucitaPaint and asks the panel to redraw. When the alpha falls low enough, the next
 * tick moves LucitaRect to a new spot at full alpha. The timer cancels itself and nulls LucitaRect
 * once the panel's publicState differs from the state given to the constructor.
 */
package com.EvneTor;

import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

public class  Lucita
{

    boolean banOtravez;
    int Size; //tamaño de la mancha
    int x,y;  //coordenadas de la pantalla para dibujar la mancha
    public int ValorAlpha;
    public Paint LucitaPaint;
    public MainGamePanel MMGP;
    public CountDownTimerDropIn LucitaDropIn;
    public Rect LucitaRect;
    public boolean CountDownTimerRunning;

    int publicStateUsed; // estado de juego en el que se debe desarrollar

    Random ValorRandom=new Random();

    Double factor;

    public Lucita(int levGameState, MainGamePanel elPadre)
    {
        MMGP=elPadre;
        publicStateUsed=levGameState;
        // The flash is a square 4% of the screen width: 1000 px gives 40 px.
        factor=0.040;

        LucitaRect=null; // por el momento asi
        LucitaPaint = new Paint();
        ValorAlpha=255;
        LucitaPaint.setAlpha(ValorAlpha);
    }

    public void MakeLucita()
    {
        // mostraremos una luz
        banOtravez=true;
        // LucitaRect stays null until this runs, so MakeLucita must be called before the rectangle
        // is used.
        LucitaRect = new Rect();
        CountDownTimerRunning=true;
        // The tick interval is (long)(1000*0.09f)=90 ms, and the total is 900000 ms.
        LucitaDropIn=new CountDownTimerDropIn(1000*60*15,(long)(1000*0.09f))
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                if (MMGP.publicState != publicStateUsed)
                {
                    CountDownTimerRunning=false;
                    LucitaRect=null; // queda fuera y sera un kill-it
                    if (LucitaDropIn != null)
                    {
                        LucitaDropIn.cancel();
                    }
                    return;
                }

                if (banOtravez)
                {
                    // The corner is anywhere in [0,width)x[0,height), so the square can reach past
                    // the right or bottom edge.
                    x=ValorRandom.nextInt(MMGP.widthScreen);
                    y=ValorRandom.nextInt(MMGP.heightScreen);

                    // Tamaño de la mancha
                    Size= (int)(MMGP.widthScreen*factor);
                    ValorAlpha=255;
                    LucitaRect.left=x;LucitaRect.top=y;LucitaRect.right=x+Size; LucitaRect.bottom=y+Size;
                    banOtravez=false;
                }

                // Starting at 255, each tick subtracts 25: 230, 205 and so on down to 80 on the
                // seventh tick, which sets the flag. Each spot therefore shows for seven ticks
                // (about 630 ms).
                ValorAlpha-=25;
                LucitaPaint.setAlpha(ValorAlpha);
                if (ValorAlpha <= 80)
                {
                    banOtravez=true;
                }
                MMGP.invalidate();
            }

            @Override
            public void onFinish()
            {
                // A normal finish only clears the running flag and leaves LucitaRect as it was.
                CountDownTimerRunning=false;
            }
        }.start();
    }
    
}
