/*
 * Hosts a three-page search screen: a ViewPager2 of three fragments with tab titles, and a text
 * field with a floating search button. A search click sends the same non-empty query to all three
 * fragments through refresh, or shows an error on the field when it is empty. Outside listener
 * objects reach the private handlers through the static dispatch methods. The titles and error
 * text come from stringDecrypt.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.ClickDispatcher5;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import app.callback2.ActivityClickListener;
import app.common.AppUtils;
import dispatch.ClickDispatcher;
import com.ralverel.ph.adapter.ViewPager2Adapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityDiskSearchBinding;
import com.ralverel.ph.fragment.PanFourFragment;
import com.ralverel.ph.fragment.PanThreeFragment;
import com.ralverel.ph.fragment.PanTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class DiskSearchActivity extends BaseActivity<ActivityDiskSearchBinding> {
    /**
     * Fragments and titles are filled in the same order, so titles.get(position) labels the page
     * at that position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * References are kept so onSearchClick can call refresh on each page directly.
     */
    private PanTwoFragment panTwoFragment;
    private PanThreeFragment panThreeFragment;
    private PanFourFragment panFourFragment;

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle savedInstanceState) {
        // 初始化状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark icons are used unless the full uiMode value is exactly 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        // 设置标题
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 106));
        binding.ctl.setSubtitle(stringDecrypt("", 106));
        binding.toolbar.setNavigationOnClickListener(new ClickDispatcher5(5,this));

        // The insets listener is built with this activity, and dispatchApplyInsets leads back to
        // applyInsets.
        ViewUtils.doOnApplyWindowInsets(binding.fab, new androidx.core.view.inputmethod.FabInsetsListener(3,this));


        // There must be at least as many titles as fragments, or bindTabTitle fails with
        // IndexOutOfBoundsException.
        titles.add(stringDecrypt("", 106));
        titles.add(stringDecrypt("", 106));
        titles.add(stringDecrypt("", 106));

        panTwoFragment = new PanTwoFragment();
        panThreeFragment = new PanThreeFragment();
        panFourFragment = new PanFourFragment();
        fragments.add(panTwoFragment);
        fragments.add(panThreeFragment);
        fragments.add(panFourFragment);
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
        // With three pages and a limit of 2, every page is within two of the current one, so all
        // three stay created while swiping.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(adapter);
        // attach is called after setAdapter because TabLayoutMediator needs the adapter already
        // set. It builds one tab per page, and its tab-configuration callback receives this
        // activity.
        new TabLayoutMediator(binding.tab, binding.viewpager, new ActivityClickListener(7,this)).attach();


        binding.textInputEditText.addTextChangedListener(new TextWatcher(){
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any edit clears the error that an empty search turned on.
                    binding.textInputLayout.setErrorEnabled(false);
                }
                @Override
                public void afterTextChanged(Editable editable) {
                }
            });


        binding.fab.setOnClickListener(new ClickDispatcher(7,this));
    }

    /**
     * The margins are 20 dp on three sides and 20 dp plus the bottom system inset below, so the
     * button clears the navigation bar. The insets are returned unconsumed.
     */
    private WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).setMargins(
                (int) ViewUtils.dpToPx(context, 20),
                (int) ViewUtils.dpToPx(context, 20),
                (int) ViewUtils.dpToPx(context, 20),
                insets.getSystemWindowInsetBottom()+ (int) ViewUtils.dpToPx(context, 20));
        return insets;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }


    /**
     * Called once per tab by the mediator and labels it from titles by page position.
     */
    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }


    /**
     * The current text is read each time; an empty field turns on the error instead of searching.
     */
    private void onSearchClick(View view) {
        if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))){
            // The query is passed to the fragments only when AppUtils.hasActiveInterface() returns
            // false. Otherwise a non-empty search does nothing here.
            if (!AppUtils.hasActiveInterface()) {
                panTwoFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
                panThreeFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
                panFourFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
            }
        }else {
            binding.textInputLayout.setErrorEnabled(true);
            binding.textInputLayout.setError(stringDecrypt("", 106));
        }
    }

    /**
     * Decodes the same way as the other activities' decoders but with its own constants. The first
     * byte is XORed with 48, and each later byte with the decoded byte before it and with key ^
     * 82, which is 56 for key 106. A failure, including input shorter than two characters, prints
     * the stack trace and returns "".
     */
    public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
            }
            byte keyByte = (byte) (key ^ 82);
            bytes[0] = (byte) (bytes[0] ^ 48);
            for (int i2 = 1; i2 < len; i2++) {
                bytes[i2] = (byte) (bytes[i2] ^ bytes[i2 - 1] ^ keyByte);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry points used by the shared listener classes.
    public static void dispatchBindTabTitle(DiskSearchActivity activity, TabLayout.Tab tab, int position) {
        activity.bindTabTitle(tab, position);
    }

    public static void dispatchSearchClick(DiskSearchActivity activity, View view) {
        activity.onSearchClick(view);
    }

    public static WindowInsetsCompat dispatchApplyInsets(DiskSearchActivity activity, View view, WindowInsetsCompat insets,
            ViewUtils.RelativePadding initialPadding) {
        return activity.applyInsets(view, insets, initialPadding);
    }

    public static void dispatchBackClick(DiskSearchActivity activity, View view) {
        activity.onBackClick(view);
    }
}
