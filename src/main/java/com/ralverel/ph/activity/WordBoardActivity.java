/*
 * Lets the user compose a text board: enter text, pick text and background colours in
 * colour-picker dialogs, choose a size on a slider, then open WordBoardShowActivity with those
 * values as intent extras. initActivity wires the screen once: immersive bars, toolbar titles, the
 * inset handler for the floating button and click listeners built from numbered dispatcher
 * objects. The two colour fields are the shared state, written by the pickers and read by the
 * preview. Every visible string and extra key comes from stringDecrypt with key 33.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityWordBoardBinding;
import com.ralverel.ph.widget.ColorPickerDialog;

import app.common.AppUtils;
import com.google.android.material.slider.Slider;
import com.google.android.material.slider.Slider.OnSliderTouchListener;

public class WordBoardActivity extends BaseActivity<ActivityWordBoardBinding> {

    /**
     * Chosen text colour as ARGB, starting at opaque white (-1 is 0xFFFFFFFF).
     */
    private int textColor = -1;
    /**
     * Chosen background colour, starting at opaque black (0xFF000000).
     */
    private int backColor = -16777216;

    /**
     * Opens a picker seeded with the current text colour, with the alpha slider shown and presets
     * off. A selection stores the colour and paints the swatch. Dismissing without choosing leaves
     * the old value, and that value is still sent on preview.
     */
    private void onTextColorClick(View v) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.dialogType = 0;
        builder.allowPresets = false;
        builder.color = textColor;
        builder.showAlphaSlider = true;
        ColorPickerDialog dialog =
                                builder.create();
        dialog.setColorPickerDialogListener(
                                new ColorPickerDialogListener() {
                                    @Override
                                    public void onColorSelected(int dialogId, final int color) {
                                        textColor = color;
                                        binding.textColor.setBackgroundColor(color);
                                    }

                                    @Override
                                    public void onDialogDismissed(int dialogId) {}
                                });
        dialog.show(getSupportFragmentManager(), stringDecrypt("", 33));
    }

    /**
     * Same flow as onTextColorClick, but it reads and writes backColor and paints the background
     * swatch.
     */
    private void onBackColorClick(View v) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.dialogType = 0;
        builder.allowPresets = false;
        builder.color = backColor;
        builder.showAlphaSlider = true;
        ColorPickerDialog dialog =
                                builder.create();
        dialog.setColorPickerDialogListener(
                                new ColorPickerDialogListener() {
                                    @Override
                                    public void onColorSelected(int dialogId, final int color) {
                                        backColor = color;
                                        binding.backColor.setBackgroundColor(color);
                                    }

                                    @Override
                                    public void onDialogDismissed(int dialogId) {}
                                });
        dialog.show(getSupportFragmentManager(), stringDecrypt("", 33));
    }

    private void navigateBack(View v) {
        onBackPressed();
    }

    /**
     * Sets a 20dp margin on the left, top and right of the floating button, and 20dp plus the
     * system bottom inset below it, so it clears the navigation bar. For example, a 48px bottom
     * inset with 20dp at 2.0 density gives 88px. The insets are returned unconsumed.
     */
    private WindowInsetsCompat applyInsets(View view, WindowInsetsCompat windowInsets, com.google.android.material.internal.ViewUtils.RelativePadding padding) {
        ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).setMargins(
                                (int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20), (int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20),
                                (int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20), windowInsets.getSystemWindowInsetBottom()+(int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20));
        return windowInsets;
    }

    /**
     * Truncates toward zero, so 36.8 is labelled "36". This matches the int cast applied to the
     * size extra, so the label shows the value that is sent.
     */
    private static String formatSliderLabel(float value) {
        return String.valueOf(((int) (value)));
    }

    /**
     * An empty field only shows an inline error and starts nothing. Otherwise four extras go out,
     * and their keys must equal the keys WordBoardShowActivity reads or the defaults there apply.
     */
    private void onPreviewClick(View v) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(stringDecrypt("", 33));
            binding.textInputLayout.setErrorEnabled(true);
        } else {
            Intent intent = new Intent(this.context, WordBoardShowActivity.class);
            intent.putExtra(stringDecrypt("", 33), String.valueOf(binding.textInputEditText.getText()));
            intent.putExtra(stringDecrypt("", 33), backColor);
            intent.putExtra(stringDecrypt("", 33), textColor);
            // The slider value is truncated to int because the show screen reads it with
            // getIntExtra.
            intent.putExtra(stringDecrypt("", 33), (int) binding.seekbar1.getValue());
            startActivity(intent);
        }
    }

    /**
     * Decodes a string of character pairs: each pair's lookup positions give the high and low
     * nibble of one byte, and an odd trailing character is ignored. The mask is key XOR 0x2b, so
     * key 33 gives 0x21 ^ 0x2b = 0x0a. Input shorter than two characters leaves the array empty,
     * so reading the first byte throws and the catch returns its fallback.
     */
    public static String stringDecrypt(String data, int key) {
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int idx = 0; idx < length; idx++) {
                int pos = idx * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[idx] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x2b);
            // The first byte uses its own fixed constant, and the chain below starts from it.
            byte last = (byte) (bytes[0] ^ 0x14);
            bytes[0] = last;
            // Each byte is XORed with the previously decoded byte and the mask, so the bytes must
            // be decoded in order.
            for (int idx = 1; idx < length; idx++) {
                last = (byte) (last ^ bytes[idx] ^ mask);
                bytes[idx] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * These static bridges let code outside the class invoke the private handlers.
     */
    public static void handleNavigationClick(WordBoardActivity activity, View view) {
        activity.navigateBack(view);
    }

    public static String formatLabel(float value) {
        return formatSliderLabel(value);
    }

    public static void handlePreviewClick(WordBoardActivity activity, View view) {
        activity.onPreviewClick(view);
    }

    public static void handleTextColorClick(WordBoardActivity activity, View view) {
        activity.onTextColorClick(view);
    }

    public static void handleBackColorClick(WordBoardActivity activity, View view) {
        activity.onBackColorClick(view);
    }

    public static WindowInsetsCompat handleInsets(WordBoardActivity activity, View view, WindowInsetsCompat windowInsets,
            com.google.android.material.internal.ViewUtils.RelativePadding padding) {
        return activity.applyInsets(view, windowInsets, padding);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar barConfig = com.gyf.immersionbar.ImmersionBar.with(this);
        barConfig.transparentBar();
        barConfig.titleBar((binding.toolbar));
        // A uiMode of 0x21 is night mode with the normal UI type. Only that exact value gets light
        // status fonts and navigation icons. Any other value, including night mode with another UI
        // type, gets dark ones.
        barConfig.statusBarDarkFont(!(
                                getResources().getConfiguration().uiMode == 0x21));
        barConfig.navigationBarDarkIcon(!(
                                getResources().getConfiguration().uiMode == 0x21));
        barConfig.init();
        setSupportActionBar(binding.toolbar);
        // Titles are set after setSupportActionBar so they are applied to the collapsing toolbar
        // layout.
        binding.ctl.setTitle(stringDecrypt("", 33));
        binding.ctl.setSubtitle(stringDecrypt("", 33));
        binding.toolbar.setNavigationOnClickListener(new listeners.ViewClickListener(21, this));
        AppUtils.expandTouchArea((binding.linear), 10);
        com.google.android.material.internal.ViewUtils.doOnApplyWindowInsets((binding.fab), new com.google.android.material.sidesheet.DrawerInsetsDispatcher(12, this));
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence,int i,int i1,int i2) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence,int i,int i1,int i2) {
                                        // Any edit clears the error left by a failed preview.
                                        binding.textInputLayout.setErrorEnabled(false);
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                    }
                                });
        binding.selectColor1.setOnClickListener(new handlers.ViewClickHandler(14, this));
        binding.selectColor2.setOnClickListener(new listener.ActivityClickListener(18, this));
        // The slider's labels come from a formatter object built with selector 7.
        binding.seekbar1.setLabelFormatter(new androidx.constraintlayout.core.state.WordBoardLabelFormatter(7));
        binding.seekbar1.addOnSliderTouchListener(new OnSliderTouchListener() {
                                    @Override
                                    public void onStopTrackingTouch(@NonNull Slider materialSlider) {
                                    }

                                    @Override
                                    public void onStartTrackingTouch(@NonNull Slider materialSlider) {
                                    }
                                });
        // The floating button starts the preview through a dispatcher built with selector 15.
        binding.fab.setOnClickListener(new com.google.android.material.search.ClickDispatcher4(15, this));
    }
}
