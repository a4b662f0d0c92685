/*
 * Gives typed access to the three child views of the activity_video_parse_browser layout, a
 * WebView, a toolbar and a floating button, under a CoordinatorLayout root. inflate builds the
 * tree, and bind finds each child by id before constructing the binding. If a child is missing,
 * bind throws a NullPointerException naming it.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralverel.ph.R;

public final class ActivityVideoParseBrowserBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView web;

    /**
     * Private, and called only once bind has found all three views.
     */
    private ActivityVideoParseBrowserBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ExtendedFloatingActionButton fab, @NonNull MaterialToolbar toolbar, @NonNull WebView web) {
        this.rootView = rootView;
        this.fab = fab;
        this.toolbar = toolbar;
        this.web = web;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root; parent only contributes
        // layout params.
        View root = inflater.inflate(R.layout.activity_video_parse_browser, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up fab, then toolbar, then web, and reports the first one it cannot find.
     */
    @NonNull
    public static ActivityVideoParseBrowserBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.fab;
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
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

            // Throws a ClassCastException if the root is not a CoordinatorLayout.
            return new ActivityVideoParseBrowserBinding((CoordinatorLayout) rootView, fab, toolbar, web);
        }
        // getResourceName gives the full name of the failed id and throws NotFoundException for an
        // unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 13).concat(missingId));
    }

    /**
     * Turns character pairs into bytes, undoes an XOR chain in which each byte depends on the
     * decoded one before it, and returns the resulting text, or a fallback value after printing
     * any exception.
     */
    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // For key 13, as bind passes it, mask is 74 ^ 13 = 71.
            int mask = 74 ^ key;
            // Only byte 0 is XORed with a fixed constant; later bytes use mask and their decoded
            // predecessor, so the loop must run forward.
            bytes[0] = (byte) (bytes[0] ^ 94);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
