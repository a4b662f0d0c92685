package com.ralverel.ph.search;

import com.ralverel.ph.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.activity.DiskSearchActivity;
import com.ralverel.ph.fragment.PanThreeFragment;
import com.ralverel.ph.fragment.PanThreeFragment$2;
import com.ralverel.ph.fragment.PanTwoFragment;
import com.ralverel.ph.fragment.PanTwoFragment$2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DiskSearchActivityTest {

    // The words go to the three result tabs, whose addresses start with hidden parts, so the replies
    // are handed to their callbacks. The first and third tabs' blank markers slice a reply into one row
    // a character; a row's dialog opens the browser on the row.
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void wordsGoToTheThreeTabsAndARowOpensInTheBrowser() {
        DiskSearchActivity activity = Robolectric.buildActivity(DiskSearchActivity.class, new Intent()).setup().get();
        // One tab for each of the three result fragments.
        assertEquals(3, activity.binding.tab.getTabCount());
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());

        activity.binding.textInputEditText.setText("manual");
        activity.binding.fab.performClick();
        // Typing clears the error left by the empty search.
        assertFalse(activity.binding.textInputLayout.isErrorEnabled());
        // The third tab's callback may be recorded later than the others, so the test waits for it
        // before answering.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.ShadowRequestCall.last(PanThreeFragment$2.class) != null));
        // "ab" has two characters, so it gives two rows; position 1 is "b".
        TestSupport.ShadowRequestCall.last(PanThreeFragment$2.class).onSuccess("ab");
        PanThreeFragment third = TestSupport.find(activity.getSupportFragmentManager().getFragments(), PanThreeFragment.class);
        Intent started = openRowInBrowser(activity, third.binding.rv, 1);
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("b", started.getStringExtra(""));

        // The same search also recorded the first tab's callback; "cd" gives rows "c" and "d", and
        // position 0 is "c".
        TestSupport.ShadowRequestCall.last(PanTwoFragment$2.class).onSuccess("cd");
        PanTwoFragment first = TestSupport.find(activity.getSupportFragmentManager().getFragments(), PanTwoFragment.class);
        started = openRowInBrowser(activity, first.binding.rv, 0);
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c", started.getStringExtra(""));
    }

    // Taps the row at position, presses its dialog's positive button, which closes the dialog, and
    // returns what the activity was asked to start.
    private static Intent openRowInBrowser(Activity activity, RecyclerView list, int position) {
        // The row must be bound before it can be clicked.
        assertTrue(TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AlertDialog row = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pending main-thread work is run before the dialog's button is looked up.
        ShadowLooper.idleMainLooper();
        row.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(row.isShowing());
        // Returns null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }
}
