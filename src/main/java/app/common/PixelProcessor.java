package app.common;

/**
 * Per-pixel writer callback: each call gets one pixel's position and its alpha, red, green and
 * blue channels.
 */
public final class PixelProcessor {

    /**
     * The channels arrive split, so an implementation has to recombine them itself.
     */
    public interface PixelOperation {
        void write(int x, int y, int a, int r, int g, int b);
    }
}
