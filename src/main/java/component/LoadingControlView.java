/*
 * A spinner that ignores the controls' visibility, the lock and progress, and follows only the
 * play state: onPlayStateChanged shows it while the player is preparing or buffering and hides it
 * in every other state.
 */
package component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.ralverel.ph.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * A spinner in the middle of the player while the video prepares or buffers.
 */
public class LoadingControlView extends FrameLayout implements IControlComponent {
    private final ProgressBar loading;

    public LoadingControlView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_loading_control_view, this, true);
        // Until the first play-state callback the spinner keeps the visibility the layout gives
        // it.
        loading = findViewById(R.id.loading);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any state other than these two, such as playing, paused or an error, counts as not
        // waiting and hides the spinner.
        boolean waiting = playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING;
        loading.setVisibility(waiting ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
