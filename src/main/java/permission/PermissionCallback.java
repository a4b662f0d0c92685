package permission;

import java.util.ArrayList;

/**
 * Told how a permission request ended: the granted permissions (and whether that is all of them),
 * then the denied ones (and whether one of them is denied for good, so that only the settings
 * screen can grant it).
 */
public interface PermissionCallback {
    void onGranted(ArrayList<String> permissions, boolean allGranted);

    /**
     * Empty by default, so a caller that only cares about grants need not implement it.
     */
    default void onDenied(ArrayList<String> permissions, boolean never) {
    }
}
