package events;

/**
 * Listener of the events that app.callback2.CallbackDispatcher passes on for ids other than 0
 * and 1.
 */
public interface EventListener {
}
