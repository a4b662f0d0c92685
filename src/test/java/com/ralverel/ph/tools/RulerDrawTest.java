/*
 * Two Robolectric tests work the ruler and drawing screens through their bindings and read the
 * custom views' public fields. The ruler test checks the default calibration, the pixel length
 * derived from it and the screen's ydpi, and that a slider change reaches the view. The drawing
 * test dispatches one touch gesture to the palette view, then clicks five cards in order, and
 * after each click checks the palette's undo and redo lists or its mode.
 */
package com.ralverel.ph.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralverel.ph.activity.DrawActivity;
import com.ralverel.ph.activity.RulerActivity;
import com.ralverel.ph.widget.PaletteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ruler and the drawing board. */
@RunWith(RobolectricTestRunner.class)
public class RulerDrawTest {

    /** The ruler starts from the stored calibration (2.54 by default) and follows the slider. */
    @Test
    public void rulerCalibration() {
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
        assertEquals(2.54f, activity.binding.rulerView.pixelsPerUnit, 0.001f);
        float inch = activity.getResources().getDisplayMetrics().ydpi;
        // The unit length is the screen's ydpi divided by the calibration; with a ydpi of 160 it
        // would be about 62.99 pixels.
        assertEquals(inch / 2.54f, activity.binding.rulerView.getUnitPixels(), 0.01f);
        activity.binding.seekbar.setValue(2.0f);
        assertEquals(2.0f, activity.binding.rulerView.pixelsPerUnit, 0.001f);
    }

    /** A stroke is kept; undo and redo move it; the eraser and pen cards switch the mode; clear empties. */
    @Test
    public void drawingBoard() {
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class).setup().get();
        PaletteView palette = activity.binding.paletteView;
        // The palette view gets 400 by 400 bounds before any touch events are dispatched to it.
        palette.layout(0, 0, 400, 400);
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp and make a single gesture, which must leave
        // exactly one stroke in the undo list.
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 150, 0));
        assertEquals(1, palette.undoList.size());
        // The first card moves the stroke from the undo list to the redo list; the second card,
        // clicked next, moves it back.
        activity.binding.card1.performClick();
        assertEquals(0, palette.undoList.size());
        assertEquals(1, palette.redoList.size());
        activity.binding.card2.performClick();
        assertEquals(1, palette.undoList.size());
        activity.binding.card4.performClick();
        assertEquals(PaletteView.Mode.ERASER, palette.mode);
        activity.binding.card3.performClick();
        assertEquals(PaletteView.Mode.PEN, palette.mode);
        activity.binding.card5.performClick();
        // Only the undo list is checked after clearing; the redo list is not.
        assertTrue(palette.undoList.isEmpty());
    }
}
