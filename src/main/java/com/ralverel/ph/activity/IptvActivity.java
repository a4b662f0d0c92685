/*
 * Shows a searchable two-column grid of entries parsed from one delimited content string, and
 * opens PlayerActivity for the tapped entry. initActivity splits the string and derives an
 * uppercase spelling for the leading part of each entry through the shared parser. It sorts the
 * resulting maps with HashMapComparator, hands the sorted list to ButtonAdapter, and also groups
 * the entries into one bucket per title. Typing in the search field calls filter, which rebuilds a
 * matching sublist, and clearing the field restores the full sorted list.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.ButtonAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityIptvBinding;

import common.ActionClickListener;
import app.common.AppUtils;
import app.common.HashMapComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class IptvActivity extends BaseActivity<ActivityIptvBinding> {
    /**
     * The list currently shown: it points at listmap1 after setup and is replaced by a fresh
     * filtered list on each search.
     */
    private ArrayList<HashMap<String, Object>> arrayList;
    private ButtonAdapter adapter;
    private HashMapComparator pinyinComparator;
    private ActionClickListener characterParser;
    /**
     * Pieces of the split content string; filter compares its size with listmap1 to check that
     * every piece became a map.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
    /**
     * One bucket per entry of titles, index-aligned with it; initActivity creates all 26 before
     * grouping.
     */
    private ArrayList<HashMap<String, Object>>[] datas = new ArrayList[26];

    // Decodes a hex string, then undoes a chained XOR over its bytes.
    public static String stringDecrypt(String hex, int key1) {
        try {
            // Two hex characters form one byte, so an odd trailing character is ignored. Each
            // character's value is its position in the lookup alphabet, and the first of each pair
            // is shifted into the high nibble.
            int len = hex.length() / 2;
            byte[] bytes = new byte[len];
            char[] chars = hex.toCharArray();
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            // With key1 = 111 (0x6F), the key is 0x2A ^ 0x6F = 0x45.
            byte key = (byte) (0x2A ^ key1);
            bytes[0] = (byte) (bytes[0] ^ 0x1D);
            // bytes[i - 1] is already decoded when byte i is processed, so each step chains on the
            // decoded previous byte; the loop must run in ascending order.
            for (int i = 1; i < len; i++) bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as an unknown charset name, yields an empty string instead of
            // throwing.
            return "";
        }
    }

    /**
     * Static bridge used by the adapter's click lambda; it forwards to the private handler.
     */
    public static void onItemClick(IptvActivity $this, View view, HashMap<String, Object> listmap, int position) {
        $this.onItemClick2(view, listmap, position);
    }

    private void onItemClick2(View view, HashMap<String, Object> listmap, int position) {
        Intent intent = new Intent();
        // Both extras come from the same stored entry text, cut between different delimiters, so
        // each carries one part of the entry; a boolean extra set to true follows.
        intent.putExtra(stringDecrypt("", 111), AppUtils.substringBetween(String.valueOf(listmap.get(stringDecrypt("", 111))), stringDecrypt("", 111), ""));
        intent.putExtra(stringDecrypt("", 111), AppUtils.substringBetween(String.valueOf(listmap.get(stringDecrypt("", 111))), "", stringDecrypt("", 111)));
        intent.putExtra(stringDecrypt("", 111), true);
        intent.setClass(context, PlayerActivity.class);
        startActivity(intent);
    }

    public void onBackClick2(View view) {
        onBackPressed();
    }

    /**
     * Labels of the 26 buckets; an entry's first letter is matched against them by exact string
     * equality.
     */
    String[] titles = {
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111),
            stringDecrypt("", 111)
    };

    @Override
    @SuppressLint("SimpleDateFormat")
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar and navigation icons are chosen unless the configuration's uiMode is
        // exactly 33, the night-mode flag combined with the normal UI type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 111));
        binding.ctl.setSubtitle(stringDecrypt("", 111));
        binding.toolbar.setNavigationOnClickListener(view -> onBackClick2(view));

        AppUtils.expandTouchArea(binding.rv, 10);
        // Keeps up to 9999 off-screen item views cached rather than recycled, so scrolled-past
        // buttons come back without rebinding.
        binding.rv.setItemViewCacheSize(9999);
        for (int i = 0; i < titles.length; i++) {
            datas[i] = new ArrayList<>();
        }
        characterParser = ActionClickListener.INSTANCE;
        pinyinComparator = new HashMapComparator();
        String content = stringDecrypt("", 111);
        try {
            list.clear();
            listmap.clear();
            list = new ArrayList<>(Arrays.asList(content.split(stringDecrypt("", 111))));
            for (int i = 0; i < list.size(); i++) {
                // Only the part of the entry before the delimiter is spelled, and uppercasing
                // makes its first letter comparable to the titles. An empty spelling makes
                // substring(0, 1) throw, and the catch below then skips the rest of setup,
                // including the adapter.
                String pinyin = characterParser.getSpelling(AppUtils.substringBetween(list.get(i), "", stringDecrypt("", 111))).toUpperCase();
                HashMap<String, Object> map = new HashMap<>();

                map.put(stringDecrypt("", 111), pinyin.substring(0, 1));
                map.put(stringDecrypt("", 111), pinyin);
                map.put(stringDecrypt("", 111), list.get(i));
                listmap1.add(map);
            }
            // Because the sort is in place, the adapter, arrayList and the empty-search reset all
            // see the sorted order.
            listmap1.sort(pinyinComparator);
            for (HashMap<String, Object> map : listmap1) {
                HashMap<String, Object> listmapItem = new HashMap<>();
                listmapItem.put(stringDecrypt("", 111), String.valueOf(map.get(stringDecrypt("", 111))));
                String firstLetter = String.valueOf(map.get(stringDecrypt("", 111)));
                int j = 0;
                // Linear search for the matching title; an entry whose first letter matches none
                // stays out of every bucket but still appears in the grid.
                while (j < titles.length) {
                    if (firstLetter.equals(titles[j])) {
                        datas[j].add(listmapItem);
                        break;
                    }
                    j++;
                }
            }
            // Only non-empty buckets become sections, and they keep the order of titles.
            for (int i = 0; i < titles.length; i++) {
                if (datas[i].size() != 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(stringDecrypt("", 111), titles[i]);
                    map.put(stringDecrypt("", 111), datas[i]);
                    data.add(map);
                }
            }
            arrayList = listmap1;
            // Animates the RecyclerView's layout change when the adapter is attached on the next
            // frame.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            adapter = new ButtonAdapter(listmap1);

            adapter.setOnItemClickListener((view, listmap, position) -> onItemClick(IptvActivity.this, view, listmap, position));

            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            binding.rv.setLayoutManager(layoutManager);
            binding.rv.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int p1, int p2, int p3) {
                if (!TextUtils.isEmpty(charSequence)) {
                    filter(String.valueOf(charSequence));
                } else {
                    // Empty text shows the complete sorted list again.
                    adapter.refreshData(listmap1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void filter(String str) {
        arrayList = new ArrayList<>();
        // When the counts differ, filtering is skipped and the grid stays unchanged.
        if (listmap1.size() == list.size()) {
            for (int i = 0; i < listmap1.size(); i++) {
                // Case-insensitive substring match on one stored field; matches keep their sorted
                // order.
                if (String.valueOf(listmap1.get(i).get(stringDecrypt("", 111))).toLowerCase().contains(str.toLowerCase())) {
                    arrayList.add(listmap1.get(i));
                }
            }
            adapter.refreshData(arrayList);
        }
    }
}
