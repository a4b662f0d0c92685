package com.ralverel.ph.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.fragment.SniffVideoFragment;
import com.ralverel.ph.fragment.WallFragment;
import com.ralverel.ph.fragment.WallFragment$4;

import java.util.HashMap;

/**
 * Positive button of the link dialogs: closes the dialog and opens the item's link in
 * BrowserActivity. The kind picks the owner, which must be of the type that kind casts to.
 */
public final class DialogClickListener3 implements View.OnClickListener {
    /**
     * Picks the branch in onClick and with it the type owner is cast to. Kinds 3 and 5 have cases
     * of their own.
     */
    public final int kind;
    public final Object owner;
    public final AlertDialog dialog;
    public final HashMap data;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3: {
                // If owner is not of the type this kind casts to, the ClassCastException is thrown
                // here, before the dialog is dismissed.
                ShortVideoTestActivity$1 callback = (ShortVideoTestActivity$1) this.owner;
                this.dialog.dismiss();
                ShortVideoTestActivity activity = callback.outer;
                // String.valueOf turns a missing key into the text "null" rather than a null
                // extra.
                activity.startActivity(new Intent(activity.context, BrowserActivity.class)
                        .putExtra(ShortVideoTestActivity$1.decryptString(""), String.valueOf(this.data.get(ShortVideoTestActivity$1.decryptString("386d63")))));
                return;
            }
            case 5:
                // Kind 5 hands the whole click to the fragment, along with the dialog, the item
                // map and the view.
                SniffVideoFragment.callOpenInBrowser((SniffVideoFragment) this.owner, this.dialog, this.data, view);
                return;
            // Kind 6, and any kind without a case of its own, is the wallpaper fragment.
            default: {
                WallFragment$4 callback = (WallFragment$4) this.owner;
                this.dialog.dismiss();
                WallFragment fragment = callback.outer;
                fragment.startActivity(new Intent(fragment.context, BrowserActivity.class)
                        .putExtra(WallFragment$4.decrypt(""), String.valueOf(this.data.get(WallFragment$4.decrypt("131c12")))));
                return;
            }
        }
    }

    public DialogClickListener3(Object owner, AlertDialog dialog, HashMap data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }
}
