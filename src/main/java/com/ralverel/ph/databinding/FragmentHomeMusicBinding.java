/*
 * Binds the views of the fragment_home_music layout. inflate builds the view tree, optionally adds
 * it to a parent, and hands the root to bind. bind looks up the two buttons, the list and the text
 * field by id and keeps them in final fields. A missing child makes bind throw a
 * NullPointerException that ends with the missing id's resource name; stringDecrypt supplies the
 * start of that message. After construction an instance only hands back the views it was given and
 * never searches again.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.ph.R;

public final class FragmentHomeMusicBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton play;

    @NonNull
    public final MaterialButton random;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextInputEditText textInputEditText;

    private FragmentHomeMusicBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton play,
            @NonNull MaterialButton random, @NonNull RecyclerView rv,
            @NonNull TextInputEditText textInputEditText) {
        this.rootView = rootView;
        this.play = play;
        this.random = random;
        this.rv = rv;
        this.textInputEditText = textInputEditText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container supplies layout parameters to the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters that suit it. Attaching is
        // done separately below, so bind always receives the layout's own root. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMusicBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Each step sets id before it searches, so a break leaves id naming the first view that
        // was not found, and the later lookups are skipped.
        missingId: {
            id = R.id.play;
            MaterialButton play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.random;
            MaterialButton random = ViewBindings.findChildViewById(rootView, id);
            if (random == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.textInputEditText;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayoutCompat; any other root fails
            // here with a ClassCastException.
            return new FragmentHomeMusicBinding((LinearLayoutCompat) rootView, play, random, rv, textInputEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 92).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // Two characters make one byte, so if the length is odd the last character is ignored.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // The first character of each pair gives the high four bits and the second gives
                // the low four; the values 4 and 1 give 0x41, which is 65.
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // With the seed 92 that bind passes, the key is 92 ^ 115 = 47.
            byte key = (byte) (seed ^ 115);
            byte value = (byte) (bytes[0] ^ 61);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // Each byte is combined with the previous result and the key, so an error in one
                // byte carries into every byte after it. For example, previous 65, input 16 and
                // key 47 give 65 ^ 16 = 81, then 81 ^ 47 = 126.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure, such as input too short to hold one byte, is printed and an empty
            // string is returned instead of an exception.
            e.printStackTrace();
            return "";
        }
    }
}
