/*
 * Dispatches navigation and button clicks to one of ten actions by a fixed integer code, casting
 * the shared target to the type each code expects. Most actions are screen handlers. Code 2
 * instead opens the download list from a callback that holds its owning screen.
 */
package listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.activity.AppSearchActivity;
import com.ralverel.ph.activity.AtlasParseActivity;
import com.ralverel.ph.activity.AtlasParseActivity$2;
import com.ralverel.ph.activity.Base64Activity;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.FontSizeActivity;
import com.ralverel.ph.activity.PlayerActivity;
import com.ralverel.ph.activity.Rc4Activity;
import com.ralverel.ph.activity.ShortVideoActivity;
import com.ralverel.ph.activity.TextReplaceActivity;
import com.ralverel.ph.activity.VideoParseActivity;

/**
 * 通用导航/返回点击处理器，根据 kind 分发到对应作用域的处理方法。
 */
public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Codes 0 through 8 pick named actions, and any other value goes to the video parse screen's
     * back handler.
     */
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BrowserActivity.onBrowserClick((BrowserActivity) target, view);
                break;
            case 1:
                ((AppSearchActivity) target).handleBackClick(view);
                break;
            case 2: {
                // 打开下载页面
                AtlasParseActivity$2 callback = (AtlasParseActivity$2) target;
                // The callback's outer field supplies both the context and the screen that starts
                // the download list; unlike the transition variant, no animation options are
                // passed.
                AtlasParseActivity activity = callback.outer;
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownloadActivity.class));
                break;
            }
            case 3:
                Base64Activity.onDecodeClick((Base64Activity) target, view);
                break;
            case 4:
                ((FontSizeActivity) target).applyCustomFontSize(view);
                break;
            case 5:
                PlayerActivity.callOpenSpeedPopup((PlayerActivity) target, view);
                break;
            case 6:
                ((Rc4Activity) target).goBack(view);
                break;
            case 7:
                ShortVideoActivity.onBackClick((ShortVideoActivity) target, view);
                break;
            case 8:
                TextReplaceActivity.onReplaceClick((TextReplaceActivity) target, view);
                break;
            // Catch-all branch, so any unknown code requires a VideoParseActivity target.
            default:
                ((VideoParseActivity) target).onBackClick(view);
                break;
        }
    }
}
