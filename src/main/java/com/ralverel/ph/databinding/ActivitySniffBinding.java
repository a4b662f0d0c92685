/*
 * Binds the sniff screen: a CoordinatorLayout root containing a search edit text, a TabLayout, a
 * MaterialToolbar and a ViewPager2. Both inflate overloads produce a root view and call bind. bind
 * fetches the four children in a fixed order and builds the binding only if all are present.
 * Otherwise it throws with the name of the first missing id after a prefix from stringDecrypt.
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
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.ph.R;

/**
 * Fields are final and non-null after construction, because the constructor is private and only
 * reached from bind after every lookup succeeds.
 */
public final class ActivitySniffBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextInputEditText searchEdit;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The ViewPager2 and TabLayout are bound independently. Nothing here links them, so connecting
     * tabs to pages is left to the caller.
     */
    @NonNull
    public final ViewPager2 viewpager;

    private ActivitySniffBinding(@NonNull CoordinatorLayout rootView, @NonNull TextInputEditText searchEdit,
            @NonNull TabLayout tab, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.tab = tab;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySniffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySniffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only to generate layout params. It is joined to the root explicitly
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_sniff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySniffBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Every lookup first records its id, so a break always leaves id equal to the view that
        // was not found.
        missingId: {
            id = R.id.search_edit;
            TextInputEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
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

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // All four children were found. The root must still be a CoordinatorLayout, or the
            // cast throws ClassCastException.
            return new ActivitySniffBinding((CoordinatorLayout) rootView, searchEdit, tab, toolbar,
                    viewpager);
        }
        // The failing id is resolved to its resource name and appended to the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 21).concat(missingId));
    }

    /**
     * Two characters form one byte through their positions in the lookup string, the first giving
     * the high four bits. The XOR chain is then undone from the front.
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
            // The first byte uses a fixed constant. Every later byte XORs in mask and the previous
            // decoded byte, so example values prev 0x41, stored 0x10 and mask 0x22 give 0x73.
            int mask = 58 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 46);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Returns an empty string after printing the error, so bind can still build a message.
            e.printStackTrace();
            return "";
        }
    }
}
