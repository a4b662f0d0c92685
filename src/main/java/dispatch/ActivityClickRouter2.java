package dispatch;

import android.view.View;

import com.ralverel.ph.activity.MiniEnglishActivity;

/**
 * Routes a button click to the screen's handler picked by kind.
 */
public final class ActivityClickRouter2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickRouter2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a MiniEnglishActivity, or this cast throws ClassCastException.
        MiniEnglishActivity.onConvertClick((MiniEnglishActivity) target, view);
    }
}
