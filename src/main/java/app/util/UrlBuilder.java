package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Adds one query parameter to an address.
 */
public final class UrlBuilder {
    /**
     * Returns base with name=value appended as an encoded query parameter; with a blank name there
     * is no parameter and base comes back as it is.
     */
    public static String build(String base, String name, String value) throws UnsupportedEncodingException {
        // Only an empty name skips the parameter; an empty value still appends "name=".
        if (name.isEmpty()) {
            return base;
        }
        // Example: build("a?x=1", "q", "b c") gives "a?x=1&q=b+c", since URLEncoder turns a space
        // into +.
        return base + (base.contains("?") ? "&" : "?") + URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8");
    }
}
