/*
 * Routes a view click to one of nineteen screen handlers, or to closing a dialog, using an integer
 * code fixed at construction. Each instance pairs the code with one target object. onClick casts
 * that target to the type the code expects and then calls the handler with the clicked view. Both
 * fields are final, so one listener always performs the same action, and a target of the wrong
 * type only shows up at click time as a ClassCastException.
 */
package listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.IconMakerActivity;
import com.ralverel.ph.activity.BrainsActivity;
import com.ralverel.ph.activity.DayReadActivity;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.DrawActivity;
import com.ralverel.ph.activity.GameSearchActivity;
import com.ralverel.ph.activity.LanzouUrlActivity;
import com.ralverel.ph.activity.MiniEnglishActivity;
import com.ralverel.ph.activity.MovieSearchActivity;
import com.ralverel.ph.activity.MusicSearchActivity;
import com.ralverel.ph.activity.MusicSearchActivity$5;
import com.ralverel.ph.activity.PictureColorActivity;
import com.ralverel.ph.activity.PictureCompressActivity;
import com.ralverel.ph.activity.PictureHideActivity;
import com.ralverel.ph.activity.PictureUrlActivity;
import com.ralverel.ph.activity.QqBindActivity;
import com.ralverel.ph.activity.RelationActivity;
import com.ralverel.ph.activity.SgameQueryActivity;
import com.ralverel.ph.activity.TimeActivity;
import com.ralverel.ph.activity.VideoParseActivity;
import com.ralverel.ph.activity.WordBoardActivity;

/**
 * 通用点击监听器，根据 kind 字段分发到对应 Activity 的点击处理方法。
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 18 pick a specific handler, and every other value,
     * negative ones included, falls to the dialog dismissal.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch, whose runtime type must match the kind; for example, kind 9
     * needs an ActivityResultLauncher rather than a screen.
     */
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                IconMakerActivity.onIconClick((IconMakerActivity) target, view);
                break;
            case 1:
                BrainsActivity.onGetClick((BrainsActivity) target, view);
                break;
            case 2:
                DayReadActivity.onDayReadClick((DayReadActivity) target, view);
                break;
            // Here the handler is an instance method called on the target, not a static method
            // that takes the target as its first argument.
            case 3:
                ((DrawActivity) target).undo(view);
                break;
            case 4:
                ((GameSearchActivity) target).onNavigationClick(view);
                break;
            case 5:
                LanzouUrlActivity.dispatchBackClick((LanzouUrlActivity) target, view);
                break;
            case 6:
                MiniEnglishActivity.onCopyClick((MiniEnglishActivity) target, view);
                break;
            case 7:
                MovieSearchActivity.handleSearchClick((MovieSearchActivity) target, view);
                break;
            case 8: {
                // 打开下载页面
                MusicSearchActivity$5 callback = (MusicSearchActivity$5) target;
                // Kind 8 takes a callback object rather than the screen itself and reaches the
                // owning music search screen through its this$0 field.
                MusicSearchActivity activity = callback.this$0;
                // The screen's stored context builds the Intent for the download list; the clicked
                // view is not used in this branch.
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownloadActivity.class));
                break;
            }
            case 9:
                // The click goes straight to a launcher object, so no screen instance is involved.
                PictureColorActivity.launchImagePicker((ActivityResultLauncher) target, view);
                break;
            case 10:
                PictureCompressActivity.onCompressClick((PictureCompressActivity) target, view);
                break;
            case 11:
                PictureHideActivity.onHideClick((PictureHideActivity) target, view);
                break;
            case 12:
                ((PictureUrlActivity) target).onBackClick(view);
                break;
            case 13:
                QqBindActivity.dispatchFabClick((QqBindActivity) target, view);
                break;
            case 14:
                RelationActivity.onRelationClick((RelationActivity) target, view);
                break;
            case 15:
                SgameQueryActivity.onNavigationClick((SgameQueryActivity) target, view);
                break;
            case 16:
                TimeActivity.onColorToggle((TimeActivity) target, view);
                break;
            case 17:
                ((VideoParseActivity) target).pasteFromClipboard(view);
                break;
            case 18:
                WordBoardActivity.handleBackColorClick((WordBoardActivity) target, view);
                break;
            // Any kind not matched above is treated as a dialog close, so the target must then be
            // an AlertDialog.
            default:
                ((AlertDialog) target).dismiss();
                break;
        }
    }
}
