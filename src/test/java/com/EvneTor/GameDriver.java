/*
 * Drives the real activities under Robolectric the way a user and the system would. launch builds
 * and sets up each activity on a stack of controllers, and follow then drains the activities the
 * app asked to start and tears down the ones that finished, resuming whichever one lands on top.
 * tap, back and waitMs each end by calling follow, so after any action the stack matches what the
 * app asked for. screen turns the top activity into text: the frame posted to the surface, the
 * view's own drawing, the banner position and any outside intents.
 */
package com.EvneTor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

/**
 * Starts the game as Android does, from the MAIN/LAUNCHER activity of the manifest, follows each
 * activity it starts and each one that finishes, and drives it with taps, waits and Back. Intents
 * for other apps (the mail chooser, the store page) are kept in started.
 */
public class GameDriver {

    /**
     * Every started activity is recorded on this application's shadow, and follow reads it from
     * there.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in the order they opened; the last one is the top, the only one resumed.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Intent> started = new ArrayList<>();
    /** The game's own activities in the order they opened. */
    public final List<Class<?>> opened = new ArrayList<>();

    public static GameDriver start() {
        // Each run is a new process: the activities' static flags start as the JVM would set them.
        MainActivity.firstTime = true;
        MainActivity.BackPressed = false;
        MainActivity.comesFromMenu = false;
        GameDriver driver = new GameDriver();
        // Resolves the manifest's MAIN/LAUNCHER activity the way the home screen would.
        driver.launch(driver.app.getPackageManager().getLaunchIntentForPackage(driver.app.getPackageName()));
        driver.waitForSplash();
        return driver;
    }

    /** The splash opens the next screen from a timer thread of its own after 2.5 s of real time. */
    private void waitForSplash() {
        Activity splash = top();
        // Moving the looper clock does not move the splash's thread, so this only runs what the
        // main thread has posted.
        waitMs(2500);
        // Sleeps in real time, 50 ms at a time and at most 200 times, about 10 s, until the
        // splash's thread has started the next screen and follow has put it on top.
        for (int i = 0; i < 200 && top() == splash; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            waitMs(0);
        }
    }

    private void launch(Intent intent) {
        // A finishing top is left alone here; follow tears it down itself, and stopping it here
        // would stop it twice.
        if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            opened.add(type);
            // setup() takes the new activity through create, start and resume.
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts what the game asked to start and closes what it finished, until nothing is left. */
    private void follow() {
        boolean moved = true;
        // Each pass takes at most one started intent and clears every finished activity; the loop
        // ends after a pass that changed nothing.
        while (moved) {
            moved = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                moved = true;
                // Intents with no component, such as a chooser, or aimed at another package are
                // kept in started and never built.
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    launch(next);
                } else {
                    started.add(next);
                }
            }
            // Walks from the top down, so removing index i leaves the indexes still to visit in
            // place.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing()) {
                    moved = true;
                    boolean wasTop = i == stack.size() - 1;
                    // Only the top was resumed; the others were already paused and stopped by
                    // launch.
                    if (wasTop) {
                        controller.pause();
                    }
                    controller.stop().destroy();
                    stack.remove(i);
                    if (wasTop && !stack.isEmpty()) {
                        // Uncovering an activity brings it back the way Back does, through restart
                        // and resume.
                        stack.get(stack.size() - 1).restart().resume();
                    }
                }
            }
            // Runs whatever the lifecycle calls posted, which may start or finish more activities
            // on the next pass.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public MainGamePanel panel() {
        Activity top = top();
        // Null on any screen other than PreviousActivity, so tap and screen rely on that activity
        // being on top.
        return top instanceof PreviousActivity ? ((PreviousActivity) top).myMainGamePanel : null;
    }

    public void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp and position, a tap with no movement.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
        panel().dispatchTouchEvent(down);
        panel().dispatchTouchEvent(up);
        waitMs(0);
    }

    /** Runs the main looper's clock for ms milliseconds. */
    public void waitMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        follow();
    }

    public void back() {
        top().onBackPressed();
        waitMs(0);
    }

    /** The last frame posted to the game's surface, with the panel's own drawing on top of it. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("screen: ").append(top() == null ? "closed" : top().getClass().getSimpleName()).append('\n');
        MainGamePanel panel = panel();
        if (panel != null) {
            ShadowScreen screen = Shadow.extract(panel);
            describe(out, "surface", screen.getPostedCanvas());
            // createBitmap rejects a width or height of 0, which a view that has not been laid out
            // has, so 1 is the least size used.
            Canvas view = new Canvas(Bitmap.createBitmap(Math.max(1, panel.getWidth()), Math.max(1, panel.getHeight()), Bitmap.Config.ARGB_8888));
            panel.draw(view);
            describe(out, "view", view);
            View banner = ((PreviousActivity) top()).adView;
            out.append("banner: ").append(banner.getClass().getSimpleName()).append(" at (").append(banner.getLeft()).append(',')
                .append(banner.getTop()).append(") ").append(banner.getWidth()).append('x').append(banner.getHeight()).append('\n');
        }
        for (Intent intent : started) {
            out.append("started: ").append(intent).append('\n');
        }
        // Cleared after they are printed, so each outside intent is reported by one screen() call
        // only.
        started.clear();
        return out.toString();
    }

    private static void describe(StringBuilder out, String layer, Canvas canvas) {
        // Null until the panel has posted a frame; that layer is then left out.
        if (canvas == null) {
            return;
        }
        ShadowCanvas shadow = Shadow.extract(canvas);
        for (String line : shadow.getDescription().split("\n")) {
            // Splitting leaves empty strings for blank lines, and these are skipped.
            if (!line.isEmpty()) {
                out.append(layer).append(": ").append(line).append('\n');
            }
        }
        for (int i = 0; i < shadow.getLinePaintHistoryCount(); i++) {
            ShadowCanvas.LinePaintHistoryEvent line = shadow.getDrawnLine(i);
            // Coordinates are cut to whole pixels so the text stays the same from run to run.
            out.append(layer).append(": line from (").append((int) line.startX).append(',').append((int) line.startY)
                .append(") to (").append((int) line.stopX).append(',').append((int) line.stopY).append(")\n");
        }
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent text = shadow.getDrawnTextEvent(i);
            out.append(layer).append(": text \"").append(text.text).append("\" at (").append((int) text.x).append(',')
                .append((int) text.y).append(")\n");
        }
    }
}
