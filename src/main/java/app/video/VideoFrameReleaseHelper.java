package app.video;

import android.view.Display;

/**
 * The display timing that video frames are released against: the display's vsync period and the
 * offset before vsync at which a frame is handed over, both in nanoseconds (-9223372036854775807
 * while unknown).
 */
public final class VideoFrameReleaseHelper {
    /**
     * -9223372036854775807 is Long.MIN_VALUE + 1, the unknown marker; check for it before doing
     * arithmetic with either field.
     */
    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;

    /**
     * Watches the default display.
     */
    public static final class DisplayHelper {

        private DisplayHelper() {
        }

        /**
         * Told of the default display, or null when it can't be had, whenever it changes.
         */
        public interface Listener {
            /**
             * display may be null, so check it before reading anything from it.
             */
            void onDefaultDisplayChanged(Display display);
        }
    }
}
