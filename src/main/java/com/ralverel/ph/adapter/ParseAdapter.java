/*
 * Shows sniffed media entries as image, video or audio rows. getItemViewType picks the row kind by
 * testing one map value for substrings, and onCreateView maps types 0, 1 and 2 to the matching
 * binding class. Video rows fetch a frame on a background thread and post it back to the UI thread
 * through the Activity context. All three row kinds show a formatted file size parsed from a map
 * value.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.activity.result.GlideTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemSniffAudioBinding;
import com.ralverel.ph.databinding.ItemSniffImageBinding;
import com.ralverel.ph.databinding.ItemSniffVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import app.common.AppUtils;

public class ParseAdapter extends BaseAdapter<HashMap<String, Object>> {

 @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding bindView, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> list) {
        // The three ifs match the type numbers returned by getItemViewType. A type outside 0 to 2
        // binds nothing here, though onCreateView would still give it the image layout.
        if (_viewType == 0) {
            final ItemSniffImageBinding binding = (ItemSniffImageBinding) bindView;
            GlideTransitions.crossFade(300,true,Glide.with(context).asDrawable().load(String.valueOf(_data.get(stringDecrypt("",14)))).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding.image);
            binding.content.setText(stringDecrypt("",14));
            binding.name.setText(String.valueOf(_data.get(stringDecrypt("",14))));
            // The stored size must still parse as a number after the replace, otherwise
            // Double.parseDouble throws NumberFormatException. Math.round gives the long passed to
            // AppUtils.formatFileSize, so 1536.6 becomes 1537.
            binding.size.setText(AppUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("",14))).replace(stringDecrypt("",14), stringDecrypt("",14))))));
        }
        //嗅探是视频文件
        if (_viewType == 1) {
            final ItemSniffVideoBinding binding = (ItemSniffVideoBinding) bindView;
            // A new cached thread pool is created for this bind and runs the frame extraction off
            // the main thread.
            Executors.newCachedThreadPool().execute(() -> loadVideoThumbnail(_data, binding));
            binding.content.setText(stringDecrypt("",14));
            binding.name.setText(String.valueOf(_data.get(stringDecrypt("",14))));
            binding.size.setText(AppUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("",14))).replace(stringDecrypt("",14), stringDecrypt("",14))))));
        }
        //嗅探是音频文件
        if (_viewType == 2) {
            final ItemSniffAudioBinding binding = (ItemSniffAudioBinding) bindView;
            binding.name.setText(String.valueOf(_data.get(stringDecrypt("",14))));
            binding.content.setText(stringDecrypt("",14));
            binding.size.setText(AppUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("",14))).replace(stringDecrypt("",14), stringDecrypt("",14))))));
        }
    }
    
    public static void showThumbnail(ItemSniffVideoBinding holder, Bitmap thumbnail) {
        // 更新 UI（如设置 ImageView 的 Bitmap）
        holder.image.setImageBitmap(thumbnail);
}
   /**
    * Runs on the worker thread and reads a frame for the map value with AppUtils.getVideoFrame.
    * The adapter's context must be an Activity, because it is cast so that showThumbnail can be
    * posted onto the UI thread.
    */
   public void loadVideoThumbnail(final HashMap _data, final ItemSniffVideoBinding holder) {
    // 在子线程中执行耗时操作
    Bitmap thumbnail = AppUtils.getVideoFrame(String.valueOf(_data.get(stringDecrypt("",14))));

    // 在主线程中更新 UI
    ((Activity) context).runOnUiThread(() -> showThumbnail(holder, thumbnail)
    );
}

    public ParseAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }



    public static String stringDecrypt(String str, int key) {
        try {
            key = key ^ 0;
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int k = i * 2;
                bytes[i] = (byte) (("".indexOf(chars[k]) << 4) | "".indexOf(chars[k + 1]));
            }
            // The first byte is XORed with 93. The key becomes 14 ^ 0 = 14 for the chained XOR, in
            // which each later byte is combined with the byte before it.
            byte b = (byte) (bytes[0] ^ 93);
            bytes[0] = b;
            for (int i = 1; i < len; i++) {
                b = (byte) ((bytes[i] ^ b) ^ key);
                bytes[i] = b;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
    
    @Override
    public int getItemViewType(int _position, HashMap<String, Object> _data) {
        // The checks run in order and the first matching substring wins. A value that matches none
        // falls back to 0, the image row.
        if (String.valueOf(_data.get(stringDecrypt("",14))).contains(stringDecrypt("",14))) {
            return 0;
        }
        if (String.valueOf(_data.get(stringDecrypt("",14))).contains(stringDecrypt("",14))) {
            return 1;
        }
        if (String.valueOf(_data.get(stringDecrypt("",14))).contains(stringDecrypt("",14))) {
            return 2;
        }
        return 0;
    }
    
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup p1, int p2) {
        // Must agree with getItemViewType and onBindView: 0 is image, 1 is video, 2 is audio, and
        // any other number gets the image binding.
        return p2 == 0
                ? ItemSniffImageBinding.class : p2 ==1
                ? ItemSniffVideoBinding.class : p2 ==2
                ? ItemSniffAudioBinding.class : ItemSniffImageBinding.class;
    }
    
    
}
