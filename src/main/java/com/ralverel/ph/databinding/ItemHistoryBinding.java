/*
 * Binds the item_history layout, a card root exposed both through getRoot and as the layout field,
 * plus an image and two text views. Both inflate overloads delegate to bind. bind checks image,
 * name and time in turn and throws with the first missing id's resource name, using a prefix from
 * stringDecrypt; otherwise it returns the filled binding.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.ph.R;

public final class ItemHistoryBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * layout is the root card itself, not a child found by id.
     */
    @NonNull
    public final MaterialCardView layout;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView time;

    private ItemHistoryBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView layout,
            @NonNull AppCompatImageView image, @NonNull AppCompatTextView name,
            @NonNull AppCompatTextView time) {
        this.rootView = rootView;
        this.layout = layout;
        this.image = image;
        this.name = name;
        this.time = time;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent gives the root its layout parameters without attaching it. Attaching
        // via addView needs a non-null parent.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            // This cast runs first, so a root of the wrong type throws ClassCastException before
            // any child is checked.
            MaterialCardView layout = (MaterialCardView) rootView;

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.time;
            AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The second cast cannot fail, since the same cast already succeeded for layout.
            return new ItemHistoryBinding((MaterialCardView) rootView, layout, image, name, time);
        }
        // Only a failed lookup reaches this line. The reported name is the first missing of image,
        // name, time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 85).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // Each byte takes two characters; an odd trailing character is ignored.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // The first character's index is the high nibble: indices 3 and 10 give 58.
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // For seed 85 from bind, key is 85 ^ 46 = 123.
            byte key = (byte) (seed ^ 46);
            // The first byte is unchained with 101. Each later byte XORs in the previous decoded
            // value and the key.
            byte value = (byte) (bytes[0] ^ 101);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed and yields an empty result.
            e.printStackTrace();
            return "";
        }
    }
}
