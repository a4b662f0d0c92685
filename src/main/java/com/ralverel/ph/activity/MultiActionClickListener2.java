/*
 * Dispatches a button click on an integer action over a shared map and an untyped extra. Action 0
 * forwards two maps to MusicSearchActivity.handleMusicResult, while 2 and the default case hand
 * the click to ShortVideoTestActivity and SniffImageFragment. Actions 1 and 4 dismiss the dialog
 * and open BrowserActivity, with 4 building the URL from a fixed prefix and a rewritten map value.
 * Action 3 dismisses the dialog, queues an Aria download to a timestamped file path and shows a
 * Snackbar. The extra is an AlertDialog in every branch except action 0, where the second
 * constructor stores a second map there.
 */
package com.ralverel.ph.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import app.common.StoragePaths;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.fragment.PanTwoFragment;
import com.ralverel.ph.fragment.PanTwoFragment$2;
import com.ralverel.ph.fragment.SniffImageFragment;

import listener.ToolClickRouter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class MultiActionClickListener2 implements View.OnClickListener {

    public final int action;
    public final Object owner;
    /**
     * Always a map; each branch reads its keys with String.valueOf, so a missing key gives "null".
     */
    public final HashMap<String, Object> map;
    /**
     * Declared as Object because action 0 stores a HashMap here while the other actions store the
     * dialog.
     */
    public final Object extra;

    /**
     * Used for actions 1 to 4 and the default case, where extra is the dialog to dismiss or
     * forward.
     */
    public MultiActionClickListener2(Object owner,
        AlertDialog extra, HashMap<String, Object> map, int action) {
        this.action = action;
        this.owner = owner;
        this.extra = extra;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    MusicSearchCallback callback = (MusicSearchCallback) owner;
                    // Only valid for action 0, which the second constructor sets, so extra holds
                    // the second map.
                    HashMap<String, Object> map1 = (HashMap<String, Object>) extra;
                    MusicSearchActivity.handleMusicResult(callback.owner, map, map1);
                    return;
                }
            case 1:
                {
                    PictureBingActivity$1 callback = (PictureBingActivity$1) owner;
                    AppCompatDialog dialog = (AlertDialog) extra;
                    dialog.dismiss();
                    PictureBingActivity activity = callback.outer;
                    Context context = activity.context;
                    activity.startActivity(new Intent(context, BrowserActivity.class)
                            .putExtra(PictureBingActivity$1.decode("71465f"),
                            String.valueOf(map.get(PictureBingActivity$1.decode("71465f")))));
                    return;
                }
            case 2:
                ShortVideoTestActivity.handleDialogAction((ShortVideoTestActivity) owner, (AlertDialog) extra, map, view);
                return;
            case 3:
                {
                    WallpaperSearchActivity$1 callback = (WallpaperSearchActivity$1) owner;
                    AppCompatDialog dialog = (AlertDialog) extra;
                    dialog.dismiss();
                    WallpaperSearchActivity activity = callback.outer;
                    // The URL and the extend field come from two different map keys.
                    HttpBuilderTarget target = Aria.download(activity.context)
                            .load(String.valueOf(map.get(WallpaperSearchActivity$1.decode("2925"))))
                            .ignoreCheckPermissions().ignoreFilePathOccupy()
                            .setExtendField(String.valueOf(map.get(WallpaperSearchActivity$1.decode("2a3e3f3a2d"))));
                    String basePath = StoragePaths.getExternalStoragePath();
                    String separator = WallpaperSearchActivity$1.decode("71");
                    String folder = activity.getString(2131820599);
                    String prefix = WallpaperSearchActivity$1.decode("71e85c077b4c2c8a44062e24206a");
                    String datePattern = WallpaperSearchActivity$1.decode("1622476222627c22");
                    // The file path is base + separator + folder resource + prefix + formatted
                    // current time + suffix, so repeated downloads get distinct names.
                    target.setFilePath(basePath + separator + folder + prefix
                            + new SimpleDateFormat(datePattern).format(new Date())
                            + WallpaperSearchActivity$1.decode("707c3c2b")).create();
                    // Duration 0 is Snackbar.LENGTH_LONG; its action goes to ToolClickRouter with
                    // code 11.
                    Snackbar snackbar = Snackbar.make(activity.binding.getRoot(),
                            WallpaperSearchActivity$1.decode("bb702776732e7c4d08674f1a767e114177227a4f3d5d6b2b"), 0);
                    snackbar.setAction(WallpaperSearchActivity$1.decode("bb4e264a791c"),
                            new ToolClickRouter(11, callback));
                    snackbar.show();
                    return;
                }
            case 4:
                {
                    PanTwoFragment$2 callback = (PanTwoFragment$2) owner;
                    AppCompatDialog dialog = (AlertDialog) extra;
                    dialog.dismiss();
                    PanTwoFragment fragment = callback.fragment;
                    FragmentActivity activity = fragment.context;
                    // Started from the fragment, with its context as the Intent's source; the
                    // extra is a fixed prefix plus the map value after String.replace swaps every
                    // literal match of one fragment for another.
                    fragment.startActivity(new Intent(activity, BrowserActivity.class)
                            .putExtra(PanTwoFragment$2.decryptString("6b160f"),
                            PanTwoFragment$2.decryptString("760d11151258041149111148521d1f1214011d0a515c1d13")
                            + String.valueOf(map.get(PanTwoFragment$2.decryptString("6b160f")))
                            .replace(PanTwoFragment$2.decryptString("314d4d"), PanTwoFragment$2.decryptString("315d0448"))));
                    return;
                }
            default:
                // Also catches any action other than 0 to 4, and the copy and dismiss logic lives
                // in SniffImageFragment.
                SniffImageFragment.callCopyUrl((SniffImageFragment) owner, (AlertDialog) extra, map, view);
                return;
        }
    }

    /**
     * Sets action 0, so onClick reads extra as the second map instead of a dialog.
     */
    public MultiActionClickListener2(MusicSearchCallback owner,
        HashMap<String, Object> map, HashMap<String, Object> extra) {
        this.action = 0;
        this.owner = owner;
        this.map = map;
        this.extra = extra;
    }

}
