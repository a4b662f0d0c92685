/*
 * Compresses a picked picture to JPEG. showPicture reads the chosen content fully into memory,
 * keeps its byte count as originalSize and decodes the bitmap from those same bytes.
 * compressPicture then encodes that bitmap at the slider's quality and shows both sizes. It writes
 * the JPEG into a folder named after the app on external storage and asks the media scanner to
 * index it. All of this runs on the UI thread.
 */
package com.ralverel.ph.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.ralverel.ph.databinding.ActivityPictureCompressBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.common.AppUtils;
import listener.ActivityClickListener;
import app.common.StoragePaths;

/**
 * Picture compression: the picked picture saved as JPEG at the slider's quality; shows the size of
 * the picked file and of the JPEG.
 */
public class PictureCompressActivity extends BaseActivity<ActivityPictureCompressBinding> {

    private Bitmap bitmap;
    /**
     * Byte count of the picked file itself, not of the decoded bitmap, so the text compares file
     * size before and after.
     */
    private long originalSize;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.tool_picture_compress));
        binding.ctl.setSubtitle(getString(R.string.tool_picture_compress_sub));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                this::showPicture);
        binding.button1.setOnClickListener(new LauncherClickListener4(launcher, 1));
        binding.button2.setOnClickListener(new ActivityClickListener(10, this));
    }

    private void showPicture(Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // Reading the bytes once gives both the size and the input for decoding, so the
            // content is opened only once.
            byte[] data = in.readAllBytes();
            originalSize = data.length;
            // Bytes that do not decode give null here, so compressPicture then asks for a picture
            // again.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        binding.img.setImageBitmap(bitmap);
        binding.textview.setText(AppUtils.formatFileSize(originalSize));
    }

    // The picture as JPEG at the quality (0 to 100)
    public static byte[] compress(Bitmap source, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoding into memory gives the compressed size before any file is written; JPEG keeps no
        // alpha channel, and quality runs from 0 to 100.
        source.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    private void compressPicture() {
        if (bitmap == null) {
            Toast.makeText(context, R.string.pick_picture_first_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] jpeg = compress(bitmap, (int) binding.seekbar.getValue());
        binding.textview.setText(getString(R.string.compressed_size, AppUtils.formatFileSize(originalSize),
                AppUtils.formatFileSize(jpeg.length)));
        File dir = new File(StoragePaths.getExternalStoragePath() + "/" + getString(R.string.app_name));
        // The mkdirs result is not checked; if the folder cannot be made, opening the stream below
        // fails and the save_failed toast is shown.
        dir.mkdirs();
        File file = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // No scan callback is given, so the toast below is shown without waiting for the scan to
        // finish.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        Toast.makeText(context, getString(R.string.saved_to,
                AppUtils.substringBetween(file.getAbsolutePath(), StoragePaths.getExternalStoragePath(), "")), Toast.LENGTH_SHORT).show();
    }

    public static void pickImage(ActivityResultLauncher launcher, View view) {
        launcher.launch("image/*");
    }

    public static void onCompressClick(PictureCompressActivity activity, View view) {
        activity.compressPicture();
    }
}
