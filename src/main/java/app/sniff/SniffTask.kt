/*
 * A Runnable that dispatches on kind: 0 forwards an event to the dispatcher's listener, 1 adds a
 * row to the short-video test adapter, 2 files a found resource into the image, video or audio
 * list of the web fragment and updates that tab's badge, and any other kind passes two strings to
 * LrcView.loadLrc. Rows and list entries are HashMaps under decoded keys, filled from the text and
 * the parts array. The receiver and arguments are cast per kind, so they must match the kind the
 * caller chose.
 */
package app.sniff

import android.text.TextUtils

import com.ralverel.ph.SniffActivity
import com.ralverel.ph.activity.ShortVideoTestActivity
import com.ralverel.ph.activity.ShellDecodeCallback
import com.ralverel.ph.fragment.SniffWebFragment
import com.ralverel.ph.fragment.SniffResourceCallback
import com.ralverel.ph.fragment.SniffWebViewClient

import java.util.HashMap

import me.wcy.lrcview.LrcView

import app.payload.EventPayload

import app.media.EventDetails

// Runs one of several deferred actions, picked by [kind].
class SniffTask(
    @JvmField val receiver: Any,
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = receiver as TaskDispatcher.Dispatcher
                val payload = first as EventPayload
                val details = second as EventDetails
                val listener = dispatcher.listener
                listener.onEvent(payload, details)
            }

            1 -> {
                val callback = receiver as ShellDecodeCallback
                val parts = first as Array<String>
                val text = second as String
                // parts[0] must be non-empty and contain one of three decoded markers; parts needs
                // at least two elements, since parts[1] is stored below.
                if (!TextUtils.isEmpty(parts[0]) && (parts[0].contains(ShellDecodeCallback.stringDecrypt("1c5f575d59"))
                            || parts[0].contains(ShellDecodeCallback.stringDecrypt("0344565a51"))
                            || parts[0].contains(ShellDecodeCallback.stringDecrypt("144f4a565d")))) {
                    val map = HashMap<String, Any>()
                    // The value is the decoded prefix plus the text with a decoded substring
                    // removed, then trimmed.
                    map[ShellDecodeCallback.stringDecrypt("9c2176033370")] =
                        kotlin.jvm.internal.TrimUtils.trim(ShellDecodeCallback.stringDecrypt("1d475b5f") +
                            text.replace(ShellDecodeCallback.stringDecrypt("29"), ""))
                    map[ShellDecodeCallback.stringDecrypt("920d5105204e")] = parts[0]
                    map[ShellDecodeCallback.stringDecrypt("901a58190e64")] = parts[1]
                    // The row goes to the adapter of the activity reached through callback.outer.
                    ShortVideoTestActivity.getAdapter(callback.outer.`this$0`).addData(map)
                }
            }

            2 -> {
                val callback = receiver as SniffResourceCallback
                val parts = first as Array<String>
                val text = second as String
                // An empty parts[0], or any exception while testing it, ends the task with nothing
                // added.
                val contains = try {
                    if (TextUtils.isEmpty(parts[0])) {
                        return
                    }
                    parts[0].contains(SniffResourceCallback.stringDecrypt("097b73797d"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                val owner: SniffWebViewClient = callback.webViewClient
                try {
                    // Checks run in the order image, video, audio and the first match returns, so
                    // a value matching several markers lands only in the earliest list.
                    if (contains) {
                        val map = HashMap<String, Any>()
                        // Image entries hold the text and parts[1] only; video and audio entries
                        // also hold parts[0].
                        map[SniffResourceCallback.stringDecrypt("890552271754")] = text
                        map[SniffResourceCallback.stringDecrypt("853e7c3d2a40")] = parts[1]
                        val fragment: SniffWebFragment = owner.fragment
                        SniffWebFragment.getImageList(fragment).add(map)
                        // Tabs 1, 2 and 3 carry the image, video and audio badges; a null tab
                        // makes !! throw, which the catch below takes.
                        val tabItem = (fragment.requireActivity() as SniffActivity).binding.tab.getTabAt(1)!!
                        val badge = tabItem.getOrCreateBadge()
                        badge.setVisible(true)
                        badge.clearNumber()
                        // The badge is cleared and then set to the list's new size, e.g. after a
                        // third image is added it shows 3.
                        badge.setNumber(SniffWebFragment.getImageList(fragment).size)
                        (fragment.requireActivity() as SniffActivity).sniffImageFragment!!.addImages(map)
                        return
                    }
                    if (parts[0].contains(SniffResourceCallback.stringDecrypt("1660727e75"))) {
                        val map = HashMap<String, Any>()
                        map[SniffResourceCallback.stringDecrypt("890552271754")] = text
                        map[SniffResourceCallback.stringDecrypt("87297521046a")] = parts[0]
                        map[SniffResourceCallback.stringDecrypt("853e7c3d2a40")] = parts[1]
                        val fragment: SniffWebFragment = owner.fragment
                        SniffWebFragment.getVideoList(fragment).add(map)
                        val tabItem = (fragment.requireActivity() as SniffActivity).binding.tab.getTabAt(2)!!
                        val badge = tabItem.getOrCreateBadge()
                        badge.setVisible(true)
                        badge.clearNumber()
                        badge.setNumber(SniffWebFragment.getVideoList(fragment).size)
                        (fragment.requireActivity() as SniffActivity).sniffVideoFragment!!.addImages(map)
                        return
                    }
                    if (parts[0].contains(SniffResourceCallback.stringDecrypt("016b6e7279"))) {
                        val map = HashMap<String, Any>()
                        map[SniffResourceCallback.stringDecrypt("890552271754")] = text
                        map[SniffResourceCallback.stringDecrypt("87297521046a")] = parts[0]
                        map[SniffResourceCallback.stringDecrypt("853e7c3d2a40")] = parts[1]
                        val fragment: SniffWebFragment = owner.fragment
                        SniffWebFragment.getAudioList(fragment).add(map)
                        val tabItem = (fragment.requireActivity() as SniffActivity).binding.tab.getTabAt(3)!!
                        val badge = tabItem.getOrCreateBadge()
                        badge.setVisible(true)
                        badge.clearNumber()
                        badge.setNumber(SniffWebFragment.getAudioList(fragment).size)
                        (fragment.requireActivity() as SniffActivity).sniffAudioFragment!!.addImages(map)
                    }
                } catch (e: Exception) {
                    // Failures in any branch, such as a missing tab or a null child fragment, are
                    // printed and otherwise ignored; steps done before the failure stay done.
                    e.printStackTrace()
                }
            }

            else -> LrcView.loadLrc(receiver as LrcView, first as String, second as String)
        }
    }
}
