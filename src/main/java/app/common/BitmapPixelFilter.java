package app.common;

import android.graphics.Bitmap;

//
// Bitmap pixel filter.
//
public final class BitmapPixelFilter implements PixelScanner.PixelOperation
{
    // Source bitmap and destination array of pixels.
    public final Bitmap bitmap;
    /**
     * The array must hold at least width times the bitmap height, indexed row by row.
     */
    public final int[] pixels;
    public final int width;

    // Constructor.
    public BitmapPixelFilter(Bitmap bitmap, int[] pixels, int width)
    {
        this.bitmap = bitmap;
        this.pixels = pixels;
        this.width = width;
    }

    // Method to apply filter to single pixel.
    @Override
    public final void applyPixel(
            int x,
            int y,
            int precision,
            int maxRed,
            int maxGreen,
            int maxBlue)
    {
        // x and y must lie inside the bitmap, or getPixel throws.
        int pixel_color = bitmap.getPixel(x, y);

        int red = android.graphics.Color.red(pixel_color);
        int green = android.graphics.Color.green(pixel_color);
        int blue = android.graphics.Color.blue(pixel_color);

        // Scale each channel relative to its maximum.
        pixels[y * width + x] = android.graphics.Color.argb(255, (int) (255.0F / ((float) maxRed / red)),
				(int) (255.0F / ((float) maxGreen / green)),
				(int) (255.0F / ((float) maxBlue / blue)));
    }
}
