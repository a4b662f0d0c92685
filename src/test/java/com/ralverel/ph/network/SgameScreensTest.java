package com.ralverel.ph.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.SgameImageActivity;
import com.ralverel.ph.activity.SgameImageActivity$2;
import com.ralverel.ph.activity.SgameInfoActivity;
import com.ralverel.ph.activity.SgameQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import app.common.AppUtils;

/** The game hero screens: their list address is a hidden string, so the request fails. */
@RunWith(RobolectricTestRunner.class)
public class SgameScreensTest {

    /** The hero list fails, the loading dialog closes and no list is shown. */
    @Test
    public void heroListsFailWithTheDialogClosed() {
        SgameQueryActivity query = Robolectric.buildActivity(SgameQueryActivity.class).setup().get();
        // Both list screens fail. Each one's wait ends only when the shared loading dialog is
        // closed.
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        assertNull(query.binding.rv.getAdapter());

        SgameInfoActivity info = Robolectric.buildActivity(SgameInfoActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        assertNull(info.binding.rv.getAdapter());
    }

    /**
     * The hero list fails (dismissing the loading dialog the app's start left). Its address is hidden, so the
     * test hands the screen's callback a list answer; the first hero's skins then load through the refresh layout.
     */
    @Test
    public void skinScreenLoadsTheFirstHerosSkins() throws Exception {
        // A fresh shared dialog is built on the application context with the app theme, so the
        // screen has a dialog to dismiss when its request fails.
        AppUtils.dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication(), com.ralverel.ph.R.style.Theme_Ph).create();
        SgameImageActivity activity = Robolectric.buildActivity(SgameImageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(activity.binding.rv.getAdapter());
        String base = TestSupport.serve(Map.of("/skins", "ab"));
        // The screen's callback is built directly with the activity as its outer instance. It is
        // handed a one-hero list whose only blank-keyed field is the loopback skins address.
        new SgameImageActivity$2(activity).onSuccess("[{\"\":\"" + base + "/skins\"}]");
        assertTrue(TestSupport.idleUntil(() -> activity.binding.rv1.getAdapter() != null));
        // The two-character body gives two skin entries.
        assertEquals(2, activity.binding.rv1.getAdapter().getItemCount());
    }
}
