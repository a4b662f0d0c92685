/*
 * Gives typed access to the views of the activity_word_board_show layout without repeated
 * findViewById calls. Either inflate overload builds the view tree, attaches it to a parent if
 * asked, and then passes the root to bind. bind looks up the single TextView child and stops with
 * a NullPointerException naming the missing id. The root must be a FrameLayout, because bind casts
 * it.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.ph.R;

public final class ActivityWordBoardShowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView txt;

    /**
     * Private, so every instance comes from bind, and that happens only after the TextView has
     * been found.
     */
    private ActivityWordBoardShowBinding(@NonNull FrameLayout rootView, @NonNull TextView txt) {
        this.rootView = rootView;
        this.txt = txt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWordBoardShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWordBoardShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false so that the layout root, not the parent,
        // is returned. It is then added by hand when attachToParent is true, and in that case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_word_board_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWordBoardShowBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Every failed lookup breaks out of this labeled block to one shared error path; success
        // returns from inside it.
        missingId: {
            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new ActivityWordBoardShowBinding((FrameLayout) rootView, txt);
        }
        // getResourceName turns the numeric id into its readable package:type/entry form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 52).concat(missingId));
    }

    /**
     * Each pair of characters becomes one byte. Each byte after the first is then XORed with the
     * byte before it, which is already decoded, and with the mask, so decoding has to run left to
     * right. Any exception is printed and an empty string is returned instead.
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
            int mask = 95 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 55);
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
