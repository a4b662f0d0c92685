/*
 * Draws a compass dial turned by a heading in degrees, and redraws it when that heading changes. A
 * caller passes each new heading to setDirectionAngle, which stores it and schedules a redraw only
 * if it differs from the last one. onDraw rebuilds the whole picture from directionAngle on one
 * canvas whose transform accumulates: a fixed frame and readout first, then a -90 degree turn for
 * the outer ring, then a turn by the negative heading so that pointer, ticks and labels spin
 * together. decodeString supplies the readout suffix and the cardinal labels from hex text.
 */
package com.ralverel.ph.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.yalantis.ucrop.R;

import app.common.AppUtils;
import theme.ThemeColors;

public class CompassView extends View {
    /**
     * Assigning this field directly does not trigger a redraw; setDirectionAngle does.
     */
    public float directionAngle = 0.0f;
    /**
     * Heading of the last redraw request, used to skip repeated values.
     */
    public float previousDirectionAngle = 0.0f;
    public Canvas drawCanvas;
    /**
     * Sp sizes become pixels, rounded by adding 0.5 before truncation; with a scaledDensity of 2,
     * 11 sp gives 22.5 and so 22 px.
     */
    public final int smallTextSize = (int) (11 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    public final int largeTextSize = (int) (60 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    public final int minorTextSize = (int) (7 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    public final int outerRadius = AppUtils.dpToPx(getContext(), 113.0f);
    /**
     * The fixed frame arcs and top arrow sit 34 dp outside the dial ring.
     */
    public final int arcRadius = AppUtils.dpToPx(getContext(), 34.0f) + outerRadius;
    public final int arcStrokeWidth = AppUtils.dpToPx(getContext(), 2.0f);
    public final int lineWidth = AppUtils.dpToPx(getContext(), 1.0f);
    public final int tickLength = AppUtils.dpToPx(getContext(), 11.0f);
    public final int minorTickStrokeWidth = AppUtils.dpToPx(getContext(), 1.1f);
    public final int majorTickStrokeWidth = AppUtils.dpToPx(getContext(), 1.3f);
    public final int needleWidth = AppUtils.dpToPx(getContext(), 19.0f);
    public final int pointerWidth = AppUtils.dpToPx(getContext(), 22.0f);
    public final int tickOffset = AppUtils.dpToPx(getContext(), 6.0f);
    /**
     * Scratch rectangle overwritten by each getTextBounds call, so it is only meaningful right
     * after one.
     */
    public final Rect textBounds = new Rect();

    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every later step draws through this field, so all transforms below apply to this same
        // canvas.
        drawCanvas = canvas;
        canvas.drawColor(this.getResources().getColor(2131034801));
        // 将画布中心移到View的中心
        canvas.translate(drawCanvas.getWidth() / 2, drawCanvas.getHeight() / 2);

        // 绘制弧线
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(255, 50, 50, 50));
        paint.setStrokeWidth(lineWidth);
        RectF oval = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
        // Angles run clockwise from three o'clock, so the arcs span -83 to 57 and 123 to 263
        // degrees, leaving a 66 degree gap at the bottom and a 14 degree gap at the top for the
        // fixed arrow.
        drawCanvas.drawArc(oval, -83, 140, false, paint);
        drawCanvas.drawArc(oval, 123, 140, false, paint);


        // 上方尖箭头
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 50, 50, 50));
        Path path = new Path();
        path.moveTo(-needleWidth / 2, -arcRadius + lineWidth);
        path.lineTo(needleWidth / 2, -arcRadius + lineWidth);
        // Apex height is about that of an equilateral triangle, in integer arithmetic; for a 38 px
        // width, 1444 minus 19*38/2 = 361 leaves 1083, whose root 32.9 rounds to 33 px.
        path.lineTo(0, -arcRadius - (int) (Math.sqrt(needleWidth * needleWidth - (needleWidth / 2) * needleWidth / 2) + 0.5) + lineWidth);
        path.close();
        drawCanvas.drawPath(path, paint);

        // 弧线内文字
        String direction = String.valueOf((int) this.directionAngle);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(this.getResources().getColor(2131035067));
        paint.setTextSize(largeTextSize);
        paint.getTextBounds(direction, 0, direction.length(), textBounds);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Offset that centres the text vertically on the origin; with ascent -56 and descent 15 it
        // is 15 - 71/2 = -20, so the text is drawn at y = 20.
        int baseline = fontMetricsInt.descent - (fontMetricsInt.descent - fontMetricsInt.ascent) / 2;
        float length = paint.measureText(direction);
        // Only the number's width sets x, so the number is centred and the suffix extends to its
        // right.
        drawCanvas.drawText(direction.concat(decodeString("fd38")), -length / 2, -baseline, paint);

        // 外圈
        drawCanvas.rotate(-90, 0, 0);
        // After the -90 degree turn above, arc angle 0 points to twelve o'clock.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ThemeColors.getColor(getContext(), R.attr.colorPrimary, 2131035079));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcStrokeWidth);
        Paint grayPaint = new Paint();
        grayPaint.setAntiAlias(true);
        grayPaint.setColor(Color.argb(255, 155, 155, 155));
        grayPaint.setStyle(Paint.Style.STROKE);
        grayPaint.setStrokeWidth(arcStrokeWidth);
        oval = new RectF(-outerRadius, -outerRadius, outerRadius, outerRadius);

        // With heading 90, temp is 270, so the else branch sweeps the primary colour from 270 for
        // 89 degrees, then grey from 1 for 270 degrees.
        float temp = 360 - directionAngle;
        if (temp < 180) {
            drawCanvas.drawArc(oval, 1, temp, false, paint);
            drawCanvas.drawArc(oval, temp, 359 - temp, false, grayPaint);
        } else {
            drawCanvas.drawArc(oval, temp, 359 - temp, false, paint);
            drawCanvas.drawArc(oval, 1, temp, false, grayPaint);
        }

        // 尖形指针
        drawCanvas.rotate(90, 0, 0);
        // With the 90 degree turn just above cancelling the ring's -90, the canvas ends up turned
        // counter-clockwise by the heading for everything drawn after.
        drawCanvas.rotate(-this.directionAngle, 0, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 255, 255, 255));
        path = new Path();
        // This white triangle is wider than the primary-coloured one drawn over it on the same
        // base, leaving a white border.
        path.moveTo(-pointerWidth / 2, -outerRadius + arcStrokeWidth);
        path.lineTo(pointerWidth / 2, -outerRadius + arcStrokeWidth);
        path.lineTo(0, -outerRadius - (int) (Math.sqrt(pointerWidth * pointerWidth - (pointerWidth / 2) * pointerWidth / 2) + 0.5) + arcStrokeWidth);
        path.close();
        drawCanvas.drawPath(path, paint);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ThemeColors.getColor(getContext(), R.attr.colorPrimary, 2131035079));
        path = new Path();
        path.moveTo(-needleWidth / 2, -outerRadius + arcStrokeWidth);
        path.lineTo(needleWidth / 2, -outerRadius + arcStrokeWidth);
        path.lineTo(0, -outerRadius - (int) (Math.sqrt(needleWidth * needleWidth - (needleWidth / 2) * needleWidth / 2) + 0.5) + arcStrokeWidth);
        path.close();
        drawCanvas.drawPath(path, paint);

        // 绘制带刻度
        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(minorTickStrokeWidth);
        linePaint.setColor(Color.argb(255, 107, 107, 107));

        Paint lineDarkPaint = new Paint();
        lineDarkPaint.setAntiAlias(true);
        lineDarkPaint.setStyle(Paint.Style.FILL);
        lineDarkPaint.setStrokeWidth(majorTickStrokeWidth);
        lineDarkPaint.setColor(Color.argb(255, 155, 155, 155));

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(smallTextSize);

        Paint lineTextPaint = new Paint();
        lineTextPaint.setAntiAlias(true);
        lineTextPaint.setColor(Color.argb(255, 107, 107, 107));
        lineTextPaint.setTextSize(minorTextSize);

        // Each pass draws at the top and rotates 1 degree, so mark i lands i degrees clockwise of
        // the dial's zero and the 360 turns restore orientation. Multiples of 90 get a dark tick
        // and a decoded label, other multiples of 30 a dark tick and their number, other even
        // degrees a light tick, odd degrees nothing.
        for (int i = 0; i < 360; i++) {
            // 绘制刻度
            if (i % 90 == 0) {
                drawCanvas.drawLine(0, -outerRadius + tickOffset, 0, -outerRadius + tickOffset + tickLength, lineDarkPaint);
                textPaint.setColor(Color.argb(255, 107, 107, 107));
                String compassText = decodeString("da2351");
                // These bounds come from the i == 0 label and place all four cardinal labels.
                textPaint.getTextBounds(compassText, 0, compassText.length(), textBounds);
                int textWidth = textBounds.width();
                int textHeight = textBounds.height();
                if (i == 0) {
                    compassText = decodeString("da2351");
                    textPaint.setColor(ThemeColors.getColor(getContext(), R.attr.colorPrimary, 2131035079));
                    // The label's top edge lands about 0.6 of tickOffset past the tick's inner
                    // end.
                    drawCanvas.drawText(compassText, -textWidth / 2, -outerRadius + tickLength + textHeight + (int) (tickOffset * 1.6 + 0.5), textPaint);
                } else {
                    textPaint.setColor(Color.argb(255, 107, 107, 107));
                    if (i == 90) {
                        compassText = decodeString("db166e");
                        drawCanvas.drawText(compassText, -textWidth / 2, -outerRadius + tickLength + textHeight + (int) (tickOffset * 1.6 + 0.5), textPaint);
                    } else if (i == 180) {
                        compassText = decodeString("da2250");
                        drawCanvas.drawText(compassText, -textWidth / 2, -outerRadius + tickLength + textHeight + (int) (tickOffset * 1.6 + 0.5), textPaint);
                    } else if (i == 270) {
                        compassText = decodeString("d70750");
                        drawCanvas.drawText(compassText, -textWidth / 2, -outerRadius + tickLength + textHeight + (int) (tickOffset * 1.6 + 0.5), textPaint);
                    }
                }
            } else if (i % 30 == 0) {
                drawCanvas.drawLine(0, -outerRadius + tickOffset, 0, -outerRadius + tickOffset + tickLength, lineDarkPaint);
                String degree = String.valueOf(i);
                lineTextPaint.getTextBounds(degree, 0, degree.length(), textBounds);
                int textWidth = textBounds.width();
                int textHeight = textBounds.height();
                // Placed like the cardinal labels, in the smaller minor text size.
                drawCanvas.drawText(degree, -textWidth / 2, -outerRadius + tickLength + textHeight + (int) (tickOffset * 1.6 + 0.5), lineTextPaint);
            } else if (i % 2 == 0) {
                drawCanvas.drawLine(0, -outerRadius + tickOffset, 0, -outerRadius + tickOffset + tickLength, linePaint);
            }
            drawCanvas.rotate(1, 0, 0);
        }
    }

    // 解码十六进制编码、逐字节异或链接的字符串
    public static String decodeString(String encoded) {
        // Each pair of hex digits becomes one byte, high digit first; the first byte is XORed with
        // 0x3f and each later byte with the previous decoded byte and 74, so every output byte
        // depends on all before it.
        try {
            // A trailing odd digit is ignored; empty input makes bytes[0] throw, which the catch
            // turns into an empty string.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 74;
            byte current = (byte) (bytes[0] ^ 0x3f);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ key);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            // Failures are logged and yield an empty string, so the text is drawn as nothing.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the default View measurement, with no size logic of its own.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDirectionAngle(float directionAngle) {
        this.directionAngle = directionAngle;
        if (previousDirectionAngle != directionAngle) {
            // postInvalidateDelayed queues the redraw on the UI thread, so this setter may be
            // called from other threads.
            postInvalidateDelayed(0);
            previousDirectionAngle = directionAngle;
        }
    }
}
