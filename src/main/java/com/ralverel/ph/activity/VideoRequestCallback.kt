/*
 * Handles the reply to the RequestBuilder request sent by ShortVideoActivity.getVideoUrl. On
 * success it first dismisses the loading dialog. If the reply contains a marker, the text between
 * two markers is split by a pattern and each piece goes to its own thread running
 * DispatchRunnable2 with this callback. Otherwise, or on any exception, the activity's result
 * panel is hidden with an animated transition and a toast is shown. On error only the dialog is
 * closed.
 */
package com.ralverel.ph.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.profileinstaller.DispatchRunnable2
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.common.AppUtils
import app.common.ResponseCallback

class VideoRequestCallback(val activity: ShortVideoActivity) : `ShortVideoActivity$4`(activity) {
    @SuppressLint("SimpleDateFormat")
    override fun onSuccess(result: Any?) {
        val expr: String? = result as String?
        AppUtils.dialog.dismiss()
        try {
            // expr!! throws on a null reply, and the catch below treats that like a reply without
            // the marker.
            if (expr!!.contains(stringDecrypt(""))) {
                val context: Context = activity.context
                for (x in stringDecrypt("").toPattern().split(AppUtils.substringBetween(
                    expr,
                    stringDecrypt(""),
                    ""
                ))) {
                    val final: String = (x)
                    // The work for each piece runs off the main thread, with one thread per piece
                    // and no fixed finishing order.
                    Thread(DispatchRunnable2(3, this, final)).start()
                }
            } else {
                TransitionManager.beginDelayedTransition(activity.binding.getRoot(), AutoTransition())
                // INVISIBLE hides the panel but keeps its space in the layout.
                activity.binding.linear.setVisibility(View.INVISIBLE)
                Toast.makeText(activity.context, stringDecrypt(""), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TransitionManager.beginDelayedTransition(activity.binding.getRoot(), AutoTransition())
            activity.binding.linear.setVisibility(View.INVISIBLE)
            Toast.makeText(activity.context, stringDecrypt(""), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Errors only close the loading dialog and show no message.
     */
    override fun onError(e: Exception) { AppUtils.dialog.dismiss() }
    companion object {
        @JvmStatic
        fun stringDecrypt(s: String): String {
            try {
                val seed = 33.toByte()
                val l = s.length / 2
                var c = ByteArray(l)
                val ss = s.toCharArray()
                for (x in 0 until l) {
                    var i = "".indexOf(ss[x * 2]) shl 4
                    i = i or "".indexOf(ss[x * 2 + 1])
                    c[x] = (i.toByte())
                }
                c[0] = (c[0].toInt() xor 0xa.toByte().toInt()).toByte()
                for (i in 1 until l) { c[i] = (c[i].toInt() xor c[i - 1].toInt() xor seed.toInt()).toByte() }
                return String(c, java.nio.charset.Charset.forName(""))
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
            return ""
        }
    }
}
