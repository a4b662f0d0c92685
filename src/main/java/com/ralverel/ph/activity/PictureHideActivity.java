/*
 * Combines two pictures into one PNG with transparency that shows the first over white and the
 * second over black. The picker's result goes to setPicture, which stores the decoded picture in
 * first or second according to PictureHideActivity$1.state, so the state must be set before each
 * pick is launched. makeHidden needs both pictures. It runs hide on a new thread and posts the
 * progress to the UI thread. It then shows the result, saves it into the app's folder and hands
 * the saved path to the media scanner. A failed save closes the loading dialog and toasts.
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
import androidx.constraintlayout.core.state.ItemClickDispatcher;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPictureHideBinding;

import java.io.InputStream;

import app.common.AppUtils;
import listener.ActivityClickListener;

/**
 * Hidden picture: of two pictures, one PNG with transparency that shows the first on a white
 * background and the second on a black one. Which picture a pick fills is kept in
 * PictureHideActivity$1.state (0 first, 1 second).
 */
public class PictureHideActivity extends BaseActivity<ActivityPictureHideBinding> {

    /**
     * Shown over white; its size sets the size of the result.
     */
    public Bitmap first;
    /**
     * Shown over black; stretched to the first picture's size before mixing.
     */
    public Bitmap second;
    /**
     * Passed to the progress runnable and the scan listener, carrying this screen in its this$0
     * field.
     */
    public final PictureHideActivity$1 callback = new PictureHideActivity$1(this);

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.tool_picture_hide));
        binding.ctl.setSubtitle(getString(R.string.tool_picture_hide_sub));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new ItemClickDispatcher(10, this));
        binding.button1.setOnClickListener(new LauncherClickListener4(launcher, 2));
        binding.button2.setOnClickListener(new LauncherClickListenerB(launcher, 0));
        binding.button3.setOnClickListener(new ActivityClickListener(11, this));
    }

    private void setPicture(Uri uri) {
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
        if (bitmap == null) {
            return;
        }
        // State 0 fills the first picture, any other value the second.
        if (PictureHideActivity$1.state == 0) {
            first = bitmap;
            binding.img1.setImageBitmap(bitmap);
        } else {
            second = bitmap;
            binding.img2.setImageBitmap(bitmap);
        }
    }

    private void makeHidden() {
        if (first == null || second == null) {
            Toast.makeText(context, R.string.pick_both_pictures, Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.showLoadingDialog(context);
        new Thread(() -> {
            // hide runs off the UI thread, and each progress fraction is posted back with
            // runOnUiThread because views may only change there.
            Bitmap result = hide(first, second, progress -> runOnUiThread(new ProgressUpdateRunnable(callback, progress)));
            runOnUiThread(() -> binding.img.setImageBitmap(result));
            String path = AppUtils.saveBitmap(result, "/" + getString(R.string.app_name) + "/",
                    "hide_" + System.currentTimeMillis() + ".png");
            if (path != null) {
                MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScanListener2(callback, path));
            } else {
                AppUtils.dialog.dismiss();
                runOnUiThread(() -> Toast.makeText(context, R.string.save_failed, Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    public interface Progress {
        void update(float fraction);
    }

    /**
     * Each pixel gets grey g and alpha a such that over white it shows the first picture's
     * brightness lifted into 128..255 and over black the second's lowered into 0..127: over white
     * g*a + 255*(1-a) = top, over black g*a = bottom, so a = 255 - top + bottom and g = 255 * bottom / a.
     */
    public static Bitmap hide(Bitmap onWhite, Bitmap onBlack, Progress progress) {
        int width = onWhite.getWidth();
        int height = onWhite.getHeight();
        // Filtered scaling makes the second picture exactly width by height, so both row reads
        // below cover the same pixels; a second picture of another shape is stretched.
        Bitmap scaled = Bitmap.createScaledBitmap(onBlack, width, height, true);
        // Only one row is held at a time, in three arrays of width ints, instead of whole-picture
        // arrays.
        int[] top = new int[width];
        int[] bottom = new int[width];
        int[] out = new int[width];
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            onWhite.getPixels(top, 0, width, 0, y, width, 1);
            scaled.getPixels(bottom, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                // light lies in 128..255 and dark in 0..127, so alpha lies in 0..254 and is never
                // below dark. Example: brightness 200 over 100 gives light 228, dark 50, alpha 77
                // and grey 255 * 50 / 77 = 165; over black 165 * 77 / 255 ≈ 50, over white that
                // plus 178 ≈ 228.
                int light = 128 + brightness(top[x]) / 2;
                int dark = brightness(bottom[x]) / 2;
                int alpha = 255 - light + dark;
                // alpha is 0 only when light is 255 and dark is 0; grey is then set to 0 instead
                // of dividing by zero.
                int grey = alpha == 0 ? 0 : Math.min(255, 255 * dark / alpha);
                out[x] = Color.argb(alpha, grey, grey, grey);
            }
            result.setPixels(out, 0, width, 0, y, width, 1);
            // Updates come every 32 rows and on the last row, which reports exactly 1.0; for 100
            // rows the fractions are 0.01, 0.33, 0.65, 0.97 and 1.0.
            if (progress != null && (y % 32 == 0 || y == height - 1)) {
                progress.update((y + 1) / (float) height);
            }
        }
        return result;
    }

    private static int brightness(int color) {
        // The weights sum to 1000, so white gives 255, and pure red gives 255 * 299 / 1000 = 76
        // after integer division.
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    // First picture (shown on white)
    public static void pickImage(ActivityResultLauncher launcher, View view) {
        // The state is set before launching, so the result that arrives later goes into first.
        PictureHideActivity$1.state = 0;
        launcher.launch("image/*");
    }

    // Second picture (shown on black)
    public static void launchImagePicker(ActivityResultLauncher launcher, View view) {
        PictureHideActivity$1.state = 1;
        launcher.launch("image/*");
    }

    public static void handlePickedImage(PictureHideActivity activity, Uri uri) {
        activity.setPicture(uri);
    }

    public static void onHideClick(PictureHideActivity activity, View view) {
        activity.makeHidden();
    }
}
