package com.ralverel.ph.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * On-screen ruler along the left edge. Unit type 0 marks inches (tenths between), unit type 1
 * centimetres (millimetres between). The screen's horizontal density gives pixels per inch; the
 * calibration value is how many centimetres one of those inches holds (2.54 when the density is
 * right), so pixels per centimetre are the inch's pixels divided by it.
 */
public class RulerView extends View {

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int unitType = 1;
    /**
     * The default 2.54 takes the screen density as correct.
     */
    public float pixelsPerUnit = 2.54f;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnSurface, 0xFF000000);
        linePaint.setColor(color);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setColor(color);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    public void setPixelsPerUnit(float pixelsPerUnit) {
        this.pixelsPerUnit = pixelsPerUnit;
        invalidate();
    }

    // Pixels between two major marks (one inch or one centimetre)
    public float getUnitPixels() {
        float inch = getResources().getDisplayMetrics().ydpi;
        // For example, 400 dpi with the value 2.54 gives about 157.5 pixels per centimetre.
        return unitType == 0 ? inch : inch / pixelsPerUnit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float unit = getUnitPixels();
        // Ten minor steps per unit: tenths of an inch or millimetres.
        float step = unit / 10f;
        float longMark = getWidth() / 4f;
        for (int i = 0; i * step <= getHeight(); i++) {
            float y = i * step;
            // Full length every 10 steps, 70% at the halfway mark, 40% for the rest.
            float length = i % 10 == 0 ? longMark : i % 5 == 0 ? longMark * 0.7f : longMark * 0.4f;
            canvas.drawLine(0, y, length, y, linePaint);
            if (i % 10 == 0) {
                // Labels count units from the top. They sit right of the long mark, shifted down
                // half the text size to sit near the line.
                canvas.drawText(String.valueOf(i / 10), longMark + 8, y + textPaint.getTextSize() / 2, textPaint);
            }
        }
    }
}
