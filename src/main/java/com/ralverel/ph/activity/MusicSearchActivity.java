/*
 * Lists and searches songs over HTTP, plays one with a MediaPlayer, lets the user seek in a dialog
 * and downloads the song with Aria. initActivity builds the seek slider and its dialog once and
 * enqueues the list request. The search dialog's confirm button leads, through onEditDialogShown
 * and saveNames, to search, which enqueues a keyword request. Each play replaces mediaPlayer, and
 * progressRunnable on the main-thread handler keeps the progress bar in step with it until
 * onDestroy stops both. Most public static methods forward to a private one or hand out a private
 * field.
 */
package com.ralverel.ph.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityMusicSearchBinding;
import com.ralverel.ph.databinding.DialogEditBinding;

import java.io.IOException;
import java.util.HashMap;

import app.common.AppUtils;
import app.common.StoragePaths;
import http.RequestBuilder;
import listener.ActivityClickListener;
import listener.ActivityClickRouter;

/**
 * Music search: lists songs (HomeMusicCallback), searches by a typed keyword (HomeMusicSearchCallback),
 * plays the picked song with a MediaPlayer in the bar at the bottom, seeks in the play dialog and
 * downloads the song.
 */
public class MusicSearchActivity extends BaseActivity<ActivityMusicSearchBinding> {
    /**
     * The one live player: play releases the previous one before making a new one, and onDestroy
     * releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Built once in initActivity and shown again for each song, so the slider inside it is reused.
     */
    private AlertDialog playDialog;
    private Slider slider;
    /**
     * Bound to the main looper, so progressRunnable runs on the UI thread and may touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Moves the progress bar with the player while the song plays.
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Only a playing player is read, so a paused or not yet prepared player leaves the bar
            // as it is. The task reposts itself every second either way, until removeCallbacks
            // stops it.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                binding.progressBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 47));
        binding.ctl.setSubtitle(stringDecrypt("", 47));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickRouter(8, this));
        AppUtils.expandTouchArea(binding.rv, 10);
        // Keeps up to 999 off-screen rows built, so scrolling back does not rebind them.
        binding.rv.setItemViewCacheSize(999);
        binding.fab.setOnClickListener(v -> showSearchDialog(v));

        slider = new Slider(context);
        slider.setLabelFormatter(value -> formatTime(this, value));
        // Only drags by the user seek. setValue from showPlayDialog reports fromUser as false and
        // so does not move playback.
        slider.addOnChangeListener((s, value, fromUser) -> {
            if (fromUser && mediaPlayer != null) {
                mediaPlayer.seekTo((int) value);
            }
        });
        // With a null positive listener, the button only closes the dialog.
        playDialog = new MaterialAlertDialogBuilder(context)
                .setView(slider)
                .setPositiveButton(stringDecrypt("", 47), null)
                .create();

        // The song list is requested only when AppUtils.hasActiveInterface() is false.
        if (!AppUtils.hasActiveInterface()) {
            RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
            request.url = stringDecrypt("", 47);
            request.build().enqueue(new HomeMusicCallback(this));
        }
    }

    private void showSearchDialog(View view) {
        DialogEditBinding dialogBinding = DialogEditBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 47), null)
                .setNegativeButton(stringDecrypt("", 47), null)
                .create();
        dialog.setTitle(stringDecrypt("", 47));
        dialog.setView(dialogBinding.getRoot());
        dialogBinding.textInputLayout.setHint(stringDecrypt("", 47));
        dialogBinding.textInputEditText.addTextChangedListener(new DialogEditTextWatcher(dialogBinding));
        // The buttons are wired once the dialog is shown, since an AlertDialog has no buttons to
        // fetch before show().
        dialog.setOnShowListener(new DialogShowDispatcher(0, dialog, this, dialogBinding));
        dialog.show();
    }

    private void bindEditDialog(AlertDialog dialog, DialogEditBinding dialogBinding) {
        // Setting the positive button's click listener here replaces the dialog's own
        // close-on-click. This lets an empty keyword keep the dialog open with its error.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener2(this, dialogBinding, dialog, 2));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogClickListener4(dialog, 2));
    }

    // The search dialog's confirm button: searches for the typed keyword.
    private void search(DialogEditBinding dialogBinding, AlertDialog dialog) {
        // An empty field shows the error and leaves the dialog open; only a non-empty keyword
        // closes it and searches.
        if (TextUtils.isEmpty(dialogBinding.textInputEditText.getText())) {
            dialogBinding.textInputLayout.setError(stringDecrypt("", 47));
            dialogBinding.textInputLayout.setErrorEnabled(true);
        } else {
            dialog.dismiss();
            if (!AppUtils.hasActiveInterface()) {
                RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
                // The keyword is URL-encoded before it goes between the two fixed parts of the
                // address, so spaces and symbols survive; for example, "a b" becomes "a%20b".
                request.url = stringDecrypt("", 47) + Uri.encode(String.valueOf(dialogBinding.textInputEditText.getText())) + stringDecrypt("", 47);
                request.build().enqueue(new HomeMusicSearchCallback(this));
            }
        }
    }

    /**
     * Plays the song whose address the map holds; MediaPreparedListener starts it and shows the
     * player bar, MusicCompletionListener resets the bar at the end.
     */
    public void play(HashMap song) {
        // Progress updates stop before the old player is released, so progressRunnable does not
        // query a released player.
        if (mediaPlayer != null) {
            handler.removeCallbacks(progressRunnable);
            mediaPlayer.release();
        }
        MusicSearchActivity$2 listener = new MusicSearchActivity$2(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPreparedListener(listener));
        mediaPlayer.setOnCompletionListener(new MusicCompletionListener(listener));
        // prepareAsync returns at once; the prepared listener, not this method, starts playback.
        try {
            mediaPlayer.setDataSource(String.valueOf(song.get(stringDecrypt("", 47))));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // When the data source fails, the shared AppUtils.dialog is closed and mediaPlayer
            // stays the new, unprepared player.
            AppUtils.dialog.dismiss();
        }
    }

    // The player bar's middle: shows the song's name and a slider to seek in it.
    private void showPlayDialog(HashMap result, HashMap song) {
        // getDuration can return -1 while the length is unknown. The floor of 1 keeps the slider's
        // end above its start at 0, and the position is clamped into 0..duration because the
        // slider rejects a value out of its range. Example: a duration of -1 and a position of 500
        // give valueTo 1 and value 1.
        int duration = Math.max(mediaPlayer.getDuration(), 1);
        slider.setValueTo(duration);
        slider.setValue(Math.min(Math.max(mediaPlayer.getCurrentPosition(), 0), duration));
        playDialog.setTitle(String.valueOf(song.get(stringDecrypt("", 47))));
        playDialog.show();
    }

    // The player bar's download card: downloads the song under its name.
    private void download(String name, HashMap song) {
        // Aria fetches the song's address into a file named after the song under external storage.
        // The name also travels with the task as its extend field.
        Aria.download(context).load(String.valueOf(song.get(stringDecrypt("", 47))))
                .ignoreCheckPermissions().ignoreFilePathOccupy()
                .setExtendField(name)
                .setFilePath(StoragePaths.getExternalStoragePath() + stringDecrypt("", 47)
                        + getString(2131820599) + stringDecrypt("", 47) + name + stringDecrypt("", 47)).create();
        // 0 is Snackbar.LENGTH_LONG. Anchoring to the bottom bar keeps the message above the
        // player.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 47), 0);
        snackbar.setAnchorView(binding.bottom);
        snackbar.setAction(stringDecrypt("", 47), new ActivityClickListener(8, new MusicSearchActivity$5(this)));
        snackbar.show();
    }

    @Override
    public void onDestroy() {
        // The handler lives on the main looper, so its pending callback is removed first to stop
        // it running after the screen is gone. The player is then released and cleared.
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Each pair of characters becomes one byte through a lookup string. The first byte is XORed
     * with a fixed constant, and each later byte becomes the previous result XOR itself XOR a mask
     * made from key, so every byte depends on all the bytes before it. Any exception is printed
     * and an empty string is returned.
     */
    public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            byte mask = (byte) (key ^ 0x3b);
            byte previous = (byte) (bytes[0] ^ 0x52);
            bytes[0] = previous;
            for (int i = 1; i < len; i++) {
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
    public static void handleClick(MusicSearchActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onEditDialogShown(MusicSearchActivity activity, AlertDialog dialog, DialogEditBinding dialogBinding,
            DialogInterface dialogInterface) {
        activity.bindEditDialog(dialog, dialogBinding);
    }

    public static void saveNames(MusicSearchActivity activity, DialogEditBinding dialogBinding, AlertDialog dialog, View view) {
        activity.search(dialogBinding, dialog);
    }

    public static void onDialogButtonClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void handleMusicResult(MusicSearchActivity activity, HashMap result, HashMap song) {
        activity.showPlayDialog(result, song);
    }

    public static void onSongSelected(MusicSearchActivity activity, String name, HashMap song) {
        activity.download(name, song);
    }

    public static String formatTime(MusicSearchActivity activity, float progress) {
        // The float progress is in milliseconds, and the cast to long happens before the division,
        // so 83500 becomes 83 seconds, shown as 01:23.
        return DateUtils.formatElapsedTime((long) progress / 1000);
    }

    public static Handler getHandler(MusicSearchActivity activity) {
        return activity.handler;
    }

    public static Runnable getProgressRunnable(MusicSearchActivity activity) {
        return activity.progressRunnable;
    }

    public static MediaPlayer getMediaPlayer(MusicSearchActivity activity) {
        return activity.mediaPlayer;
    }

    public static AlertDialog getPlayDialog(MusicSearchActivity activity) {
        return activity.playDialog;
    }
}
