package com.bumptech.glide.manager;

/**
 * The loading style handed to the video parse request. The screen sets it and reads no member of
 * it.
 */
public final class LoadingStyle {

    /**
     * Holds no state, so any instance serves as the style.
     */
    public LoadingStyle() {
    }
}
