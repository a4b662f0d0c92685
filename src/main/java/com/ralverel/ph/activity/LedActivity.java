/*
 * Lets the user set up text, colors, size and speed, previews them live in binding.mv, then opens
 * LedShowActivity with those settings. The text and background colors live in two fields that the
 * color picker dialogs update. The text watcher and the two sliders update the preview. The show
 * button checks that text was entered, then passes the text, both colors, speed (seekbar2) and
 * size (seekbar1) as intent extras. Strings, extra keys and dialog tags are decoded by this
 * class's own stringDecrypt.
 */
package com.ralverel.ph.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import app.common.AppUtils;

import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityLedBinding;
import com.ralverel.ph.widget.ColorPickerDialog;

import listener.ActivityClickRouter;
import listener.ListClickRouter;

public class LedActivity extends BaseActivity<ActivityLedBinding> {

    /**
     * Current text color as an ARGB int; -1 is 0xFFFFFFFF, opaque white. It seeds the picker,
     * colors the preview and is sent with the show intent.
     */
    private int textColor = -1;
    /**
     * Current background color; -16777216 is 0xFF000000, opaque black.
     */
    private int backColor = -16777216;

    /**
     * Opens a picker that starts on the current text color. A selection updates the field, the
     * binding.textColor swatch and the preview together, so they stay in step. Dismissing without
     * choosing changes nothing.
     */
    private void onPickTextColor(android.view.View view) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.dialogType = 0;
        builder.showAlphaSlider = false;
        builder.color = textColor;
        builder.allowPresets = true;
        ColorPickerDialog build = builder.create();
        build.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public final void onColorSelected(int dialogId, int color) {
                textColor = color;
                binding.textColor.setBackgroundColor(color);
                binding.mv.setTextColor(textColor);
            }

            @Override
            public final void onDialogDismissed(int dialogId) {
            }
        });
        build.show(getSupportFragmentManager(), stringDecrypt("", 49));
    }

    /**
     * Same flow as onPickTextColor for the background. It updates backColor, the binding.backColor
     * swatch and the preview background.
     */
    private void onPickBackColor(android.view.View view) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.dialogType = 0;
        builder.showAlphaSlider = false;
        builder.color = backColor;
        builder.allowPresets = true;
        ColorPickerDialog build = builder.create();
        build.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public final void onColorSelected(int dialogId, int color) {
                backColor = color;
                binding.backColor.setBackgroundColor(color);
                binding.mv.setBackgroundColor(backColor);
            }

            @Override
            public final void onDialogDismissed(int dialogId) {
            }
        });
        build.show(getSupportFragmentManager(), stringDecrypt("", 49));
    }

    private void onBackClick(android.view.View view) {
        onBackPressed();
    }

    /**
     * Slider label: the value truncated toward zero, e.g. 37.8 is shown as "37".
     */
    private static java.lang.String formatSliderLabelInt(float f) {
        return java.lang.String.valueOf((int) f);
    }

    /**
     * Formats exactly like formatSliderLabelInt; seekbar1 uses this one and seekbar2 the other.
     */
    private static java.lang.String formatSliderLabel(float f) {
        return java.lang.String.valueOf((int) f);
    }

    /**
     * With an empty field it shows an error, which the second text watcher clears on the next
     * edit. Otherwise it starts LedShowActivity with the text, background color, text color, and
     * the seekbar2 and seekbar1 values truncated to int. The decoded keys have to match those
     * LedShowActivity reads, because an unmatched key there falls back to its defaults.
     */
    private void onShowClick(android.view.View view) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(stringDecrypt("", 49));
            binding.textInputLayout.setErrorEnabled(true);
        } else {
            android.content.Intent intent = new android.content.Intent(context, LedShowActivity.class);
            intent.putExtra(stringDecrypt("", 49),
                    String.valueOf(binding.textInputEditText.getText()));
            intent.putExtra(stringDecrypt("", 49), backColor);
            intent.putExtra(stringDecrypt("", 49), textColor);
            intent.putExtra(stringDecrypt("", 49),
                    (int) binding.seekbar2.getValue());
            // The size goes out at the full slider value, while the preview in this activity only
            // ever gets half of it.
            intent.putExtra(stringDecrypt("", 49),
                    (int) binding.seekbar1.getValue());
            startActivity(intent);
        }
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String stringDecrypt(String s, int seed) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Same hex-pair and chained-XOR decoding as the other activities. Here the key is the
            // seed XOR 0x1e (49 gives 0x2f, i.e. 47), and the first byte is left unchanged.
            byte key = (byte) (seed ^ 0x1e);
            byte previous = (byte) (bytes[0] ^ 0);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ key);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Input under two characters or any decoding error returns an empty string.
            return "";
        }
    }

    /**
     * Static forwarders that reach the private handlers and formatters, with the activity passed
     * in explicitly where needed.
     */
    public static String dispatchSliderLabel(float f) {
        return formatSliderLabel(f);
    }

    public static void dispatchShowClick(LedActivity activity, View view) {
        activity.onShowClick(view);
    }

    public static void dispatchPickBackColor(LedActivity activity, View view) {
        activity.onPickBackColor(view);
    }

    public static void dispatchPickTextColor(LedActivity activity, View view) {
        activity.onPickTextColor(view);
    }

    public static String dispatchSliderLabelInt(float f) {
        return formatSliderLabelInt(f);
    }

    public static void dispatchBackClick(LedActivity activity, View view) {
        activity.onBackClick(view);
    }

    @Override
    public void initActivity(android.os.Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark bar icons unless the night UI mode is active
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 49));
        binding.ctl.setSubtitle(stringDecrypt("", 49));
        binding.toolbar.setNavigationOnClickListener(
                new ListClickRouter(6, this));
        AppUtils.expandTouchArea(binding.linear, 10);
        // The preview starts with decoded placeholder text. The watcher below replaces it after
        // every edit, including an edit that empties the field.
        binding.mv.setContent(stringDecrypt("", 49));
        binding.mv.setTextColor(textColor);
        // The preview size is half the slider value via the right shift, e.g. 120 becomes 60. The
        // full value is used only on the show screen.
        binding.mv.setTextSize(((int) binding.seekbar1.getValue()) >> 1);
        binding.mv.setTextSpeed(binding.seekbar2.getValue());
        binding.mv.setBackgroundColor(backColor);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                binding.mv.setContent(editable.toString());
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        binding.selectColor1.setOnClickListener(new ActivityClickRouter(5, this));
        binding.selectColor2.setOnClickListener(new com.google.android.material.search.ClickDispatcher3(7, this));
        binding.seekbar1.setLabelFormatter(LedActivity::dispatchSliderLabel);
        binding.seekbar2.setLabelFormatter(LedActivity::dispatchSliderLabelInt);
        // Size and speed reach the preview only when the finger lifts from a slider, not while
        // dragging.
        binding.seekbar1.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public final void onStartTrackingTouch(@NonNull Slider obj) {
                Slider slider = obj;
            }

            @Override
            public final void onStopTrackingTouch(@NonNull Slider obj) {
                Slider slider = obj;
                binding.mv.setTextSize(
                        ((int) binding.seekbar1.getValue()) >> 1);
            }
        });
        binding.seekbar2.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public final void onStartTrackingTouch(@NonNull Slider obj) {
                Slider slider = obj;
            }

            @Override
            public final void onStopTrackingTouch(@NonNull Slider obj) {
                Slider slider = obj;
                binding.mv.setTextSpeed(
                        binding.seekbar2.getValue());
            }
        });
        // A second watcher, running alongside the content watcher, only clears the empty-text
        // error set by onShowClick.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.textInputLayout.setErrorEnabled(false);
            }
        });
        binding.button.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher5(6, this));
    }
}
