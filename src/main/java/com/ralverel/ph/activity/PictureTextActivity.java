/*
 * Renders a picked picture as text. showText decodes the chosen content into bitmap and calls
 * render, which also runs on every slider change. render converts the bitmap with toText, using
 * the slider's value as the column count, and shows the text in the card. Nothing is shown until a
 * picture has decoded.
 */
package com.ralverel.ph.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPictureTextBinding;

import java.io.InputStream;

import app.common.AppUtils;

/**
 * Picture to text: the picked picture drawn with characters, a denser character for a darker
 * part; the slider sets how many characters make a line.
 */
public class PictureTextActivity extends BaseActivity<ActivityPictureTextBinding> {

    // From dark to light
    private static final String CHARS = "@%#*+=-:. ";

    private Bitmap bitmap;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.tool_picture_text));
        binding.ctl.setSubtitle(getString(R.string.tool_picture_text_sub));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                this::showText);
        binding.button1.setOnClickListener(new LauncherClickListener2(launcher, 1));
        binding.seekbar.setLabelFormatter(PictureTextActivity::formatLabel);
        // Each slider move redoes the whole conversion on the UI thread; with no picture yet,
        // render does nothing.
        binding.seekbar.addOnChangeListener((slider, value, fromUser) -> render());
    }

    private void showText(Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // A stream that does not decode sets bitmap to null, so render leaves the earlier text
            // in place; an exception keeps the previous bitmap.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        render();
    }

    private void render() {
        if (bitmap != null) {
            binding.textview.setText(toText(bitmap, (int) binding.seekbar.getValue()));
            binding.card.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lines of columns characters; a character stands for a cell twice as tall as wide, since
     * characters are about that shape.
     */
    public static String toText(Bitmap source, int columns) {
        // Example: 800 x 600 with 100 columns gives cell 8, so cells are 8 wide and 16 tall: 100
        // characters per line and 37 lines, with the last 8 pixel rows unused. More columns than
        // pixel columns give cell 1 and longer lines, and a columns value of 0 throws
        // ArithmeticException.
        int cell = Math.max(1, source.getWidth() / columns);
        StringBuilder text = new StringBuilder();
        for (int y = 0; y + cell * 2 <= source.getHeight(); y += cell * 2) {
            for (int x = 0; x + cell <= source.getWidth(); x += cell) {
                // One pixel is sampled per cell, centred horizontally and at the vertical middle
                // of the 2 * cell tall cell. Both coordinates stay inside the picture because the
                // loops only take whole cells.
                int color = source.getPixel(x + cell / 2, y + cell);
                int brightness = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
                // The index is brightness * 9 / 255: 0 gives '@', 255 gives the space, and 128
                // gives index 4, '+'.
                text.append(CHARS.charAt(brightness * (CHARS.length() - 1) / 255));
            }
            text.append('\n');
        }
        return text.toString();
    }

    public static String formatLabel(float value) {
        // Truncates, so 12.7 shows as 12, matching the cast in render.
        return String.valueOf((int) value);
    }

    public static void launchImagePicker(ActivityResultLauncher launcher, View view) {
        launcher.launch("image/*");
    }
}
