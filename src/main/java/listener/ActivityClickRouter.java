/*
 * Routes a view click to one of many screen handlers, chosen by the integer kind fixed at
 * construction, with target cast to the type that kind expects. Most branches hand the target and
 * the clicked view to a static or instance method on that screen. A few do the work inline, such
 * as queueing Aria downloads for a parsed list or opening DownloadActivity. The caller must pair
 * kind and target correctly: a mismatched target fails with ClassCastException at click time, and
 * any kind outside 0–19 falls to the SniffVideoFragment branch.
 */
package listener;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.ph.ApkActivity;
import com.ralverel.ph.ImageActivity;
import com.ralverel.ph.activity.AtlasParseActivity;
import com.ralverel.ph.activity.AtlasParseActivity$2;
import com.ralverel.ph.activity.AvatarDetailsActivity;
import com.ralverel.ph.activity.AvatarDetailsActivity$1;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.ExtractAudioActivity;
import com.ralverel.ph.activity.LedActivity;
import com.ralverel.ph.activity.LuckyWheelActivity;
import com.ralverel.ph.activity.MovieDetailsActivity;
import com.ralverel.ph.activity.MusicSearchActivity;
import com.ralverel.ph.activity.PictureClarityActivity;
import com.ralverel.ph.activity.PictureGreyActivity;
import com.ralverel.ph.activity.PictureSketchActivity;
import com.ralverel.ph.activity.RandomActivity;
import com.ralverel.ph.activity.ScreenActivity;
import com.ralverel.ph.activity.RalverelListActivity;
import com.ralverel.ph.activity.ShortVideoActivity;
import com.ralverel.ph.activity.ShortVideoActivity$4;
import com.ralverel.ph.activity.ShortVideoCallbackB;
import com.ralverel.ph.activity.ShortVideoTestActivity;
import com.ralverel.ph.activity.StickerSearchActivity;
import com.ralverel.ph.activity.TaskActivity;
import com.ralverel.ph.activity.TranslationActivity;
import com.ralverel.ph.fragment.SniffVideoFragment;

import app.common.StoragePaths;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Click listener that forwards the click to the handler selected by {@code kind}.
 */
public final class ActivityClickRouter implements View.OnClickListener {

    /**
     * Branch selector. Values 0 through 19 have their own case, and any other value, including a
     * negative one, reaches the default.
     */
    public final int kind;
    /**
     * Receiver of the click, whose runtime type must match what the chosen kind casts it to. For
     * example, kind 3 needs an AvatarDetailsActivity$1 whose outer field is read.
     */
    public final Object target;

    public ActivityClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: ApkActivity.handleClick((ApkActivity) target, v); return;
            case 1: ImageActivity.handleClick((ImageActivity) target, v); return;
            case 2: {
                // Queue a download for every parsed item, then show a snackbar linking to the downloads
                AtlasParseActivity$2 listener = (AtlasParseActivity$2) target;
                // Every download uses the enclosing activity's context, data list and binding, all
                // reached through the listener's outer field.
                AtlasParseActivity activity = listener.outer;
                // getDataList is read again on every pass, so size() is checked on each iteration.
                // An empty list queues nothing, but the snackbar still shows.
                for (int i = 0; i < AtlasParseActivity.getDataList(activity).size(); i++) {
                    // Each entry is a HashMap, and the value under the same key serves both as the
                    // download URL and as the task's extend field. String.valueOf turns a missing
                    // value into the text "null" rather than throwing.
                    HttpBuilderTarget task = Aria.download(activity.context)
                            .load(String.valueOf(((HashMap) AtlasParseActivity.getDataList(activity).get(i))
                                    .get(AtlasParseActivity$2.decode("0d1d13"))))
                            .ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField(String.valueOf(((HashMap) AtlasParseActivity.getDataList(activity).get(i))
                                    .get(AtlasParseActivity$2.decode("0d1d13"))));
                    // The path joins the external storage root, an app string, fixed fragments,
                    // the current formatted Date and then the loop index. All items in one click
                    // can get the same date text, so i keeps the paths apart: items 0 and 1 differ
                    // only by "0" and "1" before the suffix. setFilePath must come before
                    // create(), which registers the task.
                    task.setFilePath(StoragePaths.getExternalStoragePath() + AtlasParseActivity$2.decode("4b")
                            + activity.getString(2131820599)
                            + AtlasParseActivity$2.decode("4bd3673c407717b17f3d151f1b51")
                            + new SimpleDateFormat(AtlasParseActivity$2.decode("2c197c5919594719")).format(new Date())
                            + i + AtlasParseActivity$2.decode("4a470710")).create();
                }
                // A duration of 0 is Snackbar.LENGTH_LONG.
                Snackbar snackbar = Snackbar.make(activity.binding.getRoot(),
                        AtlasParseActivity$2.decode("814b1c4d48154776335c74214d452a7a4c19417406665010"), 0);
                // Anchoring to the fab places the snackbar above the button instead of over it.
                snackbar.setAnchorView(activity.binding.fab);
                snackbar.setAction(AtlasParseActivity$2.decode("81751d714227"), new NavigationClickListener(2, listener));
                snackbar.show();
                return;
            }
            case 3: {
                // Starts DownloadActivity from the activity that the callback's outer field points
                // to, using that activity's context field.
                AvatarDetailsActivity activity = ((AvatarDetailsActivity$1) target).outer;
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownloadActivity.class));
                return;
            }
            case 4: ((ExtractAudioActivity) target).onExtractClicked(v); return;
            case 5: LedActivity.dispatchPickTextColor((LedActivity) target, v); return;
            case 6: LuckyWheelActivity.onCloseClick((LuckyWheelActivity) target, v); return;
            case 7: MovieDetailsActivity.handleBackClick((MovieDetailsActivity) target, v); return;
            case 8: MusicSearchActivity.handleClick((MusicSearchActivity) target, v); return;
            case 9: PictureClarityActivity.handleClick((PictureClarityActivity) target, v); return;
            case 10: PictureGreyActivity.handleClick((PictureGreyActivity) target, v); return;
            case 11: PictureSketchActivity.dispatchGoBack((PictureSketchActivity) target, v); return;
            case 12: ((RandomActivity) target).generateNumbers(v); return;
            case 13: ((ScreenActivity) target).advanceScreen(v); return;
            case 14: RalverelListActivity.onNavigationClick((RalverelListActivity) target, v); return;
            case 15: {
                // Open the download list with a shared-element transition from the clicked view
                ShortVideoActivity$4 callback = ((ShortVideoCallbackB) target).outer;
                // makeSceneTransitionAnimation needs an Activity, so the context field of the
                // activity behind this$0 must really be one, or the cast fails. The clicked view
                // is the shared element, and the string is its transition name.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.this$0.context,
                        v, ShortVideoCallbackB.decryptString("5374617d6f686f6f7473"));
                ShortVideoActivity activity = callback.this$0;
                Context context = activity.context;
                // Passing the options bundle is what applies the transition; without it, the
                // launch is a plain one.
                activity.startActivity(new Intent(context, DownloadActivity.class), options.toBundle());
                return;
            }
            case 16: ShortVideoTestActivity.pasteFromClipboard((ShortVideoTestActivity) target, v); return;
            case 17: ((StickerSearchActivity) target).onNavigationClick(v); return;
            case 18: TaskActivity.onOpenUri((TaskActivity) target, v); return;
            case 19: TranslationActivity.handleClick((TranslationActivity) target, v); return;
            // Catch-all branch: any kind not matched above expects a SniffVideoFragment target.
            default: SniffVideoFragment.callStartDownloadActivity((SniffVideoFragment) target, v); return;
        }
    }
}
