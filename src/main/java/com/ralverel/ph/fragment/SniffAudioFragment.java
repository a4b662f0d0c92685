/*
 * Lists captured audio entries in a RecyclerView and offers a dialog for each item to open its
 * link in BrowserActivity, queue it as an Aria download, or copy it to the clipboard. Entries come
 * in through addImages and are cleared through removeDataAll, and both hand the work to the
 * adapter built over listmap in onInitView. A MediaPlayer, a Slider and a self-reposting Runnable
 * on a Handler make up a poller that reads the playback position once a second. onInitView must
 * run before the adapter-backed methods, because adapter is created there.
 */
package com.ralverel.ph.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.common.AppUtils;
import app.common.StoragePaths;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.adapter.SniffAudioAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentSniffAudioBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SniffAudioFragment extends BaseFragment<FragmentSniffAudioBinding> {
    private SniffAudioAdapter adapter;
    private MediaPlayer mediaPlayer;
    private Slider seekBar ;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * While true, the poller writes the playback position into the slider; setting it false lets
     * the slider move without being overwritten.
     */
    private boolean tracking = true;
    /**
     * Bound to the looper of the thread that constructs the fragment, so the poller runs on that
     * thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Reposts itself every 1000 ms whether or not audio is playing, so once started it runs until
     * it is removed from the handler. It reads mediaPlayer and seekBar, which must be set by then.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long currentPosition = mediaPlayer.getCurrentPosition();
                if(tracking){
                    seekBar.setValue((int) currentPosition);
                }
            }
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Wraps the millisecond count in a Date and formats it with a SimpleDateFormat built from the
     * decoded pattern.
     */
    private String formatTime(int milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat( stringDecrypt("", 41) );
        return sdf.format(date);
    }
    @Override
    public void lazyLoad() {

    }
    @Override
    @SuppressLint("SimpleDateFormat")
    public void onInitView(Bundle savedInstanceState, FragmentSniffAudioBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        AppUtils.expandTouchArea(binding.rv, 10);
        mediaPlayer = new MediaPlayer();
        adapter = new SniffAudioAdapter(listmap);
        // An item click opens the action dialog for that entry, passing the clicked view, its data
        // map and its index.
        adapter.setOnItemClickListener((view, data, index) -> showItemMenu(binding, view, data, index));
        binding.rv.setAdapter(adapter);
    }
    public void removeDataAll(){
        adapter.removeDataAll();
    }

    /**
     * Dismisses the dialog first, then starts BrowserActivity with one value from the item map as
     * a string extra; String.valueOf turns a missing entry into the text null.
     */
    public void openInBrowser(AlertDialog dialog, HashMap _data, View view) {
        dialog.dismiss();
        startActivity(new Intent(context, BrowserActivity.class).putExtra(stringDecrypt("", 41),String.valueOf(_data.get(stringDecrypt("", 41)))));
    }


    private void openDownloads(View view){
        startActivity(new Intent(context, DownloadActivity.class));
    }

    public void copyLink(AlertDialog dialog, HashMap _data, View view) {
        dialog.dismiss();
        ((ClipboardManager)context.getSystemService(stringDecrypt("", 41))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 41), String.valueOf(_data.get(stringDecrypt("", 41)))));
        Toast.makeText(context, stringDecrypt("", 41), Toast.LENGTH_SHORT).show();
    }

    public void showItemMenu(FragmentSniffAudioBinding binding, View _view, HashMap data, int index) {

        // The buttons are created with null listeners and given their handlers in the show
        // listener. A listener set on the button itself replaces the dialog's automatic dismissal,
        // so each handler dismisses the dialog itself.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setNeutralButton(stringDecrypt("", 41),null)
                .setNegativeButton(stringDecrypt("", 41),null)
                .setPositiveButton(stringDecrypt("", 41),null)
                .create();
        // guessFileName makes a title from the URL alone, with no content disposition or MIME
        // type.
        dialog.setTitle(URLUtil.guessFileName(String.valueOf(data.get(stringDecrypt("", 41))),null,null ));
        dialog.setMessage(String.valueOf(data.get(stringDecrypt("", 41))));
        dialog.setOnShowListener(di->{
            Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button btnNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            btnPositive.setOnClickListener(view -> openInBrowser(dialog, data, view));

            btnNegative.setOnClickListener(view -> {
                dialog.dismiss();
                // Creates an Aria download task that skips its permission and occupied-path
                // checks. The file is saved under external storage, in a folder named by a string
                // resource, with a name built from the current time in the decoded pattern plus a
                // suffix.
                Aria.download(context)
                        .load(String.valueOf(data.get(stringDecrypt("", 41))))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(stringDecrypt("", 41))
                        .setFilePath(StoragePaths.getExternalStoragePath()+stringDecrypt("", 41)+getString(2131820599)+stringDecrypt("", 41)+new SimpleDateFormat(stringDecrypt("", 41)).format(new Date())+stringDecrypt("", 41))
                        .create();
                // The snackbar action opens DownloadActivity so the user can follow the new task.
                Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 41), Snackbar.LENGTH_LONG);
                snackbar.setAction(stringDecrypt("", 41), v -> openDownloads(v));
                snackbar.show();
            });

            btnNeutral.setOnClickListener(view -> copyLink(dialog, data, view));
        });
        dialog.show();
    }

    /**
     * Adds one entry through the adapter, which was built over listmap.
     */
    public void addImages(HashMap<String, Object> hashMap) {
        adapter.addData(hashMap);
    }
    /**
     * Uses the same chained XOR as the video fragment: character pairs become bytes through their
     * positions in KEY, the first byte is XORed with 'a', and each later one with the previous
     * output byte and KeyNumber ^ 0x5a. Every call here passes 41, which gives 0x29 ^ 0x5a = 0x73.
     * An input that is too short throws and returns the fallback literal.
     */
    public static String stringDecrypt(String encryptedHex, int KeyNumber) {
        String KEY = "";
        try {
            // 将十六进制字符串转换为字节数组
            int length = encryptedHex.length() / 2;
            byte[] encryptedBytes = new byte[length];
            char[] hexChars = encryptedHex.toCharArray();
            for (int i = 0; i < length; i++) {
                int high = KEY.indexOf(hexChars[i * 2]) << 4;
                int low = KEY.indexOf(hexChars[i * 2 + 1]);
                encryptedBytes[i] = (byte) (high | low);
            }

            byte[] keyBytes = new byte[length];
            keyBytes[0] = (byte) ('a');
            byte key = (byte) (KeyNumber ^ 0x5a);
            for (int i = 1; i < length; i++) {
                keyBytes[i] = key;
            }

            // 逐字节解密
            byte[] decryptedBytes = new byte[length];
            decryptedBytes[0] = (byte) (encryptedBytes[0] ^ keyBytes[0]);
            for (int i = 1; i < length; i++) {
                int xorResult = decryptedBytes[i - 1] ^ encryptedBytes[i];
                decryptedBytes[i] = (byte) (xorResult ^ keyBytes[i]);
            }

            // 将解密后的字节转换为字符串
            return new String(decryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
