/*
 * Gives typed access to the activity_wallpaper_two layout: app bar, collapsing toolbar, toolbar, a
 * SmartRefreshLayout, a RecyclerView and two MaterialButtonToggleGroups. inflate produces the view
 * tree and bind checks that every required child exists before building the immutable binding. The
 * root view doubles as the coordinator field and must be a CoordinatorLayout. If a child is
 * absent, bind reports the first missing id by resource name in a NullPointerException whose
 * prefix comes from stringDecrypt.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.ph.R;

public final class ActivityWallpaperTwoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * coordinator is the root itself, cast once in bind, so it and getRoot() always return the
     * same CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * toggle and toggle2 are separate views found under separate ids. Both must exist in the
     * layout for bind to succeed.
     */
    @NonNull
    public final MaterialButtonToggleGroup toggle;

    @NonNull
    public final MaterialButtonToggleGroup toggle2;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityWallpaperTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull CoordinatorLayout coordinator, @NonNull SubtitleCollapsingToolbarLayout ctl,
            @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
            @NonNull MaterialButtonToggleGroup toggle, @NonNull MaterialButtonToggleGroup toggle2,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.ctl = ctl;
        this.rv = rv;
        this.srl = srl;
        this.toggle = toggle;
        this.toggle2 = toggle2;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWallpaperTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. When attachToParent is true, the root is added with
     * addView afterwards, which requires a non-null parent.
     */
    @NonNull
    public static ActivityWallpaperTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallpaper_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWallpaperTwoBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // The lookup order decides which id is reported when several views are missing, because
        // only the earliest failure is reported.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            // Example: if toggle exists but toggle2 does not, the next assignment leaves id at
            // R.id.toggle2 and the toolbar is never looked up.
            id = R.id.toggle;
            MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.toggle2;
            MaterialButtonToggleGroup toggle2 = ViewBindings.findChildViewById(rootView, id);
            if (toggle2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityWallpaperTwoBinding((CoordinatorLayout) rootView, appbar, coordinator, ctl, rv, srl, toggle, toggle2, toolbar);
        }
        // id still holds the failing lookup's id, and getResourceName converts it into a readable
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 72).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // Every two input characters form one byte through a lookup of each character's
            // position. An odd final character is dropped.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // This version uses seed ^ 101 as the key and 103 for the first byte, unlike the
            // constants in the other wallpaper bindings. Example: seed 72 gives key 72 ^ 101 = 45.
            byte key = (byte) (seed ^ 101);
            byte value = (byte) (bytes[0] ^ 103);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // value carries the previous decoded byte, so each output byte depends on all
                // earlier ones plus the key.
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
