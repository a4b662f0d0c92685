/*
 * Handles the reply to the image-list request sent by SgameImageActivity's refresh handler. On
 * success it stops the pull-to-refresh spinner as successful. It then rebuilds the activity's
 * second list from the reply text and the request address, and puts a new adapter on the second
 * RecyclerView. On failure it stops the spinner as failed. The decoding helper produces the keys,
 * markers and address pieces used while building each entry.
 */
package com.ralverel.ph.activity;

import android.content.Context;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.ph.adapter.SgameImageAdapter;
import com.ralverel.ph.base.BaseAdapter;

import app.common.AppUtils;
import app.common.ResponseCallback;
import listeners.ItemClickListener;

import java.util.HashMap;

/**
 * One instance is made per image request, because the requested address is needed again to build
 * each entry's image link.
 */
public final class SgameImageActivity$1 extends ResponseCallback {
   public final SgameImageActivity outer;
   public final String url;

   public SgameImageActivity$1(SgameImageActivity outer, String url) {
      super(2);
      this.outer = outer;
      this.url = url;
   }

   @Override
   public final void onSuccess(Object response) {
      response = (String)response;
      String url = this.url;
      SgameImageActivity outer = this.outer;
      // The refresh is reported as successful before parsing starts, so a parse error below still
      // stops the spinner.
      outer.binding.srl.finishRefresh(true);

      try {
         // Clearing first makes a repeated refresh replace the entries rather than append to them.
         // If a later step throws, the list is left empty and the old adapter stays in place.
         SgameImageActivity.getListmap1(outer).clear();
         Context context = outer.context;
         // The skin names are the reply text between two markers, split on a delimiter. The number
         // of pieces sets how many entries the loop builds.
         SgameImageActivity.setSkinName(outer, AppUtils.substringBetween((String)response, decryptString(""), decryptString("")).split(decryptString("")));

         for(int i = 0; i < SgameImageActivity.getSkinName(outer).length; ++i) {
            // Link numbers start at 1, so the name at index 0 gets number 1 in its link and the
            // name at index 2 gets number 3.
            int i1 = i + 1;
            HashMap item = new HashMap();
            // The link is built from fixed pieces, two sections cut from the request address, and
            // the 1-based number.
            item.put(decryptString(""), decryptString("") + AppUtils.substringBetween(url, decryptString(""), decryptString("")) + decryptString("") + AppUtils.substringBetween(url, decryptString(""), decryptString("")) + decryptString("") + i1 + decryptString(""));
            item.put(decryptString(""), SgameImageActivity.getSkinName(outer)[i]);
            SgameImageActivity.getListmap1(outer).add(item);
         }

         TransitionManager.beginDelayedTransition(outer.binding.rv1, new AutoTransition());
         BaseAdapter rv = new SgameImageAdapter(SgameImageActivity.getListmap1(outer));
         rv.setOnItemClickListener(new ItemClickListener(7,this));
         // The view cache is sized to the entry count, so every row stays cached instead of being
         // rebound while scrolling.
         outer.binding.rv1.setItemViewCacheSize(SgameImageActivity.getListmap1(outer).size());
         outer.binding.rv1.setAdapter(rv);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Each pair of characters becomes one byte: the first character gives the high nibble and the
    * second the low nibble, and a trailing odd character is ignored. The first byte is XORed with
    * 31. Every later byte is XORed with the byte decoded before it and with 86, so one wrong byte
    * corrupts everything after it. Any exception is logged and gives an empty string.
    */
   public static String decryptString(String encryptedHex) {
      try {
         int len = encryptedHex.length() / 2;
         char[] chars = encryptedHex.toCharArray();
         byte[] encrypted = new byte[len];

         for(int i = 0; i < len; ++i) {
            byte high = (byte)("".indexOf(chars[i * 2]) << 4);
            byte low = (byte)"".indexOf(chars[i * 2 + 1]);
            encrypted[i] = (byte)(high | low);
         }

         byte k = 86;
         encrypted[0] = (byte)(encrypted[0] ^ 31);

         for(int i = 1; i < len; ++i) {
            encrypted[i] = (byte)(encrypted[i - 1] ^ encrypted[i] ^ k);
         }

         return new String(encrypted, "");
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }

   @Override
   public final void onFailure(Exception e) {
      // Reporting failure lets the layout show a failed refresh and leaves the current list
      // unchanged.
      this.outer.binding.srl.finishRefresh(false);
   }
}
