/*
 * Binds the single MarqueeView of activity_led_show, whose root is a FrameLayout, to a final
 * field. inflate creates the layout and passes the root to bind. bind either finds the mv id and
 * builds the binding, or throws a NullPointerException whose message ends with the name of the
 * absent id.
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
import com.ralverel.ph.widget.MarqueeView;

public final class ActivityLedShowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MarqueeView mv;

    private ActivityLedShowBinding(@NonNull FrameLayout rootView, @NonNull MarqueeView mv) {
        this.rootView = rootView;
        this.mv = mv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLedShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLedShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added by hand, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_led_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLedShowBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.mv;
            // The layout must declare the app's MarqueeView class under mv, or the assignment
            // throws ClassCastException.
            MarqueeView mv = ViewBindings.findChildViewById(rootView, id);
            if (mv == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivityLedShowBinding((FrameLayout) rootView, mv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 40).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // With key 40 from bind, mask is 29 ^ 40 = 53.
            int mask = 29 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 29);
            for (int i = 1; i < length; i++) {
                // The previous byte is already decoded. Inputs 29 then 54 give 29 ^ 29 = 0, then
                // 54 ^ 0 ^ 53 = 3.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed, and an empty string is returned.
            e.printStackTrace();
            return "";
        }
    }
}
