package com.EvneTor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.media.SoundPool;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Starts the game as start.sh does, and taps at the places the game's own layout computes. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected GameDriver game;

    @Before
    public void startGame() {
        game = GameDriver.start();
        // The menu ignores touches in its first 0.6 s.
        game.waitMs(700);
    }

    protected MainGamePanel panel() {
        return game.panel();
    }

    protected void tap(Rect rect) {
        game.tap(rect.centerX(), rect.centerY());
    }

    protected void tap(int x, int y, int width, int height) {
        game.tap(x + width / 2f, y + height / 2f);
    }

    /** Runs the clock in 20 ms steps until the condition holds, at most maxMs. */
    protected void waitUntil(String what, long maxMs, BooleanSupplier condition) {
        for (long waited = 0; !condition.getAsBoolean(); waited += 20) {
            assertTrue("waited " + maxMs + " ms for " + what, waited < maxMs);
            game.waitMs(20);
        }
    }

    protected boolean played(int rawSound) {
        SoundPool pool = ReflectionHelpers.getField(panel(), "soundPool");
        return shadowOf(pool).wasResourcePlayed(rawSound);
    }

    protected void clearPlayed() {
        SoundPool pool = ReflectionHelpers.getField(panel(), "soundPool");
        shadowOf(pool).clearPlayed();
    }

    protected void tapHeaderSound() {
        BlockController header = panel().MyBlockController;
        tap(header.xSound, header.ySound, header.xSoundSize, header.ySoundSize);
    }

    protected void tapHeaderMusic() {
        BlockController header = panel().MyBlockController;
        tap(header.musicajuegox, header.musicajuegoy, header.musicajuegoxx - header.musicajuegox, header.musicajuegoyy - header.musicajuegoy);
    }

    /** Taps a difficulty button of the menu (1 to 4, left to right, top to bottom). */
    protected void openDifficulty(int button) {
        MenuXY menu = panel().myMenuXY;
        int[][] buttons = {
            {menu.menu1x, menu.menu1y, menu.menu1xx, menu.menu1yy}, {menu.menu2x, menu.menu2y, menu.menu2xx, menu.menu2yy},
            {menu.menu3x, menu.menu3y, menu.menu3xx, menu.menu3yy}, {menu.menu4x, menu.menu4y, menu.menu4xx, menu.menu4yy}};
        int[] b = buttons[button - 1];
        tap(new Rect(b[0], b[1], b[2], b[3]));
        waitUntil("the level screen", 5000, () -> panel().publicState == 8);
    }

    /** Taps a level tile on the level screen and waits for the game. */
    protected void startLevel(int level) {
        tap(panel().rectasNivelesList.get(level - 1));
        waitUntil("the game", 5000, () -> panel().publicState == 1);
    }

    protected boolean underBird(int x, int y) {
        if (panel().ListaPajaros != null) {
            for (Pajaro bird : panel().ListaPajaros) {
                // The game's hit test takes the right and bottom edges in too.
                if (bird.Visualizado && bird.Recta != null && x >= bird.Recta.left && x <= bird.Recta.right
                        && y >= bird.Recta.top && y <= bird.Recta.bottom) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps every visible balloon that rises above the given height, at a point of it under no bird. */
    protected void popBalloonsAbove(int y) {
        if (panel().ListaGlobos == null) {
            return;
        }
        for (Globo balloon : panel().ListaGlobos.toArray(new Globo[0])) {
            if (panel().publicState == 1 && balloon.Visualizado && balloon.Recta != null && balloon.Recta.top < y) {
                Rect r = balloon.Recta;
                tapOutsideBirds:
                for (float fy : new float[] {0.5f, 0.2f, 0.8f}) {
                    for (float fx : new float[] {0.5f, 0.2f, 0.8f}) {
                        int x = r.left + (int) (r.width() * fx);
                        int top = r.top + (int) (r.height() * fy);
                        if (!underBird(x, top)) {
                            game.tap(x, top);
                            break tapOutsideBirds;
                        }
                    }
                }
            }
        }
    }

    /** Plays the level by popping every balloon until the end dialog shows. */
    protected void winLevel() {
        for (int waited = 0; panel().publicState == 1; waited += 100) {
            assertTrue("the level lasted over 60 s", waited < 60000);
            popBalloonsAbove(Integer.MAX_VALUE);
            game.waitMs(100);
        }
    }

    /** Leaves the balloons alone until one reaches the header, then waits for the dialog's buttons. */
    protected void loseLevel() {
        waitUntil("a balloon at the header", 30000, () -> panel().publicState == 10);
        waitUntil("the dialog's buttons", 2000, () -> !panel().Todas.isEmpty());
    }
}
