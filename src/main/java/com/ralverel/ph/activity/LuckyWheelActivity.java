/*
 * Shows a spinning wheel whose sector names come from one user-edited text, split on a separator
 * and kept in private shared preferences. initActivity attaches listener objects to the toolbar,
 * floating button and go button, and those listeners reach the private handlers through the public
 * static entry points. spinWheel animates the RotatePan to a random angle snapped to a sector
 * boundary. showEditDialog's save path rebuilds the names list, hands it to the wheel and stores
 * the raw text, which initActivity reads back on the next start.
 */
package com.ralverel.ph.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityLuckyWheelBinding;
import com.ralverel.ph.databinding.DialogEditBinding;
import com.ralverel.ph.widget.LuckPanLayout;
import com.ralverel.ph.widget.PanAnimatorListener;
import com.ralverel.ph.widget.RotatePan;
import com.ralverel.ph.widget.PanUpdateListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class LuckyWheelActivity extends BaseActivity<ActivityLuckyWheelBinding> {
    /**
     * Current wheel names; it is replaced by a new list, not changed in place, when names are
     * loaded in initActivity or saved from the dialog.
     */
    private ArrayList<String> list = new ArrayList<> ();

    /**
     * Adds 4 to 15 full turns and a random 0 to 359 degree offset to the pan's currentAngle, snaps
     * down to a sector boundary and adds offsetAngle. With currentAngle 0, circleNum 4, finalAngle
     * 100, sectorAngle 60 and offsetAngle 30: curAngle is 1540, 1540 % 360 is 100, 100 % 60 is 40,
     * so endAngle is 1540 - 40 + 30 = 1530.
     */
    private void spinWheel(View view) {
        LuckPanLayout lpl = binding.luckPanLayout;
        RotatePan rp = lpl.rotatePan;
        final int circleNum = (int) (Math.random() * 12) + 4;
        final int finalAngle = (int) (Math.random() * 360);
        // finalAngle is below 360, so the integer division gives 0 and the duration is circleNum *
        // 500 ms, between 2000 and 7500 ms.
        final long duration = (finalAngle / 360 + circleNum) * 500L;
        int curAngle = rp.currentAngle + circleNum * 360 + finalAngle;
        int endAngle = curAngle - curAngle % 360 % rp.sectorAngle + rp.offsetAngle;

        ValueAnimator va = ValueAnimator.ofInt(rp.currentAngle, endAngle);
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.setDuration(duration);
        va.addUpdateListener(new PanUpdateListener(rp));
        va.addListener(new PanAnimatorListener(rp));
        va.start();

        lpl.setDelayTime(100);
        lpl.setStartBtnEnable(false);
    }

    private void closeActivity(View view) {
        finish();
    }

    /**
     * Sets a 20 dp margin on the floating button's left, top and right, and a bottom margin of the
     * system window's bottom inset plus 20 dp, keeping it 20 dp above that inset. The insets are
     * returned unchanged and initialPadding is not used.
     */
    private WindowInsetsCompat applyWindowInsets(View __, WindowInsetsCompat insets, com.google.android.material.internal.ViewUtils.RelativePadding initialPadding) {
        ((CoordinatorLayout.LayoutParams)binding.fab.getLayoutParams()).setMargins((int)com.google.android.material.internal.ViewUtils.dpToPx(context, 20), (int)com.google.android.material.internal.ViewUtils.dpToPx(context, 20), (int)com.google.android.material.internal.ViewUtils.dpToPx(context, 20), insets.getSystemWindowInsetBottom() + (int)com.google.android.material.internal.ViewUtils.dpToPx(context, 20));
        return insets;
    }

    private static void doNothing(int buttonId) {
        // This method is intentionally left blank
    }

    /**
     * On empty input it shows an error and leaves the dialog open. Otherwise it closes the dialog,
     * splits the text into a new names list for the wheel, and stores the unsplit text with apply,
     * which writes asynchronously.
     */
    private void saveNames(DialogEditBinding dialogBinding, AlertDialog dialog, View v) {
        if (TextUtils.isEmpty(dialogBinding.textInputEditText.getText())) {
            dialogBinding.textInputLayout.setError(stringDecrypt("", 113));
            dialogBinding.textInputLayout.setErrorEnabled(true);
        } else {
            dialog.dismiss();
            list = new ArrayList<>(Arrays.asList(String.valueOf(dialogBinding.textInputEditText.getText()).split(stringDecrypt("", 113))));
            binding.rotatePan.setNames(list);
            getSharedPreferences(stringDecrypt("", 113), Activity.MODE_PRIVATE).edit().putString(stringDecrypt("", 113), String.valueOf(dialogBinding.textInputEditText.getText())).apply();
        }
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void showEditDialog(View view) {
        DialogEditBinding dialogBinding = DialogEditBinding.inflate(LayoutInflater.from(context));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        // The buttons get null listeners here and real ones in the show callback. A listener set
        // directly on the button replaces the dialog's default dismiss-on-click, so empty input
        // can keep the dialog open.
        builder.setPositiveButton(stringDecrypt("", 113), null);
        builder.setNegativeButton(stringDecrypt("", 113), null);
        AlertDialog dialog = builder.create();
        dialog.setTitle(stringDecrypt("", 113));
        dialog.setMessage(stringDecrypt("", 113));
        dialog.setView(dialogBinding.getRoot());
        dialogBinding.textInputLayout.setHint(stringDecrypt("", 113));
        // Prefills the field from the same preference file and key that saveNames writes, or a
        // default when nothing is stored.
        dialogBinding.textInputEditText.setText(getSharedPreferences(stringDecrypt("", 113), Activity.MODE_PRIVATE).getString(stringDecrypt("", 113), stringDecrypt("", 113)));
        dialogBinding.textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        dialogBinding.textInputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dialogBinding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // getButton only returns the buttons once the dialog has been shown, so the click
        // listeners are attached here.
        dialog.setOnShowListener(dialogInterface -> {
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

            positiveButton.setOnClickListener(new ActionClickListener2(this, dialogBinding, dialog, 1));
            negativeButton.setOnClickListener(new DialogClickListener4(dialog, 1));
        });
        dialog.show();
    }

    /**
     * Reads the input two characters at a time, making one byte from each pair's positions in a
     * lookup string, with the first character as the high nibble. The first byte is XORed with a
     * constant. Each later byte is XORed with the already-processed previous byte and a
     * key-derived value, so every byte depends on all those before it. An odd trailing character
     * is ignored. Any exception is printed and an empty string is returned.
     */
    public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte)((("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1])));
            }
            byte k = (byte)(key ^ 0x42);
            bytes[0] ^= 0x19;
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] ^= bytes[i - 1] ^ k;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Static entry points used by the listener classes.
    public static void onSaveNamesClick(LuckyWheelActivity activity, DialogEditBinding dialogBinding, AlertDialog dialog, View view) {
        activity.saveNames(dialogBinding, dialog, view);
    }

    public static void onCloseClick(LuckyWheelActivity activity, View view) {
        activity.closeActivity(view);
    }

    public static void onSpinEnd(int buttonId) {
        doNothing(buttonId);
    }

    public static void onCancelClick(AlertDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void onEditClick(LuckyWheelActivity activity, View view) {
        activity.showEditDialog(view);
    }

    public static WindowInsetsCompat onApplyInsets(LuckyWheelActivity activity, View view, WindowInsetsCompat insets, com.google.android.material.internal.ViewUtils.RelativePadding initialPadding) {
        return activity.applyWindowInsets(view, insets, initialPadding);
    }

    public static void onGoClick(LuckyWheelActivity activity, View view) {
        activity.spinWheel(view);
    }

    @SuppressLint({"ResourceAsColor", "RestrictedApi"})
    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        // 33 is UI_MODE_TYPE_NORMAL (1) plus UI_MODE_NIGHT_YES (32); in any other mode value, dark
        // status-bar text and navigation icons are requested.
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        binding.toolbar.setTitle(stringDecrypt("", 113));
        binding.toolbar.setSubtitle(stringDecrypt("", 113));
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new listener.ActivityClickRouter(6, this));
        app.common.AppUtils.expandTouchArea(binding.linear, 10);
        com.google.android.material.internal.ViewUtils.doOnApplyWindowInsets(binding.fab, new callbacks.ActivityCallback(5, this));
        binding.luckPanLayout.setAnimationEndListener(new callbacks.AnimationEndListener(5));
        binding.fab.setOnClickListener(new com.google.android.material.search.ClickDispatcher2(5, this));
        // Uses the same preference file, key and separator as saveNames, so the wheel shows the
        // last saved names, or a default before any save.
        list = new ArrayList<>(Arrays.asList(getSharedPreferences(stringDecrypt("", 113), Activity.MODE_PRIVATE).getString(stringDecrypt("", 113), stringDecrypt("", 113)).split(stringDecrypt("", 113))));
        binding.rotatePan.setNames(list);
        binding.go.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher5(7, this));
    }
}
