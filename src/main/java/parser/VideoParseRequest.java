/*
 * Loads a parse url off the UI thread and looks for a playable video address. A response whose
 * Content-Type marks it as video or an mpegurl playlist counts as the address itself; any other
 * successful body is searched for the first http or https link ending in m3u8, mp4 or flv, with an
 * optional query. The ParseCallback is told on the activity's UI thread: success with a VideoItem,
 * or failure. Callers set url, the timeouts and the listener before execute, and may set the
 * shared userAgent.
 */
package parser;

import android.app.Activity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import call.RequestCall;
import media.VideoItem;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Finds the playable address behind a parse url: loads it with the user agent and timeouts given;
 * a video response is itself the address, otherwise the first video link in the page text is.
 * The listener hears of it on the activity's UI thread.
 */
public final class VideoParseRequest {
    /**
     * Lazy up to the first of the three extensions, then an optional query; whitespace, quotes,
     * angle brackets and backslashes end a match, so a link stops at the quote around it in HTML
     * or JSON.
     */
    private static final Pattern VIDEO_LINK = Pattern.compile("https?://[^\\s\"'<>\\\\]+?\\.(?:m3u8|mp4|flv)(?:\\?[^\\s\"'<>\\\\]*)?");

    public static VideoParseRequest instance;
    public static String userAgent;

    public final Activity activity;
    /**
     * Milliseconds; OkHttp reads 0 as no timeout.
     */
    public long connectTimeout;
    public long readTimeout;
    public ParseCallback listener;
    public Object loadingStyle;
    public String url;

    public VideoParseRequest(Activity activity) {
        this.activity = activity;
    }

    public void execute() {
        // Taken now, so a listener set after execute does not change who hears this request's
        // result.
        final ParseCallback callback = listener;
        // A null url and one OkHttp cannot parse both end at once in onParseFailed, with no
        // request sent.
        HttpUrl target = url == null ? null : HttpUrl.parse(url);
        if (target == null) {
            activity.runOnUiThread(callback::onParseFailed);
            return;
        }
        Request.Builder request = new Request.Builder().url(target);
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        // newBuilder keeps the shared client's pools and settings and changes only the two
        // timeouts for this call.
        RequestCall.CLIENT.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build()
                .newCall(request.build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failure, timeout or cancellation; the callback still runs on the
                        // UI thread.
                        activity.runOnUiThread(callback::onParseFailed);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        String address = null;
                        // try-with-resources closes the response, and so its body, on every path.
                        try (Response page = response) {
                            // A non-2xx reply leaves address null and ends in onParseFailed.
                            if (page.isSuccessful()) {
                                // The empty default lets the checks below run when the header is
                                // absent; the body is then scanned.
                                String type = page.header("Content-Type", "");
                                if (type.startsWith("video/") || type.contains("mpegurl")) {
                                    // The request of the response is the last one sent, so after
                                    // redirects this is the final url.
                                    address = page.request().url().toString();
                                } else {
                                    // Links in JSON come with escaped slashes.
                                    Matcher link = VIDEO_LINK.matcher(page.body().string().replace("\\/", "/"));
                                    if (link.find()) {
                                        address = link.group();
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // A body that fails to read is only logged; address stays null and the
                            // listener hears failure.
                            e.printStackTrace();
                        }
                        if (address == null) {
                            activity.runOnUiThread(callback::onParseFailed);
                        } else {
                            VideoItem item = new VideoItem(address);
                            activity.runOnUiThread(() -> callback.onParseSuccess(item));
                        }
                    }
                });
    }

    /**
     * Hears whether a video address was found.
     */
    public interface ParseCallback {
        void onParseSuccess(VideoItem item);

        void onParseFailed();
    }
}
