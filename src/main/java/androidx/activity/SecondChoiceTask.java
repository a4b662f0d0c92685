package androidx.activity;

import android.app.Activity;
import android.content.Context;

import app.common.AppUtils;

/**
 * Background task of the two-option chooser (second option), built with a kind and the screen as
 * context. The caller shows the loading dialog before starting it.
 */
public final class SecondChoiceTask implements Runnable {
    /**
     * Kept as given, but run() never reads it, so every kind only dismisses the dialog.
     */
    public final int type;
    public final Context context;

    public SecondChoiceTask(int type, Context context) {
        this.type = type;
        this.context = context;
    }

    // The option's own work is not named by its callers; the task ends the loading dialog on the
    // UI thread, so context must be an Activity.
    @Override
    public final void run() {
        ((Activity) this.context).runOnUiThread(() -> AppUtils.dialog.dismiss());
    }
}
