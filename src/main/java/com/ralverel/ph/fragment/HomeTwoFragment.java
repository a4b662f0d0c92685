/*
 * Shows eight sections in a vertical list built from hand-filled maps, and mirrors them as tabs in
 * the activity's shared tab bar. The two stay in step both ways. While the user scrolls, the tab
 * of the first visible row is selected; when a tab is picked outside a scroll, the list jumps to
 * that row. The isRecyclerScroll flag, set by the scroll listener, keeps these two listeners from
 * driving each other. onResume shows this tab bar and hides movieTab.
 */
package com.ralverel.ph.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralverel.ph.MainActivity;
import com.ralverel.ph.R;
import com.ralverel.ph.activity.FirstActivity;
import com.ralverel.ph.adapter.HomeTwoAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentHomeTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {
    /**
     * Holds one map per section, each with four entries; a map's index is both its RecyclerView
     * position and its tab index.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * The first visible row seen at the previous scroll callback, so a tab is selected only when
     * that row changes.
     */
    private int lastPosition = 0;
    /**
     * True while the list is dragging or settling; written by onScrollStateChanged and read by
     * both listeners.
     */
    private boolean isRecyclerScroll;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeTwoBinding binding, FragmentActivity requireActivity) {
       // Every section map gets four entries: the third is a Drawable and the others are strings,
       // except in the last section, whose fourth value is FirstActivity.hideTools.
       HashMap<String,Object>hashMap=new HashMap<>();
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),ContextCompat.getDrawable(context,R.drawable.one_plus13));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        listmap.add(hashMap);
        // A fresh map is made for each section; putting into the previous one would change a row
        // that is already in the list.
        hashMap=new HashMap<>();
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),ContextCompat.getDrawable(context,R.drawable.realme_gt7));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        listmap.add(hashMap);
        hashMap=new HashMap<>();
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),ContextCompat.getDrawable(context, R.drawable.hyper_os_2));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        listmap.add(hashMap);
        hashMap=new HashMap<>();
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),ContextCompat.getDrawable(context, R.drawable.one_ui));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        listmap.add(hashMap);
        hashMap=new HashMap<>();
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),ContextCompat.getDrawable(context,R.drawable.realme_ui));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        listmap.add(hashMap);
        hashMap=new HashMap<>();
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),ContextCompat.getDrawable(context, R.drawable.miui));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        listmap.add(hashMap);
        hashMap=new HashMap<>();
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),ContextCompat.getDrawable(context, R.drawable.funtouch_os));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        listmap.add(hashMap);
        hashMap=new HashMap<>();
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),stringDecrypt("",61));
        hashMap.put(stringDecrypt("",61),ContextCompat.getDrawable(context, R.drawable.zwp));
        hashMap.put(stringDecrypt("",61),FirstActivity.hideTools);
        listmap.add(hashMap);
        // The adapter receives the binding and the list, so every section has to be added before
        // this point.
        HomeTwoAdapter adapter = new HomeTwoAdapter(binding,listmap);
        // There are eight titles to match the eight maps; the loop below looks up titles by
        // listmap index, so any shortfall would throw IndexOutOfBoundsException.
        List<String> titles = new ArrayList<>();
        titles.add(stringDecrypt("",61));
        titles.add(stringDecrypt("",61));
        titles.add(stringDecrypt("",61));
        titles.add(stringDecrypt("",61));
        titles.add(stringDecrypt("",61));
        titles.add(stringDecrypt("",61));
        titles.add(stringDecrypt("",61));
        titles.add(stringDecrypt("",61));
        // A restored copy of this page may have filled the shared tab bar already; it gets one set of tabs.
        ((MainActivity)requireActivity()).getBinding().tab.removeAllTabs();
        for (int i = 0; i < listmap.size(); i++) {
            TabLayout tab =((MainActivity)requireActivity()).getBinding().tab;
            TabLayout.Tab tab2 = ((MainActivity)requireActivity()).getBinding().tab.newTab();

            tab2.setText(titles.get(i));
            // Only the first tab added is passed true for selection, so the first section starts
            // out selected.
            tab.addTab(tab2, tab.getTabCount() == 0);
        }
        // With eight rows, a cache of 999 keeps every row's view bound rather than recycled.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rv.setLayoutManager(manager);
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both dragging and settling count as scrolling; only the idle state clears the
                // flag.
                isRecyclerScroll = newState != RecyclerView.SCROLL_STATE_IDLE;

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isRecyclerScroll) {
                    // For example, if the user scrolls so that row 3 reaches the top while
                    // lastPosition is 1, tab 3 is selected; later callbacks that still see row 3
                    // do nothing.
                    int currentPosition = manager.findFirstVisibleItemPosition();
                   if (lastPosition != currentPosition) {
                        if (currentPosition > listmap.size() - 1) {
                            return;
                        }
                        // Selecting the tab fires onTabSelected, which returns at once because
                        // isRecyclerScroll is still true, so the list is not moved back.
                        Objects.requireNonNull(((MainActivity)requireActivity()).getBinding().tab.getTabAt(currentPosition)).select();
                    }
                    lastPosition = currentPosition;
                }
            }
        });
        ((MainActivity)requireActivity()).getBinding().tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selections made by the scroll listener above are ignored here, so only taps or
                // code outside a scroll move the list.
                if (isRecyclerScroll)return;
                // 切换到指定项目，第二个参数为0表示项目将设置到屏幕顶部
                int position=tab.getPosition();
                manager.scrollToPositionWithOffset(position, 0);
                // Every section after the first collapses the activity's app bar; choosing the
                // first leaves the app bar as it is.
                if(position!=0)
                ((MainActivity)requireActivity()).getBinding().appbar.setExpanded(false);
            
            }
        });
    }
    /**
     * Works the same way as HomeThreeFragment.stringDecrypt, but the first byte is XORed with 114
     * and the key is folded with 5; the key 61 that every caller here passes becomes 61^5 = 56.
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
            key = (byte) (key ^ 5);
            bytes[0] = (byte) (bytes[0] ^ 114);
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
        // Shows the activity's general tab bar, which this page fills and listens to, and hides
        // movieTab.
        super.onResume();
        ((MainActivity)requireActivity()).getBinding().tab.setVisibility(View.VISIBLE);
        ((MainActivity)requireActivity()).getBinding().movieTab.setVisibility(View.GONE);
    }
}
