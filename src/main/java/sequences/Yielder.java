package sequences;

import android.view.View;

import java.util.Iterator;

import async.Resumable;
import base.NoValue;

/**
 * Abstract hooks to yield an iterator's elements or a view, each with a continuation to resume.
 */
public abstract class Yielder<T> {
    public abstract Object yieldAll(Iterator<? extends T> it, Resumable<? super NoValue> continuation);

    public abstract void yieldView(View view, Resumable continuation);
}
