/*
 * Renders an SVG taken from the launching intent onto a square bitmap filled with a chosen colour,
 * shows it, and saves it as a PNG. initActivity reads the name and SVG text, then calls render,
 * which rebuilds the shared icon field through makeIcon. The colour dialog updates backColor and
 * renders again, and save writes whatever icon holds. A failed render leaves icon null, so save
 * then does nothing until a later render succeeds.
 */
package com.ralverel.ph;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.caverock.androidsvg.SVG;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityIconMakerBinding;
import com.ralverel.ph.widget.ColorPickerDialog;

import app.common.AppUtils;
import app.common.StoragePaths;

/**
 * Icon maker: the SVG icon handed over by the icon search, drawn on a square background of a
 * chosen colour, saved as a PNG.
 */
public class IconMakerActivity extends BaseActivity<ActivityIconMakerBinding> {

    /**
     * Edge length of the square bitmap in pixels. makeIcon derives its margin from it, so with 512
     * the picture fills the box from 64 to 448, which is 384 pixels across.
     */
    public static final int SIZE = 512;

    private String name;
    private String svg;
    /**
     * Starts opaque, but the picker has its alpha slider on. A translucent pick gives a
     * translucent background in the saved PNG, because drawColor paints over the new bitmap's
     * transparent pixels.
     */
    private int backColor = 0xFF2196F3;
    /**
     * Holds the last successful render, or null after a failure. save reads only this field, never
     * the image view.
     */
    private Bitmap icon;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        // Dark status and navigation icons are used unless the configuration's uiMode is exactly
        // 33. Any other value of uiMode gives dark icons.
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        // Both extras are read under keys produced by stringDecrypt. name only feeds the subtitle,
        // while svg is the text makeIcon parses.
        name = getIntent().getStringExtra(stringDecrypt("", 41));
        svg = getIntent().getStringExtra(stringDecrypt("", 41));
        binding.ctl.setTitle(getString(R.string.tool_icon_maker));
        binding.ctl.setSubtitle(name);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        binding.color.setBackgroundColor(backColor);
        binding.selectColor.setOnClickListener(v -> handleClick(this, v));
        binding.button1.setOnClickListener(v -> onIconClick(this, v));
        // Draws once with the default colour, so a preview and a saveable icon exist before any
        // click.
        render();
    }

    // The icon at three quarters of the square, centred on the background colour
    public static Bitmap makeIcon(String svgText, int backColor) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);
        SVG svg = SVG.getFromString(svgText);
        // One eighth of the side is left on each edge: 512 / 8 = 64. The picture is scaled into
        // the 64..448 rectangle whatever its own size.
        float margin = SIZE / 8f;
        canvas.drawPicture(svg.renderToPicture(), new RectF(margin, margin, SIZE - margin, SIZE - margin));
        return bitmap;
    }

    private void render() {
        try {
            // String.valueOf hands getFromString a non-null string. A parse failure lands in the
            // catch below.
            icon = makeIcon(String.valueOf(svg), backColor);
            binding.img.setImageBitmap(icon);
        } catch (Exception e) {
            e.printStackTrace();
            // binding.img keeps showing the previous bitmap, but clearing the field stops save
            // from writing it.
            icon = null;
        }
    }

    private void pickColor() {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.dialogType = 0;
        builder.showAlphaSlider = true;
        // Preselects the current colour, so reopening the picker shows the last choice.
        builder.color = backColor;
        ColorPickerDialog dialog = builder.create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                // Stored before render runs, because render reads backColor.
                backColor = color;
                binding.color.setBackgroundColor(color);
                render();
            }

            @Override
            public void onDialogDismissed(int dialogId) {
            }
        });
        dialog.show(getSupportFragmentManager(), "color");
    }

    private void save() {
        // Nothing to save after a failed render.
        if (icon == null) {
            return;
        }
        // The millisecond timestamp in the name gives repeated saves distinct files. A null path
        // means the write failed.
        String path = AppUtils.saveBitmap(icon, "/" + getString(R.string.app_name) + "/",
                "icon_" + System.currentTimeMillis() + ".png");
        if (path == null) {
            Toast.makeText(context, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Registers the new file with the media store so gallery apps can find it.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        // The toast shows the path with the external storage root cut away by substringBetween.
        Toast.makeText(context, getString(R.string.saved_to,
                AppUtils.substringBetween(path, StoragePaths.getExternalStoragePath(), "")), Toast.LENGTH_SHORT).show();
    }

    // The background colour
    public static void handleClick(IconMakerActivity activity, View view) {
        activity.pickColor();
    }

    // Save
    public static void onIconClick(IconMakerActivity activity, View view) {
        activity.save();
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String stringDecrypt(String s, int seed) {
        // Each pair of characters becomes one byte: the position of each character in the alphabet
        // string gives a high and a low nibble. The XOR chain is then undone: the first byte is
        // XORed with 0x3a, and each later byte with the previously decoded byte and the key. With
        // seed 41 the key is 41 ^ 0x2d = 4. Any exception prints its trace and gives an empty
        // string.
        try {
            // An odd trailing character is ignored.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) (seed ^ 0x2d);
            byte previous = (byte) (bytes[0] ^ 0x3a);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                // Each output byte depends on the one decoded before it, so decoding must run in
                // order from the first byte.
                previous = (byte) (previous ^ bytes[index] ^ key);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
