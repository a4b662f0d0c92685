/*
 * Lets the user pick a system font scale from five preset toggle buttons and write it, or a fixed
 * 1.0, into a system setting. initActivity styles the bars and hides the permission card when the
 * required permission is already held. It then preselects the toggle button whose preset exactly
 * equals the stored value and wires the click handlers. onToggleChecked records the chosen preset
 * in fontScales, and applyCustomFontSize later writes that slot. Both apply methods recheck the
 * permission at click time and show a toast instead when it is missing.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityFontSizeBinding;

import java.util.ArrayList;

import permission.PermissionCallback;
import permission.PermissionHelper;
import permission.PermissionIntents;
import permission.PermissionRequest;
import app.common.AppUtils;

public class FontSizeActivity extends BaseActivity<ActivityFontSizeBinding> {
    /**
     * Single slot holding the currently selected scale, and onToggleChecked is its only writer. It
     * starts at 1.0, so applying before any toggle selection writes 1.0.
     */
    private final Float[] fontScales = { 1.0f };

    /**
     * Builds a permission request for one permission and attaches the callback that reacts to its
     * result; the card it controls is qxCard.
     */
    public void onPermissionClick(View view) {
        PermissionRequest request = new PermissionRequest(this);
        request.permission(stringDecrypt("", 112));
        request.setCallback(new PermissionCallback() {
            @Override
            public final void onDenied(ArrayList denied, boolean never) {
                // Only a permanent denial sends the user to the settings screen for the denied
                // permissions, with request code 1025; an ordinary denial does nothing.
                if (never)
                    startActivityForResult(PermissionIntents.settingsIntent(
                            FontSizeActivity.this, denied), 1025);
            }

            @Override
            public final void onGranted(ArrayList arrayList, boolean z) {
                // Acts only when the second flag is true; the card is then hidden through a
                // delayed AutoTransition, so the views around it animate into place.
                if (z) {
                    TransitionManager.beginDelayedTransition(
                            binding.getRoot(), new AutoTransition());
                    binding.qxCard.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Writes the fixed scale 1.0 whatever the toggle group currently shows.
     */
    private void applyDefaultFontSize(View view) {
        // The permission is checked on every click rather than cached from initActivity, since it
        // can change while the screen is open.
        if (PermissionHelper.isGranted(this, PermissionIntents.asPermissionList(
                new String[]{stringDecrypt("", 112)}))) {
            try {
                Settings.System.putFloat(getContentResolver(),
                        stringDecrypt("", 112), 1.0f);
            } catch (Exception e) {
                // A failed write is only logged, so the user gets no feedback in that case.
                e.printStackTrace();
            }
        } else
            Toast.makeText(context,
                    stringDecrypt("", 112),
                    0).show();
    }

    /**
     * Same permission check and write as applyDefaultFontSize, but the value is the preset last
     * checked in the toggle group.
     */
    public void applyCustomFontSize(View view) {
        if (PermissionHelper.isGranted(this, PermissionIntents.asPermissionList(
                new String[]{stringDecrypt("", 112)}))) {
            try {
                Settings.System.putFloat(getContentResolver(),
                        stringDecrypt("", 112), fontScales[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            Toast.makeText(context,
                    stringDecrypt("", 112),
                    0).show();
    }

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar =
                ImmersionBar.with(
                this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 is UI_MODE_TYPE_NORMAL plus UI_MODE_NIGHT_YES, so dark bar icons are used unless
        // uiMode is exactly that value; other night-mode combinations still get dark icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(
                stringDecrypt("", 112));
        binding.ctl.setSubtitle(
                stringDecrypt("", 112));
        binding.toolbar.setNavigationOnClickListener(
                view -> onNavigationClick(view));
        AppUtils.expandTouchArea(binding.linear, 10);
        if (PermissionHelper.isGranted(this, PermissionIntents.asPermissionList(
                new String[]{stringDecrypt("", 112)})))
            binding.qxCard.setVisibility(View.GONE);
        // Registered before the preselection below so that toggle.check also runs onToggleChecked,
        // keeping fontScales equal to the stored setting.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> onToggleChecked(group, checkedId, isChecked));
        try {
            // Exact float equality: a button is preselected only when the stored scale equals a
            // preset bit for bit, e.g. 0.85 checks button12. Any other value leaves every button
            // unchecked and fontScales at 1.0. The setting is reread for each comparison.
            if (Settings.System.getFloat(getContentResolver(),
                    stringDecrypt("", 112)) == 0.7f)
                binding.toggle.check(R.id.button13);
            if (Settings.System.getFloat(getContentResolver(),
                    stringDecrypt("", 112)) == 0.85f)
                binding.toggle.check(R.id.button12);
            if (Settings.System.getFloat(getContentResolver(),
                    stringDecrypt("", 112)) == 1)
                binding.toggle.check(R.id.button11);
            if (Settings.System.getFloat(getContentResolver(),
                    stringDecrypt("", 112)) == 1.15f)
                binding.toggle.check(R.id.button10);
            if (Settings.System.getFloat(getContentResolver(),
                    stringDecrypt("", 112)) == 1.3f)
                binding.toggle.check(R.id.button9);
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting skips the remaining comparisons and leaves no button checked.
            e.printStackTrace();
        }
        binding.qx.setOnClickListener(
                view -> onPermissionClick(view));
        binding.button1.setOnClickListener(
                view -> applyDefaultFontSize(view));
        binding.button2.setOnClickListener(view -> applyCustomFontSize(view));
    }

    public void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Maps each button to its preset: button13 0.7, button12 0.85, button11 1.0, button10 1.15,
     * button9 1.3. Uncheck events are ignored, so fontScales keeps the last checked preset.
     */
    public void onToggleChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (checkedId == R.id.button13 && isChecked) {
            fontScales[0] = 0.7f;
        }
        if (checkedId == R.id.button12 && isChecked) {
            fontScales[0] = 0.85f;
        }
        if (checkedId == R.id.button11 && isChecked) {
            fontScales[0] = 1.0f;
        }
        if (checkedId == R.id.button10 && isChecked) {
            fontScales[0] = 1.15f;
        }
        if (checkedId == R.id.button9 && isChecked) {
            fontScales[0] = 1.3f;
        }
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with a seed
    public static String stringDecrypt(String s, int key) {
        try {
            // Each output byte comes from two input characters, so a 6-character input yields 3
            // bytes and an odd trailing character is dropped.
            int length = s.length() / 2;
            char[] s2c = s.toCharArray();
            byte[] dec = new byte[length];
            for (int i = 0; i < length; i++) {
                // The high nibble is the first character's index in the lookup string, the low
                // nibble the second's.
                dec[i] = (byte) (("".indexOf(s2c[i * 2]) << 4) | "".indexOf(s2c[i * 2 + 1]));
            }
            byte seed = (byte) (key ^ 65);
            // The first byte is unmasked with a fixed constant. Each later byte is XORed with the
            // already decoded previous byte and the seed, so decoding must run front to back.
            dec[0] = (byte) (dec[0] ^ 109);
            for (int i = 1; i < length; i++) {
                dec[i] = (byte) (dec[i] ^ dec[i - 1] ^ seed);
            }
            return new String(dec, "");
        } catch (Exception e) {
            // Any exception is logged and turned into an empty result.
            e.printStackTrace();
            return "";
        }
    }
}
