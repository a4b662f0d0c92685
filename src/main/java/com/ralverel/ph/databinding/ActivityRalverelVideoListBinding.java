/*
 * Connects the views of the activity_ralverel_video_list layout, including a TabLayout and a
 * ViewPager2, to typed fields. The inflate methods build the view tree from the layout and pass
 * its root to bind. bind looks up five children by id in a fixed order and either returns a
 * binding that holds them all or throws on the first id that cannot be found. The root is held
 * privately and returned by getRoot, while the children are public final fields set once in the
 * private constructor. stringDecrypt supplies the opening text of the exception message.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralverel.ph.R;

public final class ActivityRalverelVideoListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so the only way to get an instance is through bind, which checks every view for
     * null first.
     */
    private ActivityRalverelVideoListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull TabLayout tab,
            @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.ctl = ctl;
        this.tab = tab;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRalverelVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place the root, for
        // example as an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRalverelVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done here with addView rather than by the inflater, so bind always receives
        // the layout root itself and not the parent.
        View root = inflater.inflate(R.layout.activity_ralverel_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRalverelVideoListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Lookups run in the order appbar, ctl, tab, toolbar, viewPager, and a null result breaks
        // out to the error path. Because id is updated before each lookup, it holds the first
        // missing id; with tab and viewPager both absent, the error names tab.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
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

            // The root is cast to CoordinatorLayout only on success, so a failed lookup is
            // reported before a root of the wrong type causes a ClassCastException.
            return new ActivityRalverelVideoListBinding((CoordinatorLayout) rootView, appbar, ctl, tab, toolbar,
                    viewPager);
        }
        // Resolves the numeric id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 91).concat(missingId));
    }

    /**
     * Each pair of input characters gives one byte: the high four bits come from the first
     * character's index in a lookup string and the low four bits from the second's. The bytes are
     * then un-chained with XOR and turned into text. Any exception is printed and produces an
     * empty string rather than being thrown to the caller.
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
            // With key 91 the mask is 58 ^ 91 = 97.
            int mask = 58 ^ key;
            // The first byte is XORed with a fixed constant, since it has no previous byte to
            // chain from.
            bytes[0] = (byte) (bytes[0] ^ 15);
            for (int i = 1; i < length; i++) {
                // Uses bytes[i - 1] after it has been updated, so each step depends on every byte
                // before it.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
