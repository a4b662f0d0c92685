/*
 * Routes a click to one of thirteen screen handlers by kind, casting target to the type that kind
 * expects. Most branches pass the target and the view to a method on that screen. Kinds 3 and 11
 * instead unwrap an inner callback object to its enclosing activity and start DownloadActivity
 * from it. Any kind other than 0–11 goes to TranslationActivity.handleButtonClick.
 */
package listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralverel.ph.AaaActivity;
import com.ralverel.ph.activity.AppDetailsActivity;
import com.ralverel.ph.activity.AppManagerActivity;
import com.ralverel.ph.activity.AppSearchActivity;
import com.ralverel.ph.activity.AppSearchActivity$1;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.DrawActivity;
import com.ralverel.ph.activity.HistoryActivity;
import com.ralverel.ph.activity.LedActivity;
import com.ralverel.ph.activity.MorseActivity;
import com.ralverel.ph.activity.PictureUrlActivity;
import com.ralverel.ph.activity.RandomActivity;
import com.ralverel.ph.activity.SgameImageActivity;
import com.ralverel.ph.activity.ShortVideoTestActivity;
import com.ralverel.ph.activity.ShortVideoTestActivity$1;
import com.ralverel.ph.activity.TranslationActivity;

/**
 * Click listener that forwards the click to the handler selected by {@code kind}.
 */
public final class ListClickRouter implements View.OnClickListener {

    /**
     * Branch selector that decides both the handler and the runtime type that target must have.
     */
    public final int kind;
    /**
     * Cast only at click time, so a target that does not match kind fails with ClassCastException
     * only when the view is clicked.
     */
    public final Object target;

    public ListClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: AaaActivity.handleClick((AaaActivity) target, v); return;
            case 1: AppDetailsActivity.handleClick((AppDetailsActivity) target, v); return;
            case 2: AppManagerActivity.onBackClick((AppManagerActivity) target, v); return;
            case 3: {
                // Here the target is the AppSearchActivity$1 object, not the activity itself. Its
                // this$0 field leads to the activity whose context field builds the Intent.
                AppSearchActivity activity = ((AppSearchActivity$1) target).this$0;
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownloadActivity.class));
                return;
            }
            case 4: ((DrawActivity) target).clearCanvas(v); return;
            case 5: ((HistoryActivity) target).onBackClicked(v); return;
            case 6: LedActivity.dispatchBackClick((LedActivity) target, v); return;
            case 7: MorseActivity.handleCopyClick((MorseActivity) target, v); return;
            case 8: ((PictureUrlActivity) target).copyText(v); return;
            case 9: ((RandomActivity) target).resetInputs(v); return;
            case 10: SgameImageActivity.accessBackNavigate((SgameImageActivity) target, v); return;
            case 11: {
                // Same launch as kind 3, but ShortVideoTestActivity$1 exposes its activity through
                // a field named outer instead of this$0.
                ShortVideoTestActivity activity = ((ShortVideoTestActivity$1) target).outer;
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownloadActivity.class));
                return;
            }
            // Default branch: any kind outside 0–11, including a negative one, expects a
            // TranslationActivity.
            default: TranslationActivity.handleButtonClick((TranslationActivity) target, v); return;
        }
    }
}
