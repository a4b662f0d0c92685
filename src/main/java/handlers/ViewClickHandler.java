/*
 * Passes each click and its view to WordBoardActivity's static handleTextColorClick for the target
 * screen, which must be a WordBoardActivity or the cast throws ClassCastException.
 */
package handlers;

import android.view.View;

import com.ralverel.ph.activity.WordBoardActivity;

/**
 * Routes a click to the screen's handler picked by kind.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        WordBoardActivity.handleTextColorClick((WordBoardActivity) target, view);
    }
}
