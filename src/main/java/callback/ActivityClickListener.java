/*
 * Receives the outcome of a permission request and passes the granted permission list and the
 * all-granted flag to a protractor screen's static handler.
 */
package callback;

import com.ralverel.ph.activity.ProtractorActivity;

import java.util.ArrayList;

import permission.PermissionCallback;

/**
 * Hands a permission request's result to the screen picked by kind.
 */
public final class ActivityClickListener implements PermissionCallback {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGranted(ArrayList<String> permissions, boolean allGranted) {
        // Every call casts target to ProtractorActivity, so a target of any other class throws
        // ClassCastException here.
        ProtractorActivity.dispatchPermissionResult((ProtractorActivity) target, permissions, allGranted);
    }
}
