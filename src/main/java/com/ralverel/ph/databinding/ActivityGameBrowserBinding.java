/*
 * Wraps the activity_game_browser layout, whose root is a LinearLayout, in a ViewBinding. Both
 * inflate overloads build the view tree and hand it to bind, which rejects null, casts the root
 * and stores it; stringDecrypt produces the message of that null exception.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.R;

public final class ActivityGameBrowserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView, because bind passes the one cast root for both.
     */
    @NonNull
    public final LinearLayout root;

    private ActivityGameBrowserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent gives the root its layout params, while attaching is done by addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_game_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameBrowserBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(stringDecrypt("", 22));
        }
        LinearLayout root = (LinearLayout) rootView;

        return new ActivityGameBrowserBinding((LinearLayout) rootView, root);
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // With the key 22 from bind the mask is 19 ^ 22 = 5; byte 0 is XORed only with 28, and
            // each later byte with the decoded byte before it and the mask.
            int mask = 19 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 28);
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
