/*
 * Binds the two views of activity_level, a LevelView from the app's widget package and an
 * AppCompatTextView, to final fields under a LinearLayoutCompat root. inflate creates the layout
 * and passes its root to bind. bind looks up angle and then level, and either returns a full
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.ph.R;
import com.ralverel.ph.widget.LevelView;

public final class ActivityLevelBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView angle;

    @NonNull
    public final LevelView level;

    private ActivityLevelBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView angle,
            @NonNull LevelView level) {
        this.rootView = rootView;
        this.angle = angle;
        this.level = level;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added by hand, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLevelBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.angle;
            AppCompatTextView angle = ViewBindings.findChildViewById(rootView, id);
            if (angle == null) {
                break missingId;
            }

            id = R.id.level;
            // The layout must declare the app's LevelView class under the level id, or this
            // assignment throws ClassCastException.
            LevelView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new ActivityLevelBinding((LinearLayoutCompat) rootView, angle, level);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 83).concat(missingId));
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
            // With key 83 from bind, mask is 36 ^ 83 = 119.
            int mask = 36 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 17);
            for (int i = 1; i < length; i++) {
                // The previous byte is already decoded. Inputs 17 then 120 give 17 ^ 17 = 0, then
                // 120 ^ 0 ^ 119 = 15.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed, and the method returns an empty string.
            e.printStackTrace();
            return "";
        }
    }
}
