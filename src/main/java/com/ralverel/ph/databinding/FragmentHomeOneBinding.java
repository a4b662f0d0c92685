/*
 * Binds the fragment_home_one layout, whose root is a NestedScrollView holding a ChipGroup and a
 * RecyclerView. inflate creates the tree and gives its root to bind. bind finds group and then
 * hotRv by id, and if either is absent it throws a NullPointerException ending with that id's
 * resource name. stringDecrypt produces the start of that message, using the same
 * two-characters-per-byte reading and XOR chain as the other bindings.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.ralverel.ph.R;

public final class FragmentHomeOneBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ChipGroup group;

    @NonNull
    public final RecyclerView hotRv;

    private FragmentHomeOneBinding(@NonNull NestedScrollView rootView, @NonNull ChipGroup group,
            @NonNull RecyclerView hotRv) {
        this.rootView = rootView;
        this.group = group;
        this.hotRv = hotRv;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the next step, so here the parent only shapes the root's layout
        // parameters. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_home_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeOneBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // group is searched first, so when both children are missing the error names group.
        missingId: {
            id = R.id.group;
            ChipGroup group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.hotRv;
            RecyclerView hotRv = ViewBindings.findChildViewById(rootView, id);
            if (hotRv == null) {
                break missingId;
            }

            // This cast succeeds only when the layout's root is a NestedScrollView.
            return new FragmentHomeOneBinding((NestedScrollView) rootView, group, hotRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 83).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from password.
    public static String stringDecrypt(String str, int password) {
        try {
            int length = str.length() / 2;
            char[] sourceChar = str.toCharArray();
            byte[] newBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Each pair of characters becomes one byte: the first supplies the high four bits
                // through the shift by 4 and the second the low four.
                newBytes[i] = (byte) (("".indexOf(sourceChar[i * 2]) << 4) | ("".indexOf(sourceChar[i * 2 + 1])));
            }
            // bind passes 83, which gives keyb = 83 ^ 29 = 78.
            byte keyb = (byte) (password ^ 29);
            byte key = (byte) (newBytes[0] ^ 61);
            newBytes[0] = key;
            for (int i = 1; i < length; i++) {
                // key always holds the byte decoded just before, so every output depends on all
                // the input bytes that came before it.
                newBytes[i] = (byte) (key ^ newBytes[i] ^ keyb);
                key = newBytes[i];
            }
            return new String(newBytes, "");
        } catch (Exception e) {
            // Errors are printed and an empty string is returned, so bind's message then carries
            // only the resource name.
            e.printStackTrace();
            return "";
        }
    }
}
