package app.media;

/**
 * The details that come with an event payload when a dispatcher hands an event to its listener
 * (see app.sniff.TaskDispatcher).
 */
public class EventDetails {
}
