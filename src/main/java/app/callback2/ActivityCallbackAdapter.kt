package app.callback2

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.view.Display
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.WindowInsetsCompat
import app.common.AppUtils
import app.common.ImageHolder
import app.tooltip.TextFormatter
import io.reactivex.rxjava3.functions.Consumer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.video.VideoFrameReleaseHelper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Log
import com.google.android.material.internal.ViewUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ralverel.ph.activity.AppDetailsActivity
import com.ralverel.ph.activity.ExtractAudioActivity
import com.ralverel.ph.activity.GameSearchActivity
import com.ralverel.ph.activity.MovieDetailsActivity
import com.ralverel.ph.activity.MusicSearchActivity
import com.ralverel.ph.activity.PictureGreyActivity
import com.ralverel.ph.activity.PictureNineActivity
import com.ralverel.ph.activity.`PictureNineActivity$1`
import com.ralverel.ph.activity.PlayerActivity
import com.ralverel.ph.activity.ShortVideoTestActivity
import com.ralverel.ph.activity.WallpaperSearchActivity
import com.ralverel.ph.activity.WallpaperTwoActivity
import com.ralverel.ph.base.BaseAdapter
import com.ralverel.ph.databinding.ActivityPictureNineBinding
import com.ralverel.ph.fragment.AppListFragment
import com.ralverel.ph.fragment.AppListRefreshCallback
import com.ralverel.ph.fragment.MovieFragment
import com.ralverel.ph.fragment.`MovieFragment$2`
import com.ralverel.ph.fragment.RalverelVideoFragment
import com.ralverel.ph.fragment.`RalverelVideoFragment$2`
import java.util.HashMap

/**
 * One listener object shared by many screens. [target] is the object the
 * callback works on; where a callback serves several screens, [kind] picks
 * the handler.
 */
class ActivityCallbackAdapter(val kind: Int, val target: Any?) : ListenerSet.Event<Any>,
    VideoFrameReleaseHelper.DisplayHelper.Listener, ActivityResultCallback<Any>, BaseAdapter.OnItemClickListener,
    TextFormatter, ViewUtils.OnApplyWindowInsetsListener, OnLoadMoreListener, OnRefreshListener, Consumer<Any> {

    /**
     * Error sink for an Rx chain. The cast to Throwable means any non-Throwable value fails with
     * ClassCastException. After printing the trace, it hides both the progress and result layouts
     * of the PictureNineActivity reached through the holder's marker. If marker is null, only the
     * stack trace is printed and the layouts stay as they were.
     */
    override fun accept(t: Any) {
        val handler = target as ImageHolder
        val e = t as Throwable
        e.printStackTrace()
        val callback = handler.marker
        if (callback != null) {
            // The activity is taken from the marker's `this$0` field, so the marker must be a
            // `PictureNineActivity$1` or the cast throws.
            val activity: PictureNineActivity = (callback as `PictureNineActivity$1`).`this$0`
            (activity.binding as ActivityPictureNineBinding).layoutProgress.setVisibility(View.GONE)
            (activity.binding as ActivityPictureNineBinding).layoutResult.setVisibility(View.GONE)
        }
    }

    /**
     * ListenerSet calls this once for each registered listener with the same target. Every
     * Player.Listener therefore receives the same playbackState, read from the PlaybackInfo held
     * in target.
     */
    override fun invoke(listener: Any) {
        val playbackInfo = target as PlaybackInfo
        (listener as Player.Listener).onPlaybackStateChanged(playbackInfo.playbackState)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        val helper = target as VideoFrameReleaseHelper
        val offset: Long
        if (display != null) {
            // A 60 Hz display gives 1E09 / 60 = 16,666,666.67, which toLong truncates to
            // 16,666,666 ns. The next step multiplies by 80 before dividing by 100: 1,333,333,280
            // / 100 = 13,333,332 ns. Doing the multiplication first keeps integer division from
            // discarding the fraction early.
            helper.vsyncDurationNs = (1E09 / display.refreshRate).toLong()
            // offset is 80% of the vsync duration
            offset = helper.vsyncDurationNs * 80L / 100L
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // -9223372036854775807L marks both values as unset
            offset = -9223372036854775807L
            helper.vsyncDurationNs = -9223372036854775807L
        }
        // The offset is written only after either branch has set vsyncDurationNs, so both fields
        // change together on every display change.
        helper.vsyncOffsetNs = offset
    }

    override fun onItemClick(view: View?, position: Int, data: Any?) {
        // Only 4, 10 and 11 are matched by value; every other kind falls into the else branch and
        // needs a `RalverelVideoFragment$2` target.
        when (kind) {
            // GameSearchActivity.onItemClick takes the data before the position, the reverse of
            // this method's parameter order.
            4 -> (target as GameSearchActivity).onItemClick(view, data as HashMap<*, *>?, position)
            10 -> {
                val callback = target as AppListRefreshCallback
                val map = data as HashMap<*, *>
                val handler = callback.owner
                // The clicked view becomes the shared element under the decoded transition name.
                // The resulting options bundle is passed to startActivity below, so the details
                // screen opens with that transition.
                val options = ActivityOptions.makeSceneTransitionAnimation(handler.fragment.context, view,
                    AppListRefreshCallback.decodeXorHex("2e0a1f03111611110a0d"))
                val fragment: AppListFragment = handler.fragment
                val intent = Intent(fragment.requireContext(), AppDetailsActivity::class.java)
                val key = AppListRefreshCallback.decodeXorHex("2f0b12")
                val prefix = AppListRefreshCallback.decodeXorHex("32100c08")
                val activity = fragment.context
                // The extra is concatenated from the decoded prefix, the fragment string's text
                // between two decoded markers, the closing marker again, and one map entry. If the
                // map has no such key, Kotlin string concatenation appends the text "null".
                intent.putExtra(key,
                    prefix + AppUtils.substringBetween(AppListFragment.getStr(fragment),
                        AppListRefreshCallback.decodeXorHex("32100c08"),
                        AppListRefreshCallback.decodeXorHex("7441000e4e")) +
                        AppListRefreshCallback.decodeXorHex("7441000e4e") +
                        map[AppListRefreshCallback.decodeXorHex("3301")])
                fragment.startActivity(intent, options.toBundle())
            }
            11 -> {
                val callback = target as `MovieFragment$2`
                val map = data as HashMap<*, *>
                val fragment: MovieFragment = callback.`this$0`
                val options = ActivityOptions.makeSceneTransitionAnimation(fragment.context, view,
                    `MovieFragment$2`.decode("1b5b4e52404740405b5c"))
                // requireContext throws IllegalStateException when the fragment is not attached.
                // The scene transition above uses the nullable context instead.
                val intent = Intent(fragment.requireContext(), MovieDetailsActivity::class.java)
                // Each extra copies one entry from the clicked row's map through toString(). A
                // missing entry becomes the string "null" rather than an absent extra.
                intent.putExtra(`MovieFragment$2`.decode("01525155"),
                    map[`MovieFragment$2`.decode("194456666c525155")].toString())
                intent.putExtra(`MovieFragment$2`.decode("0c515c474c5647"),
                    map[`MovieFragment$2`.decode("1944566661515c474c5647")].toString())
                intent.putExtra(`MovieFragment$2`.decode("0659515b5f"),
                    map[`MovieFragment$2`.decode("19445666724457")].toString())
                intent.putExtra(`MovieFragment$2`.decode("1d4a55514e4445"),
                    map[`MovieFragment$2`.decode("19445666704a55514e4445")].toString())
                intent.putExtra(`MovieFragment$2`.decode("1f584a5b58484c"),
                    map[`MovieFragment$2`.decode("1b505448676c525155")].toString())
                val key = `MovieFragment$2`.decode("1f415045515a43")
                val activity = fragment.context
                // This last extra is not copied directly. It is the part of one map value cut out
                // by substringBetween, with a decoded start marker and an empty end argument.
                intent.putExtra(key,
                    AppUtils.substringBetween(map[`MovieFragment$2`.decode("19445666724150457b775a43")].toString(),
                        `MovieFragment$2`.decode("4b5d5d"), ""))
                fragment.startActivity(intent, options.toBundle())
            }
            else -> {
                val callback = target as `RalverelVideoFragment$2`
                val map = data as HashMap<*, *>
                // The intent has no component until setClass below. It carries a trimmed value, a
                // second map value, and a boolean flag set to false. No options bundle is passed,
                // so unlike kinds 10 and 11 there is no shared-element transition.
                val intent = Intent()
                intent.putExtra(`RalverelVideoFragment$2`.decode("002138"),
                    kotlin.jvm.internal.TrimUtils.trim(map[`RalverelVideoFragment$2`.decode("033f2d1d093a2b3e000c2138")].toString()))
                intent.putExtra(`RalverelVideoFragment$2`.decode("013b3b3e2f"),
                    map[`RalverelVideoFragment$2`.decode("033f2d1d17292a2e")].toString())
                intent.putExtra(`RalverelVideoFragment$2`.decode("1c3c39233935"), false)
                val fragment: RalverelVideoFragment = callback.`this$0`
                intent.setClass(fragment.context, PlayerActivity::class.java)
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * The result is cast to Uri?, so a null result reaches the handler as null, while any other
     * non-Uri value throws ClassCastException.
     */
    override fun onActivityResult(result: Any) {
        // Kind 3 goes to the audio screen; any other kind treats the target as
        // PictureGreyActivity.
        when (kind) {
            3 -> (target as ExtractAudioActivity).showPickedFile(result as Uri?)
            else -> PictureGreyActivity.handlePickedUri(target as PictureGreyActivity, result as Uri?)
        }
    }

    /**
     * Ignores kind and always expects a WallpaperTwoActivity target. The refresh layout is passed
     * on so refreshData receives the layout that triggered the refresh.
     */
    override fun onRefresh(smartRefreshLayout: RefreshLayout) {
        (target as WallpaperTwoActivity).refreshData(smartRefreshLayout)
    }

    /**
     * The slider or label value is formatted by MusicSearchActivity.formatTime, which receives the
     * activity instance along with the progress value. Whatever string it returns is used
     * unchanged.
     */
    override fun format(progress: Float): String {
        return MusicSearchActivity.formatTime(target as MusicSearchActivity, progress)
    }

    /**
     * Ignores kind; load-more events are forwarded to WallpaperSearchActivity with the layout that
     * raised them.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (target as WallpaperSearchActivity).onLoadMore(refreshLayout)
    }

    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat?,
            initialPadding: ViewUtils.RelativePadding?): WindowInsetsCompat? {
        // The returned insets come straight from installPopup, so that method decides what insets
        // are passed on. It receives the view's initial relative padding from ViewUtils.
        return ShortVideoTestActivity.installPopup(target as ShortVideoTestActivity, view, insets,
            initialPadding)
    }
}
