package com.ralverel.ph.activity;

/**
 * A callback of MusicSearchActivity: it keeps the screen in {@code this$0}, through which the
 * listeners it is handed to reach the screen.
 */
public class MusicSearchActivity$5 {
    /**
     * This field is final; download makes a new holder for each snackbar action.
     */
    public final MusicSearchActivity this$0;

    public MusicSearchActivity$5(MusicSearchActivity activity) {
        this.this$0 = activity;
    }
}
