package events;

/**
 * The result a deferred task hands to its TaskDispatcher.ResultListener.
 */
public final class ResultEvent {
}
