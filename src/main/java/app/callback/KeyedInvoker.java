package app.callback;

import app.lib.Dispatcher;

/**
 * Passes key and index to the listener's invokeKeyed. The listener must be an EventListener.
 */
public final class KeyedInvoker implements Dispatcher.Action {
    public final EventListener.Item key;
    public final int index;
    @Override
    public final void invoke(Object listener) {
        ((EventListener) listener).invokeKeyed(key, index);
    }

    public KeyedInvoker(EventListener.Item item, int i) {
        this.key = item;
        this.index = i;
    }
}
