/*
 * Links the activity_live_player layout to a typed holder. inflate builds the view tree and passes
 * its root to bind, which finds the VideoView by id and stores it with the FrameLayout root. If
 * the video view is absent, bind throws a NullPointerException naming the id's resource, so a
 * binding never holds a null view.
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

import com.ralverel.ph.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityLivePlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final VideoView videoView;

    /**
     * Private so that instances come only from bind, after the video view has been found.
     */
    private ActivityLivePlayerBinding(@NonNull FrameLayout rootView, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets the inflater take layout parameters from the parent
        // without attaching the view; attaching is done next by addView, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_live_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLivePlayerBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The layout's root must be a FrameLayout; any other root type fails here with
            // ClassCastException.
            return new ActivityLivePlayerBinding((FrameLayout) rootView, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 103).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            // Two input characters form one byte, so with an odd length the last character is
            // dropped.
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // With key 103 from bind, the mask is 30 ^ 103 = 121; each later byte is XORed with
            // this mask and with the byte before it, already decoded, so one wrong byte alters
            // every byte after it.
            int mask = 30 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 107);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // A failure while decoding is printed and returned as an empty string instead of being
            // thrown to bind.
            e.printStackTrace();
            return "";
        }
    }
}
