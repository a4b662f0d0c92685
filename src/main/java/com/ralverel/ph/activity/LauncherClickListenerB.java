/*
 * Follows the same pattern with two branches: kind 0 calls PictureHideActivity.launchImagePicker,
 * and any other kind calls SearchPictureActivity.pickImage, both with the stored launcher and the
 * clicked view.
 */
package com.ralverel.ph.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherClickListenerB implements View.OnClickListener {
    public final int kind;
    public final ActivityResultLauncher launcher;

    public LauncherClickListenerB(ActivityResultLauncher activityResultLauncher, int i) {
        this.kind = i;
        this.launcher = activityResultLauncher;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = kind;
        ActivityResultLauncher activityResultLauncher = this.launcher;
        // Only 0 is tested, so kinds 1, 2 or negative values all reach the search branch.
        switch (i) {
            case 0:
                PictureHideActivity.launchImagePicker(activityResultLauncher, view);
                return;
            default:
                SearchPictureActivity.pickImage(activityResultLauncher, view);
                return;
        }
    }
}
