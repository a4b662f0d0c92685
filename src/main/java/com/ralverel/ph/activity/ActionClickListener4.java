/*
 * Runs one of seven click actions, chosen by the type code given at construction. Each action
 * works on a dialog, a payload and an owner object, and casts the owner and payload to the classes
 * that code requires. Four branches dismiss the dialog first and then do one of three things: copy
 * a map value to the clipboard with a toast, queue an Aria download with a Snackbar, or open
 * BrowserActivity. Types 2, 4 and 5 pass everything to a static method on the owner's class. If
 * the owner or payload does not match the type, the casts in onClick throw ClassCastException.
 */
package com.ralverel.ph.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.common.StoragePaths;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.adapter.DownAdapter;
import com.ralverel.ph.fragment.SniffVideoFragment;
import com.ralverel.ph.fragment.StickerFragment;
import com.ralverel.ph.fragment.StickerFragment$2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import listener.ActivityClickRouter;

public final class ActionClickListener4 implements View.OnClickListener {
    // Selects which action onClick performs.
    public final int type;
    /**
     * Owner whose required class follows type, for example AppSearchActivity$1 for 0, DownAdapter
     * for 4 or StickerFragment$2 for the default branch.
     */
    public final Object target;
    /**
     * Dialog the click came from; cases 0, 1, 3 and the default dismiss it here, while 2, 4 and 5
     * only pass it along.
     */
    public final AlertDialog dialog;
    /**
     * Payload that is a HashMap for 0, 1, 3, 5 and the default, a String for 2, and an AbsEntity
     * for 4.
     */
    public final Serializable data;

    /**
     * The fields are copied to locals before the switch; any type outside 0 to 5, such as 6 or -1,
     * falls into the default browser branch.
     */
    public @Override void onClick(View v) {
        int action = type;
        AlertDialog alertDialog = dialog;
        Serializable payload = data;
        Object owner = target;
        switch(action) {
            case 0: {
                AppSearchActivity$1 listener = (AppSearchActivity$1)owner;
                HashMap map = (HashMap)payload;
                alertDialog.dismiss();
                // One stringDecrypt result serves as both the system-service name and the clip
                // label; String.valueOf turns a missing map key into the text "null" rather than
                // throwing.
                AppSearchActivity activity = listener.this$0;
                ((ClipboardManager)activity.context.getSystemService(AppSearchActivity$1.stringDecrypt("2409031f140b081510"))).setPrimaryClip(ClipData.newPlainText(AppSearchActivity$1.stringDecrypt("2409031f140b081510"), String.valueOf(map.get(AppSearchActivity$1.stringDecrypt("320118")))));
                Toast.makeText(activity.context, AppSearchActivity$1.stringDecrypt("a2472f6e6b3856681e736913"), Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                AvatarDetailsActivity$1 listener = (AvatarDetailsActivity$1)owner;
                HashMap map = (HashMap)payload;
                alertDialog.dismiss();
                AvatarDetailsActivity activity = listener.outer;
                // Source and extend field are the same map value. The file path joins external
                // storage, an app string resource, the current time formatted by a
                // SimpleDateFormat pattern, and a suffix. ignoreFilePathOccupy skips Aria's check
                // for a path already taken.
                Aria.download(activity.context).load(String.valueOf(map.get(AvatarDetailsActivity$1.stringDecrypt("35121c")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(map.get(AvatarDetailsActivity$1.stringDecrypt("35121c")))).setFilePath(StoragePaths.getExternalStoragePath() + AvatarDetailsActivity$1.stringDecrypt("73") + activity.getString(2131820599) + AvatarDetailsActivity$1.stringDecrypt("73dc68334f7818be70321a10145e") + (new SimpleDateFormat(AvatarDetailsActivity$1.stringDecrypt("1416735616564816"))).format(new Date()) + AvatarDetailsActivity$1.stringDecrypt("7248081f")).create();
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), AvatarDetailsActivity$1.stringDecrypt("b9441342471a48793c537b2e424a257543164e7b09695f1f"), 0);
                // The action button sends the same outer listener into ActivityClickRouter with
                // code 3.
                snackbar.setAction(AvatarDetailsActivity$1.stringDecrypt("b97a127e4d28"), new ActivityClickRouter(3, listener));
                snackbar.show();
                return;
            }
            case 2:
                // This branch does no dismissing of its own; copyToClipboard receives the dialog
                // and the view.
                SearchPictureActivity.copyToClipboard((SearchPictureActivity)owner, alertDialog, (String)payload, v);
                return;
            case 3: {
                ShortVideoTestActivity$1 listener = (ShortVideoTestActivity$1)owner;
                HashMap map = (HashMap)payload;
                alertDialog.dismiss();
                // Same copy-and-toast flow as case 0, with ShortVideoTestActivity$1.decryptString
                // supplying the service name, label and key.
                ShortVideoTestActivity activity = listener.outer;
                ((ClipboardManager)activity.context.getSystemService(ShortVideoTestActivity$1.decryptString("32666c707b64677a7f"))).setPrimaryClip(ClipData.newPlainText(ShortVideoTestActivity$1.decryptString("32666c707b64677a7f"), String.valueOf(map.get(ShortVideoTestActivity$1.decryptString("386d63")))));
                Toast.makeText(activity.context, ShortVideoTestActivity$1.decryptString("b428400104573907711c067c"), Toast.LENGTH_SHORT).show();
                return;
            }
            case 4:
                // Here the payload must be an Aria AbsEntity, not a map.
                DownAdapter.onCancelClick((DownAdapter)owner, alertDialog, (AbsEntity)payload, v);
                return;
            case 5:
                SniffVideoFragment.callCopyUrl((SniffVideoFragment)owner, alertDialog, (HashMap)payload, v);
                return;
            default: {
                StickerFragment$2 listener = (StickerFragment$2)owner;
                HashMap map = (HashMap)payload;
                alertDialog.dismiss();
                StickerFragment fragment = listener.outer;
                FragmentActivity context = fragment.context;
                // The extra is a fixed prefix concatenated with the raw map entry; string
                // concatenation still renders a missing entry as "null".
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra(StickerFragment$2.stringDecrypt("6e1d04"), StickerFragment$2.stringDecrypt("73061a1e19530f1a5c1e161c1851501c1a09095657161858") + map.get(StickerFragment$2.stringDecrypt("6b0b0f06")));
                fragment.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Parameters arrive as target, dialog, data, type, so callers pass the type code last.
     */
    public ActionClickListener4(Object target, AlertDialog dialog, Serializable data, int type) {
        this.type = type;
        this.target = target;
        this.dialog = dialog;
        this.data = data;
    }
}
