/*
 * Converts lengths with a UnitConverter built over two parallel tables: UNITS[i] names a unit and
 * METRES[i] is how many metres one of it is. Touches on unit rows and on keypad keys come back
 * through listener classes to the two static methods, which pass them to the converter.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityLengthBinding;

import app.common.AppUtils;

/**
 * Length converter: metric, imperial and nautical units, in metres.
 */
public class LengthActivity extends BaseActivity<ActivityLengthBinding> {

    /**
     * Both arrays must keep the same length and order. For example, index 7 is mi at 1609.344 m
     * and index 9 is ft at 0.3048 m, so 1 mi is 1609.344 / 0.3048 = 5280 ft.
     */
    public static final String[] UNITS = {"km", "m", "dm", "cm", "mm", "µm", "nm", "mi", "yd", "ft", "in", "nmi"};
    public static final double[] METRES = {1000, 1, 0.1, 0.01, 0.001, 1e-6, 1e-9, 1609.344, 0.9144, 0.3048, 0.0254, 1852};

    public UnitConverter converter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.tool_length));
        binding.ctl.setSubtitle(getString(R.string.tool_converter_sub));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        // Kept in a field so the static touch entries below can reach the converter; the two
        // listeners are built with this screen and kind 0.
        converter = new UnitConverter(context, binding.units, binding.keypad, UNITS, METRES,
                new ActivityTouchListener2(this, 0), new ActivityTouchListener(this, 0));
    }

    // A unit row
    public static boolean onTouch(LengthActivity activity, View view, MotionEvent event) {
        // Returns the converter's answer, which tells the caller whether the touch was consumed.
        return activity.converter.onUnitTouch(view, event);
    }

    // A keypad key
    public static boolean handleTouch(LengthActivity activity, View view, MotionEvent event) {
        return activity.converter.onKeyTouch(view, event);
    }
}
