/*
 * ListenerSet event that passes its stored item and index to each listener's invokeKeyed; each
 * listener must be an EventListener.
 */
package app.callback;

import com.google.android.exoplayer2.util.ListenerSet;

public final class KeyedInvoker implements ListenerSet.Event {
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
