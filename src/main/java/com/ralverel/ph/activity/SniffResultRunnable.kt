/*
 * Applies a sniffing result to the screen, chosen by branch. Branch 0 checks the first result
 * string for a decoded marker. If the marker is present, it reveals the linear container, shows a
 * toast, and sets and starts the videoview with a URL built from extra. It then binds button1 and
 * button2 to retry and download listeners that carry the raw url. The other branch passes the
 * video map and item binding to ParseAdapter.loadVideoThumbnail.
 */
package com.ralverel.ph.activity

import android.view.View
import android.widget.Toast
import com.ralverel.ph.adapter.ParseAdapter
import com.ralverel.ph.databinding.ActivityShortVideoBinding
import com.ralverel.ph.databinding.ItemSniffVideoBinding
import dialog.DialogRetryListener
import kotlin.jvm.internal.TrimUtils

/**
 * Branch 0 shows and plays the sniffed video; any other branch hands the result to the parse adapter.
 */
class SniffResultRunnable(val target: Any, val payload: Any, val extra: Any?, val branch: Int) : Runnable {
    override fun run() {
        when (branch) {
            0 -> {
                val activity = target as ShortVideoCallbackB
                val urls = payload as Array<String>
                val url = extra as String
                // urls must have at least one element, or this throws. When the marker is absent,
                // the runnable does nothing at all.
                if (urls[0].contains(ShortVideoCallbackB.decryptString("516d7f7378"))) {
                    val binding = activity.outer.`this$0`.binding as ActivityShortVideoBinding
                    // The transition is begun on the root before the visibility change, so that
                    // change happens within it.
                    androidx.constraintlayout.core.AutoTransitions.begin(binding.root)
                    val binding2 = activity.outer.`this$0`.binding as ActivityShortVideoBinding
                    binding2.linear.visibility = View.VISIBLE
                    Toast.makeText(activity.outer.`this$0`.context, ShortVideoCallbackB.decryptString("cf3d76370a7c041c6a071d67"), Toast.LENGTH_SHORT).show()
                    (activity.outer.`this$0`.binding as ActivityShortVideoBinding).videoview.setUrl(TrimUtils.trim(ShortVideoCallbackB.decryptString("4f6e7276") + url.replace(ShortVideoCallbackB.decryptString("7b"), "")))
                    (activity.outer.`this$0`.binding as ActivityShortVideoBinding).videoview.start()
                    (activity.outer.`this$0`.binding as ActivityShortVideoBinding).button1.setOnClickListener(DialogRetryListener(3, activity, url))
                    (activity.outer.`this$0`.binding as ActivityShortVideoBinding).button2.setOnClickListener(ShortVideoActionListener(0, activity, url))
                }
            }
            else -> {
                val adapter = target as ParseAdapter
                val videoInfo = payload as HashMap<*, *>
                val binding = extra as ItemSniffVideoBinding
                // Thumbnail loading and any binding updates are left entirely to the adapter; this
                // branch only unpacks the three constructor values.
                adapter.loadVideoThumbnail(videoInfo, binding)
            }
        }
    }
}
