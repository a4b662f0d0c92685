package callbacks;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.ralverel.ph.activity.LuckyWheelActivity;

/**
 * Window insets listener of a screen's floating button; the kind picks the screen, which lays the
 * button out for the insets.
 */
public final class ActivityCallback implements ViewUtils.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object owner;

    public ActivityCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // Every kind falls to default, so owner must be a LuckyWheelActivity or the cast throws.
        switch (this.kind) {
            // Kind 5 is the lucky wheel, the only screen that builds this listener.
            default:
                // initialPadding is the view's padding before any insets; the returned insets are
                // what the view's children get.
                return LuckyWheelActivity.onApplyInsets((LuckyWheelActivity) this.owner, view, insets, initialPadding);
        }
    }
}
