/*
 * Binds the activity_pan_five layout, whose root is a LinearLayout, to a toolbar and a WebView.
 * inflate builds the tree and calls bind. bind finds both views or throws, naming the missing one.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.ph.R;

public final class ActivityPanFiveBinding implements ViewBinding {
    /**
     * Root is a LinearLayout here, so getRoot returns that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webview;

    /**
     * Private; bind calls it only after both lookups have succeeded.
     */
    private ActivityPanFiveBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPanFiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPanFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the result is the layout root; the optional attach follows
        // with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pan_five, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * toolbar is looked up first, so when both views are missing, only toolbar is reported.
     */
    @NonNull
    public static ActivityPanFiveBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the layout root is not a LinearLayout.
            return new ActivityPanFiveBinding((LinearLayout) rootView, toolbar, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 37).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        // On any exception the trace is printed and an empty string is returned.
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // With seed 37 from bind, key is 37 XOR 61 = 24.
            byte key = (byte) (seed ^ 61);
            // The first byte gets a fixed XOR only, since nothing precedes it.
            byte value = (byte) (bytes[0] ^ 110);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // value carries the previous output, so each byte depends on every earlier one.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
