/*
 * Binds the ruler screen layout by inflating it or by taking an existing root, then keeps typed
 * references to its RulerView and Slider together with the FrameLayout root. Both inflate
 * overloads end in bind. bind looks up each child in a fixed order and stops at the first one that
 * is absent, throwing an exception that names that id. stringDecrypt turns a string of character
 * pairs into bytes, undoes an XOR chain over them and supplies the prefix of that exception's
 * message.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.ralverel.ph.R;
import com.ralverel.ph.widget.RulerView;

/**
 * Instances are only created by bind, after every lookup has succeeded, so each public field is
 * non-null once the object exists.
 */
public final class ActivityRulerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RulerView rulerView;

    @NonNull
    public final Slider seekbar;

    private ActivityRulerBinding(@NonNull FrameLayout rootView, @NonNull RulerView rulerView,
            @NonNull Slider seekbar) {
        this.rootView = rootView;
        this.rulerView = rulerView;
        this.seekbar = seekbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params. The view is
        // added afterwards only when asked, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_ruler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRulerBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // A failed lookup breaks out of the labeled block with id still holding the lookup that
        // failed. Reaching the return inside the block means every view was found.
        missingId: {
            id = R.id.ruler_view;
            RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
            if (rulerView == null) {
                break missingId;
            }

            id = R.id.seekbar;
            Slider seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivityRulerBinding((FrameLayout) rootView, rulerView, seekbar);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 105).concat(missingId));
    }

    /**
     * Each pair of characters becomes one byte. The first character's position in the lookup
     * string gives the high nibble and the second's gives the low nibble. A trailing odd character
     * is dropped by the integer division.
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
            // The first byte is XORed with a fixed constant. Each later byte is XORed with the
            // already decoded byte before it and with mask, so decoding must run left to right.
            // Example: previous decoded 0x41, stored 0x10 and mask 0x22 give 0x41^0x10^0x22 =
            // 0x73.
            int mask = 75 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 1);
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
