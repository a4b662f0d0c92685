package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.ph.R;

public final class DialogAddLanzouBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the root layout itself, not a separate child, and it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final TextInputEditText textInputEditText1;

    @NonNull
    public final TextInputEditText textInputEditText2;

    @NonNull
    public final TextInputLayout textInputLayout1;

    @NonNull
    public final TextInputLayout textInputLayout2;

    /**
     * Private, so instances exist only after bind has found all four children.
     */
    private DialogAddLanzouBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear,
            @NonNull TextInputEditText textInputEditText1, @NonNull TextInputEditText textInputEditText2,
            @NonNull TextInputLayout textInputLayout1, @NonNull TextInputLayout textInputLayout2) {
        this.rootView = rootView;
        this.linear = linear;
        this.textInputEditText1 = textInputEditText1;
        this.textInputEditText2 = textInputEditText2;
        this.textInputLayout1 = textInputLayout1;
        this.textInputLayout2 = textInputLayout2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddLanzouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddLanzouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached so the layout root comes back, then added manually. If
        // attachToParent is true, parent must not be null or addView fails.
        View root = inflater.inflate(R.layout.dialog_add_lanzou, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddLanzouBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            // The root is taken as linear without any id lookup. A root that is not a LinearLayout
            // throws ClassCastException here, before any child is checked.
            LinearLayout linear = (LinearLayout) rootView;

            // Lookups run in declaration order, so only the first gap is reported. For example, if
            // textInputEditText1 and textInputLayout2 are both absent, the message names
            // textInputEditText1.
            id = R.id.textInputEditText1;
            TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText1 == null) {
                break missingId;
            }

            id = R.id.textInputEditText2;
            TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText2 == null) {
                break missingId;
            }

            id = R.id.textInputLayout1;
            TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout1 == null) {
                break missingId;
            }

            id = R.id.textInputLayout2;
            TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout2 == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as linear, so both fields point
            // to one view.
            return new DialogAddLanzouBinding((LinearLayout) rootView, linear, textInputEditText1, textInputEditText2, textInputLayout1, textInputLayout2);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 75).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            // Each pair of characters becomes one byte: the first gives the high four bits,
            // shifted left by 4, and the second is ORed in as the low four bits.
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            byte key = (byte) (seed ^ 53);
            byte value = (byte) (bytes[0] ^ 14);
            bytes[0] = value;
            // value carries the previous decoded byte forward, so each stored byte depends on
            // every byte before it and on key.
            for (int i = 1; i < length; i++) {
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
