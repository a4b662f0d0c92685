/*
 * Binds the activity_protractor layout: a FrameLayout root holding a SurfaceView, a
 * MaterialButtonToggleGroup and two MaterialButtons named button2 and button3. inflate creates the
 * tree, and bind finds the four children in order and builds the binding. A missing child produces
 * a NullPointerException whose message ends in that child's resource name.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.ph.R;

public final class ActivityProtractorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialButton button3;

    @NonNull
    public final SurfaceView surface;

    @NonNull
    public final MaterialButtonToggleGroup toggle;

    private ActivityProtractorBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button2,
            @NonNull MaterialButton button3, @NonNull SurfaceView surface,
            @NonNull MaterialButtonToggleGroup toggle) {
        this.rootView = rootView;
        this.button2 = button2;
        this.button3 = button3;
        this.surface = surface;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so bind gets the layout root. Attaching by hand below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_protractor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProtractorBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // id is updated before each lookup and left unchanged on break, so it names the first
        // absent view among button2, button3, surface and toggle.
        missingId: {
            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.surface;
            SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
            if (surface == null) {
                break missingId;
            }

            id = R.id.toggle;
            MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // Reached only once all four are found; the root must be a FrameLayout for the cast.
            return new ActivityProtractorBinding((FrameLayout) rootView, button2, button3, surface, toggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the result of stringDecrypt for key 52 plus the missing resource name.
        throw new NullPointerException(stringDecrypt("", 52).concat(missingId));
    }

    /**
     * Converts each pair of characters to a byte, then reverses the chain. The first byte is XORed
     * with 82, and each later byte with the already-decoded byte before it and with mask. Any
     * exception is logged and yields an empty string.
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
            // Key 52 from bind gives mask 18 ^ 52 = 38.
            int mask = 18 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 82);
            // Ascending order matters because bytes[i - 1] has already been decoded when bytes[i]
            // is computed, so r1 = b1 ^ r0 ^ 38.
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
