/*
 * Robolectric tests of the unit converters, the piano keys and the family-title lookup. Converter
 * keys and rows answer to touch listeners rather than click listeners, so the tests send raw down
 * and up events through tap. They find keys by the position of each key's label in
 * UnitConverter.KEYS, and they read results from the converter's values and selection fields. The
 * relation tests drive the title both through the screen's keys and through the static resolve
 * method.
 */
package com.ralverel.ph.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralverel.ph.activity.ActivityTouchListener;
import com.ralverel.ph.activity.ActivityTouchListener2;
import com.ralverel.ph.activity.LengthActivity;
import com.ralverel.ph.activity.PianoActivity;
import com.ralverel.ph.activity.RelationActivity;
import com.ralverel.ph.activity.TouchListener;
import com.ralverel.ph.activity.UnitConverter;
import com.ralverel.ph.activity.VolumeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

/** The converters, the piano and the family titles. */
@RunWith(RobolectricTestRunner.class)
public class ConverterToolsTest {

    /**
     * performClick would reach only a click listener, so real down and up events at (1,1) are
     * dispatched to reach the view's touch listener.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static View key(UnitConverter converter, android.widget.GridLayout keypad, String key) {
        // Relies on the keypad holding one child per entry of KEYS, in the same order; an unknown
        // label gives index -1, and getChildAt then returns null.
        return keypad.getChildAt(Arrays.asList(UnitConverter.KEYS).indexOf(key));
    }

    /** Typed kilometres show in metres and miles; a touched row becomes the input (keys through ActivityTouchListener). */
    @Test
    public void lengthConverter() {
        LengthActivity activity = Robolectric.buildActivity(LengthActivity.class).setup().get();
        UnitConverter converter = activity.converter;
        assertTrue(Shadows.shadowOf(key(converter, activity.binding.keypad, "4")).getOnTouchListener() instanceof ActivityTouchListener);
        assertTrue(Shadows.shadowOf(converter.rows[1]).getOnTouchListener() instanceof ActivityTouchListener2);
        tap(key(converter, activity.binding.keypad, "C"));
        tap(key(converter, activity.binding.keypad, "4"));
        tap(key(converter, activity.binding.keypad, "2"));
        // Worked: 42 typed as kilometres gives 42 × 1000 = 42000 metres and 42 ÷ 1.609344 ≈
        // 26.09759007 miles.
        assertEquals("42000", converter.values[1].getText().toString());
        assertEquals("26.09759007", converter.values[7].getText().toString());
        // Tapping a row makes it the selected unit and carries its shown value over as the new
        // input.
        tap(converter.rows[1]);
        assertEquals(1, converter.selected);
        assertEquals("42000", converter.input);
    }

    /** Litres to US gallons, through TouchListener and ActivityTouchListener2. */
    @Test
    public void volumeConverter() {
        VolumeActivity activity = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        UnitConverter converter = activity.converter;
        assertTrue(Shadows.shadowOf(key(converter, activity.binding.keypad, "1")).getOnTouchListener() instanceof TouchListener);
        assertTrue(Shadows.shadowOf(converter.rows[1]).getOnTouchListener() instanceof ActivityTouchListener2);
        // Selecting row 1 first makes the typed 10 its input: 10 ÷ 3.785411784 ≈ 2.641720524 US
        // gallons.
        tap(converter.rows[1]);
        tap(key(converter, activity.binding.keypad, "C"));
        tap(key(converter, activity.binding.keypad, "1"));
        tap(key(converter, activity.binding.keypad, "0"));
        assertEquals("2.641720524", converter.values[7].getText().toString());
    }

    /** A key names its note and frequency. */
    @Test
    public void piano() {
        PianoActivity activity = Robolectric.buildActivity(PianoActivity.class).setup().get();
        activity.binding.keys.getChildAt(5).performClick();
        // Worked: C4 lies nine semitones below A4, so 440 × 2^(−9/12) ≈ 261.63 Hz.
        assertEquals("A4  440.0 Hz", activity.binding.textview.getText().toString());
        activity.binding.keys.getChildAt(0).performClick();
        assertEquals("C4  261.63 Hz", activity.binding.textview.getText().toString());
    }

    /** The keys build the chain and its title shows. */
    @Test
    public void familyTitle() {
        RelationActivity activity = Robolectric.buildActivity(RelationActivity.class).setup().get();
        activity.binding.keys.getChildAt(0).performClick();
        activity.binding.keys.getChildAt(1).performClick();
        assertEquals("Grandmother (father's side)", activity.binding.result.getText().toString());
    }

    /** Steps that make one are shortened before the lookup; unknown chains have no title. */
    @Test
    public void relationChains() {
        // Each list runs through resolve alone: two-step lists that collapse into one title,
        // three-step lists that give a longer title, and a four-step list with no title, which
        // gives null.
        assertEquals("Mother", RelationActivity.resolve(Arrays.asList("f", "w")));
        assertEquals("Uncle (father's brother)", RelationActivity.resolve(Arrays.asList("f", "f", "s")));
        assertEquals("Cousin (mother's sister's son)", RelationActivity.resolve(Arrays.asList("m", "z", "s")));
        assertEquals("Brother", RelationActivity.resolve(Arrays.asList("m", "s")));
        // A shortening that leaves a pair which shortens again: brother's sister's father is father.
        assertEquals("Father", RelationActivity.resolve(Arrays.asList("b", "z", "f")));
        assertNull(RelationActivity.resolve(Arrays.asList("w", "f", "f", "b")));
    }
}
