package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Task of the home drawer, run on its own thread with the screen as context. Kind 3 is the
 * drawer's share item.
 */
public final class ShareAppTask implements Runnable {
    /**
     * Stored but never read by run(), so every kind shares the app label.
     */
    public final int type;
    public final Context context;

    public ShareAppTask(int type, Context context) {
        this.type = type;
        this.context = context;
    }

    // Offers the app's name as plain text to the apps that can share it; the chooser is started
    // on the UI thread, so context must be an Activity.
    @Override
    public final void run() {
        Context context = this.context;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is the app's label as the package manager reports it.
        intent.putExtra(Intent.EXTRA_TEXT, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        // A null title leaves the chooser with the system's default heading.
        Intent chooser = Intent.createChooser(intent, null);
        ((Activity) context).runOnUiThread(() -> context.startActivity(chooser));
    }
}
