package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.R;

public final class DialogLoadBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Private, so the only way to get an instance is through bind.
     */
    private DialogLoadBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached so the returned view is the layout root; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadBinding bind(@NonNull View rootView) {
        // The layout has no views with ids, so only the root is checked.
        if (rootView == null) {
            throw new NullPointerException(stringDecrypt("", 36));
        }
        // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
        return new DialogLoadBinding((LinearLayoutCompat) rootView);
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from password.
    public static String stringDecrypt(String str, int password) {
        try {
            int length = str.length() / 2;
            char[] sourceChar = str.toCharArray();
            byte[] newBytes = new byte[length];
            // Each pair of characters forms one byte: the first is shifted into the high four bits
            // and the second is ORed into the low four.
            for (int i = 0; i < length; i++) {
                newBytes[i] = (byte) (("".indexOf(sourceChar[i * 2]) << 4) | ("".indexOf(sourceChar[i * 2 + 1])));
            }
            byte keyb = (byte) (password ^ 52);
            byte key = (byte) (newBytes[0] ^ 17);
            newBytes[0] = key;
            // key always holds the previous decoded byte, so each output byte is chained to the
            // one before it through keyb.
            for (int i = 1; i < length; i++) {
                newBytes[i] = (byte) (key ^ newBytes[i] ^ keyb);
                key = newBytes[i];
            }
            return new String(newBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
