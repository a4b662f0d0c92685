/*
 * Runs one of seven click actions chosen by type, reading owner, dialog and data as the classes
 * that type needs. Types 0, 3 and the default dismiss an AlertDialog and open BrowserActivity with
 * a map value as an extra. Type 2 copies a VideoItem URL to the clipboard. Type 4 checks a text
 * field and then fires an implicit intent. Type 1 goes to MusicSearchActivity and type 5 to
 * SniffAudioFragment. Type 1 has its own constructor that puts a second HashMap in the dialog
 * slot, so that field is typed Object.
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
import androidx.fragment.app.FragmentActivity;

import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.databinding.DialogEditBinding;
import com.ralverel.ph.fragment.SniffAudioFragment;
import com.ralverel.ph.fragment.WallFragment;
import com.ralverel.ph.fragment.WallFragment$2;

import java.util.HashMap;

import app.launcher.ActivityRouter;
import media.VideoItem;

public final class DialogActionClickListener implements View.OnClickListener {
    // Selects which action onClick performs.
    public final int type;
    /**
     * Required class by type: AvatarTwoActivity$2, MusicSearchCallback,
     * VideoParseBrowserActivity$1, WallpaperTwoActivity$1, DialogEditBinding, SniffAudioFragment,
     * then WallFragment$2 for the default.
     */
    public final Object owner;
    /**
     * An AlertDialog in every branch except type 1, where it holds a HashMap handed on to
     * handleMusicResult.
     */
    public final Object dialog;
    /**
     * A HashMap in most branches, a VideoItem for type 2 and a Context for type 4.
     */
    public final Object data;

    /**
     * Any type outside 0 to 5 reaches the default WallFragment branch.
     */
    public @Override void onClick(View v) {
        int action = type;
        switch (action) {
            case 0: {
                AvatarTwoActivity$2 listener = (AvatarTwoActivity$2)owner;
                AlertDialog alertDialog = (AlertDialog)dialog;
                HashMap map = (HashMap)data;
                alertDialog.dismiss();
                AvatarTwoActivity activity = listener.this$0;
                // String.valueOf makes a missing key become the extra "null", so BrowserActivity
                // still starts.
                activity.startActivity((new Intent(activity.context, BrowserActivity.class)).putExtra(AvatarTwoActivity$2.decryptString("11041d"), String.valueOf(map.get(AvatarTwoActivity$2.decryptString("101f1e1b0c")))));
                return;
            }
            case 1: {
                MusicSearchCallback callback = (MusicSearchCallback)owner;
                HashMap map = (HashMap)data;
                HashMap otherMap = (HashMap)dialog;
                // Nothing is dismissed here; the callback's owner and both maps go to
                // handleMusicResult unchanged.
                MusicSearchActivity.handleMusicResult(callback.owner, map, otherMap);
                return;
            }
            case 2: {
                VideoParseBrowserActivity$1 listener = (VideoParseBrowserActivity$1)owner;
                AlertDialog alertDialog = (AlertDialog)dialog;
                VideoItem item = (VideoItem)data;
                alertDialog.dismiss();
                // The clip text comes from item.getUrl(); one decryptString result names both the
                // service and the clip label.
                VideoParseBrowserActivity activity = listener.this$0;
                ((ClipboardManager)activity.context.getSystemService(VideoParseBrowserActivity$1.decryptString("6f7c766a617e7d6065"))).setPrimaryClip(ClipData.newPlainText(VideoParseBrowserActivity$1.decryptString("6f7c766a617e7d6065"), item.getUrl()));
                Toast.makeText(activity.context, VideoParseBrowserActivity$1.decryptString("e9325a1b1e4d231d6b061c66"), Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                WallpaperTwoActivity$1 listener = (WallpaperTwoActivity$1)owner;
                AlertDialog alertDialog = (AlertDialog)dialog;
                HashMap map = (HashMap)data;
                alertDialog.dismiss();
                WallpaperTwoActivity activity = listener.this$0;
                activity.startActivity((new Intent(activity.context, BrowserActivity.class)).putExtra(WallpaperTwoActivity$1.decodeString("5c1801"), String.valueOf(map.get(WallpaperTwoActivity$1.decodeString("5e18")))));
                return;
            }
            case 4: {
                DialogEditBinding binding = (DialogEditBinding)owner;
                AlertDialog alertDialog = (AlertDialog)dialog;
                Context context = (Context)data;
                // TextUtils.isEmpty is true for null or empty text. In that case an inline error
                // is shown and the method returns without dismissing, so the user can correct the
                // field.
                if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                    binding.textInputLayout.setError(ActivityRouter.decodeText("c8530c4b4239627434e014a0493c617e2c"));
                    binding.textInputLayout.setErrorEnabled(true);
                    return;
                } else {
                    // Only non-empty input gets here. The field text is placed between a fixed
                    // prefix and suffix to form the URI, and startActivity throws
                    // ActivityNotFoundException if no app handles the implicit intent.
                    alertDialog.dismiss();
                    String intentAction = ActivityRouter.decodeText("411b1e020912195e53130e051f0e4e5b1603091215546c0b1806");
                    Uri uri = Uri.parse(ActivityRouter.decodeText("4d08141213054f0114521056581f1d015f481f1d013f3f191d014c5e13055347081347") + binding.textInputEditText.getText() + ActivityRouter.decodeText("06440703150e12154718"));
                    context.startActivity(new Intent(intentAction, uri));
                    return;
                }
            }
            // copyLink receives the dialog and the view and decides on dismissal itself.
            case 5:
                ((SniffAudioFragment)owner).copyLink((AlertDialog)dialog, (HashMap)data, v);
                return;
            default: {
                WallFragment$2 listener = (WallFragment$2)owner;
                AlertDialog alertDialog = (AlertDialog)dialog;
                HashMap map = (HashMap)data;
                alertDialog.dismiss();
                WallFragment fragment = listener.outer;
                // Same browser-launch flow as types 0 and 3, but started from the fragment using
                // its stored FragmentActivity.
                FragmentActivity context = fragment.context;
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra(WallFragment$2.decrypt("24071e"), String.valueOf(map.get(WallFragment$2.decrypt("38040a"))));
                fragment.startActivity(intent);
            }
        }
    }

    /**
     * The AlertDialog parameter makes this constructor unsuitable for type 1, whose dialog slot
     * must hold a HashMap for the cast in onClick.
     */
    public DialogActionClickListener(int type, AlertDialog dialog, Object owner, Object data) {
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }

    /**
     * Fixes type to 1 and stores the second map in the dialog slot, where onClick reads it back as
     * otherMap.
     */
    public DialogActionClickListener(MusicSearchCallback callback, HashMap data, HashMap otherMap) {
        this.type = 1;
        this.owner = callback;
        this.data = data;
        this.dialog = otherMap;
    }
}
