package kotlin.jvm.internal;

import kotlin.text.StringsKt;

/**
 * Static members shared by the Kotlin screens: the text clean-up applied to links and results
 * before they are loaded, copied or shown, and the decibel meter's last shown value.
 */
public final class TrimUtils {

    /**
     * The decibel value last shown by the meter; each new reading moves it a fifth of the way
     * towards the measured value. Starts at 0.
     */
    public static float lastDecibel;

    /**
     * Returns the text with leading and trailing whitespace removed, as Kotlin's String.trim()
     * does (so a link read from a response or typed by the user loses a stray newline or space).
     */
    public static String trim(String text) {
        // The cast selects the CharSequence overload. Kotlin's trim drops whitespace at both ends,
        // so "  a\n" gives "a".
        return StringsKt.trim((CharSequence) text).toString();
    }
}
