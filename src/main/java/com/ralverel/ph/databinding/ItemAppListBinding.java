/*
 * Binds the item_app_list layout, whose root is a MaterialCardView holding an image and four text
 * views. inflate builds one item and bind collects its children by id in a fixed order: content,
 * imageview1, name, size, then st. The first missing child stops the search and throws a
 * NullPointerException ending with that id's resource name; stringDecrypt supplies the start of
 * the message. The card itself is not looked up, because it is the root, so cardview and the
 * private root are the same object.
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

public final class ItemAppListBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * The same object as rootView, taken from the root instead of found by id.
     */
    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatImageView imageview1;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView size;

    @NonNull
    public final AppCompatTextView st;

    private ItemAppListBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
            @NonNull AppCompatTextView content, @NonNull AppCompatImageView imageview1,
            @NonNull AppCompatTextView name, @NonNull AppCompatTextView size, @NonNull AppCompatTextView st) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.content = content;
        this.imageview1 = imageview1;
        this.name = name;
        this.size = size;
        this.st = st;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the card gets layout parameters that suit it, but it is not
        // attached during inflation. When attachToParent is true it is added below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            // Casting the root first means a root that is not a MaterialCardView fails before any
            // child is searched for.
            MaterialCardView cardview = (MaterialCardView) rootView;

            // The children are checked in the order content, imageview1, name, size and st; when
            // several are missing, the error names the earliest one.
            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.imageview1;
            AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
            if (imageview1 == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.size;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.st;
            AppCompatTextView st = ViewBindings.findChildViewById(rootView, id);
            if (st == null) {
                break missingId;
            }

            // rootView is cast again for the constructor; it is the same object already stored in
            // cardview.
            return new ItemAppListBinding((MaterialCardView) rootView, cardview, content, imageview1, name, size, st);
        }
        // id still holds the value set just before the lookup that failed, so the message names
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 17).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // The first character of a pair becomes the high four bits and the second the low
                // four; the values 4 and 1 give 65.
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // bind passes 17, so key = 17 ^ 46 = 63.
            byte key = (byte) (seed ^ 46);
            // The first byte is only XORed with 101; every later byte is chained to the one before
            // it.
            byte value = (byte) (bytes[0] ^ 101);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // Each result mixes the previous result, the input byte and key; with 65, 16 and
                // 63 this is 81 ^ 63 = 110. An error in one input byte therefore carries into all
                // later bytes.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception, including input too short for one byte, is printed and an empty
            // string is returned, so bind's message then holds only the resource name.
            e.printStackTrace();
            return "";
        }
    }
}
