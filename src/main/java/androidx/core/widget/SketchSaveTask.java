package androidx.core.widget;

import com.ralverel.ph.activity.PictureSketchActivity;

/**
 * Background task of the sketch screen; target must be a PictureSketchActivity.
 */
public final class SketchSaveTask implements Runnable {
    public final Object target;
    public final int type;

    public SketchSaveTask(int type, Object o) {
        this.type = type;
        this.target = o;
    }

    // Saves the sketch shown on screen; run it off the UI thread.
    @Override
    public final void run() {
        // The cast throws ClassCastException if target is not a PictureSketchActivity, and it is
        // only checked when the task runs.
        PictureSketchActivity.dispatchSaveSketch(((PictureSketchActivity)this.target));
    }
}
