package com.ralverel.ph.activity;

/**
 * A callback of PictureNineActivity: it keeps the screen in {@code this$0}, through which the
 * listeners it is handed to reach the screen.
 */
public class PictureNineActivity$1 {
    public final PictureNineActivity this$0;

    public PictureNineActivity$1(PictureNineActivity activity) {
        this.this$0 = activity;
    }
}
