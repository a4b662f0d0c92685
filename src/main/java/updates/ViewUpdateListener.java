package updates;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Update listener of an animator that acts on one view; the kind picks what it does.
 */
public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public ViewUpdateListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            // Kind 1: while the search bar's children fade out, the view it expands into stays
            // hidden; the expand animation that follows shows it.
            default:
                // Set on every frame, so any other change to this view's alpha during the
                // animation is undone at once.
                this.view.setAlpha(0f);
                return;
        }
    }
}
