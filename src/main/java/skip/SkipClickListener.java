package skip;

import android.view.View;

import com.ralverel.ph.activity.PlayerActivity;

/**
 * Click dispatcher of the player screen's controls, built as (kind, owner); kind picks the owner's
 * handler.
 */
public final class SkipClickListener implements View.OnClickListener {
    /**
     * 15 is the only kind used: the aspect button of PlayerActivity's controls.
     */
    public final int kind;
    public final Object owner;

    public SkipClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any kind but 15 does nothing; kind 15 needs owner to be the PlayerActivity, or the cast
        // throws.
        switch (kind) {
            case 15:
                PlayerActivity.callOpenProportionPopup((PlayerActivity) owner, view);
                break;
        }
    }
}
