package app.sniff;

import android.graphics.Bitmap;

import com.ralverel.ph.databinding.ItemSniffVideoBinding;

/**
 * Runs on the UI thread once a background thread has taken a video's frame: shows the frame in the
 * row's image. The kind picks the row type.
 */
public final class ImageSetter implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ImageSetter(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Touches a view, so it must be posted to the UI thread rather than run on the frame thread.
     */
    @Override
    public final void run() {
        // Every kind falls to default, so target must be an ItemSniffVideoBinding and argument a
        // Bitmap, or the casts throw ClassCastException.
        switch (this.kind) {
            // Kind 3 is the sniffed video row, the only one that builds this task.
            default:
                ((ItemSniffVideoBinding) this.target).image.setImageBitmap((Bitmap) this.argument);
                return;
        }
    }
}
