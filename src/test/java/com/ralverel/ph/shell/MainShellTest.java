package com.ralverel.ph.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.MainActivity;
import com.ralverel.ph.R;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.FirstActivity;
import com.ralverel.ph.fragment.HomeTwoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Created, started and resumed, not laid out: laying out the pages binds HomeTwoFragment's
     * cards, whose map keys are all the same blank (hidden) string, so the icon slot holds a
     * String and HomeTwoAdapter's Drawable cast fails; the first commit's own state.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
    }

    @After
    public void clearConfig() {
        FirstActivity.config.clear();
    }

    /** Pages follow the bottom bar and the drawer; the menu and drawer open their screens; the subtitle falls back to the app name. */
    @Test
    public void shellNavigates() {
        MainActivity activity = start();
        assertTrue(TestSupport.idleUntil(() -> String.valueOf(activity.binding.ctl.getSubtitle()).equals(activity.getString(R.string.app_name))));

        activity.binding.bottomNavigationView.setSelectedItemId(R.id.bv_mine);
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.binding.tab.getVisibility());
        assertEquals(R.id.nav_mine, activity.binding.drawerRoot.getCheckedItem().getItemId());
        activity.binding.bottomNavigationView.setSelectedItemId(R.id.bv_discovery);
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.binding.movieTab.getVisibility());
        assertEquals(View.GONE, activity.binding.tab.getVisibility());

        activity.binding.drawerRoot.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.binding.movieTab.getVisibility());

        shadowOf(activity).clickMenuItem(R.id.nav_download);
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.drawerRoot.getMenu().performIdentifierAction(R.id.nav_browser, 0);
        assertEquals(BrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A restored copy of the second home page makes its view beside the pager's new one, on the same
     * activity; the shared tab bar keeps one tab per card.
     */
    @Test
    public void secondHomePageFillsTheTabBarOnce() {
        MainActivity activity = start();
        activity.getSupportFragmentManager().beginTransaction().add(new HomeTwoFragment(), "restored").commitNow();
        activity.getSupportFragmentManager().beginTransaction().add(new HomeTwoFragment(), "new").commitNow();
        assertEquals(8, activity.binding.tab.getTabCount());
    }

    /** The update dialog carries the config's texts; its third button opens the config's link. */
    @Test
    public void updateDialogOpensTheConfigLink() {
        FirstActivity.config.put("", "http://127.0.0.1/app-update");
        MainActivity activity = start();
        ShadowLooper.idleMainLooper();
        AlertDialog update = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility() == View.VISIBLE) {
                update = (AlertDialog) dialog;
            }
        }
        update.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1/app-update", link.getDataString());
    }

    /** Laying the pages out fails on the blank card keys (see start()). */
    @Test
    public void laidOutPagesFailOnBlankCardKeys() {
        assertThrows(ClassCastException.class, () -> Robolectric.buildActivity(MainActivity.class).setup());
    }

    /**
     * BaseActivity applies its style; the picker lists six themes and saves the chosen index.
     * Label and index are saved under the same blank (hidden) key, so the index replaces the label,
     * which BaseActivity's getString then can't read when the screen is recreated: the first
     * commit's own state.
     */
    @Test
    public void themePickerSavesChoice() {
        MainActivity activity = start();
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFF2E7D32, primary.data);

        activity.binding.drawerRoot.getMenu().performIdentifierAction(R.id.nav_install, 0);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(6, picker.getListView().getAdapter().getCount());
        assertEquals(0, picker.getListView().getCheckedItemPosition());
        picker.getListView().setItemChecked(3, true);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertThrows(ClassCastException.class, ShadowLooper::idleMainLooper);
        SharedPreferences prefs = activity.getSharedPreferences("", Context.MODE_PRIVATE);
        assertEquals(3, prefs.getInt("", -1));
    }
}
