package app.common;

import android.net.Uri;

/**
 * Addresses the app's requests are made of.
 */
public final class Urls {
    // The app names its hosts only by hidden strings; none is written here.
    public static final String BASE_URL = "";

    /**
     * Encodes an address for use as a query value of another (the caller adds the prefix).
     */
    public static String resolve(String url) {
        // Escapes / ? & = and the like, so the whole address stays one query value.
        return Uri.encode(url);
    }
}
