/*
 * Binds the item_hot_search layout, a card holding two text views, to typed fields. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks the root's type, finds each
 * text view by id and only then builds the binding. When a child is absent, bind throws with a
 * message whose prefix comes from stringDecrypt.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.ph.R;

public final class ItemHotSearchBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatTextView hot;

    @NonNull
    public final AppCompatTextView text;

    private ItemHotSearchBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
            @NonNull AppCompatTextView hot, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.hot = hot;
        this.text = text;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here, and attaching happens through addView
        // below. A true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.item_hot_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotSearchBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            // Here the root cast runs before any lookup. A root that is not a MaterialCardView
            // fails with ClassCastException before any child is searched.
            MaterialCardView cardview = (MaterialCardView) rootView;

            // If hot is missing, id stays R.id.hot when control leaves the labelled block, and
            // that resource's name is reported.
            id = R.id.hot;
            AppCompatTextView hot = ViewBindings.findChildViewById(rootView, id);
            if (hot == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ItemHotSearchBinding((MaterialCardView) rootView, cardview, hot, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is the decoded prefix followed by the missing view's full resource
        // name.
        throw new NullPointerException(stringDecrypt("", 114).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // For the seed 114 used in bind, 114 ^ 31 gives 109.
            byte key = (byte) (seed ^ 31);
            byte value = (byte) (bytes[0] ^ 88);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // value carries the last decoded byte, so each output is the previous output XOR
                // the input byte XOR key.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // On any failure the trace is printed and an empty string comes back instead of an
            // exception.
            e.printStackTrace();
            return "";
        }
    }
}
