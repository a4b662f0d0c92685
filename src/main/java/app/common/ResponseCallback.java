package app.common;

/**
 * What a request reports back, on the main thread (see call.RequestCall). The kind given to the
 * constructor picks the result: kind 1 gets the response's content type and length as a String[2]
 * and leaves the body unread; every other kind gets the body text.
 */
public abstract class ResponseCallback<T> {
    /**
     * kind is fixed at construction, so one callback cannot switch between the header result and
     * the body result.
     */
    public final int kind;

    public ResponseCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Empty by default; a subclass overrides only the outcomes it needs.
     */
    public void onSuccess(T result) {
    }

    // A failed request comes here; a subclass that only overrides onError gets it there.
    public void onFailure(Exception e) {
        onError(e);
    }

    public void onError(Exception e) {
    }

    /**
     * A deferred call on a listener.
     */
    public interface Callback {
        void invoke(Object listener);
    }
}
