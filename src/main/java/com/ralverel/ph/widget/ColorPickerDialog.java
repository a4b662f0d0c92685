/*
 * Builds a colour picker dialog from arguments that Builder.create stores in a Bundle.
 * onCreateDialog lays out in code the picker, a panel with the current colour and optional rows of
 * preset and shade swatches. It keeps the panel and shades in step with the picker and reports the
 * choice through selectColor. The colour survives recreation through onSaveInstanceState, and
 * every close ends in onDismiss, which passes the dialog id to the listener.
 */
package com.ralverel.ph.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.android.colorpicker.ColorPickerView;

/**
 * Colour picker dialog on the colour picker library's views: the picker (with an alpha slider on
 * request), the chosen colour's panel, and rows of preset colours and of shades of the chosen
 * colour where the builder asks for them. The chosen colour goes to the listener when the panel or
 * the positive button is pressed.
 */
public class ColorPickerDialog extends DialogFragment {

    // Dialog type: the custom picker
    public static final int TYPE_CUSTOM = 0;

    /**
     * Fully opaque presets, shown as one row of equal-width swatches; tapping one moves the picker
     * to that colour.
     */
    private static final int[] PRESETS = {0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3,
            0xFF009688, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E, 0xFF000000, 0xFFFFFFFF};

    public ColorPickerDialogListener colorPickerDialogListener;
    public ColorPickerView colorPicker;
    public ColorPanelView newColorPanel;
    /**
     * Created only when the shades argument is set and null otherwise, which the change listener
     * checks before rebuilding the shades.
     */
    public LinearLayout shadesLayout;

    public static Builder newBuilder() {
        return new Builder();
    }

    public void setColorPickerDialogListener(ColorPickerDialogListener listener) {
        this.colorPickerDialogListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // A colour saved at recreation wins over the starting colour in the arguments, so a
        // rotation keeps the user's pick.
        int color = savedInstanceState != null ? savedInstanceState.getInt("color") : args.getInt("color");
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, 0);

        colorPicker = new ColorPickerView(requireContext());
        colorPicker.setAlphaSliderVisible(args.getBoolean("alpha"));
        // The change listener is only attached further down, so this first setColor reaches no
        // listener of this dialog.
        colorPicker.setColor(color, true);
        root.addView(colorPicker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        newColorPanel = new ColorPanelView(requireContext());
        newColorPanel.setColor(color);
        newColorPanel.setOnClickListener(v -> onColorClick(this, v));
        LinearLayout.LayoutParams panelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(36));
        panelParams.topMargin = dp(8);
        root.addView(newColorPanel, panelParams);

        if (args.getBoolean("presets")) {
            LinearLayout presetsLayout = new LinearLayout(requireContext());
            for (int preset : PRESETS) {
                presetsLayout.addView(swatch(preset), swatchParams());
            }
            root.addView(presetsLayout);
        }
        if (args.getBoolean("shades")) {
            shadesLayout = new LinearLayout(requireContext());
            root.addView(shadesLayout);
            createColorShades(color);
        }
        // From here on every picker change, including ones from swatch taps, repaints the panel
        // and rebuilds the shade row.
        colorPicker.setOnColorChangedListener(newColor -> {
            newColorPanel.setColor(newColor);
            if (shadesLayout != null) {
                createColorShades(newColor);
            }
        });
        // The cancel button has no handler and only closes the dialog; onDismiss still reports the
        // id.
        return new MaterialAlertDialogBuilder(requireContext())
                .setView(root)
                .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> handleButtonClick(this, dialogInterface, which))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // colorPicker is null if state is saved before onCreateDialog has run, and then no colour
        // is stored.
        if (colorPicker != null) {
            outState.putInt("color", colorPicker.getColor());
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every close. After the positive button or a panel tap, the listener gets
        // onColorSelected first and onDialogDismissed after it.
        if (colorPickerDialogListener != null) {
            colorPickerDialogListener.onDialogDismissed(requireArguments().getInt("id"));
        }
    }

    // Eight shades of the colour, from dark to light
    public void createColorShades(int color) {
        shadesLayout.removeAllViews();
        // The factors run -0.8, -0.6, -0.4, -0.2, 0, 0.2, 0.4 and 0.6, so the fifth swatch, with
        // factor 0, is the colour itself. shadesLayout must be non-null here.
        for (int i = 0; i < 8; i++) {
            float factor = -0.8f + i * 0.2f;
            shadesLayout.addView(swatch(shadeColor(color, factor)), swatchParams());
        }
    }

    // A negative factor darkens towards black, a positive one lightens towards white
    public static int shadeColor(int color, float factor) {
        int target = factor < 0 ? 0 : 255;
        float amount = Math.abs(factor);
        // Each channel moves the given fraction of the way to the target. Red 33 with factor -0.4
        // gives round(-13.2) + 33 = 20, and with factor 0.5 gives round(111) + 33 = 144. Alpha is
        // kept.
        int r = Math.round((target - Color.red(color)) * amount) + Color.red(color);
        int g = Math.round((target - Color.green(color)) * amount) + Color.green(color);
        int b = Math.round((target - Color.blue(color)) * amount) + Color.blue(color);
        return Color.argb(Color.alpha(color), r, g, b);
    }

    private ColorPanelView swatch(int color) {
        ColorPanelView view = new ColorPanelView(requireContext());
        view.setColor(color);
        // setColor with callback true runs the change listener, so the panel and the shade row
        // follow the tapped swatch.
        view.setOnClickListener(v -> colorPicker.setColor(color, true));
        return view;
    }

    private LinearLayout.LayoutParams swatchParams() {
        // Zero width with weight 1 splits the row evenly among its swatches.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(28), 1f);
        params.setMargins(dp(2), dp(6), dp(2), 0);
        return params;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void selectColor() {
        if (colorPickerDialogListener != null) {
            // Reports the colour the picker shows now, tagged with the id from the arguments.
            colorPickerDialogListener.onColorSelected(requireArguments().getInt("id"), colorPicker.getColor());
        }
    }

    // The chosen colour's panel: choose it and close
    public static void onColorClick(ColorPickerDialog dialog, View view) {
        dialog.selectColor();
        dialog.dismiss();
    }

    // The dialog's positive button
    public static void handleButtonClick(ColorPickerDialog dialog, DialogInterface dialogInterface, int which) {
        // No dismiss is needed here, as alert dialog buttons close the dialog themselves.
        dialog.selectColor();
    }

    public static final class Builder {
        public int dialogType = TYPE_CUSTOM;
        public int color = Color.BLACK;
        public int dialogId = 0;
        public boolean showAlphaSlider = false;
        public boolean allowPresets = true;
        public boolean showColorShades = true;

        /**
         * onCreateDialog and onDismiss read these keys through requireArguments, so a dialog made
         * without create would fail there.
         */
        public ColorPickerDialog create() {
            ColorPickerDialog dialog = new ColorPickerDialog();
            Bundle args = new Bundle();
            args.putInt("id", dialogId);
            args.putInt("type", dialogType);
            args.putInt("color", color);
            args.putBoolean("alpha", showAlphaSlider);
            args.putBoolean("presets", allowPresets);
            args.putBoolean("shades", showColorShades);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
