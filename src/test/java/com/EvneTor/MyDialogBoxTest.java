/*
 * Checks the boxes that MyDialogBox.assignValues computes, with no game running, for a portrait
 * area of 1080 x 1770 and a landscape area of 1920 x 930. Every box must be non-empty and on
 * screen, the title and buttons must lie inside the dialog without overlapping, and the close box
 * must share the dialog's right edge while rising above its top.
 */
package com.EvneTor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyDialogBoxTest {

    @Test
    public void everyAreaLiesOnScreenAndYesAndNoDoNotOverlapInPortraitAndLandscape() {
        for (int[] size : new int[][] {{1080, 1770}, {1920, 930}}) {
            MyDialogBox box = new MyDialogBox();
            // The arguments 4 and false stay fixed, so only the area size differs between the two
            // rounds.
            box.assignValues(size[0], size[1], 4, false);
            Rect screen = new Rect(0, 0, size[0], size[1]);
            // Each box goes from a position and size to a Rect of left, top, right and bottom, so
            // containment and overlap follow Rect's rules.
            Rect dialog = new Rect(box.xDialog, box.yDialog, box.xDialog + box.xDialogSize, box.yDialog + box.yDialogSize);
            Rect title = new Rect(box.xDialogTitle, box.yDialogTitle, box.xDialogTitle + box.xDialogTitleSize, box.yDialogTitle + box.yDialogTitleSize);
            Rect yes = new Rect(box.xAccept, box.yAccept, box.xAccept + box.xAcceptSize, box.yAccept + box.yAcceptSize);
            Rect no = new Rect(box.xCancel, box.yCancel, box.xCancel + box.xCancelSize, box.yCancel + box.yCancelSize);
            Rect close = new Rect(box.xItemClose, box.yItemClose, box.xItemClose + box.xItemCloseSize, box.yItemClose + box.yItemCloseSize);
            for (Rect area : new Rect[] {dialog, title, yes, no, close}) {
                assertTrue(area + " on " + screen, !area.isEmpty() && screen.contains(area));
            }
            for (Rect area : new Rect[] {title, yes, no}) {
                assertTrue(area + " in " + dialog, dialog.contains(area));
            }
            assertFalse(Rect.intersects(yes, no));
            assertFalse(Rect.intersects(title, yes) || Rect.intersects(title, no));
            assertTrue(close.right == dialog.right && close.top < dialog.top);
        }
    }
}
