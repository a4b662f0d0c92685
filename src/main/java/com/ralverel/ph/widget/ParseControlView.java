/*
 * A player control component whose row of buttons follows the controller. attach hides each button
 * that has no click listener at that moment, onVisibilityChanged shows or hides the row along with
 * the controls, and locking hides it. Listeners set after attach do not bring a hidden button back
 * until attach runs again.
 */
package com.ralverel.ph.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ralverel.ph.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The player's buttons for the speed and aspect drawers, shown with the controls. The screen sets
 * their click listeners before it hands the controller to the player; buttons it leaves without one
 * are not shown.
 */
public class ParseControlView extends FrameLayout implements IControlComponent {
    private final ViewGroup container;

    public ParseControlView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_parse_control_view, this, true);
        container = findViewById(R.id.parse_container);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Visibility is decided per direct child of parse_container, so a nested group is shown or
        // hidden as one by whether the group itself has a listener.
        for (int i = 0; i < container.getChildCount(); i++) {
            View button = container.getChildAt(i);
            button.setVisibility(button.hasOnClickListeners() ? VISIBLE : GONE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Hides the container, not this view, so each button keeps the visibility that attach gave
        // it.
        container.setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            container.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking does nothing here; the row comes back only when onVisibilityChanged shows it
        // again.
        if (isLocked) {
            container.setVisibility(GONE);
        }
    }
}
