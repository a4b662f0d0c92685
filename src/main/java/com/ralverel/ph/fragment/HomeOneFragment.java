/*
 * Home tab that shows a carousel of hot tools and a group of chips built from a config entry. Item
 * clicks either open a feature through ActivityRouter or start BrowserActivity, depending on
 * values in the item's map, and chip clicks open the feature named by the chip text. onResume
 * hides the main activity's two tab bars. Config keys, separators and map keys all come from
 * stringDecrypt.
 */
package com.ralverel.ph.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.launcher.ActivityRouter;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.CarouselSnapHelper;
import com.google.android.material.chip.Chip;
import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.MainActivity;
import com.ralverel.ph.R;
import com.ralverel.ph.activity.FirstActivity;
import com.ralverel.ph.adapter.HotToolAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentHomeOneBinding;

import java.util.HashMap;

public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {

    @Override
    public void lazyLoad() {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeOneBinding binding, FragmentActivity activity) {
        // The adapter reads FirstActivity.hotTools directly, so that list must be filled before
        // this view is built.
        BaseAdapter toolAdapter = new HotToolAdapter(FirstActivity.hotTools);
        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager();
        // The hero strategy with the snap helper below makes the carousel stop on one featured
        // item.
        carouselLayoutManager.setCarouselStrategy(new com.google.android.material.carousel.HeroCarouselStrategy());
        toolAdapter.setOnItemClickListener((view, map, pos)->handleItemClick(view, map, pos));
        binding.hotRv.setItemViewCacheSize(99);
        binding.hotRv.setLayoutManager(carouselLayoutManager);
        binding.hotRv.setAdapter(toolAdapter);
        new CarouselSnapHelper().attachToRecyclerView(binding.hotRv);
        // String.valueOf turns an absent config entry into the text null before splitting, and
        // split treats the separator as a regular expression.
        for (String string : String.valueOf(FirstActivity.config.get(stringDecrypt("",10))).split(stringDecrypt("",10))) {
            // Inflated without attaching, so each chip gets its text and listener before addView.
            Chip chip = (Chip) context.getLayoutInflater().inflate(R.layout.chip_item, binding.group, false);
            chip.setText(string);
            chip.setOnClickListener(v -> handleChipClick(chip, v));
            binding.group.addView(chip);
        }
    }

    public void handleItemClick(View view, HashMap<String, Object> map, int pos) {
        // The two checks are independent, so an item matching both opens the feature and also
        // starts the browser.
        if (String.valueOf(map.get(stringDecrypt("",10))).contains(stringDecrypt("",10)))
            ActivityRouter.openFeature(context, String.valueOf(map.get(stringDecrypt("",10))), view);
        if (String.valueOf(map.get(stringDecrypt("",10))).contains(stringDecrypt("",10))) {
            // The browser receives one of the item's map values as a string extra.
            startActivity(new Intent(context, BrowserActivity.class).putExtra(stringDecrypt("",10), String.valueOf(map.get(stringDecrypt("",10)))));
        }
    }

    public void handleChipClick(Chip chip, View view) {
        ActivityRouter.openFeature(context, String.valueOf(chip.getText()), view);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).getBinding().tab.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).getBinding().movieTab.setVisibility(View.GONE);
    }

/**
 * Hex pairs become bytes; the first is XORed with 0x11 and each later one with the previous
 * decoded byte and seed XOR 0x42, so seed 10 gives a key of 0x48. Errors are logged and yield an
 * empty string.
 */
public static String stringDecrypt(String input, int seed) {
    try {
        int length = input.length() / 2;
        char[] hexChars = input.toCharArray();
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            int high = "".indexOf(hexChars[i * 2]) << 4;
            int low = "".indexOf(hexChars[i * 2 + 1]);
            data[i] = (byte) (high | low);
        }
        byte key = (byte) (seed ^ 0x42);
        byte prev = (byte) (data[0] ^ 0x11);
        data[0] = prev;
        for (int i = 1; i < length; i++) {
            prev = (byte) (prev ^ data[i] ^ key);
            data[i] = prev;
        }
        return new String(data, "");
    } catch (Exception exc) {
        exc.printStackTrace();
        return "";
    }
}
}
