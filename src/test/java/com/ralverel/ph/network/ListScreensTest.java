package com.ralverel.ph.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralverel.ph.activity.HotSearchActivity;
import com.ralverel.ph.activity.IptvActivity;
import com.ralverel.ph.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * The embedded channel list is a hidden string (blank), so no grid is built; a channel's
     * click opens the player as a live stream.
     */
    @Test
    public void iptvOpensTheLivePlayer() {
        IptvActivity activity = Robolectric.buildActivity(IptvActivity.class).setup().get();
        // With a blank channel list, no adapter is ever set.
        assertNull(activity.binding.rv.getAdapter());
        activity.binding.textInputEditText.setText("cctv");

        HashMap<String, Object> channel = new HashMap<>();
        // The channel's address is stored under the blank key the screen reads.
        channel.put("", "http://127.0.0.1:8/live.m3u8");
        // onItemClick is static and called directly with the activity, because the list has no
        // rows to click.
        IptvActivity.onItemClick(activity, activity.binding.rv, channel, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The live flag also sits under a blank key. The default of false makes the assertion fail
        // if the extra is missing.
        assertTrue(intent.getBooleanExtra("", false));
    }

    /** Five ranking tabs, each a page of its own list (their addresses are hidden strings). */
    @Test
    public void hotSearchHasFiveTabs() {
        HotSearchActivity activity = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        // Runs whatever the screen posted during setup, so the tabs and pages exist before they
        // are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(5, activity.binding.tab.getTabCount());
        assertEquals(5, activity.binding.viewPager.getAdapter().getItemCount());
    }
}
