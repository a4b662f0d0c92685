package app.tasks;

/**
 * Runs a background task; its Callback receives the task's result (see app.callback2.UiCallbacks,
 * which takes the nine-grid bitmaps).
 */
public interface TaskRunner {

    interface Callback {
        /**
         * The result is untyped; the receiver must cast it to what the task produces.
         */
        void accept(Object result);
    }
}
