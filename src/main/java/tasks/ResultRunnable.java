package tasks;

import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.core.AutoTransitions;

import com.ralverel.ph.activity.DialogCopyListener;
import com.ralverel.ph.activity.ExpressActivity;
import com.ralverel.ph.activity.ExpressCallback;
import com.ralverel.ph.databinding.ActivityExpressBinding;

import kotlin.jvm.internal.TrimUtils;

/**
 * Runs on the UI thread with a parse reply (lines, the parsed link): the screen the kind picks
 * shows the result. Kind 1, the express screen: when the first line reports a match, the result row
 * appears, the video plays and the first button copies the link.
 */
public final class ResultRunnable implements Runnable {
    public final Object receiver;
    public final String[] lines;
    public final String text;
    public final int kind;

    public ResultRunnable(Object receiver, String[] lines, String text, int kind) {
        this.receiver = receiver;
        this.lines = lines;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 1 is the express screen's callback, the only one that builds this task.
            default: {
                // receiver must be the ExpressCallback, or the cast throws ClassCastException.
                ExpressCallback callback = (ExpressCallback) this.receiver;
                // Only lines[0] is checked; when it does not report a match nothing happens.
                if (this.lines[0].contains(ExpressCallback.decryptString(""))) {
                    ExpressActivity activity = callback.outer.this$0;
                    ActivityExpressBinding binding = activity.binding;
                    // Started before the visibility change so the result row's appearance is
                    // animated.
                    AutoTransitions.begin(binding.getRoot());
                    binding.linear.setVisibility(View.VISIBLE);
                    Toast.makeText(activity.context, ExpressCallback.decryptString(""), Toast.LENGTH_SHORT).show();
                    // The link text is appended to a fixed prefix and the whole is trimmed before
                    // it plays.
                    binding.videoview.setUrl(TrimUtils.trim(ExpressCallback.decryptString("55534f4b") + this.text));
                    binding.videoview.start();
                    // Set anew on every matching reply, so the button always acts on the latest
                    // link.
                    binding.button1.setOnClickListener(new DialogCopyListener(2, callback, this.text));
                }
                return;
            }
        }
    }
}
