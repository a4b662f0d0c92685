/*
 * Handles the response to the history request for a picked date, which onDateSelected sends.
 * onSuccess dismisses the shared loading dialog and empties the activity's map and listmap. It
 * then cuts one section out of the response text, splits it into records and appends a four-entry
 * HashMap per record to listmap. Finally it binds a new HistoryAdapter over that list in a
 * two-column staggered grid.
 */
package com.ralverel.ph.activity;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.common.AppUtils;
import app.common.ResponseCallback;
import app.callback.ItemClickHandler;
import com.ralverel.ph.adapter.HistoryAdapter;

import java.util.HashMap;

import com.google.gson.JsonParseException;

public final class HistoryActivity$1 extends ResponseCallback {
    public final HistoryActivity activity;

    @Override
        public final void onSuccess(Object _param1) {
            String responseText = (String) _param1;

                AppUtils.dialog.dismiss();

                try {
                    // Both collections are emptied first so that a new date replaces the earlier
                    // results instead of adding to them.
                    activity.map.clear();
                    activity.listmap.clear();

                    for (String s : AppUtils.substringBetween(responseText,
                            decryptString(""),
                            decryptString("")
                    ).split(decryptString(""))) {
                        // Each record needs a new map, because listmap stores references and
                        // reusing one instance would make every entry the same object.
                        activity.map = new HashMap<>();
                        activity.map.put(decryptString(""),
                                AppUtils.substringBetween(s,
                                        decryptString(""),
                                        decryptString("")
                                ));
                        // The start marker here is itself extracted from the record and then given
                        // a suffix, so the inner substringBetween runs first and the outer lookup
                        // depends on its result.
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
                        // From here on the map must not be changed; the next iteration replaces
                        // activity.map instead of editing it.
                        activity.listmap.add(activity.map);
                    }

                    // The transition starts before the layout manager and adapter change, so the
                    // RecyclerView animates from its old content to the new list.
                    TransitionManager.beginDelayedTransition(activity.binding.rv,
                            new AutoTransition());

                    HistoryAdapter o = new HistoryAdapter(activity.listmap);
                    o.setOnItemClickListener(
                            new ItemClickHandler(4, this));
                    activity.binding.rv.setLayoutManager(
                            new StaggeredGridLayoutManager(
                                    2, StaggeredGridLayoutManager.VERTICAL));
                    activity.binding.rv.setAdapter(o);

                } catch (JsonParseException | NullPointerException e) {
                    // If either exception is thrown, the remaining records and the adapter
                    // rebinding are skipped, and listmap keeps only the records added before the
                    // failure.
                    e.printStackTrace();
                }
        }

        public HistoryActivity$1(HistoryActivity activity) {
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
                byte startval = (byte) 44;
                bytes[0] ^= 0x2a;
                // Each byte after the first is XORed with the already decoded previous byte and
                // startval. For example, with bytes 0x10 and 0x20, byte 0 becomes 0x10^0x2a = 0x3a
                // and byte 1 becomes 0x3a^0x20^0x2c = 0x36.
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
            // On failure the list and adapter stay as they were, and only the loading dialog is
            // closed.
            AppUtils.dialog.dismiss();
        }
    }
