/*
 * Binds the activity_app_manager layout to typed fields. bind searches the root for appbar, ctl,
 * rv and toolbar by id, reuses the root itself as coordinator, and builds the binding only when
 * every lookup is non-null. The first missing id ends the search with a NullPointerException that
 * names the id's resource after a prefix from stringDecrypt.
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

public final class ActivityAppManagerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Not a separate view: bind sets it to the root, so it equals getRoot.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityAppManagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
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
    public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and the view is added below only when asked, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppManagerBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // A failed lookup leaves this block by the break, skipping the constructor call, so a
        // partial binding is never returned.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // Cast right after the appbar lookup; a non-CoordinatorLayout root throws
            // ClassCastException before ctl, rv and toolbar are checked.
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

            // coordinator and rootView are the same reference.
            return new ActivityAppManagerBinding((CoordinatorLayout) rootView, appbar, coordinator, ctl, rv, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the stringDecrypt result followed by the resource name.
        throw new NullPointerException(stringDecrypt("", 15).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            // Two characters per byte, with a trailing odd character dropped. Shorter than two
            // characters, bytes is empty and bytes[0] throws into the catch.
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // Key 15 gives mask 48 ^ 15 = 63.
            int mask = 48 ^ key;
            // A fixed constant serves the first byte, which has no predecessor.
            bytes[0] = (byte) (bytes[0] ^ 53);
            for (int i = 1; i < length; i++) {
                // Uses the already decoded previous byte, so order matters. For example, previous
                // 0x41, raw 0x3C and mask 0x3F give 0x41 ^ 0x3C ^ 0x3F = 0x42.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Every Exception, such as a null input or unknown charset name, is printed and turned
            // into "".
            e.printStackTrace();
            return "";
        }
    }
}
