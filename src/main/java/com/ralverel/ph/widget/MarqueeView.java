package com.ralverel.ph.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * LED-style marquee: one line of text, vertically centred, that scrolls from the right edge to the
 * left and starts again once it has left the view. The speed is in pixels per frame.
 */
public class MarqueeView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String content = "";
    public float textSpeed = 1;
    // Left edge of the text; starts at the right edge of the view
    public float offsetX = Float.NaN;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        setTextSize(24);
    }

    public void setContent(String content) {
        this.content = content;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    // Size in sp
    public void setTextSize(int size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setTextSpeed(float speed) {
        this.textSpeed = speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        float textWidth = paint.measureText(content);
        // Restarts at the right edge once the text's right end has passed the left edge. The width
        // is measured each frame, so new text or size is handled.
        if (Float.isNaN(offsetX) || offsetX < -textWidth) {
            offsetX = getWidth();
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres the glyphs between ascent and descent. With ascent -20 and descent 6, the
        // baseline is height / 2 + 7.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(content, offsetX, baseline, paint);
        // Speed is per frame, so it depends on the display's frame rate.
        offsetX -= textSpeed;
        // Keeps animating while there is text; empty content returns early and so stops the loop.
        postInvalidateOnAnimation();
    }
}
