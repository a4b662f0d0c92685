package app.sniff;

import android.content.Context;
import android.widget.Toast;

import app.common.AppUtils;
import app.common.StoragePaths;
import app.launcher.ActivityRouter;

/**
 * Runs on the UI thread once a saved file has been scanned: tells where the file was saved,
 * relative to the app's storage folder.
 */
public final class ActionClickListener implements Runnable {
    public final int kind;
    public final Context context;
    public final String path;

    public ActionClickListener(int kind, Context context, String path) {
        this.kind = kind;
        this.context = context;
        this.path = path;
    }

    @Override
    public final void run() {
        // The decoded text is put before the part of path that follows the external storage
        // folder; a Toast must be shown from the UI thread.
        Toast.makeText(context, ActivityRouter.decode("") + AppUtils.substringBetween(path, StoragePaths.getExternalStoragePath(), ""), Toast.LENGTH_SHORT).show();
    }
}
