/*
 * Sends a click to one of two activities' static handlers, handing over the ActivityResultLauncher
 * so the handler can start a request through it.
 */
package com.ralverel.ph.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherClickListener3 implements View.OnClickListener {
    public final int kind;
    public final ActivityResultLauncher launcher;

    public LauncherClickListener3(final ActivityResultLauncher launcher, final int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(final View view) {
        // Kind 0 goes to PictureClarityActivity and every other kind goes to
        // PictureSketchActivity; both receive the same launcher and clicked view.
        switch (this.kind) {
            case 0:
                PictureClarityActivity.onLauncherClick(this.launcher, view);
                break;
            default:
                PictureSketchActivity.dispatchLaunchImagePicker(this.launcher, view);
                break;
        }
    }
}
