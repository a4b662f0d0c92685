/*
 * Shows a short toast with a decoded message on the stored context. Toast needs a thread with a
 * Looper, so the runnable is meant to be posted to the UI thread.
 */
package app.launcher;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final Context context;

    @Override
    public final void run() {
        String message = ActivityRouter.decodeText("c44f366c5c216955014d4805");
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public ToastRunnable(Context context) {
        this.context = context;
    }
}
