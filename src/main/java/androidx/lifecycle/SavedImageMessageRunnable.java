package androidx.lifecycle;

import android.content.Context;

import com.ralverel.ph.activity.BuyerWelfareActivity;

/**
 * Runs on the UI thread once a saved image has been scanned into the media store; context must be
 * the BuyerWelfareActivity that saved it.
 */
public final class SavedImageMessageRunnable implements Runnable {
    public final int type;
    public final Context context;
    public final String path;

    public SavedImageMessageRunnable(int type, Context context, String path) {
        this.type = type;
        this.context = context;
        this.path = path;
    }

    // Tells the user where the image was saved.
    @Override
    public final void run() {
        // The cast throws if context is any other Context, such as the application context; path
        // is passed on unchanged.
        BuyerWelfareActivity.onShowMessage(((BuyerWelfareActivity)this.context), this.path);
    }
}
