/*
 * Holds one immutable snapshot of playback state; the constructor stores each argument as given,
 * with no checks, so a snapshot changes only by building a new one.
 */
package app.callback2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;

/**
 * The player's playback state as its listeners are told of it: the dispatchers hand each listener
 * one of these fields.
 */
public final class PlaybackInfo {
    public final int playbackState;
    /**
     * Whether playback should go on once the player is ready, which differs from whether it is
     * playing; playbackState tells the latter.
     */
    public final boolean playWhenReady;
    public final PlaybackParameters playbackParameters;
    /**
     * May be null, so readers must check it before use.
     */
    @Nullable
    public final PlaybackException playbackError;
    public final TrackSelectorResult trackSelectorResult;

    public PlaybackInfo(int playbackState, boolean playWhenReady, PlaybackParameters playbackParameters,
                        @Nullable PlaybackException playbackError, TrackSelectorResult trackSelectorResult) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.playbackParameters = playbackParameters;
        this.playbackError = playbackError;
        this.trackSelectorResult = trackSelectorResult;
    }
}
