/*
 * Handles the reply to the RequestBuilder request sent by ExpressActivity.getVideoUrl. On success
 * it closes the loading dialog and checks the reply for a marker. If the marker is found, it cuts
 * out a section with AppUtils.substringBetween, splits that section with a pattern, and starts one
 * background thread per piece. A missing marker or any exception instead hides the activity's
 * linear view with an animated transition and shows a short toast. A failure only closes the
 * loading dialog. The marker, the pattern and the toast texts all come from decryptString.
 */
package com.ralverel.ph.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.common.AppUtils
import app.common.ResponseCallback
import java.util.regex.Pattern

class GetResultCallback(private val activity: ExpressActivity) :
    `ExpressActivity$2`(activity) {
    @SuppressLint("SimpleDateFormat")
    override fun onSuccess(obj: Any?) {
        // The cast sits outside the try, so a reply that is not a String throws out of onSuccess.
        // A null reply throws at data!! inside the try, and the catch handles it.
        val data = obj as String?
        AppUtils.dialog.dismiss()
        try {
            if (data!!.contains(decryptString(""))) {
                val context: Context? = activity.context
                val previewList =
                    Pattern.compile(decryptString(""))
                        .split(AppUtils.substringBetween(data, decryptString(""), ""))
                // Each piece gets its own new Thread together with this callback, so the pieces
                // are handled off the main thread and nothing here waits for them.
                for (url in previewList) {
                    Thread(
                        androidx.core.content.res.ResultDispatchTask(
                            3,
                            this,
                            url
                        )
                    ).start()
                }
            } else {
                // The transition starts before the visibility change so that hiding linear is
                // animated.
                TransitionManager.beginDelayedTransition(activity.binding!!.root, AutoTransition())
                activity.binding!!.linear.visibility = View.INVISIBLE
                Toast.makeText(
                    activity.context,
                    decryptString(""),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TransitionManager.beginDelayedTransition(activity.binding!!.root, AutoTransition())
            activity.binding!!.linear.visibility = View.INVISIBLE
            Toast.makeText(
                activity.context,
                decryptString(""),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The loading dialog is closed but nothing else is shown, so a failed request leaves the
     * screen as it was.
     */
    override fun onFailure(exception: Exception?) {
        AppUtils.dialog.dismiss()
    }

    companion object {
        // Decodes an obfuscated string constant.
        fun decryptString(str: String): String {
            // Uses the same unpacking and chained scheme as ExpressActivity.stringDecrypt, with
            // fixed constants: the first byte is XORed with 22, and each later byte with the
            // previous output and 97 (0x61). For example, a previous output of 0x20 and an input
            // of 0x41 give 0x41 xor 0x20 xor 0x61 = 0x00. Any failure returns an empty string.
            try {
                val length = str.length / 2
                val sta = str.toCharArray()

                val bArr = ByteArray(length)
                val t = bArr
                for (j in 0 until length) {
                    val k = j * 2
                    t[j] = (("".indexOf(sta[k]) shl 4) or "".indexOf(
                        sta[k + 1]
                    )).toByte()
                }
                val tiv: Byte = 97
                var iv: Byte = (t[0].toInt() xor 22).toByte()
                t[0] = iv
                for (j in 1 until length) {
                    iv = (t[j].toInt() xor iv.toInt() xor tiv.toInt()).toByte()
                    t[j] = iv
                }
                return String(t, charset(""))
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return ""
        }
    }
}
