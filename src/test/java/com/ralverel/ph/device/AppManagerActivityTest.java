/*
 * Installs two fake packages in Robolectric's package manager, one of them flagged as a system
 * app, opens AppManagerActivity and polls until its list holds the user app. It checks the
 * adapter's data leaves out the system app, that the bound row shows the name and version, and
 * that the adapter's private click listener is a CallbackDispatcher. Clicking the row opens a list
 * dialog, and its third entry must start ACTION_DELETE for the package.
 */
package com.ralverel.ph.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.AppManagerActivity;
import com.ralverel.ph.adapter.AppManagerAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemAppManagerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import app.callback2.CallbackDispatcher;
import model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    /**
     * Writes 4096 zero bytes so sourceDir points at a real file with a size; nonLocalizedLabel
     * gives the shown name, and flags 0 marks a user app while FLAG_SYSTEM marks one to be left
     * out.
     */
    private static void install(String packageName, String label, int flags) throws Exception {
        // The app's package file, whose size the list shows.
        File apk = File.createTempFile(packageName, ".apk");
        Files.write(apk.toPath(), new byte[4096]);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Reads the adapter's data field directly, so names are checked without depending on what the
     * rows render.
     */
    private static List<String> names(AppManagerActivity activity) {
        List<AppInfo> data = ((AppManagerAdapter) activity.binding.rv.getAdapter()).data;
        return data.stream().map(app -> app.name).collect(Collectors.toList());
    }

    /**
     * The user's apps are listed (system apps are not), and a row offers to uninstall its app;
     * the row's click is the first commit's CallbackDispatcher on AppManagerActivity$2.
     */
    @Test
    public void listsUserAppsAndUninstallsOne() throws Exception {
        install("com.example.notes", "Notes", 0);
        install("com.example.system", "System part", ApplicationInfo.FLAG_SYSTEM);
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        // The list may not be filled when setup returns, so the looper is run for up to ten
        // seconds until "Notes" appears.
        assertTrue(TestSupport.idleUntil(() -> names(activity).contains("Notes")));
        assertFalse(names(activity).contains("System part"));

        // Taking the row index from the data keeps the test from depending on the list's order.
        int row = names(activity).indexOf("Notes");
        RecyclerView rv = activity.binding.rv;
        // Unspecified measure specs followed by a 4000-pixel-tall layout bind the row so its
        // holder can be found.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        BaseAdapter.ViewHolder holder = (BaseAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(row);
        ItemAppManagerBinding item = (ItemAppManagerBinding) holder.binding;
        assertEquals("Notes", item.name.getText().toString());
        assertEquals("2.1", item.versionName.getText().toString());

        // Reflection reads BaseAdapter's private onItemClickListener field by name; renaming that
        // field breaks this lookup.
        Field listener = BaseAdapter.class.getDeclaredField("onItemClickListener");
        listener.setAccessible(true);
        assertTrue(listener.get(rv.getAdapter()) instanceof CallbackDispatcher);
        holder.itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 is the dialog's third entry, the one expected to uninstall.
        dialog.getListView().performItemClick(null, 2, 2);
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.notes"), uninstall.getData());
    }
}
