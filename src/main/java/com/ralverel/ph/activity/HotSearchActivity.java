/*
 * Sets up a screen whose ViewPager2 shows five HotSearchFragment pages, with fragment i built from
 * url[i] and its tab title taken from a parallel list at the same position. initActivity styles
 * the status and navigation bars, makes the toolbar the action bar with a back button, then fills
 * the pager and binds the tabs to it. Every title, subtitle and tab label passes through
 * stringDecrypt first.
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
import com.ralverel.ph.databinding.ActivityHotSearchBinding;
import com.ralverel.ph.fragment.HotSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class HotSearchActivity extends BaseActivity<ActivityHotSearchBinding> {

    private String[] url = new String[] {stringDecrypt("",32),stringDecrypt("",32), stringDecrypt("",32),stringDecrypt("",32),stringDecrypt("", 32),stringDecrypt("", 32)};

    @Override
    public void initActivity(Bundle bundle) {
        // The settings below only take effect once init() is called, so it has to stay last in the
        // chain.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(this.binding.toolbar);
        // uiMode 33 is the night-mode configuration
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(this.binding.toolbar);
        this.binding.ctl.setTitle(stringDecrypt("",32));
        this.binding.ctl.setSubtitle(stringDecrypt("",32));
        this.binding.toolbar.setNavigationOnClickListener(v -> navigateBack(this, v));
        // Fragments and titles are two parallel lists, and setTabTitle looks up a title by pager
        // position. Both lists must keep the same length and order.
        ArrayList<Fragment> arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(stringDecrypt("",32));
        arrayList2.add(stringDecrypt("",32));
        arrayList2.add(stringDecrypt("",32));
        arrayList2.add(stringDecrypt("",32));
        arrayList2.add(stringDecrypt("",32));
        arrayList.add(new HotSearchFragment(this.url[0]));
        arrayList.add(new HotSearchFragment(this.url[1]));
        arrayList.add(new HotSearchFragment(this.url[2]));
        arrayList.add(new HotSearchFragment(this.url[3]));
        arrayList.add(new HotSearchFragment(this.url[4]));
        ViewPager2Adapter ViewPager2Adapter = new ViewPager2Adapter(this, arrayList);
        this.binding.viewPager.setAdapter(ViewPager2Adapter);
        // This keeps two pages on each side of the current one alive, so nearby fragments are not
        // rebuilt when the user swipes between them.
        this.binding.viewPager.setOffscreenPageLimit(2);
        // Each tab gets its title from the title list at the same position.
        new TabLayoutMediator(this.binding.tab, this.binding.viewPager, (tab, position) -> setTabTitle(arrayList2, tab, position)).attach();
    }

    // Decodes a hex-like string and undoes the chained XOR applied to its bytes
    public static String stringDecrypt(String str, int i) {
        try {
            String str2 = "";
            // Each output byte comes from two input characters. An odd trailing character is
            // ignored.
            int length2 = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length2];
            for (int i3 = 0; i3 < length2; i3++) {
                int i4 = i3 * 2;
                // The first character fills the upper four bits (mask 240) and the second fills
                // the lower bits.
                bArr[i3] = (byte) (("".indexOf(charArray[i4 + 1]) & 255) | ((str2.indexOf(charArray[i4]) << 4) & 240));
            }
            // With the key 32 used everywhere here, the per-byte mask is 32 ^ 8 = 40.
            int i6 = i ^ 8;
            // The first byte has no byte before it, so only a fixed constant is XORed into it.
            bArr[0] = (byte) (bArr[0] ^ 125);
            for (int i7 = 1; i7 < length2; i7++) {
                // bArr[i7 - 1] was decoded in the previous pass, so the loop must run in ascending
                // order.
                bArr[i7] = (byte) (((byte) (bArr[i7] ^ bArr[i7 - 1])) ^ i6);
            }
            return new String(bArr, "");
        } catch (Exception e) {
            // Any failure, such as a bad character index or charset, is logged here and not
            // thrown.
            e.printStackTrace();
            return "";
        }
    }

    public static void setTabTitle(List list, TabLayout.Tab tab, int i) {
        // list.get throws if there are fewer titles than pages.
        tab.setText((CharSequence) list.get(i));
    }

    public static void navigateBack(HotSearchActivity hotSearchActivity, View view) {
        hotSearchActivity.onBackPressed();
    }
}
