/*
 * Lets the user pick a picture and finds its dominant colour with Palette. It shows the picture, a
 * swatch of the colour and its HEX and RGB forms. showColor stores the colour in color and both
 * texts in formats. A tap on the card lists formats in a dialog, and the chosen row is copied to
 * the clipboard.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.palette.graphics.Palette;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPictureColorBinding;

import java.io.InputStream;

import app.common.AppUtils;

/**
 * Picture colours: the picked picture's dominant colour (from a Palette), shown as a swatch and as
 * HEX; a tap on it offers the colour as HEX or RGB to copy.
 */
public class PictureColorActivity extends BaseActivity<ActivityPictureColorBinding> {

    /**
     * The dominant colour as a packed ARGB int.
     */
    private int color;
    /**
     * Empty until a picture is read. After that, index 0 is the HEX text and index 1 the RGB text,
     * the order the dialog shows and onDialogClick indexes.
     */
    private String[] formats = new String[0];

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.tool_picture_color));
        binding.ctl.setSubtitle(getString(R.string.tool_picture_color_sub));
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(this, v));
        AppUtils.expandTouchArea(binding.linear, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> onPictureSelected(this, uri));
        binding.button1.setOnClickListener(v -> launchImagePicker(launcher, v));
        binding.card.setOnClickListener(v -> handleClick(this, v));
    }

    private void showColor(Uri uri) {
        // Null when the picker is closed without a choice.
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
        // A file that does not decode leaves the previous colour and texts as they were.
        if (bitmap == null) {
            return;
        }
        binding.img.setImageBitmap(bitmap);
        // Black is used when Palette finds no dominant swatch.
        color = Palette.from(bitmap).generate().getDominantColor(Color.BLACK);
        // The mask drops alpha, so only six hex digits show. Example: 0xFF3366CC gives "#3366CC"
        // and "rgb(51, 102, 204)".
        formats = new String[]{String.format("#%06X", color & 0xFFFFFF),
                "rgb(" + Color.red(color) + ", " + Color.green(color) + ", " + Color.blue(color) + ")"};
        binding.color.setBackgroundColor(color);
        binding.textview.setText(formats[0] + "\n" + formats[1]);
        binding.card.setVisibility(View.VISIBLE);
    }

    private void showFormats() {
        // There is nothing to offer before a picture has been read.
        if (formats.length == 0) {
            return;
        }
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.colour)
                .setItems(formats, (dialog, which) -> onDialogClick(this, dialog, which))
                .show();
    }

    public static void launchImagePicker(ActivityResultLauncher launcher, View view) {
        launcher.launch("image/*");
    }

    public static void onPictureSelected(PictureColorActivity activity, Uri uri) {
        activity.showColor(uri);
    }

    public static void handleClick(PictureColorActivity activity, View view) {
        activity.showFormats();
    }

    // Copies the chosen form of the colour
    public static void onDialogClick(PictureColorActivity activity, DialogInterface dialog, int which) {
        // which is the tapped row, so it indexes formats directly.
        AppUtils.copy(activity.formats[which], activity.context);
        Toast.makeText(activity.context, R.string.copied, Toast.LENGTH_SHORT).show();
    }

    public static void onBackClick(PictureColorActivity activity, View view) {
        activity.onBackPressed();
    }
}
