package watermarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import watermark.WatermarkText;

/**
 * Draws watermarks on a copy of a picture, at once; the copy is in result. The text watermark is
 * drawn at the centre, or, when tiled, repeated over the whole picture; the image marks of the
 * first list are drawn at the centre, the text marks of the second list like the main one.
 */
public class WatermarkTask {

    public final Context context;
    public final Bitmap result;

    public WatermarkTask(Context context, Bitmap bitmap, ArrayList<Object> images, WatermarkText text,
            ArrayList<Object> texts, boolean tiled) {
        this.context = context;
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (Object image : images) {
            Bitmap mark = (Bitmap) image;
            canvas.drawBitmap(mark, (result.getWidth() - mark.getWidth()) / 2f, (result.getHeight() - mark.getHeight()) / 2f, null);
        }
        if (text != null) {
            drawText(canvas, text, tiled);
        }
        for (Object other : texts) {
            drawText(canvas, (WatermarkText) other, tiled);
        }
    }

    private void drawText(Canvas canvas, WatermarkText text, boolean tiled) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(text.color);
        paint.setAlpha(Math.round(text.opacity.alpha));
        paint.setTextSize(text.size);
        paint.setTextAlign(Paint.Align.CENTER);
        float width = paint.measureText(text.text);
        float height = paint.descent() - paint.ascent();
        if (!tiled) {
            drawAt(canvas, paint, text, result.getWidth() / 2f, result.getHeight() / 2f);
            return;
        }
        // One mark per cell, a cell being twice the text's size, over the whole picture
        float stepX = Math.max(width * 2, 1);
        float stepY = Math.max(height * 2, 1);
        for (float y = stepY / 2; y < result.getHeight() + stepY; y += stepY) {
            for (float x = stepX / 2; x < result.getWidth() + stepX; x += stepX) {
                drawAt(canvas, paint, text, x, y);
            }
        }
    }

    private void drawAt(Canvas canvas, Paint paint, WatermarkText text, float x, float y) {
        canvas.save();
        canvas.rotate(text.rotation, x, y);
        canvas.drawText(text.text, x, y - (paint.ascent() + paint.descent()) / 2, paint);
        canvas.restore();
    }
}
