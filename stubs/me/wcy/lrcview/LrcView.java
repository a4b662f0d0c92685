package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for LrcView's {@code me.wcy.lrcview.LrcView} (the library is not served here): a view that
 * shows lyrics given as LRC text ({@code [mm:ss.xx]line}), in time order, each line centred, with the
 * matching line of a second LRC text (a translation) under it in a smaller type.
 */
public class LrcView extends View {
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+(?:\\.\\d+)?)\\]");
    private final TextPaint linePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint secondPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final List<Line> lines = new ArrayList<>();

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        linePaint.setTextSize(16 * sp);
        linePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(MaterialColors.getColor(context, android.R.attr.textColorPrimary, Color.BLACK));
        secondPaint.setTextSize(13 * sp);
        secondPaint.setTextAlign(Paint.Align.CENTER);
        secondPaint.setColor(MaterialColors.getColor(context, android.R.attr.textColorSecondary, Color.GRAY));
    }

    /**
     * Loads lyrics: shows the lines of
     * {@code lrc}, each with the line of {@code secondLrc} that has the same time.
     */
    public static void loadLrc(LrcView view, String lrc, String secondLrc) {
        List<Line> main = parse(lrc);
        for (Line second : parse(secondLrc)) {
            for (Line line : main) {
                if (line.time == second.time) {
                    line.second = second.text;
                    break;
                }
            }
        }
        view.lines.clear();
        view.lines.addAll(main);
        view.requestLayout();
        view.invalidate();
    }

    /** The timed lines of an LRC text, in time order; a line with several time tags counts at each. */
    private static List<Line> parse(String lrc) {
        List<Line> result = new ArrayList<>();
        if (lrc == null) {
            return result;
        }
        for (String row : lrc.split("\\r?\\n")) {
            Matcher tag = TIME_TAG.matcher(row);
            List<Long> times = new ArrayList<>();
            int end = 0;
            while (tag.find() && tag.start() == end) {
                times.add(Long.parseLong(tag.group(1)) * 60000 + Math.round(Double.parseDouble(tag.group(2)) * 1000));
                end = tag.end();
            }
            String text = row.substring(end).trim();
            for (long time : times) {
                result.add(new Line(time, text));
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(a.time, b.time));
        return result;
    }

    private float lineHeight(Line line) {
        return linePaint.getFontSpacing() + (line.second != null ? secondPaint.getFontSpacing() : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = getPaddingTop() + getPaddingBottom();
        for (Line line : lines) {
            height += lineHeight(line);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float y = getPaddingTop();
        for (Line line : lines) {
            y += linePaint.getFontSpacing();
            canvas.drawText(line.text, x, y - linePaint.descent(), linePaint);
            if (line.second != null) {
                y += secondPaint.getFontSpacing();
                canvas.drawText(line.second, x, y - secondPaint.descent(), secondPaint);
            }
        }
    }

    private static final class Line {
        final long time;
        final String text;
        String second;

        Line(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }
}
