package com.ralverel.ph.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.view.View;

import com.ralverel.ph.R;
import com.ralverel.ph.activity.LivePlayerActivity;
import com.ralverel.ph.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The players take their address from the intent; the controls open the drawers. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    // The extras' keys are hidden strings, blank at run time: the address and title share one key.
    private static final String URL = "http://127.0.0.1:9/film.m3u8";

    private static Intent intent(Class<?> screen) {
        // Both players read address and title from the blank key, so this one extra serves both
        // screens.
        return new Intent().setClassName("com.ralverel.ph", screen.getName()).putExtra("", URL);
    }

    @Test
    public void addressReachesThePlayers() {
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent(PlayerActivity.class)).setup().get();
        // mUrl is read by reflection, so renaming that field in the video view breaks this check.
        assertEquals(URL, ReflectionHelpers.getField(player.binding.videoView, "mUrl"));
        LivePlayerActivity live = Robolectric.buildActivity(LivePlayerActivity.class, intent(LivePlayerActivity.class)).setup().get();
        assertEquals(URL, ReflectionHelpers.getField(live.binding.videoView, "mUrl"));
    }

    @Test
    public void controlsOpenTheDrawersUpToTheirHiddenColours() {
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent(PlayerActivity.class)).setup().get();
        // The control buttons are found from the view's root, not through the binding.
        View controls = player.binding.videoView.getRootView();
        assertEquals(View.VISIBLE, controls.findViewById(R.id.siguan).getVisibility());
        assertEquals(View.VISIBLE, controls.findViewById(R.id.forward).getVisibility());
        // The home button starts hidden while the two drawer buttons show.
        assertEquals(View.GONE, controls.findViewById(R.id.center_home).getVisibility());
        // Each drawer marks the current choice in a colour that is a hidden string, blank here, which
        // Color.parseColor rejects: the drawers stop there, before speed or aspect can be picked.
        assertThrows(StringIndexOutOfBoundsException.class, () -> controls.findViewById(R.id.siguan).performClick());
        assertThrows(StringIndexOutOfBoundsException.class, () -> controls.findViewById(R.id.forward).performClick());
    }
}
