/*
 * Routes a click to one of twelve tool screens by kind, casting target to the type each kind
 * expects. Most branches forward the target and the clicked view to that screen's method. Kind 10
 * calls onBackPressed directly and ignores the view. The default branch starts DownloadActivity
 * from the activity behind a WallpaperSearchActivity$1 object.
 */
package listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralverel.ph.IconMakerActivity;
import com.ralverel.ph.activity.DebugActivity;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.DrawActivity;
import com.ralverel.ph.activity.ExpressActivity;
import com.ralverel.ph.activity.MorseActivity;
import com.ralverel.ph.activity.PictureColorActivity;
import com.ralverel.ph.activity.QqBindActivity;
import com.ralverel.ph.activity.RubbishActivity;
import com.ralverel.ph.activity.SearchPictureActivity;
import com.ralverel.ph.activity.VideoParseBrowserActivity;
import com.ralverel.ph.activity.WallpaperSearchActivity;
import com.ralverel.ph.activity.WallpaperSearchActivity$1;

/**
 * Click listener that forwards the click to the handler selected by {@code kind}.
 */
public final class ToolClickRouter implements View.OnClickListener {

    /**
     * Values 0–10 have their own case; any other value goes to the default branch.
     */
    public final int kind;
    public final Object target;

    public ToolClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: IconMakerActivity.handleClick((IconMakerActivity) target, v); return;
            case 1: DebugActivity.dispatchBackClick((DebugActivity) target, v); return;
            case 2: ((DrawActivity) target).redo(v); return;
            case 3: ExpressActivity.submitUrl((ExpressActivity) target, v); return;
            case 4: MorseActivity.handleBackClick((MorseActivity) target, v); return;
            case 5: PictureColorActivity.handleClick((PictureColorActivity) target, v); return;
            case 6: QqBindActivity.dispatchCopyClick((QqBindActivity) target, v); return;
            case 7: ((RubbishActivity) target).goBack(v); return;
            case 8: SearchPictureActivity.openDownloadActivity((SearchPictureActivity) target, v); return;
            case 9: VideoParseBrowserActivity.handleClick((VideoParseBrowserActivity) target, v); return;
            // The clicked view is not passed on, so the click acts like the system back action on
            // that activity.
            case 10: ((WallpaperSearchActivity) target).onBackPressed(); return;
            default: {
                // Any kind above 10 or below 0 lands here, so target must then be a
                // WallpaperSearchActivity$1. Its outer field supplies the activity and the context
                // for the Intent.
                WallpaperSearchActivity activity = ((WallpaperSearchActivity$1) target).outer;
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownloadActivity.class));
                return;
            }
        }
    }
}
