/*
 * Turns a click into a call to an image-picker launch method chosen by kind: kind 0 goes to
 * PictureNineActivity, kind 1 to PictureTextActivity and any other kind to PictureWaterActivity.
 * Each receives the stored ActivityResultLauncher and the clicked view.
 */
package com.ralverel.ph.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ActivityResultLauncher launcher;

    /**
     * Unlike the dialog listeners, the kind comes last here, after the launcher.
     */
    public LauncherClickListener2(ActivityResultLauncher activityResultLauncher, int i) {
        this.kind = i;
        this.launcher = activityResultLauncher;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = kind;
        ActivityResultLauncher activityResultLauncher = this.launcher;
        switch (i) {
            case 0:
                PictureNineActivity.launchImagePicker(activityResultLauncher, view);
                return;
            case 1:
                PictureTextActivity.launchImagePicker(activityResultLauncher, view);
                return;
            default:
                PictureWaterActivity.launchImagePicker(activityResultLauncher, view);
                return;
        }
    }
}
