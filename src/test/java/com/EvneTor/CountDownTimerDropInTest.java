/*
 * Runs the timer on Robolectric's main looper, whose clock moves only when the test idles it, so
 * tick counts come out exact. One test counts ticks and the finish across two idles; the other
 * cancels from inside onTick.
 */
package com.EvneTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerDropInTest {

    /**
     * JUnit makes a new instance for each test, so these start at zero, false and null.
     */
    private int ticks;
    private boolean finished;
    /**
     * Kept in a field so the anonymous onTick can reach the timer that start() returned and cancel
     * it.
     */
    private CountDownTimerDropIn timer;

    @Test
    public void ticksAboutEveryIntervalOnTheMainLooperAndFinishesAfterItsTime() {
        new CountDownTimerDropIn(1000, 100) {
            public void onTick(long millisUntilFinished) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                ticks++;
            }

            public void onFinish() {
                finished = true;
            }
        }.start();
        assertEquals(0, ticks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(550));
        // Ticks come at 0, 100, 200, 300, 400 and 500 ms, six in all; onTick uses no clock time,
        // so each delay is the full 100 ms.
        assertEquals(6, ticks);
        assertFalse(finished);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // By 1150 ms the ticks at 600, 700, 800 and 900 add four more; at 1000 the time left is 0,
        // so onFinish runs in place of an eleventh tick.
        assertEquals(10, ticks);
        assertTrue(finished);
    }

    @Test
    public void aCancelInsideOnTickStopsLaterTicksAndTheFinish() {
        timer = new CountDownTimerDropIn(1000, 100) {
            public void onTick(long millisUntilFinished) {
                ticks++;
                if (ticks == 3) {
                    timer.cancel();
                }
            }

            public void onFinish() {
                finished = true;
            }
        }.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(3, ticks);
        assertFalse(finished);
    }
}
