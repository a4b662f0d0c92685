/*
 * Runs one deferred action picked by kind, casting target and argument to what that branch needs;
 * a mismatched pair throws ClassCastException only when run.
 */
package androidx.profileinstaller

import android.content.Context
import android.graphics.Bitmap
import com.ralverel.ph.activity.ExtractAudioActivity
import com.ralverel.ph.activity.VideoRequestCallback
import com.ralverel.ph.activity.ShortVideoCallbackB
import com.ralverel.ph.adapter.ParseAdapter
import com.ralverel.ph.databinding.ItemSniffVideoBinding
import http.RequestBuilder
import app.sniff.TaskDispatcher
import events.ResultEvent

class DispatchRunnable2 (@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {


    override fun run() {
        when (kind) {
            0 -> (target as ProfileInstallerInitializer).installAfterDelay(argument as Context)
            // The nullable casts here and in kind 2 pass a null argument through.
            1 -> (target as TaskDispatcher.DispatchState).callback.onResult(argument as ResultEvent?)
            2 -> (target as ExtractAudioActivity).scanAudioFile(argument as String?)

            3 -> {
                val outer = target as VideoRequestCallback
                val link = argument as String
                val request = RequestBuilder()
                // The address is the link with one stringDecrypt piece removed, prefixed by
                // another and trimmed; the callback still gets the link as given.
                request.url = kotlin.jvm.internal.TrimUtils.trim(VideoRequestCallback.stringDecrypt("") +
                        link.replace(VideoRequestCallback.stringDecrypt(""), ""))
                request.build().enqueue(ShortVideoCallbackB(outer, link))
            }
            else -> {
                // Any kind outside 0 to 3 lands here, expecting a row binding and a Bitmap.
                val itemBinding = target as ItemSniffVideoBinding
                val bitmap = argument as Bitmap
                ParseAdapter.showThumbnail(itemBinding, bitmap)
            }
        }
    }

}
