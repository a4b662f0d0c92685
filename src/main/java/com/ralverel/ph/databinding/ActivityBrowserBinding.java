/*
 * Binds the views of the activity_browser layout for code that needs typed references to them. The
 * inflate overloads build the view tree and pass its root to bind, which looks up the linear
 * container and the toolbar by id and stores them with the root in one object whose fields never
 * change. If a lookup comes back empty, bind throws a NullPointerException naming the missing id.
 * The message prefix comes from stringDecrypt, which turns pairs of characters into bytes and
 * undoes a running XOR chain.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.ph.R;

public final class ActivityBrowserBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityBrowserBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayoutCompat linear,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.linear = linear;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the view. Adding happens below only when asked, and asking with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowserBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.linear;
            // Lookups run in field order, so the first missing view decides which id the error
            // reports.
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            return new ActivityBrowserBinding((CoordinatorLayout) rootView, linear, toolbar);
        }
        // The numeric id is turned into its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 16).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            // Each output byte takes two input characters, so a trailing odd character is dropped
            // by the integer division.
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                // The first character's position in the lookup string gives the high four bits and
                // the second's the low four; positions 3 and 10, for example, give (3 << 4) | 10 =
                // 58.
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // With the key 16 that bind passes, mask is 81 ^ 16 = 65.
            int mask = 81 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 0);
            for (int i = 1; i < length; i++) {
                // bytes[i - 1] has already been overwritten with its decoded value, so each byte
                // is unchained against the decoded byte before it.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
