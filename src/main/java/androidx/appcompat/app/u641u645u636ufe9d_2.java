package androidx.appcompat.app;

/**
 * String helper of the video parse screen.
 */
public final class u641u645u636ufe9d_2 {

    /**
     * Joins the parse interface address and the link to parse into the request address.
     */
    public static String ﺙلﺩج(String api, String link) {
        return api + link;
    }
}
