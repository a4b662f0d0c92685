/*
 * Bundles a task with two ints and, when invoked, passes all three to the listener's dispatch
 * method in that order; the invoke argument must be a TaskListener or the cast throws
 * ClassCastException.
 */
package app.callback;

import app.common.ResponseCallback;

public final class IntPairCallback implements ResponseCallback.Callback {
    public final TaskListener.Task callback;
    public final int first;
    public final int second;

    // Constructor
    public IntPairCallback(TaskListener.Task callback, int first, int second) {
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        ((TaskListener) listener).dispatch(callback, first, second);
    }
}
