/*
 * Binds the activity_app_details layout to typed fields. bind looks up appbar, ctl, fab, toolbar
 * and webview by id under the root and stops at the first absent one with a NullPointerException
 * naming its resource. The coordinator field is not looked up: it is the root itself cast to
 * CoordinatorLayout, so it and getRoot return the same object. stringDecrypt supplies the prefix
 * of the failure message.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralverel.ph.R;

public final class ActivityAppDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * The same object as rootView; bind assigns it from the root, not from an id lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webview;

    private ActivityAppDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull CoordinatorLayout coordinator, @NonNull SubtitleCollapsingToolbarLayout ctl,
            @NonNull ExtendedFloatingActionButton fab, @NonNull MaterialToolbar toolbar,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.ctl = ctl;
        this.fab = fab;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only provides LayoutParams. A parent is required
        // when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_app_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppDetailsBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Any null lookup jumps past the return to the throw below, with id still holding the id
        // that failed.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // The root is cast here, after only the appbar lookup. A root that is not a
            // CoordinatorLayout therefore throws ClassCastException before ctl, fab, toolbar or
            // webview are searched.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.fab;
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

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

            // rootView and coordinator are passed as the same reference.
            return new ActivityAppDetailsBinding((CoordinatorLayout) rootView, appbar, coordinator, ctl, fab, toolbar, webview);
        }
        // Turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 38).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            // One byte per two characters, with an odd last character ignored. Under two
            // characters, bytes[0] below throws and the catch returns "".
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                // The position of the first character in the lookup string becomes the high four
                // bits, and the second character's position becomes the low four.
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // Key 38 gives mask 94 ^ 38 = 120.
            int mask = 94 ^ key;
            // The first byte uses a fixed constant, since it has no earlier byte to chain with.
            bytes[0] = (byte) (bytes[0] ^ 60);
            for (int i = 1; i < length; i++) {
                // bytes[i-1] was already decoded in the previous pass, so each byte chains on
                // plain output. For example, previous 0x61, raw 0x7A and mask 0x78 give 0x61 ^
                // 0x7A ^ 0x78 = 0x63.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any Exception, including a null input, is printed and produces an empty result.
            e.printStackTrace();
            return "";
        }
    }
}
