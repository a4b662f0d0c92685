/*
 * Routes a view click to one of several screens by the type given at construction. target is
 * either the screen itself or, for the two download snackbar actions, an inner callback object
 * whose enclosing activity is reached through its this$0 field. Each branch casts target to the
 * class it expects, so a type paired with the wrong target throws ClassCastException.
 */
package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.ralverel.ph.activity.AvatarTwoActivity;
import com.ralverel.ph.activity.AvatarTwoActivity$2;
import com.ralverel.ph.activity.DiskSearchActivity;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.LedActivity;
import com.ralverel.ph.activity.LuckyWheelActivity;
import com.ralverel.ph.activity.TextReplaceActivity;
import com.ralverel.ph.activity.WallpaperTwoActivity;
import com.ralverel.ph.activity.WallpaperTwoActivity$1;

public final class ClickDispatcher5 implements View.OnClickListener {
    /**
     * Held untyped so one class can serve every screen; its real class must match what type
     * selects.
     */
    public final Object target;
    public final int type;

    public ClickDispatcher5(int type, Object o) {
        this.type = type;
        this.target = o;
    }

    @Override
    public final void onClick(View view) {
        // Types 4, 5, 6, 7 and 14 have their own branches. Any other value goes to the
        // WallpaperTwoActivity$1 branch.
        switch(this.type) {
            case 4: {
                // Snackbar action after a download starts: opens the download list from the
                // callback's enclosing activity.
                AvatarTwoActivity activity = ((AvatarTwoActivity$2)this.target).this$0;
                // The intent is built from the activity's context field and started from the
                // activity itself, with no transition options.
                activity.startActivity(new Intent(activity.context, DownloadActivity.class));
                break;
            }
            case 5: {
                // Cases 5 to 14 pass the screen and the clicked view to a static handler on that
                // screen.
                DiskSearchActivity.dispatchBackClick(((DiskSearchActivity)this.target), view);
                break;
            }
            case 6: {
                LedActivity.dispatchShowClick(((LedActivity)this.target), view);
                break;
            }
            case 7: {
                LuckyWheelActivity.onGoClick(((LuckyWheelActivity)this.target), view);
                break;
            }
            case 14: {
                TextReplaceActivity.onBackClick(((TextReplaceActivity)this.target), view);
                break;
            }
            default: {
                // Same as type 4, for the wallpaper list's download snackbar.
                WallpaperTwoActivity activity = ((WallpaperTwoActivity$1)this.target).this$0;
                activity.startActivity(new Intent(activity.context, DownloadActivity.class));
                break;
            }
        }
    }
}
