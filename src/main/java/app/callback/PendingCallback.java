/*
 * Bundles a task with an argument and, when invoked with a TaskListener, passes both to its resume
 * method; the invoke argument must be a TaskListener or the cast throws ClassCastException.
 */
package app.callback;

import app.common.ResponseCallback;

public final class PendingCallback implements ResponseCallback.Callback {
    public final TaskListener.Task callback;
    public final Object argument;

    // Constructor
    public PendingCallback(TaskListener.Task callback, Object argument, long timestamp) {
        this.callback = callback;
        this.argument = argument;
        // timestamp is not stored
    }

    @Override
    public final void invoke(Object o) {
        ((TaskListener) o).resume(callback, argument);
    }
}
