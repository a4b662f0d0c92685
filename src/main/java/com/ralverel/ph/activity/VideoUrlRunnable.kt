package com.ralverel.ph.activity

import android.view.View
import android.widget.Toast
import com.ralverel.ph.databinding.ActivityShortVideoBinding
import listener.ActionClickListener
import listener.DownloadClickListener
import kotlin.jvm.internal.TrimUtils

/**
 * Starts playback of the parsed video and wires the two action buttons once parsing reports a match.
 */
class VideoUrlRunnable(val activity: ShortVideoCallbackA, val urls: Array<String>, val url: String) : Runnable {

    /**
     * Nothing happens unless the first entry of urls contains the decoded marker; urls must have
     * at least one element or this throws.
     */
    override fun run() {
        if (urls[0].contains(ShortVideoCallbackA.decryptString("0253414d46"))) {
            val binding = activity.outer.`this$0`.binding as ActivityShortVideoBinding
            // Called on binding.root before the result row is made visible.
            androidx.constraintlayout.core.AutoTransitions.begin(binding.root)
            val binding2 = activity.outer.`this$0`.binding as ActivityShortVideoBinding
            binding2.linear.visibility = View.VISIBLE
            // The player URL is built the same way as the short video download URL: decoded
            // prefix, then url with one character removed, then TrimUtils.trim.
            Toast.makeText(activity.outer.`this$0`.context, ShortVideoCallbackA.decryptString("9c03480934423a2254392359"), Toast.LENGTH_SHORT).show()
            (activity.outer.`this$0`.binding as ActivityShortVideoBinding).videoview.setUrl(TrimUtils.trim(ShortVideoCallbackA.decryptString("1c504c48") + url.replace(ShortVideoCallbackA.decryptString("28"), "")))
            (activity.outer.`this$0`.binding as ActivityShortVideoBinding).videoview.start()
            (activity.outer.`this$0`.binding as ActivityShortVideoBinding).button1.setOnClickListener(ActionClickListener(1, activity, url))
            (activity.outer.`this$0`.binding as ActivityShortVideoBinding).button2.setOnClickListener(DownloadClickListener(1, activity, url))
        }
    }
}
