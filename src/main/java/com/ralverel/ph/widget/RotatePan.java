package com.ralverel.ph.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel of names: one coloured sector per name, the first one starting at the top and the
 * others following clockwise. The wheel is drawn turned clockwise by currentAngle; the pointer
 * sits at the top.
 */
public class RotatePan extends View {

    private static final int[] COLORS = {0xFFFFC107, 0xFFFF7043, 0xFF66BB6A, 0xFF42A5F5, 0xFFAB47BC, 0xFFEC407A};

    public final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public List<String> names = new ArrayList<>();
    public int currentAngle = 0;
    /**
     * Defaults for an empty list: one sector that is the whole circle.
     */
    public int sectorAngle = 360;
    // Half a sector, so that a stop lands the pointer in the middle of a sector
    public int offsetAngle = 180;

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFF212121);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNames(List<String> names) {
        this.names = names;
        // Integer division: 7 names give 51 degrees each, leaving 3 degrees after the last sector.
        // The list is kept as given, so later size changes don't update sectorAngle.
        sectorAngle = 360 / Math.max(1, names.size());
        offsetAngle = sectorAngle / 2;
        invalidate();
    }

    // Index of the name under the pointer
    public int getSelectedIndex() {
        // The wheel turns clockwise by currentAngle, so the pointer sits at wheel angle 360 -
        // currentAngle. The double modulo keeps negative angles in 0..359. For example, 100
        // degrees with 4 names gives 260, which is index 2.
        int angle = ((360 - currentAngle % 360) % 360 + 360) % 360;
        // Leftover degrees from the division count as the last name: 358 with 51-degree sectors
        // gives 7, clamped to 6. With no names this returns -1.
        return Math.min(angle / sectorAngle, names.size() - 1);
    }

    // Called by the spin's end listener
    public void onRotateEnd() {
        if (getParent() instanceof LuckPanLayout) {
            ((LuckPanLayout) getParent()).onRotateEnd(getSelectedIndex());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        rect.set(left, top, left + size, top + size);
        float radius = size / 2f;
        canvas.save();
        canvas.rotate(currentAngle, rect.centerX(), rect.centerY());
        for (int i = 0; i < names.size(); i++) {
            // drawArc measures clockwise from three o'clock, so -90 starts the first sector at the
            // top.
            float start = -90 + i * sectorAngle;
            sectorPaint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(rect, start, sectorAngle, true, sectorPaint);
            double middle = Math.toRadians(start + sectorAngle / 2f);
            // The label sits at 65% of the radius along the sector's middle; y is the text
            // baseline.
            float x = (float) (rect.centerX() + radius * 0.65f * Math.cos(middle));
            float y = (float) (rect.centerY() + radius * 0.65f * Math.sin(middle));
            canvas.drawText(names.get(i), x, y, textPaint);
        }
        canvas.restore();
    }
}
