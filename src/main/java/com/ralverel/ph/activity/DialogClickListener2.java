/*
 * Routes an AlertDialog item or button click to a static handler in one of two activities, chosen
 * by the kind given at construction.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;

import com.ralverel.ph.base.BaseActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public DialogClickListener2(final BaseActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Kind 0 requires an ExpressActivity; every other kind is sent to PictureColorActivity,
        // and a mismatched activity throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                ExpressActivity.selectApiItem((ExpressActivity)this.activity, dialogInterface, which);
                break;
            default:
                PictureColorActivity.onDialogClick((PictureColorActivity)this.activity, dialogInterface, which);
                break;
        }
    }
}
