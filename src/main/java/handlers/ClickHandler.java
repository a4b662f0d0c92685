package handlers;

import android.view.View;

import com.ralverel.ph.activity.TimeActivity;

/**
 * Routes a click on the screen's root to the handler picked by kind.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a TimeActivity, or this cast throws ClassCastException.
        TimeActivity.onLayoutToggle((TimeActivity) target, view);
    }
}
