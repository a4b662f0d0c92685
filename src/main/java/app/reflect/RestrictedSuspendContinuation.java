/*
 * Base continuation for coroutines with restricted suspension. The constructor rejects a non-null
 * completion whose context is not the empty coroutine context, and the context reported afterwards
 * is always that empty context.
 */
package app.reflect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class RestrictedSuspendContinuation extends ContinuationImpl {
    public RestrictedSuspendContinuation(Continuation<Object> completion) {
        super(completion);
        // A null completion skips the check, so no exception is raised for it.
        if (completion != null) {
            boolean isEmptyContext = completion.getContext() == EmptyCoroutineContext.INSTANCE;
            if (!isEmptyContext) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
            }
        }
    }

    @Override
    public CoroutineContext getContext() {
        // Returns the constant instead of asking the completion, which the constructor already
        // required to match.
        return EmptyCoroutineContext.INSTANCE;
    }
}
