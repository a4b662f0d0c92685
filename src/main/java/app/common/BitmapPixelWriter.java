/*
 * Produces brightened pixels. Each call reads the bitmap's current color at (x, y), adds the given
 * red, green and blue amounts, and stores an opaque result in the shared pixels array at row-major
 * index y * width + x. The incoming color argument is replaced by the bitmap's value.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class BitmapPixelWriter implements PixelEffects.PixelOperation {

    public final Bitmap bitmap;
    public final int[] pixels;

    public final int width;
    public BitmapPixelWriter(Bitmap bitmap, int[] pixels, int width) {
        this.bitmap = bitmap;
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void setPixel(int x, int y, int color, int red, int green, int blue) {
        color = bitmap.getPixel(x, y);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        r += red;
        g += green;
        b += blue;
        // Only the upper bound is clamped: a red of 200 plus 80 gives 280, which is stored as 255.
        r = r >255?255:r;
        g = g >255?255:g;
        b = b >255?255:b;
        int color1 = Color.argb(255, r, g, b);
        pixels[y * width + x] = color1;
    }
}
