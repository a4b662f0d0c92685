/*
 * Binds the views of the activity_disk_search layout: a collapsing toolbar layout, a floating
 * action button, tabs, a text input field and its layout, a toolbar and a ViewPager2, all under a
 * CoordinatorLayout root. The inflate overloads create the tree and pass it to bind. Bind finds
 * the seven views by id in a fixed order and returns one object whose fields never change. When a
 * view cannot be found, bind stops at it and throws a NullPointerException with that view's
 * resource name. The message prefix comes from stringDecrypt, which converts character pairs into
 * bytes and undoes an XOR chain keyed by its seed.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.ph.R;

public final class ActivityDiskSearchBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewpager;

    private ActivityDiskSearchBinding(@NonNull CoordinatorLayout rootView,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull FloatingActionButton fab,
            @NonNull TabLayout tab, @NonNull TextInputEditText textInputEditText,
            @NonNull TextInputLayout textInputLayout, @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.ctl = ctl;
        this.fab = fab;
        this.tab = tab;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDiskSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiskSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so the parent only lends layout parameters. The view
        // is added below only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_disk_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiskSearchBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            // The lookups run in this order and stop at the first miss. If both tab and viewpager
            // are missing, for example, the error names tab.
            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.textInputEditText;
            // The edit text and its enclosing layout are looked up separately by their own ids, so
            // both must be present in the layout.
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Every lookup succeeded; the cast requires a CoordinatorLayout root and throws
            // ClassCastException otherwise.
            return new ActivityDiskSearchBinding((CoordinatorLayout) rootView, ctl, fab, tab, textInputEditText, textInputLayout, toolbar, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Seed 12 sets the key for the message prefix, and the missing view's resource name
        // follows it.
        throw new NullPointerException(stringDecrypt("", 12).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // Two input characters make each byte, so an odd final character is left out.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // The first character's position in the lookup string is shifted into the high
                // four bits and joined with the second's position as the low bits; 3 and 10 give
                // 58.
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // For bind's seed 12, key is 12 ^ 41 = 37.
            byte key = (byte) (seed ^ 41);
            // Only the first byte uses the fixed 63; it starts the chain carried in value.
            byte value = (byte) (bytes[0] ^ 63);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // value carries the previously decoded byte, so each output depends on all earlier
                // ones and on key.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed and the method returns an empty string.
            e.printStackTrace();
            return "";
        }
    }
}
