/*
 * Passes an owner and one extra argument to one of two click handlers. Code 0 passes a dialog to
 * the main screen's permission handler, and any other code passes a media player to the home music
 * fragment.
 */
package listener;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.MainActivity;
import com.ralverel.ph.fragment.HomeMusicFragment;

/**
 * 通用控件点击播放处理器，根据 kind 分发到对应作用域的处理方法。
 * kind=0: MainActivity.onPermissionPositiveClick
 * kind=1: HomeMusicFragment.onPlayClick
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    /**
     * Second argument whose type depends on kind: an AlertDialog for 0 and a MediaPlayer
     * otherwise.
     */
    public final Object arg;

    public PlayerClickListener(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity.dispatchPermissionPositiveClick((MainActivity) owner, (AlertDialog) arg, view);
                break;
            default:
                HomeMusicFragment.onPlayClick((HomeMusicFragment) owner, (MediaPlayer) arg, view);
                break;
        }
    }
}
