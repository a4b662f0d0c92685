/*
 * Wraps the screen layout, whose only referenced view is its FrameLayout root. inflate loads the
 * layout and hands it to bind, which rejects a null root and casts any other root to FrameLayout.
 * stringDecrypt builds the message for the null-root exception.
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

import com.ralverel.ph.R;

/**
 * Holds only the root, so unlike the other bindings there are no child lookups that can fail.
 */
public final class ActivityScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityScreenBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here and the view is attached separately, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScreenBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast unchanged and produce a binding whose
        // getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException(stringDecrypt("", 90));
        }

        // A non-null root that is not a FrameLayout fails here with a ClassCastException.
        return new ActivityScreenBinding((FrameLayout) rootView);
    }

    /**
     * Character pairs are mapped through the lookup string into high and low nibbles. The first
     * byte is then XORed with a constant, and every later byte with the decoded byte before it and
     * with mask = 92 ^ key.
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
            int mask = 92 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 38);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Errors are printed and yield an empty string, so the exception message is never
            // null.
            e.printStackTrace();
            return "";
        }
    }
}
