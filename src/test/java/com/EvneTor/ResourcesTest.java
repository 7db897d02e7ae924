/*
 * Loads one resource of each kind through the ids in R: a drawable decoded to a bitmap, a raw
 * sound stream, the splash layout inflated to find its ImageView, and the banner unit string.
 */
package com.EvneTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packaged resources answer to R.java's numbers. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void resourcesLoadByTheNumbersOfRJava() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap back = BitmapFactory.decodeResource(app.getResources(), R.drawable.back);
        // A size of at least 200 by 200 shows that a real image was decoded.
        assertTrue(back.getWidth() >= 200 && back.getHeight() >= 200);
        try (InputStream sound = app.getResources().openRawResource(R.raw.nuevo)) {
            // Reading one byte is enough to show that the raw file is packaged.
            assertTrue(sound.read() >= 0);
        }
        View splash = LayoutInflater.from(app).inflate(R.layout.splash, null);
        assertTrue(splash.findViewById(R.id.ImageView01) instanceof ImageView);
        assertEquals("stand-in-banner-unit", app.getString(R.string.banner_ad_unit_id));
    }
}
