package app.callback;

import app.callback2.ErrorData;
import app.callback2.ResultData;

/**
 * Listener of a task's events. Each event names the task it belongs to; the callbacks of this
 * package (BooleanCallback, FloatCallback, IntPairCallback, PendingCallback, TimedCallback,
 * MultiTypeListener, ItemClickHandler) deliver one event each.
 */
public interface TaskListener {

    void onFlag(Task task, boolean flag);

    void onValue(Task task, float value);

    void dispatch(Task task, int first, int second);

    void bindEntry(Task task);

    void onResult(Task task, ResultData result);

    void onError(Task task, ErrorData error);

    void resume(Task task, Object argument);

    /**
     * start and end are longs; the interface does not name their unit.
     */
    void onProgress(Task task, int index, long start, long end);

    /**
     * The task an event belongs to.
     */
    interface Task {
    }
}
