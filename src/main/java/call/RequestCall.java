package call;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.common.ResponseCallback;
import http.RequestBuilder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs a built request on OkHttp's threads and hands the result to a ResponseCallback on the main
 * thread: the body text, or for a kind-1 callback the content type and length; a failed
 * connection, a non-2xx status or a bad url goes to onFailure.
 */
public final class RequestCall {
    /**
     * One shared client, so all calls share its connection pool and threads.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final RequestBuilder builder;

    public RequestCall(RequestBuilder builder) {
        this.builder = builder;
    }

    @SuppressWarnings("unchecked")
    public void enqueue(final ResponseCallback callback) {
        final Request request;
        try {
            request = builder.toRequest();
        } catch (IOException e) {
            // Posted rather than called, so a bad url reaches onFailure on the main thread, like a
            // network failure.
            MAIN.post(() -> callback.onFailure(e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final Object result;
                // try-with-resources closes the response on every path, including the thrown
                // non-2xx one.
                try (Response reply = response) {
                    if (!reply.isSuccessful()) {
                        throw new IOException("HTTP " + reply.code() + " " + reply.message());
                    }
                    // Kind 1 reads headers only: content type ("" when absent) and length, which
                    // is -1 when unknown.
                    if (callback.kind == 1) {
                        result = new String[]{reply.header("Content-Type", ""), String.valueOf(reply.body().contentLength())};
                    } else {
                        // Reads the whole body into memory on OkHttp's thread, before anything is
                        // posted.
                        result = reply.body().string();
                    }
                } catch (IOException e) {
                    MAIN.post(() -> callback.onFailure(e));
                    return;
                }
                // result is set on every path that gets here, which is why it is declared outside
                // the try.
                MAIN.post(() -> callback.onSuccess(result));
            }
        });
    }

    /**
     * Still asynchronous: returns before the result arrives.
     */
    public void execute(ResponseCallback callback) {
        enqueue(callback);
    }
}
