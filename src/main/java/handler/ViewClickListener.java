package handler;

import android.view.View;

import com.ralverel.ph.MainActivity;

/**
 * Routes a click to the screen's handler picked by kind.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a MainActivity, or this cast throws ClassCastException.
        MainActivity.dispatchToastClick((MainActivity) target, view);
    }
}
