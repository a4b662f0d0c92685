/*
 * Listens for battery broadcasts while attached to a window and shows the level through the
 * image's drawable level. onVisibilityChanged shows the icon only when the controls show and the
 * player is not in full screen, onPlayerStateChanged hides it in full screen, and locking hides
 * it. attach must run before either callback, since both read controlWrapper.
 */
package component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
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
 * The battery level in the corner of a player that is not in full screen, shown with the
 * controls. (In full screen the title bar shows it.)
 */
public class BatteryControlView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;
    private final ImageView battery;
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing level reads as 0 and a missing scale as 100, so the icon shows empty
            // instead of failing.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // For example, level 45 on scale 50 gives image level 90; a scale of 0 gives level 0
            // instead of dividing by zero.
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // The level-list drawable picks its picture by a percentage.
            battery.setImageLevel(scale > 0 ? level * 100 / scale : 0);
        }
    };

    public BatteryControlView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_battery_control_view, this, true);
        battery = findViewById(R.id.iv_battery);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
        // right after registering, not only at the next change.
        getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each detach unregisters what the matching attach registered, so the receiver never stays
        // registered once the view has left the window.
        getContext().unregisterReceiver(batteryReceiver);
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
        // Full screen takes precedence: the icon stays hidden there even while the controls are
        // showing.
        boolean show = isVisible && !controlWrapper.isFullScreen();
        battery.setVisibility(show ? VISIBLE : GONE);
        if (anim != null) {
            battery.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Leaving full screen does not show the icon here; it comes back with the next visibility
        // change.
        if (controlWrapper.isFullScreen()) {
            battery.setVisibility(GONE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            battery.setVisibility(GONE);
        }
    }
}
