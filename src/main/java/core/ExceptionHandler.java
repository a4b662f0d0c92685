package core;

import kotlin.coroutines.CoroutineContext;

/**
 * Handles an exception that escaped a task running in the given context (see
 * app.crash.ExceptionPreHandler). Handlers are told apart by their Key.
 */
public interface ExceptionHandler {

    /**
     * Called with the context the failing task ran in; a reflective failure inside the handler
     * reaches the caller.
     */
    void uncaughtException(CoroutineContext context, Throwable e) throws ReflectiveOperationException;

    /**
     * The key under which an exception handler is registered in a context.
     */
    final class Key {
        /**
         * The only Key instance, since the constructor is private, so all handlers share this
         * identity.
         */
        public static final Key KIND = new Key();

        private Key() {
        }
    }
}
