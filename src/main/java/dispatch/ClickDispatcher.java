/*
 * Hands each click and its view to DiskSearchActivity's static dispatchSearchClick for the target
 * screen; a target of any other type fails the cast with ClassCastException.
 */
package dispatch;

import android.view.View;

import com.ralverel.ph.activity.DiskSearchActivity;

/**
 * Routes a click to the screen's handler picked by kind.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        DiskSearchActivity.dispatchSearchClick((DiskSearchActivity) target, view);
    }
}
