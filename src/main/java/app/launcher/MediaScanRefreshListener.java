/*
 * Follows the same flow as MediaScanListener with a different follow-up. After a scan it
 * broadcasts the Uri with the decoded action, dismisses AppUtils.dialog, and posts an
 * ActionClickListener built with code 1, the context and the stored path to the UI thread.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.common.AppUtils;
import app.sniff.ActionClickListener;

public final class MediaScanRefreshListener
        implements MediaScannerConnection.OnScanCompletedListener {

    public final Context context;
    public final String path;

    public MediaScanRefreshListener(Context context2, String path2) {
        this.context = context2;
        this.path = path2;
    }

    @Override
    public final void onScanCompleted(String path2, Uri uri) {
        Intent intent;
        intent = new Intent(ActivityRouter.decodeText("411b1e020912195e53130e051f0e4e5b160309121554771c15191c0a1804161b141f03191804161b050d1b111d"));
        intent.setData(uri);
        Context c = this.context;
        c.sendBroadcast(intent);
        // The callback's own path argument is unused; the path stored at construction is what gets
        // passed on.
        AppUtils.dialog.dismiss();
        ((Activity) c).runOnUiThread(new ActionClickListener(1, c, this.path));
    }
}
