/*
 * Binds the fragment_home_two layout, a FrameLayout root with one RecyclerView. inflate creates
 * the views and passes the root to bind, which finds rv by id or throws a NullPointerException
 * naming the missing id. stringDecrypt builds the message prefix by reading character pairs as
 * bytes and undoing an XOR chain.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.ph.R;

public final class FragmentHomeTwoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rv;

    private FragmentHomeTwoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives the root its layout parameters, but attaching happens only in the
        // branch below; a true flag with a null parent cannot be attached.
        View root = inflater.inflate(R.layout.fragment_home_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeTwoBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // A break leaves the block with id still holding R.id.rv, which the error path turns into
        // a resource name.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast.
            return new FragmentHomeTwoBinding((FrameLayout) rootView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 90).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from password.
    public static String stringDecrypt(String str, int password) {
        try {
            int length = str.length() / 2;
            char[] sourceChar = str.toCharArray();
            byte[] newBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // The first character of a pair becomes the high four bits and the second the low
                // four, giving one byte per two characters.
                newBytes[i] = (byte) (("".indexOf(sourceChar[i * 2]) << 4) | ("".indexOf(sourceChar[i * 2 + 1])));
            }
            // bind passes 90, so keyb = 90 ^ 118 = 44.
            byte keyb = (byte) (password ^ 118);
            // Only the first byte uses the fixed value 9; every later byte is chained to the one
            // before it.
            byte key = (byte) (newBytes[0] ^ 9);
            newBytes[0] = key;
            for (int i = 1; i < length; i++) {
                // The new byte depends on the previous decoded byte, the input byte and keyb, so
                // this loop must go in order.
                newBytes[i] = (byte) (key ^ newBytes[i] ^ keyb);
                key = newBytes[i];
            }
            return new String(newBytes, "");
        } catch (Exception e) {
            // A failure is printed and an empty string is returned rather than thrown.
            e.printStackTrace();
            return "";
        }
    }
}
