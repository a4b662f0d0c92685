package listeners;

import android.view.View;

import com.ralverel.ph.activity.BrainsActivity;

/**
 * Routes the toolbar's back click to the screen picked by kind.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a BrainsActivity, or this cast throws ClassCastException.
        BrainsActivity.onBackClick((BrainsActivity) target, view);
    }
}
