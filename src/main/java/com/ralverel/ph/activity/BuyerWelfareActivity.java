/*
 * Shows an image described by a JSON map fetched over HTTP and lets the user save it to shared
 * storage. getImage runs from initActivity and getImageClick, but only while
 * AppUtils.hasActiveInterface() is false; its callback parses the response into a string map and
 * hands it to a runnable on the UI thread. shareClick shows the loading dialog and starts a
 * background task; saveImage writes the displayed bitmap and asks the media scanner to index the
 * file, and onImageSaved broadcasts the image URI, closes the dialog and posts a message task.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityBuyerWeifareBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.JsonParseException;

import app.common.AppUtils;

public class BuyerWelfareActivity extends BaseActivity<ActivityBuyerWeifareBinding> {
    private void getImage() {
        if (!app.common.AppUtils.hasActiveInterface()) {
            // Nothing is requested, and no dialog is touched, while hasActiveInterface() returns
            // true.
            http.RequestBuilder requestBuilder = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
            requestBuilder.url = stringDecrypt("", 105);
            requestBuilder.execute().enqueue(new BuyerWelfareActivity$1(BuyerWelfareActivity.this) {
                @Override
                public final void onSuccess(Object o) {
                    String data = (String) o;
                    app.common.AppUtils.dialog.dismiss();
                    try {
                        // The Gson type token supplies the generic map type that a plain class
                        // literal cannot express; malformed JSON raises JsonParseException, which
                        // is only printed.
                        HashMap<String, String> imageMap = (HashMap<String, String>) new com.google.gson.Gson().fromJson(data, new MapTypeToken62().type);
                        BuyerWelfareActivity.this.runOnUiThread(new androidx.core.location.BuyerWelfareImageRunnable(1, this, imageMap));
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onError(Exception e) {
                    app.common.AppUtils.dialog.dismiss();
                }
            });
        }
    }

    private void closeClick(View view) {
        finish();
    }

    private void getImageClick(View view) {
        getImage();
    }

    private void showMessage(String info) {
        // The toast shows a decoded prefix plus whatever AppUtils.substringBetween returns for the
        // part of info between the external storage path and a decoded marker.
        Toast.makeText(context, stringDecrypt("", 105) + app.common.AppUtils.substringBetween(info, app.common.StoragePaths.getExternalStoragePath(), ""), Toast.LENGTH_SHORT).show();
    }

    private void onImageSaved(String pathImages, String pathImagesCompressor, Uri imageUri) {
        // The intent action comes from stringDecrypt and carries the saved image URI as its data,
        // sent as a broadcast through context.
        Intent intent = new Intent(stringDecrypt("", 105));
        intent.setData(imageUri);
        context.sendBroadcast(intent);
        app.common.AppUtils.dialog.dismiss();
        runOnUiThread(new tasks.MessageTask(2, this, pathImages));
    }

    private void saveImage() {
        // The drawable must be a BitmapDrawable or the cast throws ClassCastException; the folder
        // name wraps the app_name string in decoded text, and the file name wraps a timestamp
        // formatted with a decoded SimpleDateFormat pattern.
        String pathImages = app.common.AppUtils.saveBitmap(((BitmapDrawable) binding.img.getDrawable()).getBitmap(),
                stringDecrypt("", 105) + getString(R.string.app_name) + stringDecrypt("", 105),
                stringDecrypt("", 105) + new SimpleDateFormat(stringDecrypt("", 105)).format(new Date()) + stringDecrypt("", 105));
        // A null path skips the scan and closes the dialog here; otherwise the dialog stays up
        // while the scan runs.
        if (pathImages != null) {
            MediaScannerConnection.scanFile(context, new String[]{pathImages}, null, new MediaScanListener(this, pathImages, 1));
        } else {
            app.common.AppUtils.dialog.dismiss();
        }
    }

    private void shareClick(View view) {
        app.common.AppUtils.showLoadingDialog(context);
        new Thread(new androidx.constraintlayout.helper.widget.BuyerWelfareSaveTask(6, this)).start();
    }

    // Decodes a hex-encoded string with a rolling XOR derived from the key
    public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] src = str.toCharArray();
            byte[] dest = new byte[len];
            for (int i = 0; i < len; i++) {
                // Two characters make one byte, the high nibble from the first character's index
                // in the alphabet string and the low nibble from the second; an odd trailing
                // character is ignored because len rounds down.
                dest[i] = (byte) ((("").indexOf(src[i * 2]) << 4) | ("").indexOf(src[i * 2 + 1]));
            }
            // With key 105 the mask is 0x45 ^ 0x69 = 0x2C; each later byte is XORed with the
            // previous decoded byte and this mask.
            byte mask = (byte) (0x45 ^ key);
            dest[0] = (byte) (0x49 ^ dest[0]);
            for (int i = 1; i < len; i++) {
                dest[i] = (byte) (dest[i] ^ dest[i - 1] ^ mask);
            }
            return new String(dest, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Static entry points used by the listener and task classes
    public static void onShowMessage(BuyerWelfareActivity activity, String info) {
        activity.showMessage(info);
    }

    public static void onCloseClick(BuyerWelfareActivity activity, View view) {
        activity.closeClick(view);
    }

    public static void handleImageSaved(BuyerWelfareActivity activity, String pathImages, String pathImagesCompressor, Uri imageUri) {
        activity.onImageSaved(pathImages, pathImagesCompressor, imageUri);
    }

    public static void onSaveImage(BuyerWelfareActivity activity) {
        activity.saveImage();
    }

    public static void onGetImageClick(BuyerWelfareActivity activity, View view) {
        activity.getImageClick(view);
    }

    public static void onShareClick(BuyerWelfareActivity activity, View view) {
        activity.shareClick(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(this.binding.toolbar);
        // Dark bar content is used unless uiMode is exactly 0x21, night mode with the normal UI
        // type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.init();
        binding.toolbar.setTitle(stringDecrypt("", 105));
        binding.toolbar.setSubtitle(stringDecrypt("", 105));

        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just installed an action bar for the toolbar, so the
        // requireNonNull check passes and the next call can skip it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new com.google.android.material.search.ClickDispatcher3(4, this));
        app.common.AppUtils.setRoundedBackground(context, binding.bottom, theme.ThemeColors.getColor(context, android.R.attr.colorBackground, R.color.bk),
                3, 0, 0);
        AppUtils.expandTouchArea(binding.bottom, 10);

        getImage();
        binding.button1.setOnClickListener(new listener.ActivityLaunchClickListener(3, this));
        binding.button2.setOnClickListener(new com.google.android.material.search.ClickDispatcher2(2, this));
    }
}
