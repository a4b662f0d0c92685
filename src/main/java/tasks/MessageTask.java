package tasks;

import com.ralverel.ph.activity.BuyerWelfareActivity;

/**
 * Runs on the UI thread once an image is saved: the screen the kind picks tells the user where.
 */
public final class MessageTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final String path;

    public MessageTask(int kind, Object owner, String path) {
        this.kind = kind;
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 2 is the welfare image screen, the only one that builds this task.
            default:
                // owner must be the BuyerWelfareActivity, or the cast throws ClassCastException;
                // path is passed on as given.
                BuyerWelfareActivity.onShowMessage((BuyerWelfareActivity) this.owner, this.path);
                return;
        }
    }
}
