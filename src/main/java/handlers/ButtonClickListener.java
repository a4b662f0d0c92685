package handlers;

import android.view.View;

import com.ralverel.ph.activity.Base64Activity;

/**
 * Routes a button click to the screen's handler picked by kind.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a Base64Activity, or this cast throws ClassCastException.
        Base64Activity.onEncodeClick((Base64Activity) target, view);
    }
}
