/*
 * Handles the response to the first history request, which initActivity sends when the screen
 * opens. onSuccess dismisses the shared loading dialog and cuts one section out of the response.
 * It splits that section into records and appends a four-entry HashMap per record to the
 * activity's listmap. It then animates the RecyclerView and binds a HistoryAdapter over listmap in
 * a two-column staggered grid, whether or not any records were found. onFailure only dismisses the
 * dialog.
 */
package com.ralverel.ph.activity;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.common.AppUtils;
import app.common.ResponseCallback;
import app.callback2.CallbackDispatcher;
import com.ralverel.ph.adapter.HistoryAdapter;

import java.util.HashMap;

import com.google.gson.JsonParseException;

public final class HistoryActivity$2 extends ResponseCallback {
    public final HistoryActivity activity;

    @Override
    public final void onSuccess(Object _param1) {
        String responseText = (String) _param1;


            AppUtils.dialog.dismiss();
            try {
                // Unlike the date callback, this one does not clear listmap, so records are
                // appended to whatever the list already holds.
                String[] history = AppUtils.substringBetween(responseText,
                        decryptString(""),
                        decryptString("")
                ).split(decryptString(""));
                int count = history.length;

                // String.split drops trailing empty strings, so count is zero when the section
                // holds only separators. In that case no records are added, but the adapter is
                // still attached below.
                if (0 != count) {
                    for (String s : history) {
                        activity.map = new HashMap<>();
                        activity.map.put(decryptString(""),
                                AppUtils.substringBetween(s,
                                        decryptString(""),
                                        decryptString("")
                                ));
                        // The start marker is a value taken from the same record plus a suffix, so
                        // the outer lookup depends on the inner lookup's result.
                        activity.map.put(decryptString(""),
                                AppUtils.substringBetween(s,
                                        AppUtils.substringBetween(s,
                                                decryptString(""),
                                                decryptString("")
                                        ) + decryptString(""),
                                        decryptString("")
                                ));
                        activity.map.put(decryptString(""),
                                AppUtils.substringBetween(s,
                                    decryptString(""),
                                    decryptString("")
                                ));
                        activity.map.put(decryptString(""),
                                AppUtils.substringBetween(s,
                                    decryptString(""),
                                    decryptString("")
                                ));
                        // The map is kept by reference, which is why the next iteration replaces
                        // activity.map instead of reusing it.
                        activity.listmap.add(activity.map);
                    }
                }

                TransitionManager.beginDelayedTransition(activity.binding.rv,
                        new AutoTransition());

                var o = new HistoryAdapter(activity.listmap);
                o.setOnItemClickListener(
                        new CallbackDispatcher(6, this));
                activity.binding.rv.setLayoutManager(
                        new StaggeredGridLayoutManager(
                                2, StaggeredGridLayoutManager.VERTICAL));
                activity.binding.rv.setAdapter(o);

            } catch (JsonParseException | NullPointerException e) {
                // A parse or null-pointer exception skips the remaining records and the adapter
                // setup, and only the trace is printed.
                e.printStackTrace();
            }
    }

    public HistoryActivity$2(HistoryActivity activity) {
        super(2);
        this.activity = activity;
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String decryptString(String str) {
        String zhs = "";
        try {
            int len = str.length() / 2;
            byte[] bytes = new byte[len];
            char[] cs = str.toCharArray();
            for (int i = 0; i < len; i++) {
                byte high = (byte)(zhs.indexOf(cs[i*2]) << 4);
                byte low = (byte)(zhs.indexOf(cs[i*2+1]));
                bytes[i] = (byte)(high | low);
            }
            byte startval = (byte) 23;
            bytes[0] ^= 0x2e;
            // Decoding is sequential: after byte 0 is XORed with 0x2e, each later byte is mixed
            // with the decoded byte before it and startval 23, so no byte can be decoded on its
            // own.
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ startval);
            }
            zhs = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zhs;
    }

    @Override
    public final void onFailure(Exception _param1) {
        // A failed request leaves listmap and the RecyclerView untouched.
        AppUtils.dialog.dismiss();
    }
}
