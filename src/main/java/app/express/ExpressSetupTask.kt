/*
 * A Runnable that carries a receiver, two arguments and a kind code, and on run casts them to the
 * types that kind expects. Kind 0 forwards an event payload and its details to the dispatcher's
 * listener. Any other kind checks the first entry of a string array for a marker; when it is
 * found, it shows the activity's linear layout with a transition, shows a toast, sets and starts a
 * URL built from the text in the video view, and binds both buttons to listeners that receive the
 * same text.
 */
package app.express

import android.view.View
import android.widget.Toast

import com.ralverel.ph.activity.ExpressActivity
import com.ralverel.ph.activity.`ExpressActivity$2`
import com.ralverel.ph.activity.ActionClickListener
import com.ralverel.ph.activity.StringArrayCallback
import com.ralverel.ph.activity.ClipboardChipListener
import com.ralverel.ph.databinding.ActivityExpressBinding

import app.payload.EventPayload

import app.media.EventDetails
import app.sniff.TaskDispatcher

// Runs one of several deferred actions, picked by [kind].
class ExpressSetupTask(
    @JvmField val receiver: Any,
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The meaning of receiver, first and second depends on kind; a caller pairing a
                // kind with other types gets a ClassCastException here.
                val dispatcher = receiver as TaskDispatcher.Dispatcher
                val payload = first as EventPayload
                val details = second as EventDetails
                val listener = dispatcher.listener
                listener.onEvent(payload, details)
            }

            else -> {
                val callback = receiver as StringArrayCallback
                val parts = first as Array<String>
                val text = second as String
                // Only parts[0] is inspected, so an empty array throws here; nothing on screen
                // changes unless it contains the decoded marker.
                if (parts[0].contains(StringArrayCallback.decodeHexXor("2c0f1d111a"))) {
                    val parent: `ExpressActivity$2` = callback.outer
                    // The transition is started on the root before the visibility and view changes
                    // below.
                    androidx.constraintlayout.core.AutoTransitions.begin(
                        (parent.`this$0`.binding as ActivityExpressBinding).root
                    )
                    val activity: ExpressActivity = parent.`this$0`
                    (activity.binding as ActivityExpressBinding).linear.visibility = View.VISIBLE
                    Toast.makeText(activity.context, StringArrayCallback.decodeHexXor("b25f1455681e667e08657f05"), Toast.LENGTH_SHORT)
                        .show()
                    (activity.binding as ActivityExpressBinding).videoview
                        .setUrl(kotlin.jvm.internal.TrimUtils.trim(StringArrayCallback.decodeHexXor("320c1014") +
                            text.replace(StringArrayCallback.decodeHexXor("06"), "")))
                    (activity.binding as ActivityExpressBinding).videoview.start()
                    (activity.binding as ActivityExpressBinding).button1
                        .setOnClickListener(ClipboardChipListener(0, callback, text))
                    (activity.binding as ActivityExpressBinding).button2
                        .setOnClickListener(ActionClickListener(0, callback, text))
                }
            }
        }
    }
}
