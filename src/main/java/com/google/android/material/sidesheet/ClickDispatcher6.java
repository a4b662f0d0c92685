/*
 * Dispatches view clicks by a type code to the object it was built with, casting that object to
 * the class each branch needs. Four types call into a screen: a back handler, two that open the
 * download list, and a fragment's download hook. Every other type dismisses an AlertDialog.
 */
package com.google.android.material.sidesheet;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.activity.Base64Activity;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.ShortVideoActivity;
import com.ralverel.ph.activity.ShortVideoCallbackA;
import com.ralverel.ph.activity.WallpaperSearchActivity;
import com.ralverel.ph.activity.WallpaperSearchActivity$3;
import com.ralverel.ph.fragment.SniffImageFragment;

public final class ClickDispatcher6 implements View.OnClickListener {
    public final Object target;
    public final int type;

    /**
     * Arguments come type first; a target of the wrong class fails with a ClassCastException only
     * when clicked.
     */
    public ClickDispatcher6(int type, Object o) {
        this.type = type;
        this.target = o;
    }

    @Override
    public final void onClick(View view) {
        // Types 5, 12, 15 and 17 have their own branches. Any other value treats target as the
        // dialog whose button was clicked.
        switch(this.type) {
            case 5: {
                Base64Activity.onBackClick(((Base64Activity)this.target), view);
                break;
            }
            case 12: {
                // Snackbar action after a short video download starts: opens the download list
                // from the screen that owns the callback.
                ShortVideoActivity activity = ((ShortVideoCallbackA)this.target).outer.this$0;
                activity.startActivity(new Intent(activity.context, DownloadActivity.class));
                break;
            }
            case 15: {
                // Type 15 reaches the search screen through the listener's outer field and opens
                // the download list from it.
                WallpaperSearchActivity activity = ((WallpaperSearchActivity$3)this.target).outer;
                activity.startActivity(new Intent(activity.context, DownloadActivity.class));
                break;
            }
            case 17: {
                // The clicked view is passed on to the fragment's static hook.
                SniffImageFragment.callStartDownloadActivity(((SniffImageFragment)this.target), view);
                break;
            }
            default: {
                ((AlertDialog)this.target).dismiss();
                break;
            }
        }
    }
}
