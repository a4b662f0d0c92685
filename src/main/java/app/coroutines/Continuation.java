/*
 * Receives a result through resumeWith and exposes its coroutine context.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> {
    void resumeWith(Object result);
    CoroutineContext getContext();
}
