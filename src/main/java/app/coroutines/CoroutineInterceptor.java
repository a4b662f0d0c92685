/*
 * Coroutine context element that wraps a continuation and later releases the wrapped one. A single
 * Key instance identifies it within a context.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineInterceptor extends CoroutineContext.Element {
    /**
     * Set once from beginValue, which returns 0.
     */
    int BEGIN_VALUE = beginValue();

    static int beginValue() {
        return 0;
    }

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);
    void releaseInterceptedContinuation(Continuation<?> continuation);
    final class Key implements CoroutineContext.Key<CoroutineInterceptor> {
        public static final CoroutineInterceptor.Key INSTANCE = new CoroutineInterceptor.Key();
    }
}
