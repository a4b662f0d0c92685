/*
 * Builds a PNG filled with one colour. The colour comes from a colour picker dialog and is kept in
 * the color field. The width and height come from two sliders, read when the make button is
 * pressed. make() draws the bitmap and previews it on the UI thread, then saves it on a new thread
 * through AppUtils.saveBitmap. On success the media scanner's callback runs onImageSaved, which
 * broadcasts the scanned uri, closes the loading dialog and toasts the location; a failed save
 * closes the dialog and toasts instead, so the loading dialog is closed on both paths.
 */
package com.ralverel.ph.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPictureColorMakeBinding;
import com.ralverel.ph.widget.ColorPickerDialog;

import app.common.AppUtils;
import app.common.StoragePaths;

/**
 * Colour picture: a PNG of one colour, its width and height from two sliders, saved and scanned.
 */
public class PictureColorMakeActivity extends BaseActivity<ActivityPictureColorMakeBinding> {

    /**
     * Opaque to start; each picked colour replaces it, and make() reads it at the time of the
     * click.
     */
    private int color = 0xFF2196F3;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        // Dark status-bar font and navigation icons are used for every uiMode value other than 33.
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.tool_picture_color_make));
        binding.ctl.setSubtitle(getString(R.string.tool_picture_color_make_sub));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        binding.color.setBackgroundColor(color);
        // Both sliders show their value truncated to an int, matching the cast make() applies to
        // getValue().
        binding.seekbar1.setLabelFormatter(PictureColorMakeActivity::formatValue);
        binding.seekbar2.setLabelFormatter(PictureColorMakeActivity::formatValue);
        binding.selectColor.setOnClickListener(v -> onColorMakeClick(this, v));
        binding.button1.setOnClickListener(v -> onMakeClick(this, v));
    }

    private void pickColor() {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.dialogType = 0;
        // With the alpha slider a transparent colour can be picked; the ARGB_8888 bitmap keeps
        // that alpha in the PNG.
        builder.showAlphaSlider = true;
        builder.color = color;
        ColorPickerDialog dialog = builder.create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int selected) {
                color = selected;
                binding.color.setBackgroundColor(selected);
            }

            // Dismissing without a pick changes nothing, so the previous colour stays.
            @Override
            public void onDialogDismissed(int dialogId) {
            }
        });
        dialog.show(getSupportFragmentManager(), "color");
    }

    // The picture of the chosen colour and size
    public static Bitmap makeBitmap(int width, int height, int color) {
        // A width or height of 0 makes createBitmap throw IllegalArgumentException; slider values
        // such as 99.9 arrive here already truncated to 99.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private void make() {
        Bitmap bitmap = makeBitmap((int) binding.seekbar1.getValue(), (int) binding.seekbar2.getValue(), color);
        binding.img.setImageBitmap(bitmap);
        AppUtils.showLoadingDialog(context);
        new Thread(() -> {
            // The millisecond timestamp keeps the names of successive saves apart; a null path
            // means the save failed.
            String path = AppUtils.saveBitmap(bitmap, "/" + getString(R.string.app_name) + "/",
                    "color_" + System.currentTimeMillis() + ".png");
            if (path != null) {
                MediaScannerConnection.scanFile(context, new String[]{path}, null,
                        (scannedPath, uri) -> onImageSaved(this, path, scannedPath, uri));
            } else {
                AppUtils.dialog.dismiss();
                runOnUiThread(() -> Toast.makeText(context, R.string.save_failed, Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    public static String formatValue(float value) {
        return String.valueOf((int) value);
    }

    public static void onColorMakeClick(PictureColorMakeActivity activity, View view) {
        activity.pickColor();
    }

    public static void onMakeClick(PictureColorMakeActivity activity, View view) {
        activity.make();
    }

    public static void onImageSaved(PictureColorMakeActivity activity, String path, String scannedPath, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        activity.sendBroadcast(intent);
        AppUtils.dialog.dismiss();
        // The scan callback may arrive off the UI thread, so the toast is posted with
        // runOnUiThread. The location it shows is the saved path passed through
        // AppUtils.substringBetween against the external storage path.
        activity.runOnUiThread(() -> Toast.makeText(activity.context, activity.getString(R.string.saved_to,
                AppUtils.substringBetween(path, StoragePaths.getExternalStoragePath(), "")), Toast.LENGTH_SHORT).show());
    }
}
