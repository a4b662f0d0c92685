package app.sniff;

import app.media.EventDetails;
import app.payload.EventPayload;

/**
 * Hands events to a listener; the deferred tasks (SniffTask, SniffDispatchTask,
 * app.express.ExpressSetupTask, kind 0) each deliver one event through a Dispatcher.
 */
public final class TaskDispatcher {

    private TaskDispatcher() {
    }

    /**
     * The listener events are dispatched to.
     */
    public static final class Dispatcher {
        public final Listener listener;

        public Dispatcher(Listener listener) {
            this.listener = listener;
        }
    }

    public interface Listener {
        void onEvent(EventPayload payload, EventDetails details);

        void onMessage(String text);
    }
}
