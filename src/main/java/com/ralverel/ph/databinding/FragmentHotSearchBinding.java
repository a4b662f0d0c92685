/*
 * Binds the fragment_hot_search layout, whose root is itself the RecyclerView. bind does no lookup
 * by id; it casts the root and stores the same object both as the root and as rv. The only error
 * path is a null root, which throws a NullPointerException whose message comes from stringDecrypt.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.R;

public final class FragmentHotSearchBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rv;

    private FragmentHotSearchBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added to parent below,
        // which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_hot_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHotSearchBinding bind(@NonNull View rootView) {
        // The message here comes from stringDecrypt alone and has no resource name appended.
        if (rootView == null) {
            throw new NullPointerException(stringDecrypt("", 21));
        }

        // The root is the list itself, so rv and rootView are the same object; a root of any other
        // type fails this cast.
        RecyclerView rv = (RecyclerView) rootView;

        return new FragmentHotSearchBinding((RecyclerView) rootView, rv);
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // Two characters form each byte; any odd trailing character is dropped.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // bind passes 21, so key = 21 ^ 60 = 41.
            byte key = (byte) (seed ^ 60);
            // The first byte is only XORed with 35; from the second byte on, each result feeds
            // into the next.
            byte value = (byte) (bytes[0] ^ 35);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // With previous 65, input 16 and key 41: 65 ^ 16 = 81, and 81 ^ 41 = 120.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Errors are printed and an empty string is returned.
            e.printStackTrace();
            return "";
        }
    }
}
