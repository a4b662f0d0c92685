/*
 * Turns entered text into an image loaded by Glide from a decoded prefix followed by that text,
 * shows it, and saves the shown image to storage. onGenerateClick opens a loading dialog and
 * starts the load; the BitmapTarget callback closes the dialog and displays a non-null result.
 * onSaveClick writes the image on a worker thread. A media scan callback then broadcasts the file,
 * dismisses the dialog and posts a toast. initActivity wires both buttons and the text watcher.
 */
package com.ralverel.ph.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPlacardBinding;

import app.common.AppUtils;
import app.common.StoragePaths;
import target.BitmapTarget;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlacardActivity extends BaseActivity<ActivityPlacardBinding> {

    /**
     * Runs on the worker thread from onSaveClick and saves the drawable currently shown in the
     * view. Folder and file name are built as in the watermark screen, from decoded parts, a
     * string resource and the current time. A null result means the write failed, so only the
     * dialog is dismissed.
     */
    private void saveCard() {
        String filename = AppUtils.saveBitmap(
                ((BitmapDrawable) binding.img.getDrawable()).getBitmap(),
                stringDecrypt("", 35) + getString(2131820599) + stringDecrypt("", 35),
                stringDecrypt("", 35) + new SimpleDateFormat(stringDecrypt("", 35)).format(new Date()) + stringDecrypt("", 35)
        );

        if (filename != null) {
            MediaScannerConnection.scanFile(context, new String[]{filename}, null, (path, uri) -> {
                Intent mediaScanIntent = new Intent(stringDecrypt("", 35));
                mediaScanIntent.setData(uri);
                context.sendBroadcast(mediaScanIntent);
                AppUtils.dialog.dismiss();
                // The scan callback is not guaranteed to arrive on the UI thread, so the toast is
                // posted there.
                runOnUiThread(() -> showSavedToast(filename));
            });
        } else {
            AppUtils.dialog.dismiss();
        }
    }

    /**
     * Shows a decoded prefix plus the saved path cut relative to the external storage root.
     */
    private void showSavedToast(String filename) {
        Toast.makeText(context,
                stringDecrypt("", 35) + AppUtils.substringBetween(filename, StoragePaths.getExternalStoragePath(), ""),
                Toast.LENGTH_SHORT).show();
    }

    public void onNavigateBack(View v) {
        onBackPressed();
    }

    /**
     * Empty input only shows a toast; no dialog opens and no request starts, so nothing is left
     * needing dismissal.
     */
    private void onGenerateClick(View v) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, stringDecrypt("", 35), Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.showLoadingDialog(context);

            // Build Glide request
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                    .asBitmap()
                    .load(stringDecrypt("", 35) + binding.textInputEditText.getText());

            // Load bitmap: once it ends, hide the dialog, and show the image if one came
            requestBuilder.into(new BitmapTarget(binding.img) {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    AppUtils.dialog.dismiss();
                    if (bitmap != null) {
                        binding.img.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    /**
     * Sets up the bars and toolbar, then binds button1 to generation and button2 to saving; the
     * text watcher clears any field error on each change.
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
        binding.ctl.setTitle(stringDecrypt("", 35));
        binding.ctl.setSubtitle(stringDecrypt("", 35));
        binding.toolbar.setNavigationOnClickListener(v -> onNavigateBack(v));
        AppUtils.expandTouchArea(binding.linear, 10);
        binding.button1.setOnClickListener(v -> onGenerateClick(v));
        binding.button2.setOnClickListener(v -> onSaveClick(v));
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * The dialog opens before the thread starts, and every path through saveCard dismisses it.
     */
    private void onSaveClick(View v) {
        AppUtils.showLoadingDialog(context);
        new Thread(() -> saveCard()).start();
    }

    // Decodes a hex-encoded, XOR-chained string
    public static String stringDecrypt(String key, int i) {
        // Same scheme as the watermark screen's decoder, but with different constants: for i = 35
        // the chain mask is 0x23 ^ 0x33 = 0x10, and the first byte is unmasked with 0x61.
        try {
            int length = key.length() / 2;
            char[] charKey = key.toCharArray();
            byte[] data = new byte[length];

            for (int idx = 0; idx < length; idx++) {
                data[idx] = (byte) (("".indexOf(charKey[idx * 2]) << 4) | "".indexOf(charKey[idx * 2 + 1]));
            }

            byte xorValue = (byte) (i ^ 51);
            data[0] ^= 0x61;

            for (int idx = 1; idx < length; idx++) {
                // Chains over already-decoded bytes, so the order cannot be reversed or
                // parallelised.
                data[idx] ^= xorValue ^ data[idx - 1];
            }

            return new String(data, "");
        } catch (Exception encoding) {
            encoding.printStackTrace();
            return "";
        }
    }
}
