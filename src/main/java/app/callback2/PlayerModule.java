/*
 * Declares a player type with an idle listener and a builder that collects a player's parts. The
 * builder wraps each part passed to its constructor in a fixed Guava supplier and sets every other
 * field to a fixed default. It only stores values and has no build step.
 */
package app.callback2;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.DefaultLivePlaybackSpeedControl;
import com.google.android.exoplayer2.LivePlaybackSpeedControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public interface PlayerModule extends Player {

    interface Listener {
        /**
         * Does nothing by default, so implementers override it only when they need it.
         */
        default void onIdle() {
        }
    }

    final class Builder {
        public final Context context;
        public final Supplier<RenderersFactory> rendererFactory;
        public final Supplier<TrackSelector> trackSelector;
        public final Supplier<LoadControl> loadControl;
        public final Supplier<MediaSource.Factory> mediaSourceFactory;
        public final Supplier<BandwidthMeter> bandwidthMeter;
        public final Function<Clock, AnalyticsCollector> analyticsCollector;
        public final Clock clock;
        public final Looper playbackLooper;
        public final int retryCount;
        public final long seekForwardIncrementMs;
        public final long seekBackIncrementMs;
        public final AudioAttributes priorityTaskManager;
        public final LivePlaybackSpeedControl livePlaybackControl;
        public final SeekParameters seekParameters;
        public final boolean releaseOnClose;
        /**
         * The only mutable field. The constructor never sets it, so it starts false.
         */
        public boolean enabled;
        public final boolean pauseAtEnd;

        public Builder(Context context,
                       RenderersFactory renderersFactory,
                       MediaSource.Factory mediaSourceFactory,
                       TrackSelector trackSelector,
                       LoadControl loadControl,
                       BandwidthMeter bandwidthFactory,
                       AnalyticsCollector collectorFactory
        ) {
            this.context = context;

            // Suppliers.ofInstance returns the same object on every get, so everything built from
            // this builder shares one renderer factory.
            this.rendererFactory = Suppliers.ofInstance(renderersFactory);

            this.mediaSourceFactory = Suppliers.ofInstance(mediaSourceFactory);

            this.trackSelector = Suppliers.ofInstance(trackSelector);

            this.loadControl = Suppliers.ofInstance(loadControl);

            this.bandwidthMeter = Suppliers.ofInstance(bandwidthFactory);

            // The function takes a Clock but always gives the collector passed in.
            this.analyticsCollector = clock -> collectorFactory;

            int version = Util.SDK_INT;

            // Use the calling thread's looper, falling back to the main looper
            Looper looper = Looper.myLooper();
            // Looper.myLooper() is null on a thread with no prepared looper, such as a plain
            // worker thread.
            this.playbackLooper = looper == null ? Looper.getMainLooper() : looper;

            // The field named priorityTaskManager holds the default audio attributes.
            this.priorityTaskManager = AudioAttributes.DEFAULT;
            this.retryCount = 1;
            this.pauseAtEnd = true;
            this.seekParameters = SeekParameters.DEFAULT;

            // The builder turns both bounds into microseconds before they reach the live speed
            // control. The third argument, 0.999, is just below 1.0.
            long minBufferMs = 20L;
            long maxBufferMs = 500L;
            float maxPlaybackSpeed = 0.999F;
            // The speed control receives these values as set: 20 ms maximum live offset error at
            // unit speed, 500 ms target offset increment on rebuffer, and 0.999 as the minimum
            // smoothing factor.
            this.livePlaybackControl = new DefaultLivePlaybackSpeedControl.Builder()
                    .setMaxLiveOffsetErrorMsForUnitSpeed(minBufferMs)
                    .setTargetLiveOffsetIncrementOnRebufferMs(maxBufferMs)
                    .setMinPossibleLiveOffsetSmoothingFactor(maxPlaybackSpeed)
                    .build();

            // Clock.DEFAULT reads the system clock.
            this.clock = Clock.DEFAULT;

            // Back is 500 ms and forward is 2000 ms, so a back step followed by a forward step
            // moves 1500 ms ahead.
            this.seekBackIncrementMs = 500;
            this.seekForwardIncrementMs = 2000;

            this.releaseOnClose = true;
        }
    }
}
