package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Whether permissions are granted to the app.
 */
public final class PermissionHelper {

    /**
     * Static helpers only; never instantiated.
     */
    private PermissionHelper() {
    }

    // True when every permission of the list is granted.
    public static boolean isGranted(Context context, List<String> permissions) {
        // An empty list counts as granted, since no check can fail.
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    // The two special permissions are granted on their own settings screens, not at run time.
    static boolean isGranted(Context context, String permission) {
        // WRITE_SETTINGS is never a runtime grant, so only Settings.System.canWrite reflects it.
        if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            return Settings.System.canWrite(context);
        }
        // Before API 30 the storage permission falls through to the ordinary runtime check.
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
