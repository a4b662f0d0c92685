/*
 * Hosts the wheel and drives the blinking ring: attaching starts a runnable that reposts itself,
 * detaching removes it, and each tick flips lightsSwapped and redraws. After a spin,
 * RotatePan.onRotateEnd finds this layout as its parent and calls onRotateEnd with the selected
 * index. That call restores the slow blink, re-enables the start button and forwards the index to
 * the listener. delayTime is read at each repost, so changing it takes effect from the next tick.
 */
package com.ralverel.ph.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralverel.ph.R;

/**
 * Frame of the lucky wheel: holds the wheel (RotatePan) and its start button (id go), and draws a
 * ring of lights that blink every delayTime milliseconds (fast while the wheel spins).
 */
public class LuckPanLayout extends FrameLayout {

    public interface AnimationEndListener {
        void endAnimation(int position);
    }

    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RotatePan rotatePan;
    public View startBtn;
    public AnimationEndListener animationEndListener;
    public int delayTime = 500;
    public boolean lightsSwapped;
    /**
     * Reads delayTime again on every repost, so setDelayTime changes the pace from the next blink
     * without restarting the loop.
     */
    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            lightsSwapped = !lightsSwapped;
            invalidate();
            postDelayed(this, delayTime);
        }
    };

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this the ring and lights would never be
        // drawn.
        setWillNotDraw(false);
        ringPaint.setColor(0xFFE53935);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If several children are RotatePan, the last one found is kept.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RotatePan) {
                rotatePan = (RotatePan) getChildAt(i);
            }
        }
        // startBtn stays null when no view with this id exists, which setStartBtnEnable guards
        // against.
        startBtn = findViewById(R.id.go);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The blink runs only while attached; the first tick comes after one delayTime.
        postDelayed(blink, delayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the runnable ends the self-reposting loop, so a detached view stops
        // invalidating itself.
        removeCallbacks(blink);
        super.onDetachedFromWindow();
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setStartBtnEnable(boolean enable) {
        if (startBtn != null) {
            startBtn.setEnabled(enable);
        }
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        this.animationEndListener = listener;
    }

    // The wheel stopped on the name at position
    public void onRotateEnd(int position) {
        // Puts the blink back to the idle pace, whatever pace was set for the spin.
        setDelayTime(500);
        setStartBtnEnable(true);
        if (animationEndListener != null) {
            animationEndListener.endAnimation(position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring fits the smaller side: a 300 x 400 view gives centre (150, 200) and radius 150.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        float lightRadius = radius * 0.04f;
        // Eighteen lights, 20 degrees apart, cover the full circle; angle 0 is at the right, and
        // angles grow clockwise on screen because y points down.
        for (int i = 0; i < 18; i++) {
            double angle = Math.toRadians(i * 20);
            // Even and odd lights always take opposite colours and trade them on each tick: with
            // lightsSwapped false, even lights get the second colour and odd ones the first.
            lightPaint.setColor((i % 2 == 0) == lightsSwapped ? 0xFFFFFFFF : 0xFFFFEB3B);
            // Lights sit at 92% of the radius, each with a radius of 4% of the ring's: for radius
            // 150 they lie 138 px out and are 6 px in radius.
            canvas.drawCircle((float) (cx + radius * 0.92f * Math.cos(angle)), (float) (cy + radius * 0.92f * Math.sin(angle)), lightRadius, lightPaint);
        }
    }
}
