/*
 * Steps a full-screen view through three background colors, one per tap, and finishes the activity
 * on the tap after the last color.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityScreenBinding;

public class ScreenActivity extends BaseActivity<ActivityScreenBinding> {
	
	
	/**
	 * Step counter that advanceScreen raises by one per tap, from 0 up to 3.
	 */
	private int position = 0;

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar bar = ImmersionBar.with(this);
		bar.transparentStatusBar();
		bar.getBarParams().fullScreen = true;
		bar.init();
		binding.getRoot().setOnClickListener(this::advanceScreen);
	}
	
	
	/**
	 * The checks run from 3 down to 0, so one branch's increment cannot trigger the next check in
	 * the same tap. At 0 only the last branch runs, setting 0xFF00FF01 and position 1. At 3 the
	 * activity finishes without incrementing.
	 */
	public void advanceScreen(View _view) {
		if (position == 3) {
			supportFinishAfterTransition();
		}
		if (position == 2) {
			binding.getRoot().setBackgroundColor(0xFFFFFFFF);
			position++;
		}
		if (position == 1) {
			binding.getRoot().setBackgroundColor(0xFF0000FE);
			position++;
		}
		if (position == 0) {
			binding.getRoot().setBackgroundColor(0xFF00FF01);
			position++;
		}
		
	}
	
}
