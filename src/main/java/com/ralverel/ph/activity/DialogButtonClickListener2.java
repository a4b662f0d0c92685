/*
 * Handles a click on a dialog button by switching on an integer action and casting the untyped
 * target and payload to whatever that branch expects. Several branches dismiss the dialog and open
 * BrowserActivity with a string taken from the payload map. One branch queues an Aria download to
 * a timestamped file under external storage and shows a Snackbar. Others copy text to the
 * clipboard with a Toast, check an edit field before launching an intent built from its text, or
 * hand the click to ShortVideoTestActivity. The second constructor fixes action 7, which lands in
 * the default clipboard branch.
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

import app.common.AppUtils;
import app.common.StoragePaths;
import app.launcher.ActivityRouter;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.databinding.DialogEditBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class DialogButtonClickListener2 implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 to 6 each have their own case, and any other value,
     * including the 7 set by the second constructor, runs the default case.
     */
    public final int action;
    /**
     * Its runtime type must match the cast in the chosen branch, e.g. AtlasParseActivity$4 for
     * action 0 or a Context for action 6, or onClick throws ClassCastException.
     */
    public final Object target;
    public final AlertDialog dialog;
    /**
     * A HashMap<String, Object> for actions 0 to 5, a Context for action 6 and a String for the
     * default case.
     */
    public final Object payload;

    /**
     * Argument order here is action, dialog, target, payload; the other constructor puts dialog
     * first and sets no action argument.
     */
    public DialogButtonClickListener2(int action,
        AlertDialog dialog, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    AtlasParseActivity$4 callback = (AtlasParseActivity$4) target;
                    HashMap<String, Object> map = (HashMap<String, Object>) payload;
                    // The dialog is dismissed before the activity starts, so it does not remain on
                    // screen behind the browser.
                    dialog.dismiss();
                    AtlasParseActivity activity = callback.outer;
                    Context context = activity.context;
                    activity.startActivity(new Intent(context, BrowserActivity.class)
                            .putExtra(AtlasParseActivity$4.decode("39342d"),
                            String.valueOf(map.get(AtlasParseActivity$4.decode("253739")))));
                    return;
                }
            case 1:
                {
                    AvatarTwoActivity$3 callback = (AvatarTwoActivity$3) target;
                    HashMap<String, Object> map = (HashMap<String, Object>) payload;
                    dialog.dismiss();
                    AvatarTwoActivity activity = callback.this$0;
                    Context context = activity.context;
                    activity.startActivity(new Intent(context, BrowserActivity.class)
                            .putExtra(AvatarTwoActivity$3.decode("2b1900"),
                            String.valueOf(map.get(AvatarTwoActivity$3.decode("2a02030611")))));
                    return;
                }
            case 2:
                {
                    PictureBingActivity$1 callback = (PictureBingActivity$1) target;
                    HashMap<String, Object> map = (HashMap<String, Object>) payload;
                    dialog.dismiss();
                    PictureBingActivity activity = callback.outer;
                    // The same map value serves as both the download URL and the extend field
                    // stored with the task.
                    HttpBuilderTarget downloadTarget = Aria.download(activity.context)
                            .load(String.valueOf(map.get(PictureBingActivity$1.decode("71465f"))))
                            .ignoreCheckPermissions().ignoreFilePathOccupy()
                            .setExtendField(String.valueOf(map.get(PictureBingActivity$1.decode("71465f"))));
                    String basePath = StoragePaths.getExternalStoragePath();
                    String separator = PictureBingActivity$1.decode("2b");
                    // The folder name is read from a string resource, so it follows the app's
                    // current locale and resources.
                    String folder = activity.getString(2131820599);
                    String prefix = PictureBingActivity$1.decode("2b8b3f64182f4fe927654d474309");
                    String datePattern = PictureBingActivity$1.decode("4c41240141011f41");
                    // The path is base + separator + folder + prefix + current time formatted with
                    // datePattern + fixed suffix; the timestamp gives each download its own file
                    // name.
                    downloadTarget.setFilePath(basePath + separator + folder + prefix
                            + new SimpleDateFormat(datePattern).format(new Date())
                            + PictureBingActivity$1.decode("2a1f5f48")).create();
                    // Duration 0 is Snackbar.LENGTH_LONG.
                    Snackbar snackbar = Snackbar.make(activity.binding.getRoot(),
                            PictureBingActivity$1.decode("e1134415104d1f2e6b042c79151d72221441192c5e3e0848"), 0);
                    // The Snackbar action is handled by a dispatcher with code 6, which receives
                    // the same callback.
                    snackbar.setAction(PictureBingActivity$1.decode("e12d45291a7f"),
                            new com.google.android.material.search.ClickDispatcher4(6, callback));
                    snackbar.show();
                    return;
                }
            case 3:
                // The whole click, including any dismissal, is handled by ShortVideoTestActivity;
                // the clicked view is passed on as well.
                ShortVideoTestActivity.handleDialogClick((ShortVideoTestActivity) target, dialog,
                        (HashMap<String, Object>) payload, view);
                return;
            case 4:
                {
                    WallpaperSearchActivity$1 callback = (WallpaperSearchActivity$1) target;
                    HashMap<String, Object> map = (HashMap<String, Object>) payload;
                    dialog.dismiss();
                    WallpaperSearchActivity activity = callback.outer;
                    ((ClipboardManager) activity.context.getSystemService(WallpaperSearchActivity$1.decode("3d2d273b302f2c3134")))
                            .setPrimaryClip(ClipData.newPlainText(WallpaperSearchActivity$1.decode("3d2d273b302f2c3134"),
                            String.valueOf(map.get(WallpaperSearchActivity$1.decode("372628")))));
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity.context, WallpaperSearchActivity$1.decode("bb630b4a4f1c724c3a574d37"),
                            0).show();
                    return;
                }
            case 5:
                {
                    WallpaperTwoActivity$3 callback = (WallpaperTwoActivity$3) target;
                    HashMap<String, Object> map = (HashMap<String, Object>) payload;
                    dialog.dismiss();
                    WallpaperTwoActivity activity = callback.this$0;
                    Context context = activity.context;
                    activity.startActivity(new Intent(context, BrowserActivity.class)
                            .putExtra(WallpaperTwoActivity$3.decode("421009"),
                            String.valueOf(map.get(WallpaperTwoActivity$3.decode("4010")))));
                    return;
                }
            case 6:
                {
                    DialogEditBinding binding = (DialogEditBinding) target;
                    Context context = (Context) payload;
                    // isEmpty is true for null or zero-length text; in that case the dialog stays
                    // open and shows the error instead of closing.
                    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                        binding.textInputLayout.setError(ActivityRouter.decode("c8530c4b4239627434e014a0493c617e2c"));
                        binding.textInputLayout.setErrorEnabled(true);
                    } else {
                        // Dismissal happens only once the field has text, so the user can correct
                        // empty input without reopening the dialog.
                        dialog.dismiss();
                        String intentAction = ActivityRouter.decode("411b1e020912195e53130e051f0e4e5b1603091215546c0b1806");
                        // The URI is the field's text placed, exactly as typed, between a fixed
                        // prefix and a fixed suffix.
                        Uri uri = Uri.parse(ActivityRouter.decode("4d081404050d470114581607025f480f130c3c3b170b1b1607024f581505283f191d014c40130e0503081b195e440703150e121547180347081347")
                                + binding.textInputEditText.getText()
                                + ActivityRouter.decode("06511607022f3f191d014c4e01090e114241080e1305124c581705181f15"));
                        // The activity is started from the Context held in payload, not from the
                        // dialog.
                        context.startActivity(new Intent(intentAction, uri));
                    }
                    return;
                }
            default:
                {
                    // Reached by action 7 from the second constructor and by any action outside 0
                    // to 6; target must be a Context and payload a String.
                    Context context = (Context) target;
                    String text = (String) payload;
                    dialog.dismiss();
                    ((ClipboardManager) context.getSystemService(AppUtils.decode("1228223e352a293431")))
                            .setPrimaryClip(ClipData.newPlainText(AppUtils.decode("1228223e352a293431"),
                            text));
                    Toast.makeText(context,
                            AppUtils.decode("94660e4f4a1977493f524832"), 0).show();
                    return;
                }
        }
    }

    /**
     * Used for plain copy-to-clipboard buttons: action 7 routes onClick to the default case.
     */
    public DialogButtonClickListener2(AlertDialog dialog, Context target,
        String payload) {
        this.action = 7;
        this.dialog = dialog;
        this.target = target;
        this.payload = payload;
    }

}
