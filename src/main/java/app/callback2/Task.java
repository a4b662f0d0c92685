package app.callback2;

/**
 * A unit of work that ActionRunner runs (kind 0).
 */
public interface Task {

    /**
     * The interface sets neither the thread it runs on nor a result.
     */
    void execute();
}
