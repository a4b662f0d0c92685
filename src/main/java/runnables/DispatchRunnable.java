package runnables;

import com.ralverel.ph.activity.TimeActivity$1;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Runnable that the kind dispatches; the owner is cast to what the kind expects. Kind 5: the
 * clock's tick, which shows the current time in the clock's ticker.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DispatchRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
            default:
                TimeActivity$1 task = (TimeActivity$1) owner;
                task.outer.binding.tickerView.setText(new SimpleDateFormat(TimeActivity$1.stringDecrypt("")).format(new Date()));
                break;
        }
    }
}
