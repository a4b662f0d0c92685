/*
 * Handles a string response by first dismissing the shared AppUtils dialog, on both success and
 * failure. The JSON body is then parsed with Gson, one nested object is pulled out, and its fields
 * are concatenated with encoded labels into a message. That message is shown in a dialog on the
 * outer activity's context. decryptString turns the hex constants back into text at runtime.
 */
package com.ralverel.ph.activity;

import app.common.AppUtils;
import app.common.ResponseCallback;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

import java.util.HashMap;

public final class QueryResultCallback2 extends ResponseCallback {
        public final SgameQueryActivity$1 outer;

        public QueryResultCallback2(SgameQueryActivity$1 outer) {
            super(2);
            this.outer = outer;
        }

        @Override // app.common.ResponseCallback
        public final void onSuccess(Object response) {
            String body = (String) response;
            AppUtils.dialog.dismiss();
            try {
                HashMap<String, Object> result = (HashMap<String, Object>) new Gson().fromJson(body, new ObjectMapTokenF().type);

                // The nested value is written back to JSON and parsed again with its own map
                // token, giving a new map of the declared type. If the key is absent, toJson(null)
                // yields "null" and fromJson returns null, so info.get below throws a
                // NullPointerException that the catch absorbs.
                HashMap<String, Object> info = (HashMap<String, Object>) new Gson().fromJson(
                        new Gson().toJson(result.get(decryptString("785e4e4e"))),
                        new StringObjectMapToken3().type);

                String title = String.valueOf(info.get(decryptString("7d565e5349")));
                // Missing fields do not throw here, because string concatenation prints them as
                // "null".
                String message = decryptString("fa2674092b7d0d2a7a04257800087d")
                        + info.get(decryptString("695e4f5e4e4a4a465f53"))
                        + decryptString("165bb4326d071d7c33087d")
                        + info.get(decryptString("7d484c5f"))
                        + decryptString("3c53")
                        + info.get(decryptString("7d484c5f6a6443494c"))
                        + decryptString("35785bb406613f1d7c33087d")
                        + info.get(decryptString("7f514656"))
                        + decryptString("3c53")
                        + info.get(decryptString("7f514656726443494c"))
                        + decryptString("35785bb620463c1d7c33087d")
                        + info.get(decryptString("6c594642445c565d"))
                        + decryptString("3c53")
                        + info.get(decryptString("6c594642445c565d6e6443494c"))
                        + decryptString("35");

                AppUtils.showMessageDialog(this.outer.outer.context, title, message);
            } catch (JsonParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads pairs of lowercase hex digits into bytes: chars 2i and 2i+1 form byte i, and an
         * odd trailing char is dropped. The first byte is XORed with 0x1C, and each later byte
         * becomes the previous result XOR the input byte XOR 0x5B, so changing one input byte
         * alters every byte after it. The bytes are read as UTF-8. Any exception, including empty
         * input failing at bytes[0], returns an empty string.
         */
        public static String decryptString(String encoded) {
            try {
                int byteCount = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[byteCount];
                for (int i = 0; i < byteCount; i++) {
                    int hi = "0123456789abcdef".indexOf(chars[i * 2]) << 4;
                    int lo = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                    bytes[i] = (byte) (hi | lo);
                }
                byte key = 0x5B;
                byte prev = bytes[0];
                prev = (byte) (prev ^ 0x1C);
                bytes[0] = prev;
                for (int i = 1; i < byteCount; i++) {
                    byte e = bytes[i];
                    prev = (byte) (prev ^ e ^ key);
                    bytes[i] = prev;
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override // app.common.ResponseCallback
        public final void onFailure(Exception error) {
            AppUtils.dialog.dismiss();
        }
    }
