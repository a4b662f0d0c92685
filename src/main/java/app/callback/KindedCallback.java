package app.callback;

/**
 * Callback handed to a timeline listener (see androidx.constraintlayout.core.state.MultiCallback),
 * with the listener type it is built for.
 */
public interface KindedCallback {

    /**
     * Empty marker: a listener is known by its type alone, with no methods here.
     */
    interface Listener {
    }
}
