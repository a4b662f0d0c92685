/*
 * Binds the fragment_home_three layout: a FrameLayout root around a single ViewPager2. inflate
 * produces the tree and bind finds the pager by id. If the pager is missing, bind throws a
 * NullPointerException with a prefix from stringDecrypt followed by the pager's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ralverel.ph.R;

public final class FragmentHomeThreeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager2 viewpager;

    private FragmentHomeThreeBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is not attached during inflation; with attachToParent true it is added to
        // parent afterwards, which then must not be null.
        View root = inflater.inflate(R.layout.fragment_home_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeThreeBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // id is set before the lookup so the error message can name the view that was not found.
        missingId: {
            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The layout's root must be a FrameLayout or this cast throws.
            return new FragmentHomeThreeBinding((FrameLayout) rootView, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 105).concat(missingId));
    }

    /**
     * Reads pairs of characters as bytes, then undoes an XOR chain in which every byte after the
     * first is combined with the already decoded byte before it and a mask.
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
            // bind passes 105, so mask = 66 ^ 105 = 43.
            int mask = 66 ^ key;
            // XOR with 0 leaves the first byte as read; it starts the chain.
            bytes[0] = (byte) (bytes[0] ^ 0);
            for (int i = 1; i < length; i++) {
                // bytes[i - 1] was decoded on the previous pass, so the loop must run upward from
                // index 1; with previous 65, input 16 and mask 43, the result is 81 ^ 43 = 122.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed and an empty string is returned, so callers never see it.
            e.printStackTrace();
            return "";
        }
    }
}
