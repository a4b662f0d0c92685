package runnables;

import com.ralverel.ph.activity.TimeActivity;
import com.ralverel.ph.activity.TimeActivity$1;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Runs on the UI thread each time the clock's timer fires: shows the current time in the ticker.
 * The kind picks the screen.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DispatchRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 5 is the clock, the only screen that builds this task.
            default: {
                // owner must be the TimeActivity$1 callback, or the cast throws
                // ClassCastException.
                TimeActivity activity = ((TimeActivity$1) this.owner).outer;
                // Touches a view, so it must run on the UI thread; the format pattern comes from
                // TimeActivity$1.stringDecrypt.
                activity.binding.tickerView.setText(new SimpleDateFormat(TimeActivity$1.stringDecrypt("")).format(new Date()));
                return;
            }
        }
    }
}
