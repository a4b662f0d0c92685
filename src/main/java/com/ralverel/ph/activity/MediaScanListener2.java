/*
 * Finishes work after a media file scan. Once MediaScannerConnection reports the file's Uri, it
 * broadcasts an intent carrying that Uri, closes the shared AppUtils.dialog, and posts
 * ScanCompleteRunnable to the UI thread with the path held since construction.
 */
package com.ralverel.ph.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.common.AppUtils;
import runnables.ScanCompleteRunnable;

public final class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public final String path;
    public final PictureHideActivity$1 owner;

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        PictureHideActivity$1 owner = this.owner;
        String path = this.path;
        // The action is a fixed string; the data is the scanner's Uri, which is null when the scan
        // did not succeed.
        Intent intent = new Intent(PictureHideActivity$1.getFormatStringByDecryptStr("6876736f647f74333e7e6368726323367b6e647f78391a717874716775697b7679726e7475697b766860767c70"));
        intent.setData(uri);
        owner.this$0.context.sendBroadcast(intent);
        AppUtils.dialog.dismiss();
        // Passes the constructor's path, not scannedPath, and goes through runOnUiThread so the
        // runnable does not run on the scanner's callback thread.
        owner.this$0.runOnUiThread(new ScanCompleteRunnable(4, owner, path));
    }

    public MediaScanListener2(PictureHideActivity$1 owner, String path) {

        this.owner = owner;
        this.path = path;
    }
}
