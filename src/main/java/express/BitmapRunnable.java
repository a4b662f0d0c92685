package express;

import android.graphics.Bitmap;

import com.ralverel.ph.activity.BitmapLoadTarget;

/**
 * Runs on the UI thread once an image has loaded: shows the bitmap in the screen the kind picks.
 */
public final class BitmapRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Bitmap bitmap;

    public BitmapRunnable(int kind, Object target, Bitmap bitmap) {
        this.kind = kind;
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Every kind takes this branch, so target must be a BitmapLoadTarget.
        switch (this.kind) {
            // Kind 2 is the welfare image screen, the only one that builds this task.
            default: {
                BitmapLoadTarget loadTarget = (BitmapLoadTarget) this.target;
                // The view is touched directly, so this must run on the UI thread.
                loadTarget.outer.outer.binding.img.setImageBitmap(this.bitmap);
                return;
            }
        }
    }
}
