/*
 * Binds the children of the first avatar layout, a collapsing app bar over a RecyclerView, to
 * typed fields. Both inflate overloads create the root detached, optionally add it to a parent,
 * and then pass it to bind. bind resolves the app bar, collapsing layout, list and toolbar by id
 * in that order. If one is absent, the lookups stop there and a NullPointerException carrying that
 * id's resource name is thrown.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.ralverel.ph.R;

/**
 * Instances come only from bind, and every field is final and non-null once built.
 */
public final class ActivityAvatarOneBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Holds the root view itself, cast in bind, not a separately found child.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityAvatarOneBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull CoordinatorLayout coordinator, @NonNull SubtitleCollapsingToolbarLayout ctl,
            @NonNull RecyclerView rv, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.ctl = ctl;
        this.rv = rv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAvatarOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAvatarOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false in this call, and the optional attach happens through addView
        // afterwards.
        View root = inflater.inflate(R.layout.activity_avatar_one, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAvatarOneBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // A failed lookup breaks out with id still holding the view being searched for. For
        // example, if rv is missing, id equals R.id.rv when the message is built.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's top element is not a
            // CoordinatorLayout.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityAvatarOneBinding((CoordinatorLayout) rootView, appbar, coordinator, ctl, rv, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by the missing view's full resource name.
        throw new NullPointerException(stringDecrypt("", 80).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // Every two characters of input become one byte, and a leftover odd character is
            // discarded.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // The first character of each pair becomes the high nibble by shifting left 4, and
                // the second fills the low nibble.
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // With seed 80 from bind, the key is 80 ^ 27, kept as a byte.
            byte key = (byte) (seed ^ 27);
            byte value = (byte) (bytes[0] ^ 84);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // Every decoded byte depends on the one before it, so the loop must keep value
                // from the previous step.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any error is printed, and an empty string is returned so the caller still receives a
            // String.
            e.printStackTrace();
            return "";
        }
    }
}
