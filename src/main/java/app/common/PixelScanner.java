package app.common;

/**
 * Per-pixel filter callback: each call gets one pixel's position, a precision value and the
 * maximum red, green and blue found in the image.
 */
public final class PixelScanner {

    /**
     * Image-wide maxima come with each pixel, so a filter can scale against them.
     */
    public interface PixelOperation {
        void applyPixel(int x, int y, int precision, int maxRed, int maxGreen, int maxBlue);
    }
}
