package listener;

import android.content.Intent;
import android.view.View;

import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.SgameImageActivity;
import com.ralverel.ph.activity.SgameImageActivity$1;
import com.ralverel.ph.activity.StickerSearchActivity;
import com.ralverel.ph.activity.StickerSearchActivity$2;
import com.ralverel.ph.activity.WallpaperTwoActivity;
import com.ralverel.ph.activity.WallpaperTwoActivity$5;

/**
 * Action of the snackbar shown once a download is queued: opens the download list from the screen
 * that owns the callback. The kind picks the callback type.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public SnackbarActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The owner's type must match kind: 11 needs StickerSearchActivity$2 and 17 needs
        // SgameImageActivity$1. Any other kind needs WallpaperTwoActivity$5, or the cast throws.
        switch (this.kind) {
            case 11: {
                StickerSearchActivity activity = ((StickerSearchActivity$2) this.owner).outer;
                // Each branch starts DownloadActivity with the owning screen's context, not with
                // the snackbar's view.
                activity.startActivity(new Intent(activity.context, DownloadActivity.class));
                return;
            }
            case 17: {
                SgameImageActivity activity = ((SgameImageActivity$1) this.owner).outer;
                activity.startActivity(new Intent(activity.context, DownloadActivity.class));
                return;
            }
            // Kind 20 is the wallpaper screen; any kind without a case of its own lands here.
            default: {
                // This callback reaches its screen through this$0, where the other callbacks use
                // outer.
                WallpaperTwoActivity activity = ((WallpaperTwoActivity$5) this.owner).this$0;
                activity.startActivity(new Intent(activity.context, DownloadActivity.class));
                return;
            }
        }
    }
}
