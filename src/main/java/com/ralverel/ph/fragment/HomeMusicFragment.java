/*
 * A music page that fills its list from a request sent on the first lazy load, searches on the
 * keyboard's search action, and plays songs through a single MediaPlayer field. play replaces that
 * player and rebinds the play button to it, togglePlay pauses or resumes it, and onDestroy
 * releases it. lazyLoad sets listCallback, and randomPlay needs it to dispatch a row click. The
 * static entry points at the end let listener classes reach the private methods.
 */
package com.ralverel.ph.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;

import com.ralverel.ph.activity.ActivityClickListener2;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentHomeMusicBinding;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;

import app.callback.MultiFragmentListener;
import app.common.AppUtils;
import http.RequestBuilder;
import listener.PlayerClickListener;

/**
 * A music page: lists songs (HomeMusicFragment$1), searches by the typed keyword
 * (HomeMusicFragment$3), plays the picked song (HomeMusicCallback hands it to play), pauses and
 * resumes it, and plays a random song of the list.
 */
public class HomeMusicFragment extends BaseFragment<FragmentHomeMusicBinding> {
    /**
     * At most one player is held: play releases the old one before making a new one, and onDestroy
     * releases it and clears the field.
     */
    private MediaPlayer mediaPlayer;
    private HomeMusicFragment$1 listCallback;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeMusicBinding binding, FragmentActivity context) {
        AppUtils.expandTouchArea(binding.rv, 10);
        // Keeps up to 999 off-screen rows cached instead of rebinding them on scroll.
        binding.rv.setItemViewCacheSize(999);
        binding.random.setOnClickListener(new ActivityClickListener2(13, this));
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action runs a search and consumes the event; other actions return
            // false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(String.valueOf(binding.textInputEditText.getText()));
                return true;
            }
            return false;
        });
    }

    @Override
    public void lazyLoad() {
        // While AppUtils.hasActiveInterface() is true, no request is sent and listCallback is not
        // set here.
        if (!AppUtils.hasActiveInterface()) {
            listCallback = new HomeMusicFragment$1(this);
            RequestBuilder request = new RequestBuilder();
            request.url = stringDecrypt("", 92);
            request.build().enqueue(listCallback);
        }
    }

    private void search(String keyword) {
        if (!TextUtils.isEmpty(keyword) && !AppUtils.hasActiveInterface()) {
            RequestBuilder request = new RequestBuilder();
            // Uri.encode percent-escapes the keyword before it is placed between the two URL
            // parts; for example, a space becomes %20.
            request.url = stringDecrypt("", 92) + Uri.encode(keyword) + stringDecrypt("", 92);
            request.build().enqueue(new HomeMusicFragment$3(this, binding));
        }
    }

    /**
     * Plays the song whose address the map holds; the play button then pauses and resumes it.
     */
    public void play(HashMap song) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // prepareAsync returns at once, so playback and the icon change wait until this listener
        // runs.
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            binding.play.setIconResource(2131165514);
        });
        mediaPlayer.setOnCompletionListener(mp -> binding.play.setIconResource(2131165516));
        // The button is rebound to the new player each time, so it never toggles a released one.
        binding.play.setOnClickListener(new PlayerClickListener(1, this, mediaPlayer));
        try {
            mediaPlayer.setDataSource(String.valueOf(song.get(stringDecrypt("", 92))));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void togglePlay(MediaPlayer player) {
        if (player.isPlaying()) {
            player.pause();
            binding.play.setIconResource(2131165516);
        } else {
            player.start();
            binding.play.setIconResource(2131165514);
        }
    }

    // Plays a song picked at random from the list, as a click on its row does.
    private void randomPlay(View view) {
        BaseAdapter adapter = (BaseAdapter) binding.rv.getAdapter();
        // This guards nextInt: an empty list would make nextInt(0) throw IllegalArgumentException.
        if (listCallback == null || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // nextInt(n) gives 0 to n-1; for example, 0 to 4 for an item count of five.
        int position = new Random().nextInt(adapter.getItemCount());
        new MultiFragmentListener(4, listCallback, adapter).onItemClick(view, position, adapter.data.get(position));
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            // For the key 92 used throughout this class, the mask is 92 ^ 0x17 = 75.
            byte mask = (byte) (key ^ 0x17);
            byte previous = (byte) (bytes[0] ^ 0x6c);
            bytes[0] = previous;
            for (int i = 1; i < len; i++) {
                // previous carries the decoded byte forward, the same chain the binding classes
                // run in place.
                previous = (byte) (previous ^ bytes[i] ^ mask);
                bytes[i] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry points for the listener classes
    public static void onPlayClick(HomeMusicFragment fragment, MediaPlayer player, View view) {
        fragment.togglePlay(player);
    }

    public static void onRandomPlayClick(HomeMusicFragment fragment, View view) {
        fragment.randomPlay(view);
    }
}
