package com.ralverel.ph.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Told when the media scanner has scanned a saved image; hands the saved path, the scanned path and
 * the image's Uri to the screen the kind picks.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Object owner;
    public final String path;

    /**
     * owner must be a BuyerWelfareActivity, because onScanCompleted casts it without a check.
     */
    public MediaScanListener(Object owner, String path, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        switch (this.kind) {
            // Kind 1 is the welfare image screen, the only one that builds this listener.
            default:
                // path is the path given when the scan was set up, and scannedPath is the one the
                // scanner reports. The scanner passes a null uri when the scan fails.
                BuyerWelfareActivity.handleImageSaved((BuyerWelfareActivity) this.owner, this.path, scannedPath, uri);
                return;
        }
    }
}
