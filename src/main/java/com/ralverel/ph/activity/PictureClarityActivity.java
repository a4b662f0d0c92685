/*
 * Lets the user pick a picture and shows it. The second button sharpens it with a cross-shaped
 * kernel, shows the result, saves it as a PNG and asks the media scanner to index it. The picked
 * or last sharpened image lives in bitmap, which showPicked sets and process replaces, so each
 * press sharpens the current image again. Clicks go through small static methods to the private
 * ones.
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
import com.ralverel.ph.databinding.ActivityPictureClarityBinding;

import java.io.InputStream;

import app.common.AppUtils;
import app.common.StoragePaths;

/**
 * Picture clarity: the picked picture sharpened (each colour channel of a pixel raised against its
 * four neighbours), shown and saved as PNG.
 */
public class PictureClarityActivity extends BaseActivity<ActivityPictureClarityBinding> {

    /**
     * Null until a picture decodes; process refuses to run while it is null.
     */
    private Bitmap bitmap;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.web_clarity_title));
        binding.ctl.setSubtitle(getString(R.string.web_clarity_subtitle));
        binding.toolbar.setNavigationOnClickListener(v -> handleClick(this, v));
        AppUtils.expandTouchArea(binding.linear, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                this::showPicked);
        binding.button1.setOnClickListener(v -> onLauncherClick(launcher, v));
        binding.button2.setOnClickListener(v -> onProcessClick(this, v));
    }

    // A sharpened copy: 5 times the pixel less its left, right, upper and lower neighbours, per
    // channel, kept within 0..255; the border pixels and the alpha stay as they are
    public static Bitmap sharpen(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] in = new int[width * height];
        source.getPixels(in, 0, width, 0, 0, width, height);
        // Starting from a copy keeps the border pixels, which the loops skip, unchanged. Reading
        // only from in means each pixel uses its original neighbours rather than ones already
        // sharpened.
        int[] out = in.clone();
        // A bitmap less than 3 pixels wide or high has no inner pixels, so it comes back
        // unchanged.
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int i = y * width + x;
                int pixel = in[i];
                int result = pixel & 0xff000000;
                // Shifts 0, 8 and 16 cover blue, green and red, and alpha was copied above.
                // Example: a centre of 100 with neighbours of 90 gives 500 - 360 = 140; a centre
                // of 200 with neighbours of 50 gives 800, clamped to 255.
                for (int shift = 0; shift <= 16; shift += 8) {
                    int value = 5 * (pixel >> shift & 0xff) - (in[i - 1] >> shift & 0xff) - (in[i + 1] >> shift & 0xff)
                            - (in[i - width] >> shift & 0xff) - (in[i + width] >> shift & 0xff);
                    result |= Math.max(0, Math.min(255, value)) << shift;
                }
                out[i] = result;
            }
        }
        // ARGB_8888 matches the packed ints that getPixels read.
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    private void showPicked(Uri uri) {
        // The picker gives null when the user backs out without choosing.
        if (uri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap picked = BitmapFactory.decodeStream(in);
            // A file that does not decode leaves the previous picture in place.
            if (picked == null) {
                return;
            }
            bitmap = picked;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        binding.img.setImageBitmap(bitmap);
        // The card is shown only once a picture has been loaded.
        binding.card.setVisibility(View.VISIBLE);
    }

    private void process() {
        if (bitmap == null) {
            Toast.makeText(context, R.string.web_pick_picture_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // The sharpened copy replaces bitmap, so pressing again sharpens the result further.
        bitmap = sharpen(bitmap);
        binding.img.setImageBitmap(bitmap);
        // The file name carries the current time in milliseconds, so each save makes a new file in
        // the folder named after the app.
        String path = AppUtils.saveBitmap(bitmap, "/" + getString(R.string.app_name) + "/",
                "clarity_" + System.currentTimeMillis() + ".png");
        if (path == null) {
            Toast.makeText(context, R.string.web_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Scanning the saved file makes it show up in gallery apps.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        Toast.makeText(context, getString(R.string.web_saved_to,
                AppUtils.substringBetween(path, StoragePaths.getExternalStoragePath(), "")), Toast.LENGTH_SHORT).show();
    }

    public static void onLauncherClick(ActivityResultLauncher launcher, View view) {
        // The MIME filter limits the picker to images.
        launcher.launch("image/*");
    }

    public static void onProcessClick(PictureClarityActivity activity, View view) {
        activity.process();
    }

    public static void handleClick(PictureClarityActivity activity, View view) {
        activity.onBackPressed();
    }
}
