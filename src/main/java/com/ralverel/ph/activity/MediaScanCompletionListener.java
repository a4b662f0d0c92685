/*
 * Forwards a media scan completion to one of three screens. Each gets the path stored at
 * construction and, after it, the path and Uri that the scanner reports.
 */
package com.ralverel.ph.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralverel.ph.base.BaseActivity;

/**
 * Hands a finished media scan back to the activity selected by {@code mode}.
 */
public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int mode;
    public final BaseActivity activity;
    /**
     * Path kept from construction; it is passed ahead of the scanner's own path argument, so each
     * handler receives both.
     */
    public final String path;

    public MediaScanCompletionListener(BaseActivity activity, String path, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Mode 0 expects an ExtractAudioActivity, mode 1 a PictureColorMakeActivity and any other
        // value a PictureWaterActivity; an activity of another type throws a ClassCastException
        // here.
        switch (this.mode){
            case 0 -> ((ExtractAudioActivity) this.activity).notifyFileSaved(this.path, path, uri);
            case 1 -> PictureColorMakeActivity.onImageSaved((PictureColorMakeActivity) this.activity, this.path, path, uri);
            default -> ((PictureWaterActivity) this.activity).onImageSaved(this.path, path, uri);
        }

    }
}
