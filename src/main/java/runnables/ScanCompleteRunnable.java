package runnables;

import android.widget.Toast;

import com.ralverel.ph.activity.PictureHideActivity$1;

import app.common.AppUtils;
import app.common.StoragePaths;

/**
 * Runs on the UI thread once a saved image has been scanned: tells the user where it was saved,
 * as the path under the external storage. The kind picks the screen.
 */
public final class ScanCompleteRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final String path;

    public ScanCompleteRunnable(int kind, Object owner, String path) {
        this.kind = kind;
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 4 is the picture hiding screen, the only one that builds this task.
            default: {
                // owner must be the PictureHideActivity$1 callback, or the cast throws
                // ClassCastException.
                PictureHideActivity$1 callback = (PictureHideActivity$1) this.owner;
                // The toast uses the outer screen's context; the path shown is the part
                // AppUtils.substringBetween takes after the external storage path.
                Toast.makeText(callback.this$0.context, PictureHideActivity$1.getFormatStringByDecryptStr("") + AppUtils.substringBetween(this.path, StoragePaths.getExternalStoragePath(), ""), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
