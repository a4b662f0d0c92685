/*
 * Static helper that records a network byte count on a PlaybackMetrics builder.
 */
package app.callback;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsKt {
    public static void setBytesRead(PlaybackMetrics.Builder builder, long l) {
        builder.setNetworkBytesRead(l);
    }
}
