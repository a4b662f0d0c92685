package app.service;

/**
 * A seekable stream source, as its seeker sees it.
 */
public final class Source {

    private Source() {
    }

    /**
     * Turns a seek time in microseconds into the position that the seeker searches for in the
     * stream (a sample number, say).
     */
    public interface Tracker {
        /**
         * The result is in the stream's own unit, not microseconds, and is what the seeker
         * searches for.
         */
        long convert(long timeUs);
    }
}
