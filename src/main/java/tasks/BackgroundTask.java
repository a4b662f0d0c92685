package tasks;

import com.ralverel.ph.activity.BrainsActivity;

/**
 * Work started on a background thread; the kind picks the screen whose request it sends.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object owner;

    public BackgroundTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 4 is the brain-teaser screen, the only one that builds this task.
            default:
                // Runs on the background thread, so the handler may not touch views directly;
                // owner must be the BrainsActivity.
                BrainsActivity.onFetchResult((BrainsActivity) this.owner);
                return;
        }
    }
}
