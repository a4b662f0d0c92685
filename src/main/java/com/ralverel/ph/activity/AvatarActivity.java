/*
 * Shows a collapsing-toolbar screen with six tabs, each backed by a ViewPager2 page holding an
 * AvatarFragment built from a decoded argument. A parallel list supplies the tab labels.
 * TabLayoutMediator binds the tabs to the pages by position, so the titles list and the fragments
 * list must stay the same length and order. stringDecrypt supplies every displayed and passed
 * string.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.ViewPager2Adapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityAvatarBinding;
import com.ralverel.ph.fragment.AvatarFragment;

import java.util.ArrayList;
import java.util.List;

public class AvatarActivity extends BaseActivity<ActivityAvatarBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        // Bar icons are dark unless uiMode equals 33 (normal UI type with night mode on), which
        // keeps them visible on the dark theme.
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 71));
        binding.ctl.setSubtitle(stringDecrypt("", 71));
        binding.toolbar.setNavigationOnClickListener(this::handleBackClick);

        // Entry i of titles labels the page at fragments index i.
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        titles.add(stringDecrypt("", 71));
        titles.add(stringDecrypt("", 71));
        titles.add(stringDecrypt("", 71));
        titles.add(stringDecrypt("", 71));
        titles.add(stringDecrypt("", 71));
        titles.add(stringDecrypt("", 71));
        fragments.add(new AvatarFragment(stringDecrypt("", 71)));
        fragments.add(new AvatarFragment(stringDecrypt("", 71)));
        fragments.add(new AvatarFragment(stringDecrypt("", 71)));
        fragments.add(new AvatarFragment(stringDecrypt("", 71)));
        fragments.add(new AvatarFragment(stringDecrypt("", 71)));
        fragments.add(new AvatarFragment(stringDecrypt("", 71)));
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
        binding.viewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so nearby tabs do not rebuild
        // their fragments when revisited.
        binding.viewPager.setOffscreenPageLimit(2);
        // The adapter has to be set before attach, because TabLayoutMediator reads the page count
        // from it.
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> bindTabTitle(titles, tab, position)).attach();
    }

    /**
     * The mediator passes a page position, which indexes titles directly; a list shorter than the
     * page count would throw.
     */
    private static void bindTabTitle(List<String> titles, TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    private void handleBackClick(View view) {
        onBackPressed();
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed
    public static String stringDecrypt(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With seed 71 the key is 0x47 ^ 0x5a = 0x1d, and the first byte is masked with 0x74
            // before the chained XOR.
            byte key = (byte) (seed ^ 0x5a);
            byte prev = (byte) (bytes[0] ^ 0x74);
            bytes[0] = prev;
            for (int index = 1; index < length; index++) {
                // Each decoded byte depends on the one before it, so the loop has to run in order
                // from index 1.
                prev = (byte) (prev ^ bytes[index] ^ key);
                bytes[index] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
