package app.sniff;

import app.media.EventDetails;
import app.payload.EventPayload;

/**
 * Hands events to a listener; the deferred tasks (SniffTask, SniffDispatchTask,
 * app.express.ExpressSetupTask, kind 0) each deliver one event through a Dispatcher.
 */
public final class TaskDispatcher {

    /**
     * Only holds the nested types; never instantiated.
     */
    private TaskDispatcher() {
    }

    /**
     * The listener events are dispatched to.
     */
    public static final class Dispatcher {
        /**
         * Final and set once, so every event this dispatcher delivers reaches the same listener.
         */
        public final Listener listener;

        public Dispatcher(Listener listener) {
            this.listener = listener;
        }
    }

    /**
     * What a deferred result is handed to (androidx.profileinstaller's runnable, kind 1).
     */
    public static final class DispatchState {
        public final ResultListener callback;

        public DispatchState(ResultListener callback) {
            this.callback = callback;
        }
    }

    public interface ResultListener {
        void onResult(events.ResultEvent event);
    }

    public interface Listener {
        /**
         * Gets an event's payload together with its details, on whatever thread the dispatcher
         * runs.
         */
        void onEvent(EventPayload payload, EventDetails details);

        /**
         * Carries text only, with no payload or details.
         */
        void onMessage(String text);
    }
}
