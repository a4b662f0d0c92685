/*
 * Routes a click to the image-picking helper of one of three activities, passing the stored
 * ActivityResultLauncher: kind 0 goes to AvatarMakeActivity, kind 1 to PictureCompressActivity,
 * and any other kind to PictureHideActivity.
 */
package com.ralverel.ph.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherClickListener4 implements View.OnClickListener {
    public final int kind;
    public final ActivityResultLauncher launcher;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                AvatarMakeActivity.pickImage(this.launcher, v);
                break;
            case 1:
                PictureCompressActivity.pickImage(this.launcher, v);
                break;
            default:
                PictureHideActivity.pickImage(this.launcher, v);
                break;
        }
    }

    /**
     * Arguments come launcher first and kind second, the reverse order of the other listeners
     * here.
     */
    public LauncherClickListener4(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }
}
