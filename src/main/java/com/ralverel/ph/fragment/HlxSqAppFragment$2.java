package com.ralverel.ph.fragment;

import app.common.ResponseCallback;

/**
 * A callback of HlxSqAppFragment: it keeps the page in {@code outer}, through which the listeners
 * it is handed to reach the page, and holds the string helper they call. The page creates it and
 * supplies its body.
 */
public abstract class HlxSqAppFragment$2 extends ResponseCallback {
    public final HlxSqAppFragment outer;

    public HlxSqAppFragment$2(HlxSqAppFragment fragment) {
        super(2);
        this.outer = fragment;
    }

    // Decodes the key of the list in the refresh response.
    public static String decodeText(String input) {
        // Returns just what HlxSqAppFragment.decodeText returns, so the callbacks and the page
        // decode any input alike.
        return HlxSqAppFragment.decodeText(input);
    }
}
