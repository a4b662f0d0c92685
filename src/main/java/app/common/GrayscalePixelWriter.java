/*
 * Writes each pixel at y*width+x as a gray whose three channels are the integer mean of red, green
 * and blue, and keeps alpha; for example, (10+20+31)/3 = 20.
 */
package app.common;

import android.graphics.Color;

public final class GrayscalePixelWriter implements PixelProcessor.PixelOperation {

    public final int[] pixels;
    public final int width;

    public GrayscalePixelWriter(int width, int[] pixels) {
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void write(int x, int y, int a, int r, int g, int b) {
        int mean = (r + g + b) / 3;
        this.pixels[(y * this.width) + x] = Color.argb(a, mean, mean, mean);
    }
}
