/*
 * Ties the lock button's visibility to full screen and its selected state to the controller's
 * lock. A click goes to controlWrapper.toggleLockState, and the controller's lock callback then
 * sets the button selected, which its drawable can show. onVisibilityChanged acts only in full
 * screen, and a player-state change out of full screen hides the button. attach must come before
 * any callback or click, since all of them use controlWrapper.
 */
package component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralverel.ph.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The lock button of a full-screen player: shown with the controls in full screen, it locks and
 * unlocks the controller.
 */
public class LockControlView extends FrameLayout implements IControlComponent, View.OnClickListener {
    private ControlWrapper controlWrapper;
    private final ImageView lock;

    public LockControlView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_lock_control_view, this, true);
        lock = findViewById(R.id.lock);
        // The view handles its own button's clicks, so no outside wiring is needed.
        lock.setOnClickListener(this);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Outside full screen the controls showing or hiding leaves the button as
        // onPlayerStateChanged left it.
        if (!controlWrapper.isFullScreen()) {
            return;
        }
        lock.setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            lock.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Out of full screen there is nothing to lock.
        if (!controlWrapper.isFullScreen()) {
            lock.setVisibility(GONE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Follows the state the controller reports rather than the click, so the icon matches any
        // lock change, whatever its source.
        lock.setSelected(isLocked);
    }

    @Override
    public void onClick(View v) {
        // Toggles rather than sets, so the result depends on the controller's current lock state.
        controlWrapper.toggleLockState();
    }
}
