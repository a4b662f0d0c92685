package androidx.constraintlayout.helper.widget;

import com.ralverel.ph.activity.BuyerWelfareActivity;

/**
 * Background task of the buyer welfare screen; target must be a BuyerWelfareActivity.
 */
public final class BuyerWelfareSaveTask implements Runnable {
    /**
     * target is kept as Object and only cast when run executes, so a wrong type surfaces as a
     * ClassCastException on the worker thread.
     */
    public final Object target;
    public final int type;

    public BuyerWelfareSaveTask(int type, Object o) {
        this.type = type;
        this.target = o;
    }

    // Saves the shown image; run it off the UI thread, as the screen's share click does.
    @Override
    public final void run() {
        // The cast throws ClassCastException if target is not a BuyerWelfareActivity.
        BuyerWelfareActivity.onSaveImage(((BuyerWelfareActivity)this.target));
    }
}
