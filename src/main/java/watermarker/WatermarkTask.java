/*
 * Draws image and text watermarks onto a mutable ARGB_8888 copy of a background bitmap and keeps
 * it in result, leaving the background itself unchanged. All images are drawn first and all texts
 * after, so texts lie above images; the single text argument is drawn after the list, on top. Each
 * text is drawn under its own saved and restored rotation about the picture's centre, so no
 * rotation carries over to the next mark.
 */
package watermarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

import watermark.WatermarkText;

/**
 * Draws watermarks on a copy of a background bitmap; the copy is in result. Images are drawn at
 * the top-left corner and texts in the middle, each text in its colour, size (sp), opacity
 * (0-255) and rotation (degrees); tile mode repeats every mark over the whole picture.
 */
public final class WatermarkTask {
    public final Bitmap result;

    public WatermarkTask(Context context, Bitmap background, ArrayList<Bitmap> images, WatermarkText text, ArrayList<WatermarkText> texts, boolean tileMode) {
        Bitmap output = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        for (Bitmap image : images) {
            drawImage(canvas, image, tileMode);
        }
        List<WatermarkText> allTexts = new ArrayList<>(texts);
        if (text != null) {
            allTexts.add(text);
        }
        for (WatermarkText watermark : allTexts) {
            drawText(context, canvas, watermark, tileMode);
        }
        this.result = output;
    }

    /**
     * Without tile mode the image sits at 0,0 at its own size; with it, copies are laid edge to
     * edge from the top-left until the rows and columns pass the canvas edges, and the canvas
     * clips the last ones.
     */
    private static void drawImage(Canvas canvas, Bitmap image, boolean tileMode) {
        if (!tileMode) {
            canvas.drawBitmap(image, 0f, 0f, null);
            return;
        }
        for (int y = 0; y < canvas.getHeight(); y += image.getHeight()) {
            for (int x = 0; x < canvas.getWidth(); x += image.getWidth()) {
                canvas.drawBitmap(image, x, y, null);
            }
        }
    }

    private static void drawText(Context context, Canvas canvas, WatermarkText watermark, boolean tileMode) {
        // A null or empty text draws nothing.
        if (watermark.text == null || watermark.text.isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(watermark.color);
        // The float is truncated, then clamped: 300 becomes 255, -5 becomes 0, 127.9 becomes 127.
        // Set after the colour, it replaces the colour's own alpha.
        paint.setAlpha(Math.max(0, Math.min(255, (int) watermark.opacity.alpha)));
        // size is in sp: 20 sp on a display scaling text by 2 gives a 40 px text size.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, watermark.size, context.getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(watermark.text, 0, watermark.text.length(), bounds);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.save();
        canvas.rotate(watermark.rotation, width / 2f, height / 2f);
        if (!tileMode) {
            // bounds.top is negative, so subtracting exactCenterY moves the baseline down until
            // the text's ink is centred vertically, not its baseline.
            canvas.drawText(watermark.text, width / 2f, height / 2f - bounds.exactCenterY(), paint);
        } else {
            // The rotated grid must still cover the corners, so it spans the picture's diagonal.
            int diagonal = (int) Math.ceil(Math.hypot(width, height));
            // Gaps of twice the text's width across and three times its height down; at least 1 so
            // a text with empty bounds cannot stall the loops.
            int stepX = Math.max(1, bounds.width() * 2);
            int stepY = Math.max(1, bounds.height() * 3);
            // For 300 by 400 the diagonal is 500: rows run from -50 to under 450 and columns from
            // -100 to under 400, a square around the centre that still covers the picture after
            // any rotation.
            for (int y = (height - diagonal) / 2; y < (height + diagonal) / 2; y += stepY) {
                for (int x = (width - diagonal) / 2; x < (width + diagonal) / 2; x += stepX) {
                    canvas.drawText(watermark.text, x, y, paint);
                }
            }
        }
        canvas.restore();
    }
}
