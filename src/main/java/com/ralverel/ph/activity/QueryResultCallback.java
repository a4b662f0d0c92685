/*
 * Handles a query reply. On success it closes the static AppUtils.dialog, parses the JSON with
 * Gson, takes one nested object and shows chosen fields of it in a message dialog on the owner's
 * context. On error it only closes the dialog. Keys and labels come from decrypt.
 */
package com.ralverel.ph.activity;

import java.util.HashMap;

import app.common.AppUtils;
import app.common.ResponseCallback;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;

public final class QueryResultCallback extends ResponseCallback {
  public final SgameQueryActivity$1 owner;

  public QueryResultCallback(SgameQueryActivity$1 owner) {
    super(2);
    this.owner = owner;
  }

  // Decodes a hex string whose bytes are chained by XOR.
  public static String decrypt(String hexString) {
    // Each pair of lowercase hex digits becomes one byte, and an odd trailing digit is dropped by
    // the integer division. Input shorter than two characters leaves data empty, so reading
    // data[0] throws and the catch returns an empty string.
    try {
      int length = hexString.length() / 2;
      byte[] data = new byte[length];
      char[] chars = hexString.toCharArray();

      for (int i = 0; i < length; i++) {
        int index = i * 2;
        int firstDigit = "0123456789abcdef".indexOf(chars[index]) << 4;
        int secondDigit = "0123456789abcdef".indexOf(chars[index + 1]);
        data[i] = (byte) (firstDigit | secondDigit);
      }

      // The first byte is XORed with 0x2a, and each later byte with the previous decoded byte and
      // 0x02. For example, 6b03 gives 0x6b^0x2a = 0x41, then 0x41^0x03^0x02 = 0x40, the text A@.
      byte lastByte = data[0];
      data[0] = (byte) (lastByte ^ 0x2a);

      int prevByte = data[0];
      for (int i = 1; i < length; i++) {
        prevByte = prevByte ^ data[i] ^ 0x02;
        data[i] = (byte) prevByte;
      }

      return new String(data, "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  @Override
  public final void onSuccess(Object result) {
    String response = (String) result;
    // Dismissed before parsing, so the dialog closes even when parsing fails.
    AppUtils.dialog.dismiss();
    try {
      HashMap json = (HashMap) new Gson().fromJson(response, new ObjectMapTokenI().type);
      // The nested value is written back to JSON and parsed again with a second token to get a
      // map. When the key is absent, the reparse yields null and the map.get calls below throw a
      // NullPointerException, which the catch handles.
      HashMap map =
          (HashMap)
              new Gson()
                  .fromJson(new Gson().toJson(json.get(decrypt("4e071717"))), new MapTypeToken9().type);
      // A missing field appears as the text null, since string concatenation turns null into that
      // text.
      AppUtils.showMessageDialog(
          owner.outer.context,
          String.valueOf(map.get(decrypt("4b0f070a10"))),
          decrypt("cc7f2d5072245473235d7c21595124")
              + map.get(decrypt("5f0716071713131f060a"))
              + decrypt("2002ed6b345e44256a5124")
              + map.get(decrypt("4b111506"))
              + decrypt("0a0a")
              + map.get(decrypt("4b111506333d1a1015"))
              + decrypt("032102ed5f386644256a5124")
              + map.get(decrypt("49081f0f"))
              + decrypt("0a0a")
              + map.get(decrypt("49081f0f2b3d1a1015"))
              + decrypt("032102ef791f6544256a5124")
              + map.get(decrypt("5a001f1b1d050f04"))
              + decrypt("0a0a")
              + map.get(decrypt("5a001f1b1d050f04373d1a1015"))
              + decrypt("03"));
    } catch (JsonParseException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onError(Exception ex) {
    // Failure only closes the dialog; nothing else is shown.
    AppUtils.dialog.dismiss();
  }
}
