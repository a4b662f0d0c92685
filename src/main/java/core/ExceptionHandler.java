package core;

import coroutines.ExecutionContext;

/**
 * Handles an exception that escaped a task running in the given context (see
 * app.crash.ExceptionPreHandler). Handlers are told apart by their Key.
 */
public interface ExceptionHandler {

    void uncaughtException(ExecutionContext context, Throwable e) throws ReflectiveOperationException;

    /**
     * The key under which an exception handler is registered in a context.
     */
    final class Key {
        public static final Key KIND = new Key();

        private Key() {
        }
    }
}
