package listeners;

import android.view.View;

import com.ralverel.ph.activity.WordBoardActivity;

/**
 * Routes the toolbar's navigation click to the screen picked by kind.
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
        // target must be the WordBoardActivity that owns the toolbar; any other object makes the
        // cast throw ClassCastException.
        WordBoardActivity.handleNavigationClick((WordBoardActivity) target, view);
    }
}
