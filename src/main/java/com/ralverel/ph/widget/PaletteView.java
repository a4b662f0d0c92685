/*
 * Touch events build one Path per stroke, which is drawn straight into cacheCanvas as it grows,
 * and onDraw only copies cacheBitmap to the screen. On ACTION_UP the stroke is stored with a copy
 * of the paint, so later changes to colour, width or mode leave saved strokes alone when refresh
 * replays undoList. onSizeChanged makes a new cache at the view's size and replays the list, so
 * strokes survive a resize. Eraser strokes use a CLEAR transfer mode, which wipes cache pixels to
 * transparent.
 */
package com.ralverel.ph.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing board: strokes of the pen (or of the eraser, which clears what lies under it) are drawn
 * into a cache bitmap and kept in undoList; undone strokes wait in redoList. refresh() redraws the
 * cache from undoList.
 */
public class PaletteView extends View {

    public enum Mode {
        PEN, ERASER
    }

    /**
     * Pairs a stroke's path with the paint it was drawn with; replaying these in order rebuilds
     * the cache.
     */
    public static class DrawingInfo {
        public final Path path;
        public final Paint paint;

        public DrawingInfo(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }

        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Paint for the stroke in progress; its transfer mode and width follow the current mode.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public Path path;
    public float lastX;
    public float lastY;
    /**
     * Null until the view gets a non-zero size; touch and drawing do nothing until then.
     */
    public Bitmap cacheBitmap;
    public Canvas cacheCanvas;
    public List<DrawingInfo> undoList;
    public List<DrawingInfo> redoList;
    public boolean canUndo;
    public Mode mode = Mode.PEN;
    public float penSize;
    public float eraserSize;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawingCacheEnabled(true);
        // Default sizes scale with density: at density 3 the pen is 18 px and the eraser 72 px.
        float density = getResources().getDisplayMetrics().density;
        penSize = 6 * density;
        eraserSize = 24 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(penSize);
        paint.setColor(Color.BLACK);
    }

    public void setMode(Mode mode) {
        // Choosing the current mode again does nothing, so it never overwrites a width set by
        // setPenRawSize.
        if (mode != this.mode) {
            this.mode = mode;
            if (mode == Mode.PEN) {
                paint.setXfermode(null);
                paint.setStrokeWidth(penSize);
            } else {
                // CLEAR makes the pixels under the stroke transparent instead of painting over
                // them, which shows because the cache is ARGB_8888.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                paint.setStrokeWidth(eraserSize);
            }
        }
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    // Pen width in pixels
    public void setPenRawSize(int size) {
        // In eraser mode the new width is only stored and is applied when setMode switches back to
        // the pen.
        penSize = size;
        if (mode == Mode.PEN) {
            paint.setStrokeWidth(penSize);
        }
    }

    // Redraws the cache from the strokes that are not undone
    public void refresh() {
        if (cacheBitmap != null) {
            // Wiping first lets the strokes replay onto an empty cache; eraser strokes in the list
            // clear again what earlier strokes drew.
            cacheBitmap.eraseColor(Color.TRANSPARENT);
            if (undoList != null) {
                for (DrawingInfo info : undoList) {
                    info.draw(cacheCanvas);
                }
            }
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Each size change makes a fresh bitmap; its content is rebuilt from undoList by
            // refresh rather than copied from the old one.
            cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(cacheBitmap);
            refresh();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines the whole gesture, so no MOVE or UP arrives later with a null
        // path.
        if (!isEnabled() || cacheCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Masking removes the pointer index; secondary pointer actions match no case and are
        // ignored.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                path = new Path();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Smooths the line by curving to the midpoint, with the last point as control:
                // last (10,10) and now (20,30) add a curve ending at (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                // Draws the whole path so far on each move, so the stroke shows while the finger
                // is still down.
                cacheCanvas.drawPath(path, paint);
                lastX = x;
                lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Closes the path at the lift point, covering the last half segment that the
                // midpoint curves leave out.
                path.lineTo(x, y);
                cacheCanvas.drawPath(path, paint);
                saveDrawingPath();
                invalidate();
                break;
        }
        return true;
    }

    // Keeps the finished stroke; a new stroke drops what was undone
    private void saveDrawingPath() {
        if (undoList == null) {
            undoList = new ArrayList<>(20);
        }
        // Copying the paint freezes this stroke's colour, width and transfer mode; the path is not
        // copied, but ACTION_DOWN starts a new Path, so the stored one is not extended.
        undoList.add(new DrawingInfo(path, new Paint(paint)));
        canUndo = true;
        if (redoList != null) {
            // After a new stroke the undone strokes can no longer be redone.
            redoList.clear();
        }
    }
}
