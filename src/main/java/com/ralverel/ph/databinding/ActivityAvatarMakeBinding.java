/*
 * Binds the children of the avatar make layout, which holds a WebView under a collapsing app bar,
 * to typed fields. Inflation always ends in bind, which resolves the app bar, collapsing layout,
 * toolbar and web view in that order. It returns a binding only if every one of them is found, and
 * otherwise throws a NullPointerException naming the first id that was missing. The coordinator
 * field is the root itself, cast rather than looked up.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.ralverel.ph.R;

/**
 * The private constructor is reached only through bind, so every instance holds a complete set of
 * non-null views.
 */
public final class ActivityAvatarMakeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Refers to the same view as getRoot, taken from the cast root.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView web;

    private ActivityAvatarMakeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull CoordinatorLayout coordinator, @NonNull SubtitleCollapsingToolbarLayout ctl,
            @NonNull MaterialToolbar toolbar, @NonNull WebView web) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.ctl = ctl;
        this.toolbar = toolbar;
        this.web = web;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAvatarMakeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that passes no parent and no attaching to the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAvatarMakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps the returned root as the layout's own top view.
        // Attaching is handled separately just below.
        View root = inflater.inflate(R.layout.activity_avatar_make, parent, false);
        if (attachToParent) {
            // Callers must supply a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAvatarMakeBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Each step sets id before its lookup, so a break leaves the failing id behind. web is
        // checked last and is reported only when the three views before it were found.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a CoordinatorLayout; any other type
            // throws ClassCastException here.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.web;
            WebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            return new ActivityAvatarMakeBinding((CoordinatorLayout) rootView, appbar, coordinator, ctl, toolbar, web);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view's resource name is appended to the prefix returned by stringDecrypt.
        throw new NullPointerException(stringDecrypt("", 122).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // Integer division by 2 pairs up the characters, and an odd last character is ignored.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // The per-byte key is the caller's seed XORed with 48, then narrowed to a byte.
            byte key = (byte) (seed ^ 48);
            byte value = (byte) (bytes[0] ^ 60);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // Each output byte mixes the previous decoded byte with the current input byte and
                // the key. Decoding must therefore run left to right.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Exceptions are printed and swallowed, and the caller gets an empty string back.
            e.printStackTrace();
            return "";
        }
    }
}
