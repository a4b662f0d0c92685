/*
 * Sets up the volume screen's bars and toolbar, then hands the unit names and their sizes in
 * litres to a UnitConverter built over binding.units and binding.keypad. The converter does all
 * the conversion and input handling. The static methods at the end only forward touch events to it
 * and the navigation click to onBackPressed.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityVolumeBinding;

import app.common.AppUtils;
import listener.ActivityLaunchClickListener;

/**
 * Volume converter: metric units, cubic feet and inches, US gallons, quarts, pints and fluid
 * ounces, in litres.
 */
public class VolumeActivity extends BaseActivity<ActivityVolumeBinding> {

    /**
     * UNITS and LITRES are parallel: each factor is how many litres one unit holds, so ft³ at
     * 28.316846592 turns one cubic foot into about 28.32 L. Their order is the row order on
     * screen.
     */
    public static final String[] UNITS = {"m³", "L", "dL", "cL", "mL", "ft³", "in³", "gal (US)", "qt (US)", "pt (US)", "fl oz (US)"};
    public static final double[] LITRES = {1000, 1, 0.1, 0.01, 0.001, 28.316846592, 0.016387064, 3.785411784,
            0.946352946, 0.473176473, 0.0295735295625};

    /**
     * Null until initActivity builds it; the static touch forwarders below rely on initActivity
     * having run.
     */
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
        binding.ctl.setTitle(getString(R.string.tool_volume));
        binding.ctl.setSubtitle(getString(R.string.tool_converter_sub));
        binding.toolbar.setNavigationOnClickListener(new ActivityLaunchClickListener(13, this));
        AppUtils.expandTouchArea(binding.linear, 10);
        converter = new UnitConverter(context, binding.units, binding.keypad, UNITS, LITRES,
                new ActivityTouchListener2(this, 1), new TouchListener(this, 1));
    }

    // A unit row
    public static boolean onTouch(VolumeActivity activity, View view, MotionEvent event) {
        return activity.converter.onUnitTouch(view, event);
    }

    // A keypad key
    public static boolean handleTouch(VolumeActivity activity, View view, MotionEvent event) {
        return activity.converter.onKeyTouch(view, event);
    }

    // The navigation button
    public static void onVolumeClick(VolumeActivity activity, View view) {
        activity.onBackPressed();
    }
}
