/*
 * Callback for a download started from the save-file dialog. The constructor stores the activity,
 * the dialog binding, the dialog, two strings and a context. onSuccess closes the stored dialog
 * and shows a short toast whose text is decoded by stringDecrypt.
 */
package com.ralverel.ph.activity;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.databinding.DialogSaveFileBinding;

import download.DownloadCallback;

public final class AvatarMakeActivity$3 extends DownloadCallback {
  public final /* synthetic */ DialogSaveFileBinding val$binding;
  public final /* synthetic */ AlertDialog val$dialog;
  public final /* synthetic */ String val$text;
  public final /* synthetic */ String val$path;
  public final /* synthetic */ Context val$context;
  public final /* synthetic */ AvatarMakeActivity var$this;

  /**
   * Arguments arrive as text, context, path, which differs from the order of the field
   * declarations, so callers must pass the context before the path.
   */
  public AvatarMakeActivity$3(
      AvatarMakeActivity $this,
      DialogSaveFileBinding $binding,
      AlertDialog $dialog,
      String $text,
      Context $context,
      String $path) {
    super();
    var$this = $this;
    val$binding = $binding;
    val$dialog = $dialog;
    val$text = $text;
    val$context = $context;
    val$path = $path;
  }

  // The avatar is saved: the save dialog closes and says so.
  @Override
  public final void onSuccess() {
    val$dialog.dismiss();
    // The toast uses the stored context, and its message is decoded again on each success.
    Toast.makeText(val$context, stringDecrypt(""), Toast.LENGTH_SHORT).show();
  }

  // Decodes a hex-encoded string with a rolling XOR.
  public static String stringDecrypt(String encoded) {
    try {
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int pos = index * 2;
        int high = "".indexOf(chars[pos]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
      }
      // Fixed key 118 and first-byte mask 0x0d; each later byte is XORed with the previous decoded
      // byte and the key, so one wrong byte corrupts every byte after it.
      byte key = (byte) 118;
      byte value = (byte) (bytes[0] ^ 0xd);
      bytes[0] = value;
      for (int index = 1; index < length; index++) {
        value = (byte) (value ^ bytes[index] ^ key);
        bytes[index] = value;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
