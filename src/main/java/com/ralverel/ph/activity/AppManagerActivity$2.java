package com.ralverel.ph.activity;

/**
 * A callback of AppManagerActivity: it keeps the screen in {@code this$0}, through which the
 * listeners it is handed to reach the screen.
 */
public class AppManagerActivity$2 {
    /**
     * Set once in the constructor. Listeners reach the screen only through it.
     */
    public final AppManagerActivity this$0;

    public AppManagerActivity$2(AppManagerActivity activity) {
        this.this$0 = activity;
    }
}
