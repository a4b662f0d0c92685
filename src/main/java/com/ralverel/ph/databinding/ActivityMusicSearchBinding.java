/*
 * Binds the activity_music_search layout to an object whose fields point at the bottom bar, two
 * cards, the play icon and its layout, the progress indicator, the list and the toolbar. inflate
 * creates the tree and defers to bind. bind searches for ten ids in turn and either hands all ten
 * views to the private constructor or throws with the resource name of the first one it did not
 * find. The root must be a CoordinatorLayout, since bind casts to that type.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralverel.ph.R;

public final class ActivityMusicSearchBinding implements ViewBinding {
    /**
     * Layout root, typed as CoordinatorLayout so that getRoot callers need no cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Public view fields are final and set once by the constructor; bind never passes null for any
     * of them.
     */
    @NonNull
    public final LinearLayoutCompat bottom;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final MaterialCardView downCard;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final AppCompatImageView play;

    @NonNull
    public final MaterialCardView playCard;

    @NonNull
    public final LinearLayoutCompat playLayout;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Called only from bind, after its ten null checks have passed.
     */
    private ActivityMusicSearchBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayoutCompat bottom, @NonNull SubtitleCollapsingToolbarLayout ctl,
            @NonNull MaterialCardView downCard, @NonNull FloatingActionButton fab,
            @NonNull AppCompatImageView play, @NonNull MaterialCardView playCard,
            @NonNull LinearLayoutCompat playLayout, @NonNull LinearProgressIndicator progressBar,
            @NonNull RecyclerView rv, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.ctl = ctl;
        this.downCard = downCard;
        this.fab = fab;
        this.play = play;
        this.playCard = playCard;
        this.playLayout = playLayout;
        this.progressBar = progressBar;
        this.rv = rv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root is detached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root itself; when
        // attaching is wanted, addView does it next, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_music_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of checks decides which id is reported. With bottom, ctl and downCard present but
     * fab absent, the message names fab, and play through toolbar are never searched.
     */
    @NonNull
    public static ActivityMusicSearchBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Every failed check breaks out of this block, skipping the return, so control reaches the
        // error lines only on a missing view.
        missingId: {
            id = R.id.bottom;
            LinearLayoutCompat bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.downCard;
            MaterialCardView downCard = ViewBindings.findChildViewById(rootView, id);
            if (downCard == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.play;
            AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.playCard;
            MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
            if (playCard == null) {
                break missingId;
            }

            id = R.id.playLayout;
            LinearLayoutCompat playLayout = ViewBindings.findChildViewById(rootView, id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all ten views exist; a root of another type makes the cast throw
            // ClassCastException.
            return new ActivityMusicSearchBinding((CoordinatorLayout) rootView, bottom, ctl, downCard, fab, play, playCard, playLayout, progressBar, rv, toolbar);
        }
        // The full resource name of the failed id, in package:type/entry form, is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 47).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        // Any exception while building the string is printed and an empty string is returned, so
        // the caller's concat still succeeds.
        try {
            // Two input characters make one byte, so a trailing odd character is ignored.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // With seed 47 from bind, key is 47 XOR 81 = 126.
            byte key = (byte) (seed ^ 81);
            // The first byte has no earlier byte to chain with, so it is only XORed with a fixed
            // constant.
            byte value = (byte) (bytes[0] ^ 4);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // value holds the previous decoded byte, so each output is input XOR previous
                // output XOR key, and every byte depends on all the bytes before it.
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
