package listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.ralverel.ph.activity.MusicSearchActivity$2;
import com.ralverel.ph.databinding.ActivityMusicSearchBinding;

/**
 * Click on the player card of the screen picked by kind: pauses the prepared player while it plays
 * and resumes it otherwise, showing the matching icon (the ones the prepared and completion
 * listeners set).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final MediaPlayer player;

    public ClickDispatcher(int kind, Object target, MediaPlayer player) {
        this.kind = kind;
        this.target = target;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        // target must be MusicSearchActivity$2, because the icon is set on its screen's binding.
        MusicSearchActivity$2 callback = (MusicSearchActivity$2) target;
        ActivityMusicSearchBinding binding = callback.this$0.binding;
        // The player's current state decides the branch, so every click flips between paused and
        // playing and sets the icon to match.
        if (player.isPlaying()) {
            player.pause();
            binding.play.setImageResource(2131165516);
        } else {
            player.start();
            binding.play.setImageResource(2131165514);
        }
    }
}
