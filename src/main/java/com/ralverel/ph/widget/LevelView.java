/*
 * Draws a spirit-level style dial: an outer circle and a ring around a shared center, plus an
 * optional dot at target. The constructor reads colors, radii and stroke widths from XML
 * attributes into three Paints and looks up a Vibrator. onMeasure places center, and onDraw
 * compares target with it. When the dot is within one pixel of center on both axes, the ring and
 * dot switch to activeColor and the device vibrates briefly. isOutsideCircle tests any point
 * against a given radius around the same center.
 */
package com.ralverel.ph.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import com.ralverel.ph.R;

/**
 * Every color and size field keeps 0 when its XML attribute is absent, so a missing color draws
 * transparent and a missing radius draws a zero-size circle.
 */
public class LevelView extends View {
    //===================== Data =====================//

    // 圆点颜色
    public int fillColor = 0;
    // 内圆颜色
    public int ringColor = 0;
    // 外圆颜色
    public int outerColor = 0;
    // 对准后的颜色
    public int activeColor = 0;

    // 外圆大小
    public float outerRadius = 0;
    // 半径大小
    public float ringRadius = 0;
    // 目标物体大小
    public float targetRadius = 0;

    public float ringStrokeWidth = 0;
    public float outerStrokeWidth = 0;


    public Paint fillPaint;
    public Paint ringPaint;
    public Paint outerPaint;

    public Vibrator vibrator;
    /**
     * center is final and updated in place; onMeasure writes it, while onDraw and isOutsideCircle
     * read it.
     */
    public final PointF center = new PointF();
    /**
     * While target is null, no dot is drawn and the view never counts as aligned.
     */
    public PointF target;
    /**
     * Both angles start at -90, and the getters below return them as stored.
     */
    public double pitchAngle = -90;
    public double rollAngle = -90;

    //===================== Initialize =====================//

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before the Paints are built, so each Paint receives the resolved
        // color and stroke width.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.LevelView, 0, 0);

        // 圆点颜色
        fillColor = a.getColor(R.styleable.LevelView_l_fillColor,
                fillColor);
        // 内圆颜色
        ringColor = a.getColor(R.styleable.LevelView_l_ringColor,
                ringColor);
        // 外圆颜色
        outerColor = a.getColor(R.styleable.LevelView_l_outerCircleColor,
                outerColor);
        // 对准后的颜色
        activeColor = a.getColor(R.styleable.LevelView_l_activeColor,
                activeColor);

        // 外圆大小
        outerRadius = a.getDimension(R.styleable.LevelView_l_outerCircleRadius,
                outerRadius);
        // 半径大小
        ringRadius = a.getDimension(R.styleable.LevelView_l_ringRadius,
                ringRadius);
        // 目标物体大小
        targetRadius = a.getDimension(R.styleable.LevelView_l_targetRadius,
                targetRadius);

        ringStrokeWidth = a.getDimension(R.styleable.LevelView_l_ringStroke,
                ringStrokeWidth);
        outerStrokeWidth = a.getDimension(R.styleable.LevelView_l_outerStroke,
                outerStrokeWidth);

        // Releases the TypedArray; it must not be read after this call.
        a.recycle();

        // The colors set here on fillPaint and ringPaint are replaced on every draw; outerPaint
        // keeps its color.
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(ringColor);
        ringPaint.setStrokeWidth(ringStrokeWidth);
        ringPaint.setAntiAlias(true);

        outerPaint = new Paint();
        outerPaint.setColor(outerColor);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(outerStrokeWidth);
        outerPaint.setAntiAlias(true);

        Context ctx = getContext();
        // 解码系统服务名 (hex + xor)
        String serviceName;
        try {
            // The hex text is parsed two characters per byte: the first character's index, shifted
            // left 4 bits, gives the high nibble, which is ORed with the second character's index.
            char[] hexChars = "212632292a2c2224".toCharArray();
            byte[] bytes = new byte[8];
            for (int j = 0; j < 8; j++) {
                int high = "0123456789abcdef".indexOf(hexChars[j * 2]) << 4;
                bytes[j] = (byte) ("0123456789abcdef".indexOf(hexChars[j * 2 + 1]) | high);
            }
            byte key = (byte) 57;
            // Chained XOR: the first byte is XORed with a fixed constant, and each later byte with
            // the previous result and key, so every byte depends on all the bytes before it.
            byte prev = (byte) (bytes[0] ^ 0x57);
            bytes[0] = prev;
            for (int j = 1; j < 8; j++) {
                prev = (byte) (bytes[j] ^ prev ^ key);
                bytes[j] = prev;
            }
            serviceName = new String(bytes, "UTF-8");
        } catch (Exception e) {
            // If decoding throws, the name becomes empty and getSystemService receives that empty
            // name.
            e.printStackTrace();
            serviceName = "";
        }
        vibrator = (Vibrator) ctx.getSystemService(serviceName);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int _ringColor;
        int _fillColor;
        boolean isActive;
        if (target == null) {
            isActive = false;
        }else {
            // The view is active only when both axis offsets are under 1 pixel: with center
            // (100,100), target (100.4,99.7) gives offsets 0.4 and 0.3, so it is active; (101,100)
            // is not.
            isActive = Math.abs(target.x - center.x) < 1 && Math.abs(target.y-center.y) < 1;
        }
        if (isActive) {
            _ringColor = activeColor;
            _fillColor = activeColor;
        }else {
            _ringColor = ringColor;
            _fillColor = fillColor;
        }
        if (isActive) { //在中心 -> 震动一下
            // Vibrates for 10 ms on every redraw while aligned, so each invalidation repeats the
            // pulse.
            vibrator.vibrate(10);
        }
        fillPaint.setColor(_fillColor);
        ringPaint.setColor(_ringColor);

        // The outer circle and ring are always drawn; the dot comes last so it sits on top of
        // them.
        canvas.drawCircle(center.x, center.y, outerRadius, outerPaint);
        canvas.drawCircle(center.x, center.y, ringRadius, ringPaint);
        //如果有物品
        if (target != null) {
            canvas.drawCircle(target.x, target.y, targetRadius, fillPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取到实际宽高
        int parentWight = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        int parentHeight = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED);
        // Sets center's x and y both to half the smaller of the two computed values.
        int dimension = Math.min(parentWight, parentHeight) / 2;
        center.set(dimension,dimension);
    }

    public double getPitchAngle() {
        return pitchAngle;
    }

    public double getRollAngle() {
        return rollAngle;
    }

    /**
     * 判断目标对象是否在圆外
     * @return 在圆外则返回true,否则返回false
     */
    public final boolean isOutsideCircle(PointF targetP , float radius){
        // Compares squared distance with squared radius, which avoids a square root. With center
        // (100,100) and point (103,104), 9+16-25=0, which is not greater than 0, so a point
        // exactly on the circle counts as inside.
        return (center.x - targetP.x) * (center.x - targetP.x)
                + (center.y - targetP.y) * (center.y - targetP.y) -
                (radius * radius) > 0;
    }

}
