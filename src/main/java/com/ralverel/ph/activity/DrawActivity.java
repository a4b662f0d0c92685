/*
 * Hosts a drawing screen around a PaletteView canvas: toolbar items set the pen size, choose the
 * pen color and save the picture, and five bottom cards run undo, redo, pen mode, eraser mode and
 * clear. The static nested classes hold a reference to the activity and only forward each click,
 * show or format callback to one activity method. Undo, redo and clear work directly on the
 * canvas's stroke lists and flags, and the canvas is then redrawn. textColor and penSize keep the
 * last chosen values so the dialogs reopen with them. Saving runs on a worker thread and posts its
 * toast or snackbar back with runOnUiThread.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityDrawBinding;
import com.ralverel.ph.databinding.DialogSeekbarBinding;
import com.ralverel.ph.widget.ColorPickerDialog;
import com.ralverel.ph.widget.PaletteView;

import app.common.AppUtils;
import app.common.StoragePaths;
import theme.ThemeColors;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import lombok.AllArgsConstructor;

public class DrawActivity extends BaseActivity<ActivityDrawBinding> {
    /**
     * textColor is ARGB, so 0xFF000000 is opaque black. Both fields seed their dialogs and are
     * overwritten only when the user confirms a choice.
     */
    private int textColor = 0xFF000000, penSize = 6;

    /*Override Methods Area*/
    @Override
    public void initActivity(Bundle savedInstanceState) {
        initUI();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item ids 0, 1 and 2 given here are the values matched by the switch in
        // onOptionsItemSelected, so they must stay in step.
        menu.add(0, 0, 0, stringDecrypt("", 55)).setIcon(R.drawable.im_plain_24px).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, stringDecrypt("", 55)).setIcon(R.drawable.rounded_brush_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 2, 0, stringDecrypt("", 55)).setIcon(R.drawable.save_24px).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ids are plain ints from onCreateOptionsMenu, not resource ids, which is why the
        // NonConstantResourceId lint warning is suppressed.
        switch (item.getItemId()) {
            case 0:
                var dialogSeekbarBinding = DialogSeekbarBinding.inflate(LayoutInflater.from(context));
                // Both buttons get null listeners here because the real listeners are attached in
                // onDialogShown. A button handler set on the dialog itself would dismiss it
                // automatically.
                var alertDialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 55), null).setNegativeButton(stringDecrypt("", 55), null).setView(dialogSeekbarBinding.getRoot()).create();
                alertDialog.setTitle(stringDecrypt("", 55));
                alertDialog.setOnShowListener(new ShowDialogListener2(this,dialogSeekbarBinding));
                alertDialog.show();
                // The slider is filled with penSize after show(), so reopening the dialog starts
                // from the last applied size, 6 on first use.
                dialogSeekbarBinding.seekbar.setValue(penSize);
                dialogSeekbarBinding.seekbar.setLabelFormatter(new SeekbarLabelFormatter(this));
                break;

            case 1:
                var builder = ColorPickerDialog.newBuilder();
                builder.dialogType = 0;
                builder.showAlphaSlider = false;
                // The picker opens on the current pen color with no alpha slider, so any color
                // chosen stays as opaque as the picker returns it.
                builder.color = textColor;
                builder.showColorShades = true;
                var colorPickerDialog = builder.create();
                colorPickerDialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                    @Override
                    public void onColorSelected(int dialogId, @ColorInt int color) {
                        // The field is updated before the canvas so the next picker opens with the
                        // same color.
                        textColor = color;
                        binding.paletteView.setPenColor(textColor);
                    }

                    @Override
                    public void onDialogDismissed(int dialogId) {
                    }
                });
                colorPickerDialog.show(getSupportFragmentManager(), stringDecrypt("", 55));
                break;
            case 2:
                // The loading dialog stays up until saveDrawing dismisses it on every path: scan
                // finished, null path, or exception.
                AppUtils.showLoadingDialog(context);
                // The save runs off the main thread, so saveDrawing must post any UI work back
                // with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveDrawing();
                    }
                }).start();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /*Methods Area*/
    @SuppressLint("ResourceAsColor")
    private void initUI() {
        var immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // The whole uiMode value is compared to NIGHT_YES | TYPE_NORMAL. Dark status and
        // navigation icons are used for every other value, so night mode on a non-normal UI type
        // still gets dark icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();

        binding.toolbar.setTitle(stringDecrypt("", 55));
        binding.toolbar.setSubtitle(stringDecrypt("", 55));
        // setSupportActionBar must run before getSupportActionBar, or the next line's
        // requireNonNull would throw.
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        // card3 is the pen card, and highlighting it at start marks pen mode as the selected tool.
        // selectPenMode and selectEraserMode later move this highlight between card3 and card4.
        binding.card3.setCardBackgroundColor(ThemeColors.getColor(context, com.google.android.material.R.attr.colorSurfaceContainer, R.color.m3_ref_palette_neutral96));
        // Card routing: card1 undo, card2 redo, card3 pen, card4 eraser, card5 clear.
        binding.card1.setOnClickListener(new ActivityClickListener(this));
        binding.card2.setOnClickListener(new ToolClickRouter(this));
        binding.card3.setOnClickListener(new SelectModeClickListener(this));
        binding.card4.setOnClickListener(new ClickListener(this));
        binding.card5.setOnClickListener(new ListClickRouter(this));

        AppUtils.setRoundedBackground(context, binding.bottom, ThemeColors.getColor(context, android.R.attr.colorBackground, R.color.m3_ref_palette_neutral99), 3, 0, 0);
        AppUtils.expandTouchArea(binding.bottom, 0);
        AppUtils.expandTouchArea(binding.linear, 0);
    }

    @SuppressLint("SimpleDateFormat")
    private void saveDrawing() {
        try {
            var view = binding.paletteView;
            // The bitmap is built from the view's drawing cache, which is released right after so
            // it is not held between saves.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.destroyDrawingCache();
            // saveBitmap returns the written file's path, or null when nothing was written. The
            // folder name includes the app name and the file name includes the current time.
            var path = AppUtils.saveBitmap(bitmap, stringDecrypt("", 55) + context.getString(R.string.app_name) + stringDecrypt("", 55), stringDecrypt("", 55) + new SimpleDateFormat(stringDecrypt("", 55)).format(new Date()) + stringDecrypt("", 55));
            if (path != null) {
                // The scan callback may arrive on a thread other than the main thread, which is
                // why the snackbar is posted through runOnUiThread.
                MediaScannerConnection.scanFile(context, new String[]{path}, null, (path1, uri) -> {
                    Intent mediaScanIntent = new Intent(stringDecrypt("", 55));
                    mediaScanIntent.setData(uri);
                    context.sendBroadcast(mediaScanIntent);
                    // The loading dialog is dismissed only after the scan reports its uri, so the
                    // spinner covers both the write and the media scan.
                    AppUtils.dialog.dismiss();
                    ((Activity) context).runOnUiThread(new ResultRunnable(this, path));
                });
            } else {
                AppUtils.dialog.dismiss();
            }
        } catch (Exception e) {
            // Any failure while copying or writing ends here. The dialog is dismissed and a toast
            // is posted to the main thread, since this method runs on the worker thread.
            e.printStackTrace();
            AppUtils.dialog.dismiss();
            ((Activity) context).runOnUiThread(new ShowToastRunnable(this));
        }
    }

    public void showToast() {
        Toast.makeText(context, stringDecrypt("", 55), Toast.LENGTH_SHORT).show();
    }

    /*Listeners Area*/
    private void navigateBack(View view) {
        onBackPressed();
    }

    public void undo(View view) {
        var paletteView = binding.paletteView;
        // A null undoList counts as empty, so undo before the first stroke does nothing.
        int size = paletteView.undoList != null ? paletteView.undoList.size() : 0;
        if (size > 0) {
            // Strokes form a stack: the most recent stroke (index size - 1) moves to redoList. For
            // example, with 3 strokes, undo leaves 2 drawn and 1 in redoList.
            var stroke = paletteView.undoList.remove(size - 1);
            // redoList is created on the first undo with room for 20 entries.
            if (paletteView.redoList == null) {
                paletteView.redoList = new ArrayList<>(20);
            }
            // size was taken before the removal, so 1 means the list is now empty and undo is
            // turned off.
            if (size == 1) {
                paletteView.canUndo = false;
            }
            paletteView.redoList.add(stroke);
            paletteView.refresh();
        }
    }

    public void redo(View view) {
        var paletteView = binding.paletteView;
        // Redo pops the most recent undone stroke and pushes it back on undoList, restoring the
        // order in which the strokes were undone.
        int size = paletteView.redoList != null ? paletteView.redoList.size() : 0;
        if (size > 0) {
            var stroke = paletteView.redoList.remove(size - 1);
            // In this file strokes enter redoList only through undo, which needs a non-null
            // undoList, so undoList exists here.
            paletteView.undoList.add(stroke);
            paletteView.canUndo = true;
            paletteView.refresh();
        }
    }

    public void clearCanvas(View view) {
        var paletteView = binding.paletteView;
        // Clearing only happens once the canvas has a backing bitmap. Before that there is nothing
        // drawn to erase.
        if (paletteView.cacheBitmap != null) {
            if (paletteView.undoList != null) {
                paletteView.undoList.clear();
            }
            if (paletteView.redoList != null) {
                paletteView.redoList.clear();
            }
            paletteView.canUndo = false;
            // Both histories are emptied first so neither undo nor redo can bring back strokes
            // after the pixels are wiped. invalidate then redraws the view without replaying
            // strokes.
            paletteView.cacheBitmap.eraseColor(android.graphics.Color.TRANSPARENT);
            paletteView.invalidate();
        }
    }

    private void selectPenMode(View view) {
        binding.card3.setCardBackgroundColor(ThemeColors.getColor(context, com.google.android.material.R.attr.colorSurfaceContainer, R.color.m3_ref_palette_neutral96));
        binding.card4.setCardBackgroundColor(android.graphics.Color.TRANSPARENT);
        binding.paletteView.setMode(PaletteView.Mode.PEN);
    }

    public void selectEraserMode(View view) {
        binding.card4.setCardBackgroundColor(ThemeColors.getColor(context, com.google.android.material.R.attr.colorSurfaceContainer, R.color.m3_ref_palette_neutral96));
        binding.card3.setCardBackgroundColor(android.graphics.Color.TRANSPARENT);
        binding.paletteView.setMode(PaletteView.Mode.ERASER);
    }

    /*Methods Area*/
    private static String toIntString(float value) {
        // The cast truncates toward zero, so 6.9f is labeled "6", matching the truncation in
        // applyPenSize.
        return String.valueOf((int) value);
    }

    void onDialogShown(AlertDialog alertDialog, DialogSeekbarBinding dialogSeekbarBinding, @Nullable DialogInterface dialog) {
        var positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        var negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // The positive button applies the slider value and the negative button only dismisses.
        // Both replace the handlers the dialog would install, so each must dismiss explicitly.
        positiveButton.setOnClickListener(new MultiActionClickListener3(this, alertDialog, dialogSeekbarBinding));
        negativeButton.setOnClickListener(new DialogDismissClickListener(alertDialog));
    }

    public static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    void applyPenSize(AlertDialog alertDialog, DialogSeekbarBinding dialogSeekbarBinding, View view) {
        alertDialog.dismiss();
        // The slider's float is truncated to an int, so a value of 7.8 becomes pen size 7.
        penSize = (int) dialogSeekbarBinding.seekbar.getValue();
        binding.paletteView.setPenRawSize(penSize);
    }

    /**
     * This is the snackbar action's handler, so tapping the action performs only the Snackbar's
     * own dismissal.
     */
    public static void doNothing(View view) {
    }

    private void showSnackbar(String imageLoc) {
        // The message pairs a string with the saved path trimmed by AppUtils.substringBetween
        // against the external storage root. The snackbar is anchored to the bottom bar so it
        // appears above it.
        var snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 55) + AppUtils.substringBetween(imageLoc, StoragePaths.getExternalStoragePath(), ""), Snackbar.LENGTH_LONG);
        snackbar.setAnchorView(binding.bottom);
        snackbar.setAction(stringDecrypt("", 55), new ViewActionClickListener(this));
        snackbar.show();
    }

    // Decodes hex digit pairs, then undoes a chained XOR in which each byte depends on the previous result
    public static String stringDecrypt(final String input, final int key) {
        try {
            int len = input.length() / 2;
            final char[] txt = input.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte) ("".indexOf(txt[2 * i]) << 4 | "".indexOf(txt[2 * i + 1]));
            }
            // Only the low byte of key matters once the XOR is cast to byte, so keys that differ
            // by multiples of 256 give the same mask.
            byte mask = (byte) (key ^ 0x1a);
            // The first byte is unmasked with a fixed constant instead of the key. Every later
            // byte chains from it.
            byte last = (byte) (data[0] ^ 0x31);
            data[0] = last;
            for (int i = 1; i < len; i++) {
                // Each output byte is the previous output XOR the encoded byte XOR the mask, so
                // changing one encoded byte alters that output byte and all the ones after it.
                last = (byte) (last ^ data[i] ^ mask);
                data[i] = last;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as malformed hex or an unknown charset, is logged and yields an
            // empty string rather than propagating to callers building UI text.
            return "";
        }
    }

    /*Listener Methods Area*/
    @AllArgsConstructor
    private static class DialogDismissClickListener implements View.OnClickListener {
        AlertDialog alertDialog;

        @Override
        public void onClick(View view) {
            dismissDialog(alertDialog, view);
        }
    }

    private static class ListClickRouter implements View.OnClickListener {
        private DrawActivity activity;

        public ListClickRouter(DrawActivity drawActivity) {
            activity = drawActivity;
        }

        @Override
        public void onClick(View v) {
            activity.clearCanvas(v);
        }
    }

    private static class ToolClickRouter implements View.OnClickListener {
        private DrawActivity activity;

        public ToolClickRouter(DrawActivity drawActivity) {
            activity = drawActivity;
        }

        @Override
        public void onClick(View v) {
            activity.redo(v);
        }
    }

    private static class ActivityClickListener implements View.OnClickListener {
        private DrawActivity activity;

        public ActivityClickListener(DrawActivity drawActivity) {
            activity = drawActivity;
        }

        @Override
        public void onClick(View v) {
            activity.undo(v);
        }
    }

    private static class ShowDialogListener2 implements DialogInterface.OnShowListener {
        private DrawActivity activity;
        private DialogSeekbarBinding dialogSeekbarBinding;

        public ShowDialogListener2(DrawActivity drawActivity, DialogSeekbarBinding binding) {
            activity = drawActivity;
            dialogSeekbarBinding = binding;
        }

        @Override
        public void onShow(@Nullable DialogInterface dialog) {
            // The shown dialog is cast back to AlertDialog so its buttons can be looked up. This
            // listener is only installed on the AlertDialog built in onOptionsItemSelected.
            activity.onDialogShown((AlertDialog) dialog, dialogSeekbarBinding, dialog);
        }
    }

    private static class SeekbarLabelFormatter implements LabelFormatter {
        private DrawActivity activity;

        public SeekbarLabelFormatter(DrawActivity drawActivity) {
            activity = drawActivity;
        }

        @Override
        public String getFormattedValue(float value) {
            // The slider's label shows whole numbers, matching how applyPenSize truncates the
            // value.
            return activity.toIntString(value);
        }
    }

    /**
     * Holds the dialog and its binding so the positive button can read the slider and dismiss the
     * dialog in one step.
     */
    private static class MultiActionClickListener3 implements View.OnClickListener {
        private DrawActivity activity;
        private AlertDialog alertDialog;
        DialogSeekbarBinding dialogSeekbarBinding;

        public MultiActionClickListener3(DrawActivity drawActivity, AlertDialog dialog, DialogSeekbarBinding binding) {
            activity = drawActivity;
            alertDialog = dialog;
            dialogSeekbarBinding = binding;
        }

        @Override
        public void onClick(View v) {
            activity.applyPenSize(alertDialog, dialogSeekbarBinding, v);
        }
    }

    private static class ViewActionClickListener implements View.OnClickListener {
        private DrawActivity activity;


        public ViewActionClickListener(DrawActivity drawActivity) {
            activity = drawActivity;
        }

        @Override
        public void onClick(View v) {
            activity.doNothing(v);
        }
    }

    private static class ShowToastRunnable implements Runnable {
        private DrawActivity activity;
        public ShowToastRunnable(DrawActivity drawActivity) {
            activity = drawActivity;
        }

        public void run() {
            activity.showToast();
        }
    }

    /**
     * Carries the saved file path from the background save to the main thread, where the snackbar
     * reports it.
     */
    private static class ResultRunnable implements Runnable {
        private DrawActivity activity;
        private String path;

        public ResultRunnable(DrawActivity drawActivity, String string) {
            activity = drawActivity;
            path = string;
        }

        @Override
        public void run() {
            activity.showSnackbar(path);
        }
    }

    private static class NavigationClickListener implements View.OnClickListener {
        private DrawActivity activity;


        public NavigationClickListener(DrawActivity drawActivity) {
            activity = drawActivity;
        }

        @Override
        public void onClick(View v) {
            activity.navigateBack(v);
        }
    }

    private static class ClickListener implements View.OnClickListener {
        private DrawActivity activity;


        public ClickListener(DrawActivity drawActivity) {
            activity = drawActivity;
        }

        @Override
        public void onClick(View v) {
            activity.selectEraserMode(v);
        }
    }

    /**
     * Runs when card3 is tapped: switches the canvas to pen mode and moves the highlight back from
     * the eraser card.
     */
    private static class SelectModeClickListener implements View.OnClickListener {
        private DrawActivity activity;


        public SelectModeClickListener(DrawActivity drawActivity) {
            activity = drawActivity;
        }

        @Override
        public void onClick(View v) {
            activity.selectPenMode(v);
        }
    }
}
