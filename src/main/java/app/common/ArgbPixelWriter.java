package app.common;

import android.graphics.Color;

/**
 * Writes one ARGB pixel per call into a row-major array of the given width.
 */
public final class ArgbPixelWriter implements PixelEffects.PixelOperation {

    public final int[] pixels;

    public final int width;
    /**
     * width is the row length used for indexing and must match the image the pixels came from.
     */
    public ArgbPixelWriter(int width, int[] pixels) {
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void setPixel(int x, int y, int color, int red, int green, int blue) {
        // The alpha of the incoming color is kept; red, green and blue are the given values.
        int color1 = Color.argb(Color.alpha(color), red, green, blue);
        // Index is y * width + x, so pixels must hold at least width times the row count.
        pixels[y * width + x] = color1;
    }
}
