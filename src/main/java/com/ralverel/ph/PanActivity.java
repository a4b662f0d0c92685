/*
 * Hosts a one-page pager holding a PanOneFragment and sends the typed words to that fragment when
 * the button is pressed. titles and fragments are parallel lists read by position: tab N is
 * labelled with titles.get(N) while the adapter shows fragments.get(N). Empty input shows a
 * required-field error, which any later edit clears.
 */
package com.ralverel.ph;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.ViewPager2Adapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPanBinding;
import com.ralverel.ph.fragment.PanOneFragment;

import app.callback2.CallbackDispatcher;
import listener.ActivityLaunchClickListener;

import java.util.ArrayList;

/**
 * Disk resource search on PanOneFragment: the button hands the words to its list.
 */
public class PanActivity extends BaseActivity<ActivityPanBinding> {
    /**
     * Same order as titles: index i here pairs with index i there.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    /**
     * Kept apart from the list so searchClick can reach the fragment directly.
     */
    private PanOneFragment panOneFragment;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.pan_title));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        titles.add(getString(R.string.pan_title));
        // Built once here. searchClick refreshes this same instance, so it must exist before the
        // button is wired.
        panOneFragment = new PanOneFragment("");
        fragments.add(panOneFragment);
        binding.viewpager.setAdapter(new ViewPager2Adapter(this, fragments));
        // attach needs the pager's adapter already set, which is why this follows setAdapter. The
        // callback it receives names each tab.
        new TabLayoutMediator(binding.tab, binding.viewpager, new CallbackDispatcher(0, this)).attach();

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.fab.setOnClickListener(new ActivityLaunchClickListener(0, this));
    }

    private void bindTabTitle(TabLayout.Tab tab, int position) {
        // position runs from 0 to fragments.size() - 1, and titles must cover every such index.
        tab.setText(titles.get(position));
    }

    private void searchClick(View view) {
        // Not trimmed, so spaces alone count as input and reach the fragment.
        String words = String.valueOf(binding.textInputEditText.getText());
        if (!TextUtils.isEmpty(words)) {
            // Only the single fragment created in initActivity receives the words.
            panOneFragment.refresh(words);
        } else {
            binding.textInputLayout.setErrorEnabled(true);
            binding.textInputLayout.setError(getString(R.string.search_screen_required));
        }
    }

    // Static entry points used by the shared listener classes
    public static void onTabSelected(PanActivity activity, TabLayout.Tab tab, int position) {
        activity.bindTabTitle(tab, position);
    }

    public static void onPanClick(PanActivity activity, View view) {
        activity.searchClick(view);
    }
}
