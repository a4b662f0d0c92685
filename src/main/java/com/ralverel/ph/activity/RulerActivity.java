/*
 * Shows a full-screen ruler whose scale comes from a float in SharedPreferences, defaulting to
 * 2.54, and lets a slider adjust it. Moving the slider rescales the ruler live. The new value is
 * written back only when the user lifts their finger, so the next launch starts from the last
 * released value.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;


import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityRulerBinding;

public class RulerActivity extends BaseActivity<ActivityRulerBinding> {

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar bar = ImmersionBar.with(this);
		bar.getBarParams().fullScreen = true;
		bar.transparentStatusBar();
		bar.init();
		binding.rulerView.setUnitType(1);
		// The ruler and the slider read the same preference with the same 2.54 default, so they
		// start in agreement. Material's Slider requires that value to lie within the slider's
		// configured range.
		binding.rulerView.setPixelsPerUnit(getSharedPreferences(stringDecrypt("", 40), MODE_PRIVATE).getFloat(stringDecrypt("", 40), (float)2.54d));
		binding.seekbar.setValue(getSharedPreferences(stringDecrypt("", 40), MODE_PRIVATE).getFloat(stringDecrypt("", 40), (float)2.54d));
		// This listener is added after the initial setValue, so it fires only for later changes;
		// it rescales the ruler but saves nothing.
		binding.seekbar.addOnChangeListener((slider, value, isFromUser) -> {
			 binding.rulerView.setPixelsPerUnit(value);
		 });
		binding.seekbar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
			
			@Override
			public void onStopTrackingTouch(@NonNull Slider o){
				Slider slider = o;
				// The file and key names are decoded on each release by this inner class's own
				// decoder, and apply() commits the write asynchronously.
				getSharedPreferences(decryptString(""), MODE_PRIVATE).edit().putFloat(decryptString(""), ((slider.getValue()))).apply();
			}

			// Decodes a hex-encoded, xor-chained string.
			public static String decryptString(String encoded) { try { int length = encoded.length() / 2;
        // The key is fixed at 35 and the first byte is XORed with 0x29. Each pair of characters
        // becomes one byte, an odd trailing character is ignored, and any exception yields an
        // empty string.
        char[] chars = encoded.toCharArray();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte)("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[(i * 2) + 1]));
        }
        byte key = (byte)35;
        bytes[0] = (byte)(bytes[0] ^ 0x29);
        for (int i = 1; i < length; i++) {
            bytes[i] = (byte)(bytes[i - 1] ^ bytes[i] ^ key);
        }
        return new String(bytes, "");
    } catch (Exception e) {
        e.printStackTrace();
    }
    return ""; }
			@Override
			public void onStartTrackingTouch(@NonNull Slider o){
				 
			}
		});
		
	}

	// Decodes a hex-encoded, xor-chained string.
	public static String stringDecrypt(String encoded, int seed) { try { int length = encoded.length() / 2;
        char[] chars = encoded.toCharArray();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte)("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[(i * 2) + 1]));
        }
        byte seedByte = (byte)seed;
        // For the seed 40 used here, key = 0x28 ^ 0x37 = 0x1F. The first byte is XORed with 0x67,
        // and each later byte is chained to its decoded predecessor.
        byte key = (byte)(seedByte ^ 0x37);
        bytes[0] = (byte)(bytes[0] ^ 0x67);
        for (int i = 1; i < length; i++) {
            bytes[i] = (byte)(bytes[i - 1] ^ bytes[i] ^ key);
        }
        return new String(bytes, "");
    } catch (Exception e) {
        e.printStackTrace();
    }
    return ""; }
}
