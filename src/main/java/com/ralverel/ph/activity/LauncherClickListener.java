/*
 * Routes a view click to a static handler chosen by kind. Kind 0 goes to
 * ExtractAudioActivity.onPickClicked and any other value to
 * PictureGreyActivity.onPickPictureClicked, passing the stored result launcher and the clicked
 * view.
 */
package com.ralverel.ph.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherClickListener implements android.view.View.OnClickListener {

    public final ActivityResultLauncher launcher;
    public final int kind;

    public LauncherClickListener(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: ExtractAudioActivity.onPickClicked(launcher, v); break;
            default: PictureGreyActivity.onPickPictureClicked(launcher, v);
        }
    }
}
