/*
 * Robolectric tests drive LanzouActivity through its add-folder dialog, its saved folder list and
 * its folder pages. Folders are kept as a JSON array under "folders" in the "lanzou" shared
 * preferences: the first test fills it through the dialog, the other two write it directly before
 * the activity is built. Work that finishes later is awaited with ShadowLooper or
 * TestSupport.idleUntil. In the refresh test, TestSupport.ShadowRequestCall captures the page's
 * request, and the test itself delivers the failure to the captured callback.
 */
package com.ralverel.ph.search;

import com.ralverel.ph.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.ralverel.ph.R;
import com.ralverel.ph.activity.LanzouActivity;
import com.ralverel.ph.fragment.AppListFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import app.common.ResponseCallback;

@RunWith(RobolectricTestRunner.class)
public class LanzouActivityTest {

    // A folder is added by name and address (both required); it gets its own tab and stays
    // there when the screen is opened again; the dialog's third button opens the shown folder's
    // address (the first commit's ModeClickListener 6).
    @Test
    public void addedFolderGetsATabThatIsKept() {
        // setup() runs the activity through create, start, resume and visible; with nothing saved
        // yet the tab bar must start empty.
        LanzouActivity activity = Robolectric.buildActivity(LanzouActivity.class, new Intent()).setup().get();
        assertEquals(0, activity.binding.tab.getTabCount());
        activity.binding.fab.performClick();
        // The dialog is shown through the main looper, so it is idled before ShadowDialog is asked
        // for the latest dialog.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Both fields are still empty here, so the positive button must leave the dialog open;
        // that is the check that name and address are required.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.textInputEditText1)).setText("Tools");
        ((EditText) dialog.findViewById(R.id.textInputEditText2)).setText("http://127.0.0.1:9/folder");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissal may be posted rather than immediate, so the test polls until the dialog is
        // gone instead of asserting at once.
        assertTrue(TestSupport.idleUntil(() -> !dialog.isShowing()));
        assertEquals(1, activity.binding.tab.getTabCount());
        assertEquals("Tools", activity.binding.tab.getTabAt(0).getText().toString());
        // A second dialog is opened now that a folder exists, so its neutral button has a shown
        // folder whose address it can open.
        activity.binding.fab.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The next started intent must be a plain ACTION_VIEW on the folder's address, not a
        // launch of another screen of the app.
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1:9/folder", open.getDataString());

        // A fresh activity has no state from the first one, so its single tab can only come from
        // the saved list.
        LanzouActivity again = Robolectric.buildActivity(LanzouActivity.class, new Intent()).setup().get();
        assertEquals(1, again.binding.tab.getTabCount());
        assertNotNull(again.binding.viewpager.getAdapter());
        assertEquals("Tools", again.binding.tab.getTabAt(0).getText().toString());
    }

    // A folder page whose address can't be reached ends its refresh
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void unreachableFolderEndsItsRefresh() {
        // commit() writes synchronously, so the list is stored before the activity's creation
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("lanzou", Context.MODE_PRIVATE).edit()
                .putString("folders", "[{\"name\":\"Tools\",\"url\":\"http://127.0.0.1:9/folder\"}]").commit();
        // The callback captured before the activity exists is kept, so the wait below detects a
        // new request and not an older one; it may be null.
        ResponseCallback<?> earlier = TestSupport.ShadowRequestCall.last(ResponseCallback.class);
        LanzouActivity activity = Robolectric.buildActivity(LanzouActivity.class, new Intent()).setup().get();
        assertTrue(TestSupport.idleUntil(() -> TestSupport.ShadowRequestCall.last(ResponseCallback.class) != earlier));
        // The request the page sent must target the saved folder's address.
        assertEquals("http://127.0.0.1:9/folder", TestSupport.ShadowRequestCall.lastUrl());
        AppListFragment page = TestSupport.find(activity.getSupportFragmentManager().getFragments(), AppListFragment.class);
        // While the request is pending the page's refresh layout must still be refreshing,
        // otherwise the later change to None would prove nothing.
        assertEquals(RefreshState.Refreshing, page.binding.srl.getState());
        // The shadow never performs the call, so the failure is delivered by hand to the captured
        // callback.
        TestSupport.ShadowRequestCall.last(ResponseCallback.class).onFailure(new IOException("unreachable"));
        assertTrue(TestSupport.idleUntil(() -> page.binding.srl.getState() == RefreshState.None));
    }

    // Made again after a turn of the device, the screen shows its folder page again; a page whose
    // view is made again keeps its binding on the views it shows.
    @Test
    public void folderPageComesBackWhenTheScreenIsMadeAgain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("lanzou", Context.MODE_PRIVATE).edit()
                .putString("folders", "[{\"name\":\"Tools\",\"url\":\"http://127.0.0.1:9/folder\"}]").commit();
        ActivityController<LanzouActivity> controller = Robolectric.buildActivity(LanzouActivity.class, new Intent()).setup();
        // Idling after setup lets the pager attach its first page before the activity is made
        // again.
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // After recreate(), the controller returns the new activity instance, not the one built by
        // setup().
        LanzouActivity again = controller.get();
        assertEquals("Tools", again.binding.tab.getTabAt(0).getText().toString());
        FragmentManager fragments = again.getSupportFragmentManager();
        // FragmentStateAdapter tags each page fragment "f" plus its item id, so the page is looked
        // up by that tag.
        AppListFragment page = (AppListFragment) fragments.findFragmentByTag("f" + again.binding.viewpager.getAdapter().getItemId(0));
        assertNotNull(page.getView());

        // Detaching destroys the page's view and attaching makes a new one; the fragment's binding
        // must then point at the new view's root, not at the destroyed one.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        assertSame(page.getView(), page.binding.getRoot());
    }
}
