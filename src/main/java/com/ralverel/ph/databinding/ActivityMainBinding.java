/*
 * Links the activity_main layout to a typed holder for its ten child views and the DrawerLayout
 * root. inflate creates the tree and hands it to bind, which looks up nine ids in order, among
 * them two separate TabLayouts, a ViewPager2 and a NavigationView. The drawer is not looked up; it
 * is the root itself. The first missing id aborts the lookups with a NullPointerException carrying
 * that id's resource name, so the constructor only ever receives non-null views.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralverel.ph.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    /**
     * The same object as rootView, since bind passes the cast root for both; getRoot() and drawer
     * can be used interchangeably.
     */
    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final NavigationView drawerRoot;

    @NonNull
    public final FloatingActionButton fab;

    /**
     * movieTab and tab have the same type but come from different ids, R.id.movieTab and R.id.tab,
     * so they are separate views.
     */
    @NonNull
    public final TabLayout movieTab;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; only bind constructs it, once every lookup has produced a view.
     */
    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull BottomNavigationView bottomNavigationView, @NonNull SubtitleCollapsingToolbarLayout ctl,
            @NonNull DrawerLayout drawer, @NonNull NavigationView drawerRoot,
            @NonNull FloatingActionButton fab, @NonNull TabLayout movieTab, @NonNull TabLayout tab,
            @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottomNavigationView = bottomNavigationView;
        this.ctl = ctl;
        this.drawer = drawer;
        this.drawerRoot = drawerRoot;
        this.fab = fab;
        this.movieTab = movieTab;
        this.tab = tab;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is detached and has no layout parameters taken
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout parameters here; when attachToParent is true it must
        // not be null, because addView is called on it next.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Lookups run in the order written and any null breaks to the error path, so with, say,
        // ctl and viewPager both missing, only ctl is named.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.drawerRoot;
            NavigationView drawerRoot = ViewBindings.findChildViewById(rootView, id);
            if (drawerRoot == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.movieTab;
            TabLayout movieTab = ViewBindings.findChildViewById(rootView, id);
            if (movieTab == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The drawer is taken from the root instead of by id, so its cast fails with
            // ClassCastException when the layout's root is not a DrawerLayout, after all nine
            // lookups have passed.
            DrawerLayout drawer = (DrawerLayout) rootView;

            return new ActivityMainBinding((DrawerLayout) rootView, appbar, bottomNavigationView, ctl, drawer,
                    drawerRoot, fab, movieTab, tab, toolbar, viewPager);
        }
        // The numeric id last stored is resolved to its full package:type/entry resource name; an
        // id with no resource entry makes getResourceName throw NotFoundException first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 48).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            // Each byte is built from a pair of characters, high four bits first, so a string of
            // 2n characters gives n bytes.
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // bind passes 48, so the mask is 102 ^ 48 = 86.
            int mask = 102 ^ key;
            // XOR with 0 leaves the first byte unchanged; only the bytes after it are masked and
            // chained.
            bytes[0] = (byte) (bytes[0] ^ 0);
            for (int i = 1; i < length; i++) {
                // Each step reads the byte just decoded, so the order of this loop cannot change.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // A decoding failure is printed and replaced by an empty string, so it never reaches
            // bind as an exception.
            e.printStackTrace();
            return "";
        }
    }
}
