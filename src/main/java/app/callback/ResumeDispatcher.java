/*
 * ListenerSet event that, for its stored item and index, calls the listener's resume when kind is
 * 0 and pause for any other kind.
 */
package app.callback;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ResumeDispatcher implements ListenerSet.Event {
    public final int kind;
    public final EventListener.Item key;
    public final int index;
    @Override
    public final void invoke(Object listener) {
        final int mode = kind;
        EventListener.Item item = key;
        int i = index;
        switch (mode) {
            case 0: ((EventListener) listener).resume(item, i);
            break;
            default: ((EventListener) listener).pause(item, i);
            break;
        }
    }

    /**
     * Kind comes last here, after the item and index.
     */
    public ResumeDispatcher(EventListener.Item item, int i, int kind) {
        this.kind = kind;
        key = item;
        index = i;
    }
}
