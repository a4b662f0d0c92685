package app.payload;

/**
 * Value handed with an event to each listener.
 */
public class EventPayload {
    /**
     * A plain public field: anyone holding the payload can read or change it.
     */
    public int value;
}
