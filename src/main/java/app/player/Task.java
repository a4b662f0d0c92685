package app.player;

/**
 * A player task; its Callback is run when the task's item is consumed (see
 * androidx.constraintlayout.core.state.MultiCallback3).
 */
public interface Task {

    /**
     * Takes no arguments; whatever the callback needs must be captured when it is built.
     */
    interface Callback {
        void run();
    }
}
