package app.callback;

import com.google.android.exoplayer2.Player;

import app.payload.EventPayload;

/**
 * Listener of item events. Each event names the item it belongs to; the dispatchers of this
 * package (ConsumerWrapper, KeyedInvoker, ListenerAdapter, MultiFragmentListener,
 * PaddingInsetsListener, ResumeDispatcher, ResumeInvoker) deliver one event each.
 */
public interface EventListener {

    void dispatch(Item item);

    /**
     * invokeKeyed, resume and pause carry an index beside the item; the interface sets no range
     * for it.
     */
    void invokeKeyed(Item item, int index);

    void handle(Item item, EventPayload payload);

    void handleText(Item item, String text);

    void applyPadding(Item item, int padding);

    void resume(Item item, int index);

    void pause(Item item, int index);

    void resumeBoth(int index, Player.PositionInfo first, Player.PositionInfo second, Item item);

    /**
     * The item an event belongs to.
     */
    interface Item {
    }
}
