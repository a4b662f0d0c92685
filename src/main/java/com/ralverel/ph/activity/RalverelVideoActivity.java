/*
 * Shows the shared FirstActivity.ralverelVideo list in one of two modes. initActivity first calls
 * finish() when a file in the app's files directory, named from a FirstActivity.config entry, is
 * missing. It then checks for a position extra: without it, the list goes into binding.rv; with
 * it, showVideos swaps in a tab layout with one RalverelVideoFragment per source. onVideoItemClick
 * starts a new instance carrying the clicked position, so the tabs open above the list. Both modes
 * index the same list, so its order fixes positions and tab order.
 */
package com.ralverel.ph.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.RalverelVideoAdapter;
import com.ralverel.ph.adapter.ViewPager2Adapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivityRalverelVideoBinding;
import com.ralverel.ph.databinding.ActivityRalverelVideoListBinding;
import com.ralverel.ph.fragment.RalverelVideoFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback2.CallbackDispatcher;
import app.common.AppUtils;
import app.common.StoragePaths;
import listener.ActivityLaunchClickListener;

/**
 * The video sources of FirstActivity.ralverelVideo, behind the same task-file gate as
 * RalverelActivity. Opened plain it lists them; a source picked from the list opens the screen
 * again with its position, where each source is a tab of RalverelVideoFragment, that one shown.
 */
public class RalverelVideoActivity extends BaseActivity<ActivityRalverelVideoBinding> {

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // finish() only asks for the screen to close; the setup below still runs before it goes.
        if (!StoragePaths.fileExists(context.getFilesDir() + stringDecrypt("", 27) + FirstActivity.config.get(stringDecrypt("", 27)))) {
            finish();
        }
        // The presence of the extra alone picks tab mode; the return skips the list setup, whose
        // views showVideos replaces.
        if (getIntent().hasExtra(stringDecrypt("", 27))) {
            showVideos(getIntent().getIntExtra(stringDecrypt("", 27), 0));
            return;
        }
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 27));
        binding.ctl.setSubtitle(stringDecrypt("", 27));
        binding.toolbar.setNavigationOnClickListener(new ActivityLaunchClickListener(10, this));
        AppUtils.expandTouchArea(binding.rv, 10);
        // The adapter's positions are indices into the shared list, which onVideoItemClick passes
        // on and showVideos uses to pick the tab.
        BaseAdapter adapter = new RalverelVideoAdapter(FirstActivity.ralverelVideo);
        adapter.setOnItemClickListener(new CallbackDispatcher(7, this));
        binding.rv.setAdapter(adapter);
    }

    private void showVideos(int position) {
        ActivityRalverelVideoListBinding list = ActivityRalverelVideoListBinding.inflate(getLayoutInflater());
        // Replaces the layout that binding set up, so the bars are applied again to this layout's
        // own toolbar.
        setContentView(list.getRoot());
        ImmersionBar.with(this).titleBar(list.toolbar).init();
        setSupportActionBar(list.toolbar);
        list.ctl.setTitle(stringDecrypt("", 27));
        list.ctl.setSubtitle(stringDecrypt("", 27));
        list.toolbar.setNavigationOnClickListener(new ActivityLaunchClickListener(10, this));
        List<Fragment> fragments = new ArrayList<>();
        for (HashMap<String, Object> source : FirstActivity.ralverelVideo) {
            Bundle data = new Bundle();
            // Two values from each source map go into the fragment's arguments; String.valueOf
            // turns a missing value into the text null instead of failing.
            data.putString(stringDecrypt("", 27), String.valueOf(source.get(stringDecrypt("", 27))));
            data.putString(stringDecrypt("", 27), String.valueOf(source.get(stringDecrypt("", 27))));
            Fragment fragment = new RalverelVideoFragment();
            fragment.setArguments(data);
            fragments.add(fragment);
        }
        list.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        // The mediator labels tab i from list entry i, which matches the fragment built for that
        // entry. attach needs the pager's adapter to be set first, which the line above does.
        new TabLayoutMediator(list.tab, list.viewPager, (tab, i) -> tab.setText(String.valueOf(FirstActivity.ralverelVideo.get(i).get(stringDecrypt("", 27))))).attach();
        // false jumps straight to the chosen tab without scrolling through the tabs before it.
        list.viewPager.setCurrentItem(position, false);
    }

    /**
     * Only position is used; the clicked view and its map are ignored.
     */
    public static void onVideoItemClick(RalverelVideoActivity activity, View view, HashMap map, int position) {
        Intent intent = new Intent(activity.context, RalverelVideoActivity.class);
        intent.putExtra(stringDecrypt("", 27), position);
        activity.startActivity(intent);
    }

    public static void onVideoClick(RalverelVideoActivity activity, View view) {
        activity.onBackPressed();
    }

    // Decodes the string through the lookup table and reverses the chained XOR keyed by encryptionVariable.
    public static String stringDecrypt(String masterString, int encryptionVariable) {
        try {
            String tableString = "";
            int strLength = masterString.length() / 2;
            char[] ctArray = masterString.toCharArray();
            byte[] encryptedBytes = new byte[strLength];
            for (int i = 0; i < strLength; i++) {
                int highNibble = tableString.indexOf(ctArray[i * 2]);
                int lowNibble = tableString.indexOf(ctArray[(i * 2) + 1]);
                encryptedBytes[i] = (byte) ((highNibble << 4) | lowNibble);
            }
            byte seed = (byte) (encryptionVariable ^ 51);
            byte decryptedByte = (byte) (encryptedBytes[0] ^ 19);
            encryptedBytes[0] = decryptedByte;
            for (int i = 1; i < strLength; i++) {
                // Example: encryptionVariable 27 gives seed 27 ^ 51 = 40. Each byte is XORed with
                // the seed and the byte decoded before it, so the chain runs left to right from
                // the first byte, which only takes ^ 19.
                decryptedByte = (byte) (seed ^ encryptedBytes[i] ^ decryptedByte);
                encryptedBytes[i] = decryptedByte;
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
