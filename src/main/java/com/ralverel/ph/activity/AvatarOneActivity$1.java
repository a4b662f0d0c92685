package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of AvatarOneActivity: it keeps the screen in {@code outer}, through which the
 * listeners it is handed to reach the screen, and holds the string helper they call. The screen
 * creates it and supplies its body.
 */
public abstract class AvatarOneActivity$1 extends ResponseCallback {
    public final AvatarOneActivity outer;

    public AvatarOneActivity$1(AvatarOneActivity activity) {
        super(2);
        this.outer = activity;
    }

    // Decodes the hex-encoded keys used while parsing the response.
    public static String stringDecrypt(String encoded) {
        // This uses AvatarOneActivity's decoder rather than holding its own, so both decode alike.
        return AvatarOneActivity.stringDecrypt(encoded);
    }
}
