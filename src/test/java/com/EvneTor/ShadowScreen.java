/*
 * Replaces SurfaceView's holder so that the game's drawing can run in tests. On attach, the shadow
 * waits for the first pre-draw pass to learn the view's size, creates the surface and tells the
 * registered callbacks, and it keeps the last posted canvas for the screen dump. Each lockCanvas
 * call returns a fresh blank bitmap, so a posted frame holds only what was drawn after that lock.
 */
package com.EvneTor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

/**
 * Stands in for the device's screen behind a SurfaceView, which Robolectric lacks: the holder hands
 * out a Canvas on a Bitmap the size of the view (the whole screen here, 1080 x 1920 in portrait
 * unless the qualifiers say otherwise), and the surface is created after the first layout once the
 * view is attached, and destroyed when the view is detached, as the system does.
 */
@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowView {

    @RealObject private SurfaceView surfaceView;

    /**
     * Every getHolder call returns this one holder, so callbacks added before attach are the ones
     * told when the surface is created.
     */
    private final ScreenHolder holder = new ScreenHolder();

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    protected void onAttachedToWindow() {
        final ViewTreeObserver observer = surfaceView.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so the surface is created once per attach and not on
                // every draw.
                surfaceView.getViewTreeObserver().removeOnPreDrawListener(this);
                holder.create(surfaceView.getWidth(), surfaceView.getHeight());
                return true;
            }
        });
    }

    @Implementation
    protected void onDetachedFromWindow() {
        holder.destroy();
    }

    /** The last frame posted to the surface, or null before the first one. */
    public Canvas getPostedCanvas() {
        return holder.posted;
    }

    static class ScreenHolder implements SurfaceHolder {
        private final List<Callback> callbacks = new ArrayList<>();
        private final Rect frame = new Rect();
        private boolean created;
        private Canvas posted;

        void create(int width, int height) {
            // A size of zero or less, as before layout has measured the view, falls back to 1080 x
            // 1920 so that a bitmap can still be made.
            if (width <= 0 || height <= 0) {
                width = 1080;
                height = 1920;
            }
            frame.set(0, 0, width, height);
            created = true;
            // Callbacks are copied before the loop so that one which adds or removes a callback
            // does not break it; each gets surfaceCreated before any gets surfaceChanged.
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.surfaceCreated(this);
            }
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.surfaceChanged(this, android.graphics.PixelFormat.RGBA_8888, width, height);
            }
        }

        void destroy() {
            // A destroy without a create is ignored, so a detach before the first pre-draw sends
            // no surfaceDestroyed.
            if (!created) {
                return;
            }
            created = false;
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.surfaceDestroyed(this);
            }
        }

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public Canvas lockCanvas() {
            // Returns null when no surface exists, that is, before create or after destroy.
            if (!created) {
                return null;
            }
            return new Canvas(Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888));
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // The dirty rectangle is ignored and the whole frame is handed out.
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // Only the reference is kept, so the last posted canvas stays readable until the next
            // post.
            posted = canvas;
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(frame);
        }

        @Override
        public Surface getSurface() {
            return null;
        }
    }
}
