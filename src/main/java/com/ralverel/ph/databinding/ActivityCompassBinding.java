/*
 * Binds the single CompassView of the activity_compass layout to its FrameLayout root. The inflate
 * overloads inflate the layout and call bind, which finds the compass by id and returns an object
 * holding both views. If the compass is absent, bind throws a NullPointerException naming its id,
 * with a prefix produced by stringDecrypt. stringDecrypt reads character pairs as bytes and
 * reverses an XOR chain.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.ph.R;
import com.ralverel.ph.widget.CompassView;

public final class ActivityCompassBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CompassView compass;

    private ActivityCompassBinding(@NonNull FrameLayout rootView, @NonNull CompassView compass) {
        this.rootView = rootView;
        this.compass = compass;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the view itself; the branch below does that, and only with a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_compass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompassBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.compass;
            // Only one lookup exists here, so a failure always reports the compass id.
            CompassView compass = ViewBindings.findChildViewById(rootView, id);
            if (compass == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed; other root types throw
            // ClassCastException.
            return new ActivityCompassBinding((FrameLayout) rootView, compass);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 19).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            // Half the character count gives the byte count, so an odd final character is ignored.
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                // Each byte is built from two characters: the first one's position in the lookup
                // string is shifted into the high four bits and joined with the second's.
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // Bind passes 19, so mask is 72 ^ 19 = 91.
            int mask = 72 ^ key;
            // The first byte is XORed only with 5; every later byte also depends on the decoded
            // byte before it.
            bytes[0] = (byte) (bytes[0] ^ 5);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // A decoding failure is printed and an empty string is returned instead of an
            // exception.
            e.printStackTrace();
            return "";
        }
    }
}
