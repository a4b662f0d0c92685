package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import call.RequestCall;
import http.RequestBuilder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * What a download reports to: download(url, path) fetches url on OkHttp's threads into the file at
 * path and, once it is written, calls onSuccess on the main thread; a failed fetch or write calls
 * nothing (AvatarMakeActivity$3 saves the made avatar under the name typed in its dialog).
 */
public abstract class DownloadCallback {
    /**
     * Posting through the main looper makes onSuccess run on the UI thread, although OkHttp calls
     * back on its own threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public DownloadCallback() {
    }

    public void download(String url, String path) {
        RequestBuilder request = new RequestBuilder();
        request.url = url;
        try {
            // enqueue returns at once. toRequest throws first for a url that is no http(s)
            // address, and that is caught below.
            RequestCall.CLIENT.newCall(request.toRequest()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the response on every path, including a failed
                    // status.
                    try (Response reply = response) {
                        if (!reply.isSuccessful()) {
                            throw new IOException("HTTP " + reply.code() + " " + reply.message());
                        }
                        File file = new File(path);
                        file.getParentFile().mkdirs();
                        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                            sink.writeAll(reply.body().source());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Posted only after the sink has closed, so the file is complete when
                    // onSuccess runs.
                    MAIN.post(() -> onSuccess());
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onSuccess() {
    }
}
