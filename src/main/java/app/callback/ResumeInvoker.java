/*
 * ListenerSet event that hands an index, two PositionInfo values and an item to each listener's
 * resumeBoth. The constructor takes them in the same order the call passes them, with the item
 * last. The two positions are kept as given, first and second.
 */
package app.callback;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ResumeInvoker implements ListenerSet.Event {
    public final EventListener.Item key;
    public final int index;
    public final Player.PositionInfo first;
    public final Player.PositionInfo second;

    @Override
    public final void invoke(Object listener) {
        EventListener.Item item = key;
        EventListener eventListener = (EventListener) listener;
        eventListener.resumeBoth(index, first, second, item);
    }

    public ResumeInvoker(int i, Player.PositionInfo firstState, Player.PositionInfo secondState, EventListener.Item item) {
        this.key = item;
        this.index = i;
        this.first = firstState;
        this.second = secondState;
    }
}
