/*
 * Binds the activity_placard layout, eight children under a CoordinatorLayout root, to final
 * fields. inflate builds the tree and passes its root to bind. bind looks up each child in a fixed
 * order and either returns a complete binding or throws naming the first missing id, placed after
 * the string its own stringDecrypt returns for seed 35.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.ph.R;

public final class ActivityPlacardBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    /**
     * Typed AppCompatImageView, so if the img view in the layout is not that class or a subclass,
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private; bind is the only caller and has already checked every argument for null.
     */
    private ActivityPlacardBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button1,
            @NonNull MaterialButton button2, @NonNull SubtitleCollapsingToolbarLayout ctl,
            @NonNull AppCompatImageView img, @NonNull LinearLayoutCompat linear,
            @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.ctl = ctl;
        this.img = img;
        this.linear = linear;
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
    public static ActivityPlacardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment mean the root's layout_ attributes get no parent to be
        // resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlacardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; a given parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_placard, parent, false);
        if (attachToParent) {
            // Attaching by hand requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlacardBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // id is reassigned before each lookup, so when a lookup returns null the break leaves id
        // naming exactly that view. With several views missing, the earliest in this order is
        // reported.
        missingId: {
            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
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

            // Only reached when all eight lookups found their views; the root must be a
            // CoordinatorLayout for the cast.
            return new ActivityPlacardBinding((CoordinatorLayout) rootView, button1, button2, ctl, img, linear, textInputEditText, textInputLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the result of stringDecrypt for seed 35 followed by the full resource
        // name of the missing id.
        throw new NullPointerException(stringDecrypt("", 35).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // Two characters make one byte; a trailing odd character is ignored.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // The high nibble comes from the first character's position in the lookup string
                // and the low nibble from the second's.
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // Seed 35 from bind gives key 35 ^ 93 = 126.
            byte key = (byte) (seed ^ 93);
            // value carries the last decoded byte into the next step; the first byte is only XORed
            // with 50.
            byte value = (byte) (bytes[0] ^ 50);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // Each output is the encoded byte XORed with the previous output and with key. For
                // encoded b0 and b1 this gives r0 = b0 ^ 50 and r1 = b1 ^ r0 ^ 126.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
