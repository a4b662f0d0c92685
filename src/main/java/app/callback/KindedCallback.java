package app.callback;

/**
 * Callback handed to a timeline listener (see androidx.constraintlayout.core.state
 * .ufe99u644ufea9u62c_2), with the listener type it is built for.
 */
public interface KindedCallback {

    interface Listener {
    }
}
