/*
 * Bundles a task with a boolean and, when invoked with a TaskListener, hands both to its onFlag
 * method; any other argument makes the cast throw ClassCastException.
 */
package app.callback;

import app.common.ResponseCallback;

public final class BooleanCallback implements ResponseCallback.Callback {
    public final TaskListener.Task callback;
    public final boolean flag;

    // Constructor
    public BooleanCallback(TaskListener.Task callback, boolean flag) {
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object o) {
        ((TaskListener) o).onFlag(callback, flag);
    }
}
