/*
 * Handles clicks for several dialogs, choosing the behaviour by an action code fixed at
 * construction. data and extra are untyped, and each branch casts them to what it expects. Codes 1
 * and 4 copy a map value to the clipboard and show a toast. Code 3 queues an Aria download and
 * shows a Snackbar, and 2 hands off to MusicSearchActivity.saveNames. Code 5 checks a text field
 * and starts an activity. Code 0 and any unlisted code open BrowserActivity with a map value as an
 * extra. Most branches dismiss the dialog first.
 */
package com.ralverel.ph.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.common.StoragePaths;
import app.launcher.ActivityRouter;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.databinding.DialogEditBinding;
import com.ralverel.ph.fragment.PanThreeFragment;
import com.ralverel.ph.fragment.PanThreeFragment$2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class MultiActionClickListener implements View.OnClickListener {
  /**
   * Codes 0 to 5 have their own cases; any other value, such as 6 or -1, takes the default branch.
   */
  public final int action;

  /**
   * Owner for the branch: an inner callback object for codes 0, 1, 3, 4 and default,
   * MusicSearchActivity for 2, a DialogEditBinding for 5. A mismatch with the code throws
   * ClassCastException.
   */
  public final Object data;

  /**
   * Closed by each branch except 5, which closes it only after the input passes its check, and 2,
   * which hands it to saveNames.
   */
  public final AlertDialog dialog;

  /**
   * A row HashMap for codes 0, 1, 3, 4 and default, a DialogEditBinding for 2, a Context for 5.
   */
  public final Object extra;

  public MultiActionClickListener(int action, AlertDialog dialog, Object data, Object extra) {
    this.action = action;
    this.data = data;
    this.dialog = dialog;
    this.extra = extra;
  }

  @Override
  public final void onClick(View view) {
    int i = this.action;
    AlertDialog dialog = this.dialog;
    Object extra = this.extra;
    Object data = this.data;
    {
      {
        {
          switch (i){
            
            case (1):
            {
              AvatarTwoActivity$2 owner = (AvatarTwoActivity$2) data;
              HashMap map = (HashMap) extra;
              // getClass() throws NullPointerException when data is null, before the dialog is
              // touched.
              owner.getClass();
              dialog.dismiss();
              AvatarTwoActivity outer = owner.this$0;
              // Label and text both go into a plain-text clip. String.valueOf turns a missing map
              // entry into the text null, which is then copied.
              ClipboardManager cbm =
                  (ClipboardManager)
                      outer.context.getSystemService(AvatarTwoActivity$2.decryptString("070c061a110e0d1015"));
              cbm.setPrimaryClip(
                  ClipData.newPlainText(
                      AvatarTwoActivity$2.decryptString("070c061a110e0d1015"),
                      String.valueOf(map.get(AvatarTwoActivity$2.decryptString("101f1e1b0c")))));
              Toast.makeText(outer.context, AvatarTwoActivity$2.decryptString("81422a6b6e3d536d1b766c16"), Toast.LENGTH_SHORT)
                  .show();
            }
              break;
            case (3):
            {
              WallpaperSearchActivity$3 owner = (WallpaperSearchActivity$3) data;
              HashMap map = (HashMap) extra;
              owner.getClass();
              dialog.dismiss();
              WallpaperSearchActivity outer = owner.outer;
              // Unlike the sticker download, source and extend field come straight from two
              // separate map entries without a prefix. The path is built from external storage, a
              // string resource, a fixed segment, the formatted current time and a suffix.
              Aria.download(outer.context)
                  .load(String.valueOf(map.get(WallpaperSearchActivity$3.stringDecrypt("7832"))))
                  .ignoreCheckPermissions()
                  .ignoreFilePathOccupy()
                  .setExtendField(String.valueOf(map.get(WallpaperSearchActivity$3.stringDecrypt("7b29282d3a"))))
                  .setFilePath(
                      StoragePaths.getExternalStoragePath()
                          + WallpaperSearchActivity$3.stringDecrypt("20")
                          + outer.getString(2131820599)
                          + WallpaperSearchActivity$3.stringDecrypt("20ff4b106c5b3b9d53113933377d")
                          + new SimpleDateFormat(WallpaperSearchActivity$3.stringDecrypt("4735507535756b35")).format(new Date())
                          + WallpaperSearchActivity$3.stringDecrypt("216b2b3c"))
                  .create();
              // Shown as soon as the task is created. Its action is dispatched by ClickDispatcher6
              // with code 15 and this owner.
              Snackbar.make(
                      outer.binding.getRoot(),
                      WallpaperSearchActivity$3.stringDecrypt("ea67306164396b5a1f70580d6169065660356d582a4a7c3c"),
                      Snackbar.LENGTH_LONG)
                  .setAction(
                      WallpaperSearchActivity$3.stringDecrypt("ea59315d6e0b"),
                      new com.google.android.material.sidesheet.ClickDispatcher6(15, owner))
                  .show();
            }
              break;
            case (4):
            {
              WallpaperTwoActivity$1 owner = (WallpaperTwoActivity$1) data;
              HashMap map = (HashMap) extra;
              owner.getClass();
              dialog.dismiss();
              WallpaperTwoActivity outer = owner.this$0;
              ClipboardManager cbm =
                  (ClipboardManager)
                      outer.context.getSystemService(WallpaperTwoActivity$1.decodeString("4a101a060d12110c09"));
              // Same clipboard-and-toast steps as code 1, with keys and texts from
              // WallpaperTwoActivity$1.decodeString.
              cbm.setPrimaryClip(
                  ClipData.newPlainText(
                      WallpaperTwoActivity$1.decodeString("4a101a060d12110c09"),
                      String.valueOf(map.get(WallpaperTwoActivity$1.decodeString("401b15")))));
              Toast.makeText(outer.context, WallpaperTwoActivity$1.decodeString("cc5e367772214f71076a700a"), Toast.LENGTH_SHORT)
                  .show();
            }
              break;
            case (2):
              // data and extra must be a MusicSearchActivity and its DialogEditBinding, as the
              // second constructor arranges; the clicked view is passed on as well.
              MusicSearchActivity.saveNames(
                  (MusicSearchActivity) data, (DialogEditBinding) extra, dialog, view);
              break;
            case (5):
            {
              DialogEditBinding binding = (DialogEditBinding) data;
              Context context = (Context) extra;
              // TextUtils.isEmpty is true only for null or zero-length text, so whitespace-only
              // input passes.
              if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                // The dialog is left open with the error shown, so the user can correct the text
                // and click again.
                binding.textInputLayout.setError(
                    ActivityRouter.decodeText("c8530c4b4239627434e014a0493c617e2c"));
                binding.textInputLayout.setErrorEnabled(true);
              } else {
                dialog.dismiss();
                // The URI is a fixed start, the entered text as typed and a fixed end, joined by
                // concatenation; the Intent action is a fixed string from
                // ActivityRouter.decodeText.
                Intent intent =
                    new Intent(
                        ActivityRouter.decodeText("411b1e020912195e53130e051f0e4e5b1603091215546c0b1806"),
                        Uri.parse(
                            ActivityRouter.decodeText(
                                    "4d081404050d470114581607025f480f130c3c3b170b1b1607024f581505283f191d014c40130e0503081b195e440703150e121547180347081347")
                                + binding.textInputEditText.getText()
                                + ActivityRouter.decodeText(
                                    "06511607022f3f191d014c5901031508155c41080e1305124c581705181f15")));
                context.startActivity(intent);
              }
            }
              break;
            // Source order does not matter for a switch, so case 0 below is still matched by its
            // own label and never reaches this branch.
            default:
            {
              // The same key names the map entry and the extra; the value gets a fixed prefix
              // through concat, and the fragment starts the activity.
              PanThreeFragment$2 owner = (PanThreeFragment$2) data;
              HashMap map = (HashMap) extra;
              owner.getClass();
              dialog.dismiss();
              PanThreeFragment outer = owner.outer;
              outer.startActivity(
                  new Intent(outer.context, BrowserActivity.class)
                      .putExtra(
                          PanThreeFragment$2.decryptString("0f3c25"),
                          PanThreeFragment$2.decryptString("12273b3f38722e3b633b3b626d2a3d3a323836222a347b763739")
                              .concat(String.valueOf(map.get(PanThreeFragment$2.decryptString("0f3c25"))))));
            }
              break;
            case (0):
            {
              // Unlike the default branch, the extra name and the map key are different strings,
              // and the value is passed without a prefix.
              AtlasParseActivity$2 owner = (AtlasParseActivity$2) data;
              HashMap map = (HashMap) extra;
              owner.getClass();
              dialog.dismiss();
              AtlasParseActivity outer = owner.outer;
              outer.startActivity(
                  new Intent(outer.context, BrowserActivity.class)
                      .putExtra(
                          AtlasParseActivity$2.decryptString("111e07"),
                          String.valueOf(map.get(AtlasParseActivity$2.decryptString("0d1d13")))));
            }
              break;
          }


        }
      }

    }
  }

  /**
   * Convenience constructor for the save-names dialog: fixes action to 2 and stores activity and
   * binding where case 2 reads them.
   */
  public MultiActionClickListener(MusicSearchActivity activity, DialogEditBinding binding, AlertDialog dialog) {
    this.action = 2;
    this.data = activity;
    this.extra = binding;
    this.dialog = dialog;
  }
}
