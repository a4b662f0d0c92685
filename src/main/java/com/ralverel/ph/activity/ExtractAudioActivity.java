/*
 * Lets the user pick a file with the system content picker, shows its resolved path in a card, and
 * on request extracts a track from it into a folder under external storage named after the app.
 * initActivity wires the toolbar and both buttons, the picker result goes to showPickedFile, and
 * onExtractClicked reads the path back from binding.path. Extraction runs on a new thread in
 * scanAudioFile; on success MediaScannerConnection indexes the output and notifyFileSaved
 * broadcasts its Uri, closes the loading dialog and posts a snackbar. The success, failure and
 * IOException paths each close the shared loading dialog.
 */
package com.ralverel.ph.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.TransitionManager;

import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityExtractAudioBinding;

import app.common.AppUtils;
import app.common.StoragePaths;
import app.common.VideoUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExtractAudioActivity extends BaseActivity<ActivityExtractAudioBinding> {

    /**
     * Receives the GetContent result; a null uri, as when the picker is cancelled, leaves the card
     * and the path as they were.
     */
    public void showPickedFile(Uri uri) {
        if (uri != null) {
            TransitionManager.beginDelayedTransition(binding.getRoot());
            binding.card.setVisibility(View.VISIBLE);
            // The displayed text is the only record of the picked file, and scanAudioFile later
            // reads it back as the input path.
            binding.path.setText(StoragePaths.getPathFromUri(context, uri));
        }
    }
    private void onBackClicked(View v) {
        onBackPressed();
    }
    /**
     * Static so the click lambda in initActivity can pass in the launcher; the argument given to
     * launch is the MIME filter GetContent uses.
     */
    public static void onPickClicked(ActivityResultLauncher launcher, View v) {
        launcher.launch(stringDecrypt("", 122));
    }
    private void showSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 122) + getString(R.string.app_name) + stringDecrypt("", 122) + text, Snackbar.LENGTH_LONG);
        // The action's handler is empty, so tapping it only dismisses the snackbar.
        snackbar.setAction(stringDecrypt("", 122), v -> {
        });
        snackbar.show();
    }
    /**
     * Runs from the media scanner callback, which may be off the main thread, so the snackbar is
     * posted with runOnUiThread.
     */
    public void notifyFileSaved(final String filePath, String path, Uri uri) {
        Intent intent = new Intent(stringDecrypt("", 122));
        intent.setData(uri);
        context.sendBroadcast(intent);
        AppUtils.dialog.dismiss();
        runOnUiThread(() -> showSnackbar(filePath));
    }
    /**
     * filePath is only the file name; the full output path is rebuilt here the same way
     * onExtractClicked builds the folder, so the two expressions must stay in step.
     */
    public void scanAudioFile(final String filePath) {
        try {
            String inputFilePath = binding.path.getText().toString();
            String outputAudioPath = StoragePaths.getExternalStoragePath() + stringDecrypt("", 122) + getString(R.string.app_name) + stringDecrypt("", 122) + filePath;
            // A false result and an IOException both close the loading dialog, so on these paths
            // it is not left open.
            boolean success = VideoUtils.extractTrack(inputFilePath, outputAudioPath);
            if (success) {
                // Scanning makes the new file visible to media apps, and its callback continues
                // the chain in notifyFileSaved.
                MediaScannerConnection.scanFile(context, new String[]{outputAudioPath}, null, (path, uri) -> notifyFileSaved(filePath, path, uri));
            } else {
                AppUtils.dialog.dismiss();
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.dialog.dismiss();
        }
    }
    public void onExtractClicked(View v) {
        // With nothing picked, only a toast is shown: no dialog is opened and no thread is
        // started.
        if (TextUtils.isEmpty(binding.path.getText())) {
            Toast.makeText(context, stringDecrypt("", 122), Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.showLoadingDialog(context);
            // The file name is built from the current time, so each extraction gets a name from
            // the moment it started.
            SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 122));
            String currentDateAndTime = sdf.format(new Date());
            // The output folder is created before the thread starts, so extractTrack writes into a
            // folder that already exists.
            if (!StoragePaths.fileExists(StoragePaths.getExternalStoragePath() + stringDecrypt("", 122) + getString(R.string.app_name) + stringDecrypt("", 122))) {
                StoragePaths.ensureDirectory(StoragePaths.getExternalStoragePath() + stringDecrypt("", 122) + getString(R.string.app_name) + stringDecrypt("", 122));
            }
            final String filePath = stringDecrypt("", 122) + currentDateAndTime + stringDecrypt("", 122);
            // Extraction runs off the UI thread; the dialog shown above stays up until
            // scanAudioFile or notifyFileSaved closes it.
            new Thread(() -> scanAudioFile(filePath)).start();
        }
    }

    // Decodes a hex string and undoes the chained XOR obfuscation.
    public static String stringDecrypt(String hexStr, int dynamicKey) {
        try {
            // Two hex characters make one byte, so an odd trailing character is dropped.
            int len = hexStr.length() / 2;
            byte[] result = new byte[len];
            final String hexChars = "";
            char[] the_hex_chars_array = hexStr.toCharArray();
            for (int i = 0; i < len; i++) {
                // A character's position in hexChars gives its 4-bit value; the first of the pair
                // is shifted into the high nibble.
                result[i] = (byte) ((hexChars.indexOf(the_hex_chars_array[i * 2]) << 4) | hexChars.indexOf(the_hex_chars_array[i * 2 + 1]));
            }
            // The key byte comes from the argument; for 122 it is 122 ^ 4 = 126.
            byte dynamicKeyByte = (byte) (dynamicKey ^ 4);
            result[0] = (byte) (result[0] ^ 28);
            for (int i = 1; i < len; i++) {
                // result[i - 1] has already been decoded in place, so each byte depends on the
                // decoded byte before it and the loop must run left to right.
                result[i] = (byte) (result[i] ^ result[i - 1] ^ dynamicKeyByte);
            }
            return new String(result, "");
        } catch (Exception e) {
            // Any exception, such as an unknown charset name, is printed and the method returns an
            // empty string.
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Makes the bars transparent, pads the toolbar below the status bar, and picks dark or
        // light icons from the uiMode comparison.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 122));
        binding.ctl.setSubtitle(stringDecrypt("", 122));
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        // Enlarges the tap area of binding.linear by the given amount.
        AppUtils.expandTouchArea(binding.linear, 10);

        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is registered during setup and not inside the click handler.
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::showPickedFile);

        binding.button1.setOnClickListener(v -> ExtractAudioActivity.onPickClicked(launcher, v));
        binding.button2.setOnClickListener(this::onExtractClicked);
    }

}
