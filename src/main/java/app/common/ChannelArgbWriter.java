/*
 * Writes pixels into a flat row-major int array at index y*width+x, mapping red, green and blue
 * through the shared palette and passing alpha through unchanged.
 */
package app.common;

import android.graphics.Color;

public final class ChannelArgbWriter implements PixelProcessor.PixelOperation {
    public final int[] pixels;
    public final int width;
    public final int[] palette;

    @Override
    public final void write(int x, int y, int a, int r, int g, int b) {
        int pos = (y * this.width) + x;
        int[] colors = this.palette;
        // Each channel value must be a valid palette index.
        this.pixels[pos] = Color.argb(a, colors[r], colors[g], colors[b]);
    }

    public ChannelArgbWriter(int[] pixels, int[] palette, int width) {
        this.pixels = pixels;
        this.width = width;
        this.palette = palette;
    }
}
