/*
 * Resets the music search screen when playback ends. The screen is reached through the callback's
 * this$0. It sets the play button image, zeroes the progress bar, removes the progress runnable
 * from the handler, and dismisses the play dialog while a media player is still held.
 */
package com.ralverel.ph.activity;

import android.media.MediaPlayer;


public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicSearchActivity$2 owner;

    public MusicCompletionListener(MusicSearchActivity$2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MusicSearchActivity musicSearchActivity = this.owner.this$0;
        musicSearchActivity.binding.play.setImageResource(2131165516);
        musicSearchActivity.binding.progressBar.setProgress(0);
        // Removing the stored progress runnable keeps it from running on this handler after
        // playback has ended.
        MusicSearchActivity.getHandler(musicSearchActivity).removeCallbacks(MusicSearchActivity.getProgressRunnable(musicSearchActivity));

        // When the activity holds no media player, the play dialog is left as it is.
        if (MusicSearchActivity.getMediaPlayer(musicSearchActivity) != null) {
            MusicSearchActivity.getPlayDialog(musicSearchActivity).dismiss();
        }
    }
}
