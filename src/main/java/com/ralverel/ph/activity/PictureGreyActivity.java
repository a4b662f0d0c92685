/*
 * Turns a picked picture grey and saves it on request. The picker's result goes through
 * handlePickedUri to showGrey. showGrey decodes the picture, builds the grey copy with toGrey,
 * keeps it in grey and reveals the preview card. save writes that copy as a PNG into the app's
 * folder, asks the media scanner to index it and toasts where it went. Pressing save before any
 * successful pick only shows a hint.
 */
package com.ralverel.ph.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPictureGreyBinding;

import java.io.InputStream;

import app.common.AppUtils;
import app.common.GrayscalePixelWriter;
import app.common.StoragePaths;

/**
 * Grey picture: the picked picture with every pixel written grey by GrayscalePixelWriter; saved as
 * PNG on request.
 */
public class PictureGreyActivity extends BaseActivity<ActivityPictureGreyBinding> {

    /**
     * Null until a picture has decoded; a later failed pick keeps the previous grey copy.
     */
    private Bitmap grey;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.tool_picture_grey));
        binding.ctl.setSubtitle(getString(R.string.tool_picture_grey_sub));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> handlePickedUri(this, uri));
        binding.button1.setOnClickListener(v -> onPickPictureClicked(launcher, v));
        binding.button2.setOnClickListener(v -> handleClick(this, v));
    }

    // A grey copy of the picture
    public static Bitmap toGrey(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        // Pixels are copied row by row into one array, so pixel (x, y) sits at index y * width +
        // x; the source bitmap itself is not touched.
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // The writer shares this array and the width, and the result bitmap is built from the same
        // array after the loop.
        GrayscalePixelWriter writer = new GrayscalePixelWriter(width, pixels);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each colour is read before the writer is called for that position, so it is
                // split into the original alpha, red, green and blue.
                int color = pixels[y * width + x];
                writer.write(x, y, Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private void showGrey(Uri uri) {
        if (uri == null) {
            return;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // decodeStream returns null for data that is not a picture; the screen then stays as it
        // was.
        if (bitmap == null) {
            return;
        }
        grey = toGrey(bitmap);
        binding.img.setImageBitmap(grey);
        binding.card.setVisibility(View.VISIBLE);
    }

    private void save() {
        if (grey == null) {
            Toast.makeText(context, R.string.pick_picture_first_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // The millisecond timestamp keeps file names apart; a null path means the PNG could not be
        // written.
        String path = AppUtils.saveBitmap(grey, "/" + getString(R.string.app_name) + "/",
                "grey_" + System.currentTimeMillis() + ".png");
        if (path == null) {
            Toast.makeText(context, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        Toast.makeText(context, getString(R.string.saved_to,
                AppUtils.substringBetween(path, StoragePaths.getExternalStoragePath(), "")), Toast.LENGTH_SHORT).show();
    }

    public static void onPickPictureClicked(ActivityResultLauncher launcher, View view) {
        launcher.launch("image/*");
    }

    public static void handlePickedUri(PictureGreyActivity activity, Uri uri) {
        activity.showGrey(uri);
    }

    public static void handleClick(PictureGreyActivity activity, View view) {
        activity.save();
    }
}
