/*
 * Binds the activity_atlas_parse layout to typed fields. bind looks up eight required children by
 * id under the root: appbar, button, ctl, fab, rv, textInputEditText, textInputLayout and toolbar.
 * coordinator is not looked up; it is the root itself cast to CoordinatorLayout. When every lookup
 * is non-null, the private constructor stores them all. Otherwise the first missing id ends bind
 * with a NullPointerException naming that resource, with a prefix from stringDecrypt.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.ph.R;

public final class ActivityAtlasParseBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton button;

    /**
     * Holds the root itself, assigned in bind from rootView, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, after every lookup succeeded, so all nine public fields are non-null.
     */
    private ActivityAtlasParseBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull MaterialButton button, @NonNull CoordinatorLayout coordinator,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull ExtendedFloatingActionButton fab,
            @NonNull RecyclerView rv, @NonNull TextInputEditText textInputEditText,
            @NonNull TextInputLayout textInputLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button = button;
        this.coordinator = coordinator;
        this.ctl = ctl;
        this.fab = fab;
        this.rv = rv;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAtlasParseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAtlasParseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies LayoutParams. Adding happens below,
        // and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_atlas_parse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAtlasParseBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // A null lookup leaves this block by the break and skips the return; id is left at the
        // failed id. Because lookups run in field order, a layout lacking both button and rv
        // reports button.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast happens after the appbar and button lookups. If the root is not a
            // CoordinatorLayout, ClassCastException is thrown before ctl and the later views are
            // searched.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.fab;
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.textInputEditText;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView and coordinator refer to the same view.
            return new ActivityAtlasParseBinding((CoordinatorLayout) rootView, appbar, button, coordinator, ctl, fab, rv, textInputEditText, textInputLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is whatever stringDecrypt returns here, followed by the id's resource name.
        throw new NullPointerException(stringDecrypt("", 53).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // Two characters per byte, with an odd last character dropped. Input shorter than two
            // characters leaves bytes empty, so bytes[0] throws and the catch returns "".
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // The first character's position in the lookup string fills the high four bits,
                // and the second character's position fills the low four.
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // Seed 53 gives key 53 ^ 20 = 33.
            byte key = (byte) (seed ^ 20);
            // The first byte is unmasked with a fixed constant, as there is no earlier byte to
            // chain from.
            byte value = (byte) (bytes[0] ^ 94);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // value keeps the previously decoded byte, so each result depends on all earlier
                // ones. For example, previous 0x50, raw 0x31 and key 33 (0x21) give 0x50 ^ 0x31 ^
                // 0x21 = 0x40.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any Exception, including a null str or an unknown charset name, is printed and
            // produces an empty result.
            e.printStackTrace();
            return "";
        }
    }
}
