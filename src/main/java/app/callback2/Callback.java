package app.callback2;

import com.google.android.exoplayer2.Player;

/**
 * The player's side of NoisyAudioReceiver: when the audio output is about to become noisy (a
 * headset is pulled out), the player stops playing.
 */
public final class Callback {
    public final Player player;

    public Callback(Player player) {
        this.player = player;
    }

    /**
     * The receiver passes -1 (do not play), reason 3 (audio becoming noisy) and false, so the
     * player pauses.
     */
    public final void handleNoisy(int playerCommand, int reason, boolean playWhenReady) {
        // Only playWhenReady is applied; playerCommand and reason do not change what happens here.
        this.player.setPlayWhenReady(playWhenReady);
    }

    /**
     * The listener that NoisyAudioReceiver is built with.
     */
    public static final class NoisyCallback implements NoisyAudioReceiver.Listener {
        /**
         * Keeps the owning Callback, through which the receiver's events reach the player.
         */
        public final Callback this$0;

        public NoisyCallback(Callback owner) {
            this.this$0 = owner;
        }
    }
}
