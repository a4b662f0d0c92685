/*
 * Carries a task, an index and two long values and, when invoked with a TaskListener, forwards all
 * four to its onProgress method in that order; any other invoke argument makes the cast throw
 * ClassCastException.
 */
package app.callback;

import app.common.ResponseCallback;

public final class TimedCallback implements ResponseCallback.Callback {
    public final TaskListener.Task callback;
    public final int index;
    public final long start;
    public final long end;

    // Constructor
    public TimedCallback(TaskListener.Task callback, int index, long start, long end) {
        this.callback = callback;
        this.index = index;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void invoke(Object o) {
        ((TaskListener) o).onProgress(callback, index, start, end);
    }
}
