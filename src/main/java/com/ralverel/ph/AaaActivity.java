/*
 * Configures the system bars around the toolbar in initActivity. The toolbar's navigation click
 * goes through a listener object to the static handleClick, which calls the private back handler.
 */
package com.ralverel.ph;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityAaaBinding;

import listener.ListClickRouter;

/**
 * An empty page with a toolbar whose back arrow closes it.
 */
public class AaaActivity extends BaseActivity<ActivityAaaBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // uiMode 33 is the normal UI type plus night-yes, so dark bar content is used unless the
        // configuration is exactly that value.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ListClickRouter(0, this));
    }

    private void backClick(View view) {
        onBackPressed();
    }

    // Static entry point used by the shared listener classes
    public static void handleClick(AaaActivity activity, View view) {
        activity.backClick(view);
    }
}
