package com.ralverel.ph.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.BuyerWelfareActivity;
import com.ralverel.ph.activity.DayReadActivity;
import com.ralverel.ph.activity.HistoryActivity;
import com.ralverel.ph.activity.NewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.AppUtils;
import app.common.ResponseCallback;

/** The daily screens whose address is a hidden string: they ask, the request fails, the loading dialog closes. */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

    /** The news request fails and closes the dialog; the toggle switches between the two panels. */
    @Test
    public void newsTogglesItsPanels() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        activity.binding.button2.performClick();
        assertEquals(View.GONE, activity.binding.linear1.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.linear2.getVisibility());
        activity.binding.button1.performClick();
        assertEquals(View.VISIBLE, activity.binding.linear1.getVisibility());
        assertEquals(View.GONE, activity.binding.linear2.getVisibility());
    }

    /** A reply without the news entry shows nothing; the download button still starts a download, without a crash. */
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void newsDownloadsAfterAReplyWithoutTheEntry() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        assertTrue(TestSupport.ShadowRequestCall.answer(ResponseCallback.class, "", "{\"other\":1}"));
        assertFalse(AppUtils.dialog.isShowing());
        shadowOf(activity).clickMenuItem(0);
        assertFalse(activity.isFinishing());
    }

    /** Today's list fails with the dialog closed; the button opens the date picker. */
    @Test
    public void historyOpensTheDatePicker() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        assertNull(activity.binding.rv.getAdapter());
        activity.binding.fab.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(TestSupport.find(activity.getSupportFragmentManager().getFragments(), MaterialDatePicker.class).isAdded());
    }

    /** The picture request fails with the dialog closed and no picture; the button asks again. */
    @Test
    public void buyerWelfareAsksAgain() {
        BuyerWelfareActivity activity = Robolectric.buildActivity(BuyerWelfareActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        assertNull(activity.binding.img.getDrawable());
        activity.binding.button1.performClick();
        assertTrue(AppUtils.dialog.isShowing());
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
    }

    /** The day's article fails with the dialog closed; the button asks for another. */
    @Test
    public void dayReadAsksAgain() {
        DayReadActivity activity = Robolectric.buildActivity(DayReadActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        assertEquals("", activity.binding.content.getText().toString());
        activity.binding.fab.performClick();
        assertTrue(AppUtils.dialog.isShowing());
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
    }
}
