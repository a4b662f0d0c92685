package analytics;

/**
 * A listener that the player's analytics dispatch tells of each event, one call per event.
 */
public interface AnalyticsEventListener {

    /**
     * Event declares no members, so an implementation must cast to read anything from it.
     */
    void onEvent(Event event);

    /**
     * One analytics event as it is handed to each listener.
     */
    interface Event {
    }
}
