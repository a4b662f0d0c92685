package permission;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks the user for runtime permissions on behalf of a screen, through the screen's activity
 * result registry, and tells a PermissionCallback how it ended.
 */
public final class PermissionRequest {

    /**
     * Static and atomic so every registration, across all screens, gets a key no other pending
     * request holds.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    private final ComponentActivity activity;
    private final ArrayList<String> permissions = new ArrayList<>();
    private ActivityResultLauncher<String[]> launcher;

    public PermissionRequest(Context context) {
        // Unwraps context wrappers until a ComponentActivity; a context that never reaches one
        // makes the cast below throw ClassCastException.
        while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        this.activity = (ComponentActivity) context;
    }

    public void permission(String permission) {
        // Duplicates are skipped, so each permission is requested and reported once, in the order
        // added.
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
    }

    // The request starts as soon as its callback is set.
    public void setCallback(PermissionCallback callback) {
        request(callback);
    }

    /**
     * Each call registers a fresh launcher; the field holds only the latest.
     */
    public void request(PermissionCallback callback) {
        // Registered without a lifecycle owner, so that a click may start it at any time; the
        // launcher is dropped once its result has come.
        String key = "permission_request_" + nextKey.getAndIncrement();
        launcher = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregistered before delivery, so the registry keeps no entry once the result
                    // is in.
                    launcher.unregister();
                    deliver(result, callback);
                });
        launcher.launch(permissions.toArray(new String[0]));
    }

    private void deliver(Map<String, Boolean> result, PermissionCallback callback) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            // The result map may lack a permission, and special permissions are not runtime
            // grants, so the live check decides too.
            if (Boolean.TRUE.equals(result.get(permission)) || PermissionHelper.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // Denied with no rationale to show: the system will not ask again.
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        // onGranted always runs before onDenied; with no permissions requested neither runs.
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }
}
