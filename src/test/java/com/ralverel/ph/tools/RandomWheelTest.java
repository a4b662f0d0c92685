/*
 * Two Robolectric tests build a screen with setup() and drive it only through its binding's views
 * and public fields. The random-number test makes one refused request and then one valid request,
 * and checks the grid's adapter data. The wheel test starts a spin, lets the paused main looper's
 * clock run ahead so the spin animation ends, and then checks the wheel's angle fields against its
 * sectors.
 */
package com.ralverel.ph.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.ralverel.ph.activity.LuckyWheelActivity;
import com.ralverel.ph.activity.RandomActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.widget.RotatePan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;

import static org.robolectric.Shadows.shadowOf;

/** Random numbers and the lucky wheel. */
@RunWith(RobolectricTestRunner.class)
public class RandomWheelTest {

    /** A minimum above the maximum is refused; otherwise the slider's count of numbers in the range fills the grid. */
    @Test
    public void randomNumbers() {
        RandomActivity activity = Robolectric.buildActivity(RandomActivity.class).setup().get();
        activity.binding.textInputEditText1.setText("9");
        activity.binding.textInputEditText2.setText("3");
        activity.binding.button2.performClick();
        // Nine above three must set the error on the second field's layout; the grid is not looked
        // at for this refused case.
        assertTrue(activity.binding.textInputLayout2.isErrorEnabled());
        activity.binding.textInputEditText1.setText("3");
        activity.binding.textInputEditText2.setText("6");
        // The slider sets how many numbers are drawn, not the range: 12 numbers from the four
        // values 3 to 6 means repeats must be allowed.
        activity.binding.seekbar1.setValue(12);
        activity.binding.button2.performClick();
        BaseAdapter<HashMap<String, Object>> adapter = (BaseAdapter<HashMap<String, Object>>) activity.binding.rv.getAdapter();
        assertEquals(12, adapter.getItemCount());
        for (HashMap<String, Object> item : adapter.data) {
            // Each row's map is read by its first value, turned to text and parsed, so the check
            // holds whether the number is stored as text or as an Integer.
            int number = Integer.parseInt(String.valueOf(item.values().iterator().next()));
            assertTrue(number >= 3 && number <= 6);
        }
    }

    /** A spin turns the wheel and stops with the pointer in the middle of a sector; the start button comes back. */
    @Test
    public void luckyWheelSpin() {
        LuckyWheelActivity activity = Robolectric.buildActivity(LuckyWheelActivity.class).setup().get();
        RotatePan pan = activity.binding.rotatePan;
        activity.binding.go.performClick();
        assertFalse(activity.binding.go.isEnabled());
        // Thirty seconds of looper time runs the whole spin animation and its end callback; the
        // button being enabled again shows the spin ended within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(activity.binding.go.isEnabled());
        // For example, with a sector of 60 and an offset of 30, a stop at 750 gives 750 % 360 = 30
        // and then 30 % 60 = 30.
        assertEquals(pan.offsetAngle, pan.currentAngle % 360 % pan.sectorAngle);
        assertTrue(pan.getSelectedIndex() >= 0 && pan.getSelectedIndex() < pan.names.size());
    }
}
