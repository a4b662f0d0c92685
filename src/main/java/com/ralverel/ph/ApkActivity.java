/*
 * Sets up three package-list fragments in a tabbed pager, plus a search field. Pressing the
 * keyboard search action passes the field's text to each fragment's refresh, or shows an error
 * when the text is empty. The fragments are kept in fields as well as in the adapter list so the
 * search can reach them later. Typing clears any shown error. Back navigation and editor actions
 * arrive through listener objects that call the static entry points.
 */
package com.ralverel.ph;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.ViewPager2Adapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityApkBinding;
import com.ralverel.ph.fragment.HlxAppFragment;
import com.ralverel.ph.fragment.HlxSqAppFragment;
import com.ralverel.ph.fragment.VxatApkFragment;

import listener.ActivityClickRouter;
import listener.EditorActionHandler;

import java.util.ArrayList;

/**
 * App package search: the search key hands the words to the three package lists, one tab each.
 */
public class ApkActivity extends BaseActivity<ActivityApkBinding> {
    /**
     * Order in this list sets tab order, labelled 1 to 3 by the mediator.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private VxatApkFragment vxatApkFragment;
    private HlxSqAppFragment hlxSqAppFragment;
    private HlxAppFragment hlxAppFragment;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.apk_title));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickRouter(0, this));

        // Each fragment starts with an empty keyword until the first search.
        vxatApkFragment = new VxatApkFragment("");
        hlxSqAppFragment = new HlxSqAppFragment("");
        hlxAppFragment = new HlxAppFragment("");
        fragments.add(vxatApkFragment);
        fragments.add(hlxSqAppFragment);
        fragments.add(hlxAppFragment);
        // With three pages, a limit of 2 keeps the other two pages around whichever tab is shown,
        // so none is dropped when switching tabs.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(new ViewPager2Adapter(this, fragments));
        // Tabs are labelled by position plus one: 1, 2 and 3.
        new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> tab.setText(String.valueOf(position + 1))).attach();

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the empty-search error set in editorAction.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.textInputEditText.setOnEditorActionListener(new EditorActionHandler(this, 0));
    }

    private void backClick(View view) {
        onBackPressed();
    }

    private boolean editorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; other actions return false so the default handling
        // runs.
        if (actionId == 3) {
            String words = String.valueOf(binding.textInputEditText.getText());
            // All three lists get the same words; nothing is trimmed, so a lone space counts as a
            // search.
            if (!TextUtils.isEmpty(words)) {
                vxatApkFragment.refresh(words);
                hlxSqAppFragment.refresh(words);
                hlxAppFragment.refresh(words);
            } else {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError(getString(R.string.search_screen_required));
            }
            return true;
        }
        return false;
    }

    // Static entry points used by the shared listener classes
    public static void handleClick(ApkActivity activity, View view) {
        activity.backClick(view);
    }

    public static boolean onEditorAction(ApkActivity activity, TextView textView, int actionId, KeyEvent keyEvent) {
        return activity.editorAction(textView, actionId, keyEvent);
    }
}
