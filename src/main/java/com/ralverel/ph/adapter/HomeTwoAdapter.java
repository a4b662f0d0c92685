/*
 * Binds each row of a two-level home list, where the last row uses its own bottom layout and its
 * chips come from FirstActivity.hideTools, while the other rows build chips from a split string in
 * their own data. Each row's expanded or collapsed card state is stored in SharedPreferences under
 * a key taken from the row data, read on bind and rewritten on every click. Expanding the last
 * card also needs a file under the app's files directory to exist; otherwise
 * AppUtils.showTaskDialog is shown. Chip taps go to ActivityRouter.openFeature or to a view
 * intent.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.ralverel.ph.R;
import com.ralverel.ph.activity.FirstActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.FragmentHomeTwoBinding;
import com.ralverel.ph.databinding.ItemHomeTwoBinding;
import com.ralverel.ph.databinding.ItemHomeTwoBottomBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.AppUtils;
import app.common.StoragePaths;

import app.launcher.ActivityRouter;

public class HomeTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Held only so the click handlers can pass the fragment's root view to AutoTransitions.begin.
     */
    FragmentHomeTwoBinding fragmentHomeTwoBinding;

    public HomeTwoAdapter(FragmentHomeTwoBinding fragmentHomeTwoBinding, ArrayList<HashMap<String, Object>> list) {
        super(list);
        this.fragmentHomeTwoBinding = fragmentHomeTwoBinding;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Each position is its own view type, so onCreateView can choose the layout from the type
        // alone; this also keeps a row's holder from being reused at any other position.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // With a list of five rows, type 4 gets the bottom layout and types 0 to 3 get the normal
        // one; this must match the position test in onBindView, or the casts there fail.
        if (viewType == getDataSize() - 1) {
            return ItemHomeTwoBottomBinding.class;
        }
        return ItemHomeTwoBinding.class;
    }

    // Decodes the hex input and undoes the chained XOR applied to each byte.
    public static String stringDecrypt(String encryptedHex, int key) {
        try {
            // Two input characters make one byte; an odd trailing character is dropped, for
            // example 7 characters give 3 bytes.
            int length = encryptedHex.length() / 2;
            char[] chars = encryptedHex.toCharArray();
            byte[] encryptedBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                // The first character of each pair is looked up in the table to give the high
                // nibble and the second gives the low nibble.
                encryptedBytes[i] = (byte) ((("".indexOf(chars[index]) << 4) | (((byte) "".indexOf(chars[index + 1])) & 0xFF)));
            }
            // For key 115 this gives 0x73 ^ 0x38 = 0x4B.
            byte keyByte = (byte) (key ^ 0x38);
            byte previousByte = (byte) (encryptedBytes[0] ^ 0x26);
            encryptedBytes[0] = previousByte;
            for (int j = 1; j < length; j++) {
                // Each output byte is the previous output byte XOR the raw byte XOR the key byte,
                // so output j depends on outputs 0 to j, and one wrong byte changes every byte
                // after it.
                previousByte = (byte) (previousByte ^ encryptedBytes[j] ^ keyByte);
                encryptedBytes[j] = previousByte;
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint({""})
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int viewType, int position, ArrayList<HashMap<String, Object>> me) {
        // This is the same "last index" test as in onCreateView, so the cast below matches the
        // holder that was created.
        if (position == getDataSize() - 1) {
            ItemHomeTwoBottomBinding binding = (ItemHomeTwoBottomBinding) viewBinding;
            binding.title.setText(String.valueOf(data.get(stringDecrypt("", 115))));
            binding.subTitle.setText(String.valueOf(data.get(stringDecrypt("", 115))));
            binding.icon.setImageDrawable((Drawable) data.get(stringDecrypt("", 115)));
            // The count is the number of pieces after a regex split; String.valueOf turns a
            // missing value into "null", which still counts as one piece.
            binding.text.setText(String.valueOf(data.get(stringDecrypt("", 115))).split(stringDecrypt("", 115)).length + stringDecrypt("", 115));
            // Removing the old chips first matters because each holder is bound again on rebind,
            // and without this the chips would pile up.
            binding.group.removeAllViews();
            for (HashMap<String, Object> item : FirstActivity.hideTools) {
                // The inflater comes from casting context to Activity, so this adapter needs an
                // Activity context and fails with a ClassCastException otherwise.
                Chip chip = (Chip) (((Activity) context).getLayoutInflater().inflate(R.layout.item_tag_big, binding.group, false));
                chip.setText(String.valueOf(item.get(stringDecrypt("", 115))));
                chip.setChipIconVisible(true);
                chip.setOnClickListener(view -> dispatchChipAction(item, chip, view));
                binding.group.addView(chip);
            }
            if (context.getSharedPreferences(stringDecrypt("", 115), Context.MODE_PRIVATE).getBoolean(String.valueOf(data.get(stringDecrypt("", 115))), false)) {
                binding.groupCard.setVisibility(View.VISIBLE);
                binding.text.setVisibility(View.VISIBLE);
                binding.img.setVisibility(View.GONE);
                // The value just read is written back, so after the first bind the key exists with
                // its default value.
                context.getSharedPreferences(stringDecrypt("", 115), Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(data.get(stringDecrypt("", 115))), true).apply();
            } else {
                binding.groupCard.setVisibility(View.GONE);
                binding.text.setVisibility(View.GONE);
                binding.img.setVisibility(View.VISIBLE);
                context.getSharedPreferences(stringDecrypt("", 115), Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(data.get(stringDecrypt("", 115))), false).apply();
            }
            // Binding and data are captured per bind, so the toggle always acts on the row
            // currently shown in this holder.
            binding.cardview.setOnClickListener(view -> dispatchBottomCardToggle(binding, data, view));
        } else {
            ItemHomeTwoBinding binding = (ItemHomeTwoBinding) viewBinding;
            binding.title.setText(String.valueOf(data.get(stringDecrypt("", 115))));
            binding.subTitle.setText(String.valueOf(data.get(stringDecrypt("", 115))));
            binding.icon.setImageDrawable((Drawable) data.get(stringDecrypt("", 115)));
            binding.text.setText(String.valueOf(data.get(stringDecrypt("", 115))).split(stringDecrypt("", 115)).length + stringDecrypt("", 115));
            binding.group.removeAllViews();
            // Each regex-split piece of the row value becomes one chip, and its text is later used
            // as the feature name in dispatchChipClick.
            for (String string : String.valueOf(data.get(stringDecrypt("", 115))).split(stringDecrypt("", 115))) {
                Chip chip = (Chip) (((Activity) context).getLayoutInflater().inflate(R.layout.item_tag_big, binding.group, false));
                chip.setText(string);
                chip.setOnClickListener(view -> dispatchChipClick(chip, view));
                binding.group.addView(chip);
            }
            if (context.getSharedPreferences(stringDecrypt("", 115), Context.MODE_PRIVATE).getBoolean(String.valueOf(data.get(stringDecrypt("", 115))), true)) {
                binding.groupCard.setVisibility(View.VISIBLE);
                binding.text.setVisibility(View.VISIBLE);
                binding.img.setVisibility(View.GONE);
                context.getSharedPreferences(stringDecrypt("", 115), Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(data.get(stringDecrypt("", 115))), true).apply();
            } else {
                binding.groupCard.setVisibility(View.GONE);
                binding.text.setVisibility(View.GONE);
                binding.img.setVisibility(View.VISIBLE);
                context.getSharedPreferences(stringDecrypt("", 115), Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(data.get(stringDecrypt("", 115))), false).apply();
            }
            binding.cardview.setOnClickListener(view -> dispatchCardToggle(binding, data, view));
        }
    }

    /**
     * Collapsing is always allowed, but expanding is allowed only when a file exists at the files
     * directory plus a suffix plus a value from FirstActivity.config. If that file is missing, the
     * card stays collapsed, the stored flag is left as it was, and a dialog is shown.
     */
    public void dispatchBottomCardToggle(ItemHomeTwoBottomBinding binding, HashMap<String, Object> data, View view) {
        // The transition is begun before any visibility change, so the changes made in this call
        // are the ones it covers.
        androidx.constraintlayout.core.AutoTransitions.begin(fragmentHomeTwoBinding.getRoot());
        if (binding.groupCard.getVisibility() == View.VISIBLE) {
            binding.groupCard.setVisibility(View.GONE);
            binding.text.setVisibility(View.GONE);
            binding.img.setVisibility(View.VISIBLE);
            context.getSharedPreferences(stringDecrypt("", 115), Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(data.get(stringDecrypt("", 115))), false).apply();
        } else {
            if (StoragePaths.fileExists(context.getFilesDir() + stringDecrypt("", 115) + FirstActivity.config.get(stringDecrypt("", 115)))) {
                binding.groupCard.setVisibility(View.VISIBLE);
                binding.text.setVisibility(View.VISIBLE);
                binding.img.setVisibility(View.GONE);
                context.getSharedPreferences(stringDecrypt("", 115), Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(data.get(stringDecrypt("", 115))), true).apply();
            } else {
                AppUtils.showTaskDialog(context);
            }
        }
    }

    /**
     * The same toggle as dispatchBottomCardToggle without the file check, so normal rows can
     * always expand, and each click stores the new state.
     */
    public void dispatchCardToggle(ItemHomeTwoBinding binding, HashMap<String, Object> data, View view) {
        androidx.constraintlayout.core.AutoTransitions.begin(fragmentHomeTwoBinding.getRoot());
        if (binding.groupCard.getVisibility() == View.VISIBLE) {
            binding.groupCard.setVisibility(View.GONE);
            binding.text.setVisibility(View.GONE);
            binding.img.setVisibility(View.VISIBLE);
            context.getSharedPreferences(stringDecrypt("", 115), Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(data.get(stringDecrypt("", 115))), false).apply();
        } else {
            binding.groupCard.setVisibility(View.VISIBLE);
            binding.text.setVisibility(View.VISIBLE);
            binding.img.setVisibility(View.GONE);
            context.getSharedPreferences(stringDecrypt("", 115), Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(data.get(stringDecrypt("", 115))), true).apply();
        }
    }

    public void dispatchChipClick(Chip chip, View view) {
        // The chip's visible text is the only input that chooses the feature to open.
        ActivityRouter.openFeature(context, String.valueOf(chip.getText()), view);
    }

    public void dispatchChipAction(HashMap<String, Object> item, Chip chip, View view) {
        // The tool's field is compared with two fixed values: the first opens a feature by chip
        // text, the second fires an implicit intent, and any other value makes the tap do nothing.
        if (String.valueOf(item.get(stringDecrypt("", 115))).equals(stringDecrypt("", 115))) {
            ActivityRouter.openFeature(context, String.valueOf(chip.getText()), view);
        } else if (String.valueOf(item.get(stringDecrypt("", 115))).equals(stringDecrypt("", 115))) {
            try {
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 115));
                // The intent's data URI comes from the tool map; a missing field becomes the URI
                // "null".
                intent.setData(Uri.parse(String.valueOf(item.get(stringDecrypt("", 115)))));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
