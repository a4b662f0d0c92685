package com.ralverel.ph.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ralverel.ph.activity.LedActivity;
import com.ralverel.ph.activity.LedShowActivity;
import com.ralverel.ph.activity.ScreenActivity;
import com.ralverel.ph.activity.TimeActivity;
import com.ralverel.ph.activity.TimeActivity$1;
import com.ralverel.ph.activity.WordBoardActivity;
import com.ralverel.ph.activity.WordBoardShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Timer;

import runnables.DispatchRunnable;

/** The full-screen display tools. */
@RunWith(RobolectricTestRunner.class)
public class DisplayToolsTest {

    /** The marquee previews the text as it is typed; Show opens the show screen, which takes the extras. */
    @Test
    public void ledMarquee() {
        LedActivity activity = Robolectric.buildActivity(LedActivity.class).setup().get();
        activity.binding.textInputEditText.setText("GO TEAM");
        assertEquals("GO TEAM", activity.binding.mv.content);
        activity.binding.button.performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(LedShowActivity.class.getName(), show.getComponent().getClassName());
        LedShowActivity shown = Robolectric.buildActivity(LedShowActivity.class, show).setup().get();
        // The extras' keys are hidden strings, all blank, so the last value put (the size slider's) fills every one.
        assertEquals((int) activity.binding.seekbar1.getValue(), (int) shown.binding.mv.textSpeed);
    }

    /** An empty board is refused; a written one opens the show screen. */
    @Test
    public void wordBoard() {
        WordBoardActivity activity = Robolectric.buildActivity(WordBoardActivity.class).setup().get();
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());
        activity.binding.textInputEditText.setText("Welcome");
        activity.binding.fab.performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordBoardShowActivity.class.getName(), show.getComponent().getClassName());
        WordBoardShowActivity shown = Robolectric.buildActivity(WordBoardShowActivity.class, show).setup().get();
        assertEquals(View.VISIBLE, shown.binding.txt.getVisibility());
    }

    /**
     * The tick writes the time into the ticker; a tap shows the panel, + and − change the size. Leaving the clock
     * stops its timer.
     */
    @Test
    public void clock() throws Exception {
        ActivityController<TimeActivity> controller = Robolectric.buildActivity(TimeActivity.class).setup();
        TimeActivity activity = controller.get();
        activity.binding.tickerView.setText("x", false);
        new DispatchRunnable(5, new TimeActivity$1(activity)).run();
        // The time pattern is a hidden string (blank), so the formatted time is blank.
        assertEquals("", activity.binding.tickerView.getText());
        activity.binding.getRoot().performClick();
        assertEquals(View.VISIBLE, activity.binding.layout.getVisibility());
        float size = activity.binding.tickerView.getTextSize();
        activity.binding.add.performClick();
        assertEquals(size + 10, activity.binding.tickerView.getTextSize(), 0.01);
        activity.binding.minus.performClick();
        activity.binding.minus.performClick();
        assertEquals(size - 10, activity.binding.tickerView.getTextSize(), 0.01);
        controller.destroy();
        Field field = TimeActivity.class.getDeclaredField("timer");
        field.setAccessible(true);
        // A cancelled timer takes no more tasks.
        assertThrows(IllegalStateException.class, () -> ((Timer) field.get(activity)).schedule(new TimeActivity$1(activity), 0L));
    }

    /** Taps turn the screen green, blue, white, then close it. */
    @Test
    public void screenColours() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        View root = activity.binding.getRoot();
        int[] colours = {0xFF00FF01, 0xFF0000FE, 0xFFFFFFFF};
        for (int colour : colours) {
            root.performClick();
            assertEquals(colour, ((ColorDrawable) root.getBackground()).getColor());
        }
        root.performClick();
        assertTrue(activity.isFinishing());
    }
}
