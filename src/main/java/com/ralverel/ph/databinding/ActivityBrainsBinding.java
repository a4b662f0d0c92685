/*
 * Binds the children of the brains screen layout to typed fields: a button, a collapsing toolbar
 * layout, a linear container and two text views. Inflation always routes the new root through
 * bind, which looks up each child by id and builds the binding only when all six are found.
 * Otherwise it throws a NullPointerException naming the first missing id. This binding has no app
 * bar field, so its lookup sequence starts with button1.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.ralverel.ph.R;

/**
 * Every field is final and assigned once, and the private constructor is reached only from bind.
 */
public final class ActivityBrainsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final LinearLayout linear;

    /**
     * Looked up by R.id.textview1 and checked before textview2, so the first of the two is
     * reported if both are missing.
     */
    @NonNull
    public final AppCompatTextView textview1;

    @NonNull
    public final AppCompatTextView textview2;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityBrainsBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button1,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull LinearLayout linear,
            @NonNull AppCompatTextView textview1, @NonNull AppCompatTextView textview2,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button1 = button1;
        this.ctl = ctl;
        this.linear = linear;
        this.textview1 = textview1;
        this.textview2 = textview2;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrainsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrainsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, and the addView below performs any attach that was
        // requested.
        View root = inflater.inflate(R.layout.activity_brains, parent, false);
        if (attachToParent) {
            // A null parent is not allowed when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrainsBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Lookups follow the field order, and the first missing view ends the block with its id
        // kept. For example, if linear is absent, neither text view is searched for.
        missingId: {
            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.textview1;
            AppCompatTextView textview1 = ViewBindings.findChildViewById(rootView, id);
            if (textview1 == null) {
                break missingId;
            }

            id = R.id.textview2;
            AppCompatTextView textview2 = ViewBindings.findChildViewById(rootView, id);
            if (textview2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This cast is the only type check on the root; a top element that is not a
            // CoordinatorLayout throws ClassCastException here.
            return new ActivityBrainsBinding((CoordinatorLayout) rootView, button1, ctl, linear, textview1, textview2, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the decoded prefix with the missing view's full resource name.
        throw new NullPointerException(stringDecrypt("", 31).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // One byte is built from each pair of characters, and an odd last character is left
            // out.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // The high nibble comes from the first character of each pair, shifted left by 4,
                // and the low nibble from the second.
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // The key is derived as seed ^ 19, and bind passes seed 31.
            byte key = (byte) (seed ^ 19);
            byte value = (byte) (bytes[0] ^ 77);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // Following the same chain as above, each decoded byte depends on the previous
                // one, so the bytes cannot be decoded independently or out of order.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any decoding failure is printed and replaced by an empty string, so bind still
            // receives a String to build its message.
            e.printStackTrace();
            return "";
        }
    }
}
