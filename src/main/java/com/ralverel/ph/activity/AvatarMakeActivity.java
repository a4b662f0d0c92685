/*
 * Shows a web page in the WebView and connects it to two native flows. A file input on the page
 * stores its callback in filePathCallback and opens the content picker; onImagePicked answers that
 * callback with the chosen picture. A download from the page opens showSaveDialog, whose confirm
 * button leads to saveAvatarFile, which builds the target path and hands the download to
 * AvatarMakeActivity$3. Every text comes from stringDecrypt.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityAvatarMakeBinding;
import com.ralverel.ph.databinding.DialogSaveFileBinding;

import app.common.StoragePaths;

/**
 * The avatar maker: a web page ($4 keeps its links in the view) whose picture input is filled from
 * the picture picker, and whose downloads are saved under a name asked in the save-file dialog.
 */
public class AvatarMakeActivity extends BaseActivity<ActivityAvatarMakeBinding> {

    /**
     * Registered in initActivity; AndroidX requires activity-result registration to happen before
     * the activity reaches STARTED.
     */
    private ActivityResultLauncher<String> launcher;
    /**
     * The page's pending file request, held from onShowFileChooser until onImagePicked answers it,
     * then cleared so it is answered only once.
     */
    private ValueCallback<Uri[]> filePathCallback;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 29));
        binding.ctl.setSubtitle(stringDecrypt("", 29));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> onImagePicked(uri));
        // The page needs JavaScript and DOM storage to run.
        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.getSettings().setDomStorageEnabled(true);
        binding.web.setWebViewClient(new AvatarMakeActivity$4());
        binding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                filePathCallback = callback;
                new LauncherClickListener4(launcher, 0).onClick(webView);
                return true;
            }
        });
        // URLUtil.guessFileName takes the name from the Content-Disposition header when there is
        // one, otherwise from the last URL path segment, for example "pic.png" for a URL ending in
        // /pic.png.
        binding.web.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                showSaveDialog(url, URLUtil.guessFileName(url, contentDisposition, mimetype)));
        binding.web.loadUrl(stringDecrypt("", 29));
    }

    public static void pickImage(ActivityResultLauncher launcher, View view) {
        // GetContent takes a MIME type as its input, so the decoded string decides which files the
        // picker offers.
        launcher.launch(stringDecrypt("", 29));
    }

    private void onImagePicked(Uri uri) {
        if (filePathCallback != null) {
            // GetContent returns null when the user cancels; passing null, not an empty array,
            // tells the page that nothing was chosen.
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            filePathCallback = null;
        }
    }

    // Asks the name to save the page's download under; the name starts as the one the download gives.
    private void showSaveDialog(String url, String fileName) {
        DialogSaveFileBinding dialogBinding = DialogSaveFileBinding.inflate(LayoutInflater.from(context));
        dialogBinding.textInputEditText.setText(fileName);
        dialogBinding.textInputEditText.addTextChangedListener(new AvatarMakeActivity$1(dialogBinding));
        // The buttons are created with null listeners and wired in the show listener, because
        // getButton returns null before the dialog is shown. Replacing the click listener there
        // also stops the confirm button from closing the dialog by itself, so an empty name can
        // leave it open with an error.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 29), null)
                .setNegativeButton(stringDecrypt("", 29), null)
                .create();
        dialog.setTitle(stringDecrypt("", 29));
        dialog.setView(dialogBinding.getRoot());
        dialog.setOnShowListener(dialogInterface -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                    new DispatchingClickListener(this, dialogBinding, fileName, url, dialog, context, 0));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogCloseClickListener(dialog, 0));
        });
        dialog.show();
    }

    /**
     * Static so a listener that holds only the dialog can close it without a reference to the
     * screen.
     */
    public static void onDialogButtonClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    // Saves the download (url) under the name typed in, in the app's folder, through AvatarMakeActivity$3,
    // which closes the dialog once it is saved.
    public static void saveAvatarFile(AvatarMakeActivity activity, DialogSaveFileBinding binding, String fileName,
            String url, AlertDialog dialog, Context context, View view) {
        String name = String.valueOf(binding.textInputEditText.getText());
        // An empty name shows the error and returns with the dialog still open, so nothing is
        // downloaded.
        if (TextUtils.isEmpty(name)) {
            binding.textInputLayout.setErrorEnabled(true);
            binding.textInputLayout.setError(stringDecrypt("", 29));
            return;
        }
        // The path is the external storage root, a decoded piece, the app's string resource,
        // another decoded piece and the typed name, in that order.
        String path = StoragePaths.getExternalStoragePath() + stringDecrypt("", 29) + context.getString(2131820599)
                + stringDecrypt("", 29) + name;
        new AvatarMakeActivity$3(activity, binding, dialog, name, context, path).download(url, path);
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Same scheme as in AtlasParseActivity with different constants: seed 29 (0x1d) XOR
            // 0x4e gives a key of 0x53, and the first byte is XORed with 0x27.
            byte key = (byte) (seed ^ 0x4e);
            byte value = (byte) (bytes[0] ^ 0x27);
            bytes[0] = value;
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ key);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Failures are printed and give an empty string, so callers never see an exception
            // from decoding.
            e.printStackTrace();
            return "";
        }
    }
}
