/*
 * Routes a button click by kind to one of two screens' static handlers, passing the target and the
 * clicked view.
 */
package listeners;

import android.view.View;

import com.ralverel.ph.activity.BrainsActivity;
import com.ralverel.ph.activity.TimeActivity;

/**
 * Routes a button click to the screen's handler picked by kind.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 1 goes to BrainsActivity.onGetClick; any other kind casts the target to
        // TimeActivity for onTextSmaller, so the target must match the kind.
        switch (kind) {
            case 1:
                BrainsActivity.onGetClick((BrainsActivity) target, view);
                break;
            default:
                TimeActivity.onTextSmaller((TimeActivity) target, view);
                break;
        }
    }
}
