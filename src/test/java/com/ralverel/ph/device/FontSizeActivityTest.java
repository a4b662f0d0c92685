package com.ralverel.ph.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.View;

import com.ralverel.ph.R;
import com.ralverel.ph.activity.FontSizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontSizeActivityTest {

    // The setting and the permission are both named by the screen's hidden string.
    private final String key = FontSizeActivity.stringDecrypt("", 112);
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /** The chosen scale is written to the system setting, reset writes 1.0, and the screen shows the scale in use. */
    @Test
    public void appliesAndShowsTheFontScale() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(key);
        FontSizeActivity activity = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        assertEquals(View.GONE, activity.binding.qxCard.getVisibility());

        activity.binding.button9.performClick();
        activity.binding.button2.performClick();
        assertEquals(1.3f, Settings.System.getFloat(resolver, key), 0f);

        activity.binding.button1.performClick();
        assertEquals(1.0f, Settings.System.getFloat(resolver, key), 0f);
        FontSizeActivity reopened = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        assertEquals(R.id.button11, reopened.binding.toggle.getCheckedButtonId());
    }

    /** Opened on a scale other than 1.0, apply keeps the scale the toggle shows. */
    @Test
    public void applyKeepsTheShownScale() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(key);
        Settings.System.putFloat(resolver, key, 1.15f);
        FontSizeActivity activity = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        assertEquals(R.id.button10, activity.binding.toggle.getCheckedButtonId());
        activity.binding.button2.performClick();
        assertEquals(1.15f, Settings.System.getFloat(resolver, key), 0f);
    }

    /** Without the permission the card asking for it shows and nothing is written. */
    @Test
    public void withoutPermissionNothingIsWritten() {
        FontSizeActivity activity = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.qxCard.getVisibility());
        activity.binding.button9.performClick();
        activity.binding.button2.performClick();
        assertThrows(Settings.SettingNotFoundException.class, () -> Settings.System.getFloat(resolver, key));
    }
}
