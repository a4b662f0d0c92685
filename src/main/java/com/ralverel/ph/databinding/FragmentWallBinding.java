/*
 * Binds the fragment_wall layout: a SmartRefreshLayout root holding a RecyclerView. bind looks up
 * rv by id and keeps the root under two names, rootView and srl. If the list is absent, bind
 * throws a NullPointerException built from a stringDecrypt prefix and the resource name of the
 * missing id. inflate always goes through bind, so both entry points fail the same way.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.ph.R;

public final class FragmentWallBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView rv;

    /**
     * Refers to the root itself, so it is the same view that getRoot returns.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    private FragmentWallBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
            @NonNull SmartRefreshLayout srl) {
        this.rootView = rootView;
        this.rv = rv;
        this.srl = srl;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout parameters here; adding to it happens below when
        // attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.fragment_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWallBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // id is set before the search so that the error path can name R.id.rv.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The refresh layout is the root, so it is cast rather than looked up; any other root
            // type throws.
            SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

            return new FragmentWallBinding((SmartRefreshLayout) rootView, rv, srl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 45).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Two characters form each byte, and the first supplies the high four bits.
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // bind passes 45, so key = 45 ^ 77 = 96.
            byte key = (byte) (seed ^ 77);
            // The first byte is XORed with 46 and starts the chain.
            byte value = (byte) (bytes[0] ^ 46);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // With previous 65, input 16 and key 96: 65 ^ 16 = 81, and 81 ^ 96 = 49.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // A failure is printed and an empty string is returned.
            e.printStackTrace();
            return "";
        }
    }
}
