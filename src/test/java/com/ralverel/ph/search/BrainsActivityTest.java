package com.ralverel.ph.search;

import com.ralverel.ph.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.ralverel.ph.R;
import com.ralverel.ph.activity.BrainsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class BrainsActivityTest {

    // The screen asks for a random riddle at once and again on "Next"; the address is hidden,
    // so each request fails and its loading dialog goes away.
    @Test
    public void eachRiddleRequestEndsItsLoadingDialog() {
        BrainsActivity activity = Robolectric.buildActivity(BrainsActivity.class, new Intent()).setup().get();
        // Each request creates a new AppUtils.dialog, so the first is kept to tell it apart from
        // the second.
        Dialog first = AppUtils.dialog;
        assertSame(first, ShadowDialog.getLatestDialog());
        assertTrue(TestSupport.idleUntil(() -> !first.isShowing()));
        // Once the first load ends, the button reads the "next" string.
        assertEquals(activity.getString(R.string.brains_next), activity.binding.button1.getText().toString());

        activity.binding.button1.performClick();
        Dialog second = AppUtils.dialog;
        // The second request must create its own dialog rather than reuse the first.
        assertNotSame(first, second);
        assertTrue(TestSupport.idleUntil(() -> !second.isShowing()));
    }
}
