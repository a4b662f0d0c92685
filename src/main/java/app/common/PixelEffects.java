package app.common;

/**
 * Per-pixel effect callback: each call gets one pixel's position, its colour and the red, green
 * and blue values to apply.
 */
public final class PixelEffects {

    /**
     * ArgbPixelWriter keeps the alpha of color and takes the given red, green and blue values.
     */
    public interface PixelOperation {
        void setPixel(int x, int y, int color, int red, int green, int blue);
    }
}
