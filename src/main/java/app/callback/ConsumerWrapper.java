/*
 * Wraps one EventListener.Item as a ListenerSet event, which a listener set delivers to each
 * registered listener.
 */
package app.callback;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ConsumerWrapper implements ListenerSet.Event {
    public final int kind;
    public final EventListener.Item target;

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            // Kind 0 does nothing; any other kind calls the listener's dispatch with the item.
            case 0:
                break;
            default:
                ((EventListener) listener).dispatch(target);
        }
    }

    public ConsumerWrapper(EventListener.Item target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
