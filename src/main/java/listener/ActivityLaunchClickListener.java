/*
 * Dispatches a view click to one of fourteen actions chosen by a fixed integer code, and most of
 * them forward the target and view to a screen's handler. Two branches start the download list
 * directly. One of those uses a shared-element transition tied to the clicked view. Codes 13 and
 * above, and negative codes, all reach the volume handler.
 */
package listener;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.ralverel.ph.PanActivity;
import com.ralverel.ph.activity.AppDetailsActivity;
import com.ralverel.ph.activity.AtlasParseActivity;
import com.ralverel.ph.activity.AtlasParseActivity$2;
import com.ralverel.ph.activity.BuyerWelfareActivity;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.FontSizeActivity;
import com.ralverel.ph.activity.LanzouActivity;
import com.ralverel.ph.activity.NewsActivity;
import com.ralverel.ph.activity.PictureColorMakeActivity;
import com.ralverel.ph.activity.PictureWaterActivity;
import com.ralverel.ph.activity.RandomBeautiesActivity;
import com.ralverel.ph.activity.RalverelVideoActivity;
import com.ralverel.ph.activity.ShortVideoTestActivity;
import com.ralverel.ph.activity.TaskActivity;
import com.ralverel.ph.activity.VolumeActivity;

/**
 * 通用点击监听器，根据 kind 字段分发到对应 Activity 的 onClick 处理方法。
 */
public final class ActivityLaunchClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 12 map to distinct actions, and any other value, including negatives,
     * goes to the volume screen.
     */
    public final int kind;
    public final Object target;

    public ActivityLaunchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PanActivity.onPanClick((PanActivity) target, view);
                break;
            case 1:
                AppDetailsActivity.onDetailsClick((AppDetailsActivity) target, view);
                break;
            case 2: {
                // 以共享元素转场动画打开下载页面
                AtlasParseActivity$2 callback = (AtlasParseActivity$2) target;
                // The clicked view gets the same transition name that is passed to
                // makeSceneTransitionAnimation below; the names must match for the framework to
                // pair this view with its counterpart in the launched screen.
                view.setTransitionName(AtlasParseActivity$2.decode("101f0a16040304041f18"));
                AtlasParseActivity activity = callback.outer;
                // The stored context is cast to Activity because a scene transition needs an
                // Activity, and the resulting options travel as a Bundle alongside the launch
                // Intent.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, AtlasParseActivity$2.decode("101f0a16040304041f18"));
                activity.startActivity(new Intent(activity.context, DownloadActivity.class), options.toBundle());
                break;
            }
            case 3:
                BuyerWelfareActivity.onGetImageClick((BuyerWelfareActivity) target, view);
                break;
            case 4:
                ((FontSizeActivity) target).onNavigationClick(view);
                break;
            case 5:
                LanzouActivity.onLanzouClick((LanzouActivity) target, view);
                break;
            case 6: {
                // The news screen's snackbar action: opens the download list.
                NewsActivity activity = (NewsActivity) target;
                activity.startActivity(new Intent(activity.context, DownloadActivity.class));
                break;
            }
            case 7:
                PictureColorMakeActivity.onMakeClick((PictureColorMakeActivity) target, view);
                break;
            case 8:
                ((PictureWaterActivity) target).onNavigateBack(view);
                break;
            case 9:
                ((RandomBeautiesActivity) target).onCloseClick(view);
                break;
            case 10:
                RalverelVideoActivity.onVideoClick((RalverelVideoActivity) target, view);
                break;
            case 11:
                ShortVideoTestActivity.showChoiceDialog((ShortVideoTestActivity) target, view);
                break;
            case 12:
                TaskActivity.onSearchConfirm((TaskActivity) target, view);
                break;
            // Fallback for every unmatched code, so the target must be a VolumeActivity.
            default:
                VolumeActivity.onVolumeClick((VolumeActivity) target, view);
                break;
        }
    }
}
