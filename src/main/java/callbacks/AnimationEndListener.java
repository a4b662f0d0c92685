package callbacks;

import com.ralverel.ph.activity.LuckyWheelActivity;
import com.ralverel.ph.widget.LuckPanLayout;

/**
 * Told when a wheel's spin ends, with the position it stopped on; the kind picks the screen.
 */
public final class AnimationEndListener implements LuckPanLayout.AnimationEndListener {
    public final int kind;

    public AnimationEndListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void endAnimation(int position) {
        switch (this.kind) {
            // Kind 5 is the lucky wheel, the only screen that builds this listener.
            default:
                // Every kind reaches this static call, which gets only the stopped position and no
                // screen instance.
                LuckyWheelActivity.onSpinEnd(position);
                return;
        }
    }
}
