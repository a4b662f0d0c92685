package handlers;

import android.view.View;

import com.ralverel.ph.activity.MiniEnglishActivity;

/**
 * Routes the toolbar's navigation click to the screen picked by kind.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a MiniEnglishActivity, or this cast throws ClassCastException.
        MiniEnglishActivity.onBackClick((MiniEnglishActivity) target, view);
    }
}
