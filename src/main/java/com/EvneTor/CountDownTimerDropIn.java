package com.EvneTor;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down like android.os.CountDownTimer, ticking on the main looper every countDownInterval
 * until millisInFuture have passed, then calling onFinish. Unlike CountDownTimer, start() can be
 * chained after the anonymous class, and a cancel() called from inside onTick stops every later
 * tick and onFinish.
 */
public abstract class CountDownTimerDropIn {

    private final long millisInFuture;
    private final long countDownInterval;
    private long stopTimeInFuture;
    private boolean cancelled = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
                return;
            }
            long tickStart = SystemClock.elapsedRealtime();
            onTick(millisLeft);
            if (cancelled) {
                return;
            }
            // The next tick keeps to the interval less the time onTick took, and never comes
            // after the end.
            long delay = Math.min(countDownInterval, millisLeft) - (SystemClock.elapsedRealtime() - tickStart);
            handler.postDelayed(this, Math.max(delay, 0));
        }
    };

    public CountDownTimerDropIn(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * The first tick is posted, not run here, so the caller has stored the returned timer before
     * onTick can read it.
     */
    public CountDownTimerDropIn start() {
        cancelled = false;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.removeCallbacks(tick);
        handler.post(tick);
        return this;
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
