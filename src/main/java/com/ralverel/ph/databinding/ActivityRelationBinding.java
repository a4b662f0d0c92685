/*
 * Binds the activity_relation layout, exposing an app bar with a collapsing toolbar, a GridLayout
 * of keys, two text views holding result and textview, and a linear container as typed final
 * fields. Either inflate overload inflates the layout and passes the root to bind, which can also
 * wrap a root inflated elsewhere. bind resolves the seven children in order and stops at the first
 * one it cannot find. It then throws a NullPointerException that combines text from stringDecrypt
 * with the missing view's resource name.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.ralverel.ph.R;

public final class ActivityRelationBinding implements ViewBinding {
    /**
     * The layout's top-level CoordinatorLayout, exposed only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    /**
     * A framework GridLayout found by R.id.keys; because the field is typed, callers reach its
     * child views without casting.
     */
    @NonNull
    public final GridLayout keys;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final TextView result;

    @NonNull
    public final TextView textview;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Reached only from bind after all seven lookups succeed, so each field is non-null.
     */
    private ActivityRelationBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull GridLayout keys,
            @NonNull LinearLayoutCompat linear, @NonNull TextView result, @NonNull TextView textview,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.ctl = ctl;
        this.keys = keys;
        this.linear = linear;
        this.result = result;
        this.textview = textview;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so inflation can create matching layout params, but attaching is left
        // to the addView below, which runs only when attachToParent is true and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_relation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRelationBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Order here is appbar, ctl, keys, linear, result, textview, toolbar; if keys is missing,
        // id stays at R.id.keys and the four later lookups never run.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.keys;
            GridLayout keys = ViewBindings.findChildViewById(rootView, id);
            if (keys == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.result;
            // result and textview are both TextViews found under different ids, so each is checked
            // on its own.
            TextView result = ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingId;
            }

            id = R.id.textview;
            TextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout; a layout whose top element is some other type
            // would throw ClassCastException here instead of the NullPointerException below.
            return new ActivityRelationBinding((CoordinatorLayout) rootView, appbar, ctl, keys, linear,
                    result, textview, toolbar);
        }
        // Reached only through a break, when id holds the missing view's id; its resource name,
        // ending for example in id/result, completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 58).concat(missingId));
    }

    /**
     * Reads the input in pairs of characters, turning each character's index in a fixed alphabet
     * into a 4-bit digit, then unchains the bytes with XOR.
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
            // bind passes key 58, so mask is 68 ^ 58 = 126.
            int mask = 68 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 5);
            for (int i = 1; i < length; i++) {
                // Each byte is XORed with the previous restored byte and with mask; reversing the
                // loop order would chain on bytes that were not yet restored.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // A failure is printed to the log, and the method returns an empty string, so bind's
            // exception still carries the resource name.
            e.printStackTrace();
            return "";
        }
    }
}
