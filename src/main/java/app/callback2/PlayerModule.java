package app.callback2;

import android.content.Context;
import android.os.Looper;

import analytics.AnalyticsCollector;
import analytics.CollectorFactory;
import bandwidth.BandwidthMeter;
import bandwidth.BandwidthMeterFactory;
import com.google.common.base.Function;
import com.google.common.base.Supplier;
import playback.PriorityTaskManager;
import selection.TrackSelector;
import source.MediaSource;
import source.MediaSourceFactory;
import util.Clock;
import com.google.android.exoplayer2.util.Util;
import util.SystemClock;

public interface PlayerModule extends Player {

    interface Listener {
        default void onIdle() {
        }
    }

    /**
     * Every value except `enabled` is fixed in the constructor. Defaults: retryCount 1, pauseAtEnd
     * and releaseOnClose true.
     */
    final class Builder {
        public final Context context;
        public final Supplier<RenderersFactory> rendererFactory;
        public final Supplier<TrackSelector> trackSelector;
        public final Supplier<LoadControl> loadControl;
        public final Supplier<MediaSource.Factory> mediaSourceFactory;
        public final Supplier<BandwidthMeter> bandwidthMeter;
        public final Function<Clock, AnalyticsCollector> analyticsCollector;
        public final SystemClock clock;
        public final Looper playbackLooper;
        public final int retryCount;
        public final long seekForwardIncrementMs;
        public final long seekBackIncrementMs;
        public final PriorityTaskManager priorityTaskManager;
        public final LivePlaybackSpeedControl livePlaybackControl;
        public final SeekParameters seekParameters;
        public final boolean releaseOnClose;
        /**
         * The only field that can change after construction.
         */
        public boolean enabled;
        public final boolean pauseAtEnd;

        public Builder(Context context,
                       RenderersFactory renderersFactory,
                       MediaSourceFactory mediaSourceFactory,
                       TrackSelector trackSelector,
                       LoadControl loadControl,
                       BandwidthMeterFactory bandwidthFactory,
                       CollectorFactory collectorFactory
        ) {
            this.context = context;

            // Each dependency is kept behind a Supplier, or a Function for analytics, rather than
            // as the instance itself.
            this.rendererFactory = new RenderersFactorySupplier(renderersFactory);

            this.mediaSourceFactory = new MediaSourceFactorySupplier(mediaSourceFactory);

            this.trackSelector = new TrackSelectorSupplier(trackSelector);

            this.loadControl = new LoadControlSupplier(loadControl);

            this.bandwidthMeter = new BandwidthMeterSupplier(bandwidthFactory);

            // The collector is produced from a Clock, so it uses the clock passed in, not
            // `this.clock`.
            this.analyticsCollector = new AnalyticsCollectorFunction(collectorFactory);

            int version = Util.SDK_INT;

            // Use the calling thread's looper, falling back to the main looper
            Looper looper = Looper.myLooper();
            this.playbackLooper = looper == null ? Looper.getMainLooper() : looper;

            this.priorityTaskManager = PriorityTaskManager.DEFAULT;
            this.retryCount = 1;
            this.pauseAtEnd = true;
            this.seekParameters = SeekParameters.DEFAULT;

            // Both bounds go through Util.msToUs before reaching the live speed
            // control. The third argument, 0.999, is just below 1.0.
            long minBufferMs = Util.msToUs(20L);
            long maxBufferMs = Util.msToUs(500L);
            float maxPlaybackSpeed = 0.999F;
            this.livePlaybackControl = new LivePlaybackSpeedControl(minBufferMs, maxBufferMs, maxPlaybackSpeed);

            this.clock = Clock.DEFAULT;

            // Seeking is asymmetric: 500 ms back and 2000 ms forward.
            this.seekBackIncrementMs = 500;
            this.seekForwardIncrementMs = 2000;

            this.releaseOnClose = true;
        }
    }
}
