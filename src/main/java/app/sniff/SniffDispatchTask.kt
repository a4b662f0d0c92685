/*
 * A Runnable that applies one action to a string, chosen by kind: 0 hands it to the dispatcher's
 * listener, 1 to ShortVideoTestActivity.processUrl, 2 requests a URL built from it and handles the
 * reply with ShellDecodeCallback, and any other kind requests the text itself as the URL with
 * SniffResourceCallback. The receiver is cast to the type each kind expects.
 */
package app.sniff

import com.ralverel.ph.activity.ShortVideoTestActivity
import com.ralverel.ph.activity.`ShortVideoTestActivity$2`
import com.ralverel.ph.activity.ShellDecodeCallback
import com.ralverel.ph.fragment.SniffResourceCallback
import com.ralverel.ph.fragment.SniffWebViewClient

import http.RequestBuilder

// Runs one of several deferred actions on a text value, picked by [kind].
class SniffDispatchTask(@JvmField val receiver: Any, @JvmField val text: String, @JvmField val kind: Int
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val dispatcher = receiver as TaskDispatcher.Dispatcher
        dispatcher.listener.onMessage(text)
      }
      1 -> ShortVideoTestActivity.processUrl(receiver as ShortVideoTestActivity, text)
      2 -> {
        val parent = receiver as `ShortVideoTestActivity$2`
        val request = RequestBuilder()
        // Built from the decoded prefix and the text with a decoded substring removed, then
        // trimmed; the callback receives the original text, not this URL.
        request.url = kotlin.jvm.internal.TrimUtils.trim(`ShortVideoTestActivity$2`.decode("363a2622") +
          text.replace(`ShortVideoTestActivity$2`.decode("02"), ""))
        request.build().enqueue(ShellDecodeCallback(parent, text))
      }

      else -> {
        val owner = receiver as SniffWebViewClient
        val request = RequestBuilder()
        request.url = text
        request.build().enqueue(SniffResourceCallback(owner, text))
      }
    }
  }
}
