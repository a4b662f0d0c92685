/*
 * Handles the reply to the first request SgameImageActivity sends at start. It parses the JSON
 * body into a list of maps and shows it on the first RecyclerView with a click listener. It then
 * builds an address from the first entry and passes it to the activity's getImage, which starts
 * the image refresh for the second list. On failure it only dismisses the shared progress dialog.
 */
package com.ralverel.ph.activity;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.ph.adapter.SgameQueryAdapter;
import com.ralverel.ph.base.BaseAdapter;

import app.common.AppUtils;
import app.common.ResponseCallback;
import com.google.gson.Gson;
import listeners.QueryItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class SgameImageActivity$2 extends ResponseCallback {
   public final SgameImageActivity outer;

   public SgameImageActivity$2(SgameImageActivity outer) {
      super(2);
      this.outer = outer;
   }

   @Override
   public final void onSuccess(Object response) {
      response = (String)response;
      SgameImageActivity activity = this.outer;

      try {
         // Gson uses the list-of-maps type held by MapListToken4, so each entry is a map keyed by
         // the JSON field names.
         ArrayList listmapTmp = (ArrayList)(new Gson()).fromJson((String)response, (new MapListToken4()).type);
         TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
         BaseAdapter adapter = new SgameQueryAdapter(listmapTmp);
         adapter.setOnItemClickListener(new QueryItemClickListener(8, this));
         // The cache size matches the entry count, so no row is rebound while scrolling.
         activity.binding.rv.setItemViewCacheSize(listmapTmp.size());
         activity.binding.rv.setAdapter(adapter);
         // An empty list makes get(0) throw, which is caught below, so no image refresh starts. A
         // missing key becomes the text "null" through String.valueOf before the replace and the
         // wrapping prefix and suffix are applied.
         SgameImageActivity.accessGetImage(activity, decryptString("") + String.valueOf(((HashMap)listmapTmp.get(0)).get(decryptString(""))).replace(decryptString(""), "") + decryptString(""));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Uses the same pair-to-byte and chained XOR decoding as the other callbacks, but with 39 for
    * the first byte and 83 as the chain key.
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

         byte k = 83;
         encrypted[0] = (byte)(encrypted[0] ^ 39);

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
      AppUtils.dialog.dismiss();
   }
}
