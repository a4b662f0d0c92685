/*
 * Bundles a task with a float and, when invoked with a TaskListener, hands both to its onValue
 * method; any other argument makes the cast throw ClassCastException.
 */
package app.callback;

import app.common.ResponseCallback;

public final class FloatCallback implements ResponseCallback.Callback {
    public final TaskListener.Task callback;
    public final float value;

    // Constructor
    public FloatCallback(TaskListener.Task callback, float value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void invoke(Object o) {
        ((TaskListener) o).onValue(callback, value);
    }
}
