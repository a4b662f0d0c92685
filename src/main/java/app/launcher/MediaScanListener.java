/*
 * After a media scan finishes, broadcasts the scanned Uri, closes the shared AppUtils dialog and
 * posts a follow-up runnable with the path given at construction to the UI thread.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.common.AppUtils;

public final class MediaScanListener
        implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;
    public final String path;

    public MediaScanListener(Context context2, String path2) {
        this.context = context2;
        this.path = path2;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path2, Uri uri) {
        Intent intent = new Intent(ActivityRouter.decodeText("411b1e020912195e53130e051f0e4e5b160309121554771c15191c0a1804161b141f03191804161b050d1b111d"));
        intent.setData(uri);
        Context context2 = this.context;
        context2.sendBroadcast(intent);
        // AppUtils.dialog must already be set here. The follow-up goes through runOnUiThread
        // because the scan callback may arrive off the main thread, so context must be an Activity
        // or the cast fails.
        AppUtils.dialog.dismiss();
        ((Activity) context2).runOnUiThread(new androidx.lifecycle.SavedImageMessageRunnable(4, context2, this.path));
    }
}
