package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.google.android.material.color.MaterialColors;

/**
 * Stand-in for the subtitle collapsing toolbar layout (its library is not served here): Material's
 * {@link CollapsingToolbarLayout} with a subtitle. The subtitle is drawn under the expanded title,
 * which moves up to make room for it, and fades out as the app bar collapses.
 */
public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private final TextPaint subtitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int titleMarginBottom;
    private CharSequence subtitle;
    private float collapsed;
    private final AppBarLayout.OnOffsetChangedListener offsetListener = (appBar, verticalOffset) -> {
        int range = appBar.getTotalScrollRange();
        collapsed = range > 0 ? Math.min(1f, -verticalOffset / (float) range) : 0f;
        invalidate();
    };

    public SubtitleCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.collapsingToolbarLayoutStyle);
    }

    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleMarginBottom = getExpandedTitleMarginBottom();
        subtitlePaint.setTextSize(getExpandedTitleTextSize() / 2);
        subtitlePaint.setColor(MaterialColors.getColor(context, android.R.attr.textColorSecondary, Color.GRAY));
        setWillNotDraw(false);
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        int room = TextUtils.isEmpty(subtitle) ? 0 : (int) Math.ceil(subtitlePaint.getFontSpacing());
        setExpandedTitleMarginBottom(titleMarginBottom + room);
        invalidate();
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).addOnOffsetChangedListener(offsetListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ViewParent parent = getParent();
        if (parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).removeOnOffsetChangedListener(offsetListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float shown = 1f - 2f * collapsed;
        if (TextUtils.isEmpty(subtitle) || shown <= 0f) {
            return;
        }
        int start = getExpandedTitleMarginStart();
        float width = getWidth() - start - getExpandedTitleMarginEnd();
        CharSequence text = TextUtils.ellipsize(subtitle, subtitlePaint, width, TextUtils.TruncateAt.END);
        int color = subtitlePaint.getColor();
        subtitlePaint.setAlpha((int) (Color.alpha(color) * shown));
        canvas.drawText(text, 0, text.length(), start, getHeight() - titleMarginBottom - subtitlePaint.descent(), subtitlePaint);
        subtitlePaint.setColor(color);
    }
}
