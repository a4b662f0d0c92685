/*
 * Configures a dialog once it is shown, using text held in the stored string. It cuts a section
 * between two decoded markers, narrows it again with a decoded separator as the start marker, then
 * splits the result on that separator. The first part yields an HTML label for the positive
 * button. Click listeners go on the neutral and positive buttons, and the positive one receives
 * the host callback and the split parts.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.sidesheet.ClickDispatcher6;
import com.ralverel.ph.activity.DialogActionListener2;
import com.ralverel.ph.fragment.ApkDialogCallback;
import com.ralverel.ph.fragment.VxatApkFragment;
import com.ralverel.ph.fragment.VxatApkFragment$2;

import app.common.AppUtils;

public final class ApkDialogShowListener implements DialogInterface.OnShowListener {
  public final ApkDialogCallback fragment;
  public final String apkPath;
  public final AlertDialog dialog;

  public ApkDialogShowListener(ApkDialogCallback fragment, String apkPath, AlertDialog dialog) {
      this.fragment = fragment;
      this.apkPath = apkPath;
      this.dialog = dialog;
  }

   @Override
   public final void onShow(DialogInterface dialogInterface) {
      ApkDialogCallback host = this.fragment;
      VxatApkFragment$2 owner = host.owner;
      FragmentActivity ownerActivity = owner.outer.context;
      VxatApkFragment apkFragment = owner.outer;
      FragmentActivity activity = apkFragment.context;
      // Cut the relevant section out of the text and split it into its fields.
      String start = ApkDialogCallback.decodeXorHex("200e0157800669390f5a0223760f2247e6491d0157");
      String end = ApkDialogCallback.decodeXorHex("2049004308584911574512");
      String text = AppUtils.substringBetween(this.apkPath, start, end);
      String separator = ApkDialogCallback.decodeXorHex("200a5f0d");
      // The separator is the start marker here, with an empty end marker.
      text = AppUtils.substringBetween(text, separator, "");
      separator = ApkDialogCallback.decodeXorHex("200a5f0d");
      // String.split treats the separator as a regular expression and discards trailing empty
      // strings.
      String[] parts = text.split(separator);
      AlertDialog dialog = this.dialog;
      // -3 and -1 are the neutral and positive button ids; getButton only returns them once the
      // dialog exists, which is why this runs in onShow.
      View neutralButton = dialog.getButton(-3);
      Button positiveButton = dialog.getButton(-1);
      activity = apkFragment.context;
      start = ApkDialogCallback.decodeXorHex("684f494f584b134527675457555f1346");
      end = ApkDialogCallback.decodeXorHex("20491405");
      // The label comes from the first part, cut between two more decoded markers and trimmed.
      String label = AppUtils.substringBetween(parts[0], start, end).trim();
      Spanned html = HtmlCompat.fromHtml(label, 63);
      // The button shows the parsed HTML as styled text rather than raw markup.
      positiveButton.setText(html);
      // The neutral button's listener receives only the dialog.
      neutralButton.setOnClickListener(new ClickDispatcher6(18, dialog));
      // The positive listener gets the dialog, the host and all split parts, so it can act on the
      // parsed fields.
      positiveButton.setOnClickListener(new DialogActionListener2(5, dialog, host, parts));
   }
}
