/*
 * Routes a dialog button or item click to a static handler chosen by kind. Kind 0 goes to
 * ShortVideoActivity.onPickApiChoice and any other value to
 * VideoParseBrowserActivity.onDialogItemClick, passing the stored activity, the dialog and the
 * clicked index.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;

import com.ralverel.ph.base.BaseActivity;

public final class ActivityClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;
    public final int kind;

    public ActivityClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The activity is cast to the class that kind selects, so a mismatched pair throws
        // ClassCastException on click.
        switch (kind) {
            case 0: ShortVideoActivity.onPickApiChoice((ShortVideoActivity) activity, dialog, which); break;
            default: VideoParseBrowserActivity.onDialogItemClick((VideoParseBrowserActivity) activity, dialog, which);
        }
    }
}
