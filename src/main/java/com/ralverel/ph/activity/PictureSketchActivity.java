/*
 * Lets the user pick an image, shows it through a sketch-style Glide transformation, and saves the
 * displayed result to storage. initActivity wires the toolbar and two buttons: the first launches
 * a GetContent picker whose result reaches handleImagePicked, which keeps a mutable copy in the
 * bitmap field and renders the filtered version into binding.img. The second runs startSketch,
 * which refuses to proceed until that field is set, then shows a loading dialog and starts a
 * background thread. saveSketch writes whatever binding.img currently draws and closes that
 * dialog.
 */
package com.ralverel.ph.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.core.AutoTransitions;

import com.bumptech.glide.Glide;
import com.google.android.material.search.ClickDispatcher2;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPictureSketchBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import listener.ActivityClickRouter;
import callback.ImagePickCallback;
import app.filter.gpu.SketchFilterTransformation;
import app.common.AppUtils;
import app.common.StoragePaths;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PictureSketchActivity extends BaseActivity<ActivityPictureSketchBinding> {


    /**
     * Holds the last successfully decoded pick and stays null until one succeeds; startSketch
     * checks it before any work starts.
     */
    private Bitmap bitmap = null;

    private static void launchImagePicker(ActivityResultLauncher launcher, View view) {
        launcher.launch(stringDecrypt("", 12));
    }

    private void goBack() {
        onBackPressed();
    }

    private void saveSketch() {
        // Reads the ImageView's drawable, not the field, so the saved image is the one Glide drew
        // after the sketch transformation; the drawable must be a BitmapDrawable for this cast.
        Bitmap bitmap = ((BitmapDrawable) binding.img.getDrawable()).getBitmap();
        String path = AppUtils.saveBitmap(bitmap, stringDecrypt("", 12) + getString(R.string.application_name) + stringDecrypt("", 12), stringDecrypt("", 12) + new SimpleDateFormat(stringDecrypt("", 12)).format(new Date()) + stringDecrypt("", 12));
        if (path != null) {
            // The scan callback runs only after the media scanner has handled the new file, so the
            // dialog is closed and the path posted to the UI thread only at that point.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, (p, uri) -> {
                Intent intent = new Intent(stringDecrypt("", 12));
                intent.setData(uri);
                context.sendBroadcast(intent);
                AppUtils.dialog.dismiss();
                runOnUiThread(new androidx.core.content.res.ResultDispatchTask(5, this, path));
            });
        } else {
            // Dismissed on failure too, since startSketch showed the dialog and this branch is the
            // only place that closes it when saving fails.
            AppUtils.dialog.dismiss();
        }
    }

    private void startSketch(View view) {
        if (bitmap == null) {
            Toast.makeText(context, stringDecrypt("", 12), Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.showLoadingDialog(context);
            // The dialog shown above is closed in saveSketch on both its success and failure
            // paths.
            new Thread(new androidx.core.widget.SketchSaveTask(6, this)).start();
        }
    }

    private void showResult(String pathselected) {
        // The toast appends the part of the path that AppUtils.substringBetween returns when given
        // the external storage root as the start marker.
        Toast.makeText(context, stringDecrypt("", 12) + AppUtils.substringBetween(pathselected, StoragePaths.getExternalStoragePath(), ""), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The font and icon settings below only take effect once init() runs, so it must stay
        // last.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);

        // uiMode 33 is a normal UI type in night mode
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 12));
        binding.ctl.setSubtitle(stringDecrypt("", 12));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickRouter(11, this));
        AppUtils.expandTouchArea(binding.linear, 10);

        // The Activity Result API requires registration during initialization, before the activity
        // starts; the launcher is then handed to the first button's listener.
        ActivityResultLauncher<String> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ImagePickCallback(7, this));

        binding.button1.setOnClickListener(new LauncherClickListener3(imagePickerLauncher, 1));
        binding.button2.setOnClickListener(new ClickDispatcher2(9, this));

    }

    private void handleImagePicked(Uri uri) {
        // A null uri means the picker was cancelled, and decodeFile returns null for unreadable
        // files; in either case the field and view stay unchanged.
        Bitmap picked = uri == null ? null : BitmapFactory.decodeFile(StoragePaths.getPathFromUri(context, uri));
        if (picked != null) {
            AutoTransitions.begin(binding.getRoot());
            binding.card.setVisibility(View.VISIBLE);
            // Copying with isMutable true gives an independent, editable ARGB_8888 bitmap whatever
            // format was decoded.
            bitmap = picked.copy(Bitmap.Config.ARGB_8888, true);
            Glide.with(this).asBitmap().load(bitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).apply(new RequestOptions().transform(new SketchFilterTransformation())).into(binding.img);
        }
    }

    // Decodes a hex string whose bytes are chained with a running XOR
    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // Each character pair becomes one byte: the first character's index in the lookup
                // string forms the high nibble and the second's the low nibble. An odd trailing
                // character is ignored.
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Example with key 12: the mask is 0x0c ^ 0x6a = 0x66. Raw bytes 0x10 and 0x20 decode
            // to 0x10 ^ 0x0c = 0x1c, then 0x1c ^ 0x20 ^ 0x66 = 0x5a.
            byte mask = (byte) (key ^ 0x6a);
            byte current = (byte) (bytes[0] ^ 0xc);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry points used by the listener and runnable classes
    public static void dispatchGoBack(PictureSketchActivity activity, View view) {
        activity.goBack();
    }

    public static void dispatchShowResult(PictureSketchActivity activity, String path) {
        activity.showResult(path);
    }

    public static void dispatchLaunchImagePicker(ActivityResultLauncher launcher, View view) {
        launchImagePicker(launcher, view);
    }

    public static void dispatchImagePicked(PictureSketchActivity activity, Uri uri) {
        activity.handleImagePicked(uri);
    }

    public static void dispatchSaveSketch(PictureSketchActivity activity) {
        activity.saveSketch();
    }

    public static void dispatchStartSketch(PictureSketchActivity activity, View view) {
        activity.startSketch(view);
    }

}
