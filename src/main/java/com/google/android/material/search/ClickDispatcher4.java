/*
 * Routes clicks by a type fixed at construction to handlers on ExpressActivity, MorseActivity and
 * WordBoardActivity, or to the download list, casting target to the class each branch expects.
 */
package com.google.android.material.search;

import android.content.Intent;
import android.view.View;

import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.ExpressActivity;
import com.ralverel.ph.activity.MorseActivity;
import com.ralverel.ph.activity.PictureBingActivity;
import com.ralverel.ph.activity.PictureBingActivity$1;
import com.ralverel.ph.activity.WordBoardActivity;

public final class ClickDispatcher4 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickDispatcher4(int type, Object o) {
        this.type = type;
        this.target = o;
    }

    @Override
    public final void onClick(View view) {
        // Types 3, 5 and 6 have their own branches. Any other value goes to
        // WordBoardActivity.handlePreviewClick.
        switch(this.type) {
            case 3: {
                ExpressActivity.pasteFromClipboard(((ExpressActivity)this.target), view);
                break;
            }
            case 5: {
                MorseActivity.handleConvertFirstClick(((MorseActivity)this.target), view);
                break;
            }
            case 6: {
                // Snackbar action after a picture download starts: opens the download list from
                // the callback's enclosing activity.
                PictureBingActivity activity = ((PictureBingActivity$1)this.target).outer;
                // No transition options are passed, unlike the shared-element launch of type 3 in
                // ClickDispatcher2.
                activity.startActivity(new Intent(activity.context, DownloadActivity.class));
                break;
            }
            default: {
                WordBoardActivity.handlePreviewClick(((WordBoardActivity)this.target), view);
                break;
            }
        }
    }
}
