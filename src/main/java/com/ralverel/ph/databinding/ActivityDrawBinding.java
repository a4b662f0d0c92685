/*
 * Binds the drawing screen's layout, including the custom PaletteView, to typed fields. inflate
 * builds the tree from R.layout.activity_draw, adds it to a parent if asked, and always passes the
 * layout's own root to bind. bind looks up ten child views by id in a fixed order and stops at the
 * first one that is missing, throwing a NullPointerException that ends with that view's resource
 * name. When every lookup succeeds, it wraps the views in one instance whose fields never change.
 * stringDecrypt turns a string of character pairs into the text that starts that message.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.ph.R;
import com.ralverel.ph.widget.PaletteView;

public final class ActivityDrawBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final LinearLayoutCompat bottom;

    @NonNull
    public final MaterialCardView card1;

    @NonNull
    public final MaterialCardView card2;

    @NonNull
    public final MaterialCardView card3;

    @NonNull
    public final MaterialCardView card4;

    @NonNull
    public final MaterialCardView card5;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final PaletteView paletteView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, and every field then holds a view that was found
     * in the layout.
     */
    private ActivityDrawBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull LinearLayoutCompat bottom, @NonNull MaterialCardView card1,
            @NonNull MaterialCardView card2, @NonNull MaterialCardView card3,
            @NonNull MaterialCardView card4, @NonNull MaterialCardView card5,
            @NonNull LinearLayoutCompat linear, @NonNull PaletteView paletteView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottom = bottom;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.linear = linear;
        this.paletteView = paletteView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's CoordinatorLayout root, which
        // bind later casts; the parent only shapes its layout params.
        View root = inflater.inflate(R.layout.activity_draw, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's CoordinatorLayout root, since the constructor call casts it;
     * the lookups search the views below it.
     */
    @NonNull
    public static ActivityDrawBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayoutCompat bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.card1;
            MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.card2;
            MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }

            id = R.id.card3;
            MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
            if (card3 == null) {
                break missingId;
            }

            id = R.id.card4;
            MaterialCardView card4 = ViewBindings.findChildViewById(rootView, id);
            if (card4 == null) {
                break missingId;
            }

            id = R.id.card5;
            MaterialCardView card5 = ViewBindings.findChildViewById(rootView, id);
            if (card5 == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            // The layout id is palette_view while the field is paletteView, so renaming one does
            // not rename the other.
            id = R.id.palette_view;
            PaletteView paletteView = ViewBindings.findChildViewById(rootView, id);
            if (paletteView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityDrawBinding((CoordinatorLayout) rootView, appbar, bottom, card1, card2, card3,
                    card4, card5, linear, paletteView, toolbar);
        }
        // If card3 is missing, id was last set to R.id.card3, so the message names card3; appbar,
        // bottom, card1 and card2 were already found but are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 118).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                // The first character's index in the lookup string becomes the high four bits and
                // the second's the low four; an odd trailing character is ignored because length
                // rounds down.
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // For the call in bind, mask is 48 ^ 118 = 70.
            int mask = 48 ^ key;
            // The first byte is decoded with the fixed value 42 alone, because it has no previous
            // byte to chain with.
            bytes[0] = (byte) (bytes[0] ^ 42);
            for (int i = 1; i < length; i++) {
                // bytes[i - 1] has already been decoded when byte i is processed, so each byte
                // depends on every byte before it and the loop must run upward.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
