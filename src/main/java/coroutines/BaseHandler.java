package coroutines;

import core.ExceptionHandler;

/**
 * Base of the exception handlers that a context holds: keeps the key the handler is held under.
 */
public abstract class BaseHandler {
    public final ExceptionHandler.Key key;

    public BaseHandler(ExceptionHandler.Key key) {
        // Fixed at construction; a handler never moves to another key.
        this.key = key;
    }
}
