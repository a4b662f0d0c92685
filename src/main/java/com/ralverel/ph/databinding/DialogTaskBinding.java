package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.ralverel.ph.R;

public final class DialogTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final LottieAnimationView lottie;

    /**
     * Private, so instances are made only by bind after all three children resolve.
     */
    private DialogTaskBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton button1,
            @NonNull MaterialButton button2, @NonNull LottieAnimationView lottie) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.lottie = lottie;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached so the layout root is what comes back. When
        // attachToParent is true, it is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Any missing child breaks to the shared throw below, with id left on the view that
        // failed.
        missingId: {
            // Because lookups run in this order, a layout missing both button2 and lottie reports
            // button2.
            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayoutCompat.
            return new DialogTaskBinding((LinearLayoutCompat) rootView, button1, button2, lottie);
        }
        // The numeric id is turned into its package:type/entry name so the message shows which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 45).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from password.
    public static String stringDecrypt(String str, int password) {
        try {
            int length = str.length() / 2;
            char[] sourceChar = str.toCharArray();
            byte[] newBytes = new byte[length];
            // Each character pair becomes one byte, with the first character in the high four bits
            // and the second ORed into the low four.
            for (int i = 0; i < length; i++) {
                newBytes[i] = (byte) (("".indexOf(sourceChar[i * 2]) << 4) | ("".indexOf(sourceChar[i * 2 + 1])));
            }
            byte keyb = (byte) (password ^ 62);
            byte key = (byte) (newBytes[0] ^ 115);
            newBytes[0] = key;
            // key carries the previous decoded byte, so each byte is decoded as key ^ newBytes[i]
            // ^ keyb and then becomes the key for the next one.
            for (int i = 1; i < length; i++) {
                newBytes[i] = (byte) (key ^ newBytes[i] ^ keyb);
                key = newBytes[i];
            }
            return new String(newBytes, "");
        } catch (Exception e) {
            // Failures are printed and swallowed, and the caller receives an empty string.
            e.printStackTrace();
            return "";
        }
    }
}
