/*
 * Draws a decibel gauge in onDraw from the view's size and one state value, pointerDecibel. It
 * draws a grey arc, a tick and label every 10 dB, a pointer line and the number in large text.
 * setPointerDecibel clamps the value, then redraws and notifies the optional ServantListener, but
 * only when the value actually changes.
 */
package com.ralverel.ph.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralverel.ph.R;

import app.common.AppUtils;
import theme.ThemeColors;

/**
 * The decibel meter's dial: a 240-degree scale from 0 to 120 dB with a tick every 10 dB, a pointer
 * at the current value and the value in the middle.
 */
public class CompassServant extends View {
    public static final int MAX_DECIBEL = 120;
    /**
     * Canvas angles grow clockwise from three o'clock. The scale therefore starts at 150 degrees
     * (lower left) and ends at 390 = 30 degrees (lower right), which leaves the gap at the bottom.
     */
    private static final float START_ANGLE = 150;
    private static final float SWEEP_ANGLE = 240;

    public int pointerDecibel = 0;
    public ServantListener servantListener;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CompassServant(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int primary = ThemeColors.getColor(context, R.attr.colorPrimary, R.color.md_theme_primary);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(AppUtils.dpToPx(context, 4));
        arcPaint.setColor(Color.argb(255, 155, 155, 155));
        tickPaint.setStrokeWidth(AppUtils.dpToPx(context, 1.5f));
        tickPaint.setColor(Color.argb(255, 107, 107, 107));
        tickPaint.setTextSize(AppUtils.dpToPx(context, 11));
        tickPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setStrokeWidth(AppUtils.dpToPx(context, 4));
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
        pointerPaint.setColor(primary);
        textPaint.setTextSize(AppUtils.dpToPx(context, 48));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(primary);
    }

    public void setServantListener(ServantListener listener) {
        servantListener = listener;
    }

    // Moves the pointer to the value, kept within the scale.
    public void setPointerDecibel(int decibel) {
        // Values outside 0..120 are clamped, so 130 shows as 120 and -5 as 0. Setting the current
        // value again neither redraws nor notifies.
        int value = Math.max(0, Math.min(MAX_DECIBEL, decibel));
        if (value != pointerDecibel) {
            pointerDecibel = value;
            invalidate();
            if (servantListener != null) {
                servantListener.onPointerChanged(value);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 24 dp of the half-size is kept free for the labels; a view too small for that draws
        // nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - AppUtils.dpToPx(getContext(), 24);
        if (radius <= 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        float tick = AppUtils.dpToPx(getContext(), 10);
        for (int db = 0; db <= MAX_DECIBEL; db += 10) {
            // 60 dB maps to 150 + 240 * 60 / 120 = 270 degrees, which points straight up because
            // the canvas y axis points down.
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * db / MAX_DECIBEL);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + cos * radius, cy + sin * radius, cx + cos * (radius - tick), cy + sin * (radius - tick), tickPaint);
            float label = radius - tick * 2.5f;
            // Labels sit 2.5 tick lengths inside the arc. Adding a third of the text size shifts
            // the baseline so the text looks centred on that point.
            canvas.drawText(String.valueOf(db), cx + cos * label, cy + sin * label + tickPaint.getTextSize() / 3, tickPaint);
        }
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * pointerDecibel / MAX_DECIBEL);
        // The pointer stops four tick lengths short of the arc, inside the labels.
        float length = radius - tick * 4;
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * length, cy + (float) Math.sin(angle) * length, pointerPaint);
        // The number sits below the centre, in the gap at the bottom of the arc.
        canvas.drawText(String.valueOf(pointerDecibel), cx, cy + radius * 0.6f, textPaint);
    }

    /**
     * Told each time the pointer moves to another value.
     */
    public interface ServantListener {
        void onPointerChanged(int decibel);
    }
}
