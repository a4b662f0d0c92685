/*
 * Lets the user pick an image, draws a text watermark over it that follows the form controls, and
 * saves the result to storage. loadSourceImage keeps a mutable copy of the picked image in the
 * bitmap field. Any change to the text, the toggle, the color or any of the three sliders calls
 * setWater, which builds a new WatermarkText and renders it over that copy into the image view.
 * Saving reads back whatever the view currently shows and writes it on a worker thread. A media
 * scan callback then broadcasts the file, dismisses the loading dialog and posts a toast.
 */
package com.ralverel.ph.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPictureWaterBinding;
import com.ralverel.ph.widget.ColorPickerDialog;

import app.common.AppUtils;
import app.common.StoragePaths;
import watermark.WatermarkText;
import watermarker.WatermarkTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PictureWaterActivity extends BaseActivity<ActivityPictureWaterBinding> {

    /**
     * Mutable copy of the picked image that every render starts from; it stays null until a decode
     * succeeds, and onSaveClick checks for that.
     */
    private Bitmap bitmap = null;
    /**
     * Last watermark string built by setWater; it persists between calls, so if no toggle button
     * is checked the previous text is reused.
     */
    private String text = "";
    /**
     * Settings of the latest render; setWater replaces this object each time rather than changing
     * it.
     */
    private WatermarkText watermarkText;
    /**
     * Watermark text color, white until the user picks one; it also seeds the picker dialog so the
     * dialog opens on the current choice.
     */
    private int selectedColor = Color.WHITE;

    /**
     * GetContent takes a MIME type string as its input, so the decoded string sets which files the
     * picker offers.
     */
    public static void launchImagePicker(ActivityResultLauncher launcher, View v) {
        launcher.launch(stringDecrypt("", 25));
    }

    /**
     * Picker result callback; a null Uri (picker cancelled) or a file that fails to decode leaves
     * the screen unchanged.
     */
    private void loadSourceImage(Uri selectedUri) {
        Bitmap picked = selectedUri == null ? null : BitmapFactory.decodeFile(StoragePaths.getPathFromUri(context, selectedUri));
        if (picked != null) {
            androidx.constraintlayout.core.AutoTransitions.begin(binding.getRoot());
            binding.constraint.setVisibility(View.VISIBLE);
            // copy(..., true) yields a mutable ARGB_8888 bitmap, so the render always starts from
            // an editable image whatever format the file decoded to.
            bitmap = picked.copy(Bitmap.Config.ARGB_8888, true);
            binding.img.setImageBitmap(bitmap);
            // Render at once so the preview reflects the text and settings already entered.
            setWater();
        }
    }

    /**
     * Opens the picker without an alpha slider, preset to the current color; a selection is
     * stored, shown as the swatch background and applied by re-rendering.
     */
    public void showColorPicker(View v) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.dialogType = 0;
        builder.showAlphaSlider = false;
        builder.color = selectedColor;
        builder.showColorShades = true;
        ColorPickerDialog dialog = builder.create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public final void onColorSelected(int dialogId, int colorValue) {
                PictureWaterActivity.this.selectedColor = colorValue;
                binding.color.setBackgroundColor(colorValue);
                setWater();
            }

            @Override
            public final void onDialogDismissed(int dialogId) {
            }
        });
        // Dismissing without a selection does nothing, so the previous color stays in effect.
        dialog.show(getSupportFragmentManager(), stringDecrypt("", 25));
    }

    /**
     * Re-renders the preview from the current form state; called by every control listener, so it
     * must stay cheap enough to run on each keystroke and slider move.
     */
    private void setWater() {
        // With empty input the field is flagged and the unmarked image is shown, so saving at that
        // moment writes the picture without a watermark; bitmap may still be null here, which
        // clears the view.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(stringDecrypt("", 25));
            binding.textInputLayout.setErrorEnabled(true);
            binding.img.setImageBitmap(bitmap);
            return;
        }
        // The checked toggle picks the text: button1 uses the input as typed, while button2 and
        // button3 each append a decoded suffix.
        if (binding.toggle.getCheckedButtonId() == R.id.button1) {
            text = String.valueOf(binding.textInputEditText.getText());
        } else if (binding.toggle.getCheckedButtonId() == R.id.button2) {
            text = binding.textInputEditText.getText() + stringDecrypt("", 25);
        } else if (binding.toggle.getCheckedButtonId() == R.id.button3) {
            text = binding.textInputEditText.getText() + stringDecrypt("", 25);
        }

        WatermarkText watermark = new WatermarkText(text);
        watermark.color = selectedColor;
        // The size slider value is truncated, so 24.7 becomes size 24; opacity and rotation keep
        // their float values.
        watermark.size = (int) binding.seekbar3.getValue();
        watermark.opacity.alpha = binding.seekbar2.getValue();
        watermark.rotation = binding.seekbar1.getValue();
        watermarkText = watermark;
        // The task's result is read right after construction and shown directly; the field bitmap
        // itself is left as the clean source for the next render.
        binding.img.setImageBitmap(new WatermarkTask(this, bitmap, new ArrayList<>(), watermarkText, new ArrayList<>(),
                true).result);
    }

    /**
     * Runs on the worker thread from onSaveClick. The folder is built from decoded parts around a
     * string resource, and the file name from the current time in a decoded date pattern. A null
     * path means the write failed, so only the dialog is dismissed and no toast appears.
     */
    private void saveWatermarkedImage() {
        // Saves the drawable shown in the view rather than the bitmap field, so the saved file
        // matches the preview.
        Bitmap bitmap = ((BitmapDrawable) binding.img.getDrawable()).getBitmap();
        String path = AppUtils.saveBitmap(bitmap,
                stringDecrypt("", 25) + getString(2131820599) + stringDecrypt("", 25),
                stringDecrypt("", 25) + new SimpleDateFormat(stringDecrypt("", 25)).format(new Date()) + stringDecrypt("", 25));
        if (path != null) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null,
                    new MediaScanCompletionListener(this, path));
        } else {
            AppUtils.dialog.dismiss();
        }
    }

    /**
     * Without a picked image it only shows a toast and returns before any dialog appears;
     * otherwise the file write runs off the UI thread behind a loading dialog.
     */
    private void onSaveClick(View v) {
        if (bitmap == null) {
            Toast.makeText(context, stringDecrypt("", 25), Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.showLoadingDialog(context);
        new Thread(() -> {
            saveWatermarkedImage();
        }).start();
    }

    /**
     * The toast shows a decoded prefix plus the saved path cut relative to the external storage
     * root.
     */
    private void showSavedToast(String filename) {
        Toast.makeText(context,
                stringDecrypt("", 25) + AppUtils.substringBetween(filename, StoragePaths.getExternalStoragePath(), ""),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached from the scan callback with the saved path. It broadcasts the scanned Uri, closes
     * the loading dialog, and posts the toast through runOnUiThread because the callback is not
     * guaranteed to arrive on the UI thread.
     */
    public void onImageSaved(String filename, String scannedPath, Uri uri) {
        Intent mediaScanIntent = new Intent(stringDecrypt("", 25));
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
        AppUtils.dialog.dismiss();
        runOnUiThread(() -> showSavedToast(filename));
    }

    public void onNavigateBack(View v) {
        onBackPressed();
    }

    /**
     * Sets up the bars and toolbar, registers the image picker, and wires every control. The
     * picker button, save button and color swatch each get a click handler, and the toggle, text
     * field and sliders each trigger a re-render.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 25));
        binding.ctl.setSubtitle(stringDecrypt("", 25));
        binding.toolbar.setNavigationOnClickListener(v -> onNavigateBack(v));
        AppUtils.expandTouchArea(binding.linear, 10);
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                result -> loadSourceImage(result));
        binding.button1.setOnClickListener(v -> launchImagePicker(launcher, v));
        binding.button2.setOnClickListener(v -> onSaveClick(v));
        binding.selectColor.setOnClickListener(v -> showColorPicker(v));
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            setWater();
        });
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Clears the error before each edit so the message set by setWater disappears once
                // typing resumes; onTextChanged then re-renders with the new text.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                setWater();
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }
        });
        // All three label formatters truncate toward zero, so a slider at 45.9 shows "45" and at
        // -12.7 shows "-12".
        binding.seekbar1.setLabelFormatter(value -> formatLabelRound(value));
        binding.seekbar2.setLabelFormatter(value -> formatLabelTruncated(value));
        binding.seekbar3.setLabelFormatter(value -> formatLabelInt(value));
        binding.seekbar1.addOnChangeListener((Slider.OnChangeListener) (v, value, fromUser) -> {
            setWater();
        });
        binding.seekbar2.addOnChangeListener((Slider.OnChangeListener) (v, value, fromUser) -> {
            setWater();
        });
        binding.seekbar3.addOnChangeListener((Slider.OnChangeListener) (v, value, fromUser) -> {
            setWater();
        });
    }

    public static String formatLabelRound(float value) {
        return String.valueOf((int) value);
    }

    private static String formatLabelTruncated(float value) {
        return String.valueOf((int) value);
    }

    public static String formatLabelInt(float value) {
        return String.valueOf((int) value);
    }


    // ==================== Inner Classes ====================

    private class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
        /**
         * Path returned by AppUtils.saveBitmap; it is kept so the toast can show it once scanning
         * finishes.
         */
        private String filename;

        MediaScanCompletionListener(PictureWaterActivity activity, String saveFilename) {
            this.filename = saveFilename;
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            // Forwards the saved path together with the path and Uri that the scanner reports.
            onImageSaved(this.filename, path, uri);
        }
    }

    // Decodes a hex-encoded, XOR-chained string
    public static String stringDecrypt(String key, int i) {
        // Each pair of key characters becomes one byte: the index of the first character forms the
        // high nibble and the index of the second is OR-ed in; with an odd length the last
        // character is ignored.
        try {
            int length = key.length() / 2;
            char[] charKey = key.toCharArray();
            byte[] data = new byte[length];

            for (int idx = 0; idx < length; idx++) {
                data[idx] = (byte) (("".indexOf(charKey[idx * 2]) << 4) | "".indexOf(charKey[idx * 2 + 1]));
            }

            // For i = 25 the chain mask is 0x19 ^ 0x78 = 0x61; the first byte is unmasked with the
            // fixed 0x69 instead.
            byte xorValue = (byte) (i ^ 0x78);
            data[0] ^= 0x69;

            for (int idx = 1; idx < length; idx++) {
                // Each byte is XOR-ed with the mask and with the previous byte after that byte was
                // already decoded, so decoding must run strictly left to right.
                data[idx] ^= xorValue ^ data[idx - 1];
            }

            return new String(data, "");
        } catch (Exception encoding) {
            encoding.printStackTrace();
            return "";
        }
    }
}
