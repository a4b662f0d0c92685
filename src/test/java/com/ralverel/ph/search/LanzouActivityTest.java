package com.ralverel.ph.search;

import com.ralverel.ph.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.R;
import com.ralverel.ph.activity.LanzouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LanzouActivityTest {

    // A folder is added by name and address (both required); it gets its own tab and stays
    // there when the screen is opened again; the dialog's third button opens the shown folder's
    // address (the first commit's ModeClickListener 6).
    @Test
    public void addedFolderGetsATabThatIsKept() {
        LanzouActivity activity = Robolectric.buildActivity(LanzouActivity.class, new Intent()).setup().get();
        // With no folders saved yet, there are no tabs.
        assertEquals(0, activity.binding.tab.getTabCount());
        activity.binding.fab.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With both fields empty, the positive button must leave the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.textInputEditText1)).setText("Tools");
        ((EditText) dialog.findViewById(R.id.textInputEditText2)).setText("http://127.0.0.1:9/folder");
        // With name and address filled in, the folder is saved and the dialog closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.idleUntil(() -> !dialog.isShowing()));
        assertEquals(1, activity.binding.tab.getTabCount());
        assertEquals("Tools", activity.binding.tab.getTabAt(0).getText().toString());
        // The dialog is opened again; its neutral button opens the address of the folder just
        // added.
        activity.binding.fab.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        // The address is opened as an ACTION_VIEW intent, with the folder's address as its data.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1:9/folder", open.getDataString());

        // A second activity reads the saved folders, so its tab shows they were stored, not just
        // held by the first screen.
        LanzouActivity again = Robolectric.buildActivity(LanzouActivity.class, new Intent()).setup().get();
        assertEquals(1, again.binding.tab.getTabCount());
        assertNotNull(again.binding.viewpager.getAdapter());
        assertEquals("Tools", again.binding.tab.getTabAt(0).getText().toString());
    }
}
