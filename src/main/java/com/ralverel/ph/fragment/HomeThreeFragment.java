/*
 * Builds a swipeable set of MovieFragment pages, one per entry in titles, and names each tab on
 * the activity's shared movieTab bar from the same entry. Each page gets two string arguments cut
 * from its title string with AppUtils.substringBetween. A TabLayoutMediator ties that
 * activity-owned tab bar to this fragment's pager, and it reads titles through bindTabText, so
 * titles must be filled before the mediator is attached. onResume then swaps which of the
 * activity's two tab bars is visible.
 */
package com.ralverel.ph.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralverel.ph.MainActivity;
import com.ralverel.ph.adapter.ViewPager2Adapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentHomeThreeBinding;

import app.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeThreeFragment extends BaseFragment<FragmentHomeThreeBinding> {
    /**
     * Kept index-aligned with titles: pager position i shows fragments.get(i), and tab i is
     * labelled from titles.get(i).
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeThreeBinding binding, FragmentActivity requireActivity) {

      // Eighteen entries are added, and each one yields exactly one page and one tab.
      titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));
        titles.add(stringDecrypt("",9));


        for (int i = 0; i < titles.size(); i++) {
            Bundle data = new Bundle();
            // Both arguments come from the same title string as the tab label, so a page and its
            // tab always share one source.
            data.putString(stringDecrypt("",9), AppUtils.substringBetween(titles.get(i), stringDecrypt("",9), ""));
            data.putString(stringDecrypt("",9), AppUtils.substringBetween(titles.get(i), stringDecrypt("",9), stringDecrypt("",9)));
            Fragment fragment = new MovieFragment();
            fragment.setArguments(data);
            fragments.add(fragment);
        }
        ViewPager2Adapter adapter = new ViewPager2Adapter(context, fragments);
        // Keeps up to three pages on each side of the visible one alive instead of recreating them
        // on every swipe.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.viewpager.setAdapter(adapter);
        // The mediator makes one tab per adapter item and calls back with each position, so the
        // tab count follows fragments.size().
        TabLayoutMediator mediator = new TabLayoutMediator(((MainActivity) requireActivity()).getBinding().movieTab, binding.viewpager, (tab, position) -> setTabText(this, tab, position));
        mediator.attach();
    }

    /**
     * A static bridge for the mediator's lambda, which forwards to the instance method that owns
     * titles.
     */
    public static void setTabText(HomeThreeFragment fragment, @NonNull TabLayout.Tab tab, int position) {
        fragment.bindTabText(tab, position);
    }

    private void bindTabText(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(AppUtils.substringBetween(titles.get(position), "", stringDecrypt("",9)));
    }

    /**
     * Each pair of characters becomes one byte from their indexes in strDict, high nibble first
     * (indexes 3 and 10 give 3<<4|10 = 58). The first byte is XORed with 37, and every later byte
     * with the already-changed previous byte and the folded key. Any exception is printed, and ""
     * is returned instead of a failure.
     */
    public static String stringDecrypt(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            String strDict = "";
            byte[] bytes = new byte[length];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (strDict.indexOf(chars[2 * i]) << 4 | strDict.indexOf(chars[2 * i + 1]));
            }
            // The key is folded before the chain starts; with 9, as every caller here passes, it
            // becomes 9^38 = 47.
            key = (byte) (key ^ 38);
            bytes[0] = (byte) (bytes[0] ^ 37);
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onResume() {
        // Hides the activity's general tab bar and shows movieTab, which is the bar this
        // fragment's mediator drives.
        super.onResume();
        ((MainActivity) requireActivity()).getBinding().tab.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).getBinding().movieTab.setVisibility(View.VISIBLE);
    }
}
