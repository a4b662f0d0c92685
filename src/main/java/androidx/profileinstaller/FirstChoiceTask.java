package androidx.profileinstaller;

import android.app.Activity;
import android.content.Context;

import app.common.AppUtils;

/**
 * Background task of the two-option chooser (first option), built with the screen as context and
 * a kind. The caller shows the loading dialog before starting it.
 */
public final class FirstChoiceTask implements Runnable {
    /**
     * Held as Context but cast to Activity in run, so an application context makes run throw
     * ClassCastException.
     */
    public final Context context;
    public final int type;

    public FirstChoiceTask(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    // The option's own work is not named by its callers; the task ends the loading dialog on the
    // UI thread, so context must be an Activity.
    @Override
    public final void run() {
        ((Activity) this.context).runOnUiThread(() -> AppUtils.dialog.dismiss());
    }
}
