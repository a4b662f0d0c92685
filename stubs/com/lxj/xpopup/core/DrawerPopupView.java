package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import enums.PopupPosition;

/**
 * Stand-in for XPopup's {@code com.lxj.xpopup.core.DrawerPopupView} (the library is not served here): a
 * popup that shows the subclass's layout ({@link #getImplLayoutId()}) as a full-height drawer on the
 * side that {@code popupInfo.popupPosition} names (the left one when none), sliding in from that side
 * over a shaded backdrop; a tap on the backdrop slides it out and closes it.
 */
public abstract class DrawerPopupView extends BasePopupView {
    private static final long SLIDE_MILLIS = 250;
    private View drawer;

    public DrawerPopupView(Context context) {
        super(context);
    }

    /** The layout to show in the drawer. */
    protected abstract int getImplLayoutId();

    private boolean fromRight() {
        return popupInfo.popupPosition == PopupPosition.Right;
    }

    @Override
    protected void initPopupContent() {
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
        drawer = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        drawer.setClickable(true);
        LayoutParams params = (LayoutParams) drawer.getLayoutParams();
        params.height = LayoutParams.MATCH_PARENT;
        params.gravity = fromRight() ? Gravity.RIGHT : Gravity.LEFT;
        addView(drawer, params);
    }

    @Override
    protected void doShowAnimation() {
        drawer.startAnimation(slide(fromRight() ? 1f : -1f, 0f));
    }

    @Override
    public void dismiss() {
        Animation out = slide(0f, fromRight() ? 1f : -1f);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                DrawerPopupView.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        drawer.startAnimation(out);
    }

    /** A horizontal move between two offsets given in drawer widths. */
    private static Animation slide(float fromX, float toX) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(SLIDE_MILLIS);
        animation.setFillAfter(true);
        return animation;
    }
}
