package androidx.appcompat.app;

/**
 * String helper of the video parse screen.
 */
public final class ParseUrlBuilder {

    /**
     * Joins the parse interface address and the link to parse into the request address.
     */
    public static String build(String api, String link) {
        // No separator or encoding is added, so api must already end where the link begins.
        return api + link;
    }
}
