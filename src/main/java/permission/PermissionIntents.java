package permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lists and intents the permission requests work with.
 */
public final class PermissionIntents {

    private PermissionIntents() {
    }

    public static ArrayList<String> asPermissionList(String[] permissions) {
        // Copied into a resizable list, because Arrays.asList alone is fixed-size and backed by
        // the array.
        return new ArrayList<>(Arrays.asList(permissions));
    }

    // The settings screen where the denied permissions can be granted: the special permission's
    // own screen, else the app's details screen.
    public static Intent settingsIntent(Context context, List<String> denied) {
        // The package: URI opens each screen on this app itself rather than on a list of apps.
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        // WRITE_SETTINGS wins when both special permissions are denied, since only one screen can
        // be opened.
        if (denied.contains(Manifest.permission.WRITE_SETTINGS)) {
            return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri);
        }
        if (denied.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 30) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
        }
        // Ordinary runtime permissions can only be granted from the app's details screen.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }
}
