/*
 * Routes a view click by the integer type given at construction: type 0 hands the click to
 * MainActivity with an AlertDialog, and any other type copies a link string to the clipboard and
 * confirms with a short toast.
 */
package listener

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.ralverel.ph.MainActivity
import com.ralverel.ph.activity.ShortVideoCallbackA
import kotlin.jvm.internal.TrimUtils

/**
 * owner and arg are untyped and each branch casts them, so a pair that does not match the chosen
 * type throws ClassCastException on click.
 */
class ActionClickListener(val type: Int, val owner: Any, val arg: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                MainActivity.dispatchVersionLinkClick(owner as MainActivity, arg as AlertDialog, v)
            }
            else -> {
                val callback = owner as ShortVideoCallbackA
                val link = arg as String
                try {
                    // Only failures from here on are caught and printed; the casts just above sit
                    // outside the try.
                    val clipboard = v.context.getSystemService(ShortVideoCallbackA.decryptString("174349555e41425f5a")) as ClipboardManager
                    // The copied text is a fixed string from decryptString followed by the link,
                    // then trimmed.
                    val clip = ClipData.newPlainText(ShortVideoCallbackA.decryptString("174349555e41425f5a"), TrimUtils.trim(ShortVideoCallbackA.decryptString("1c504c48") + link))
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(callback.outer.`this$0`.context, ShortVideoCallbackA.decryptString("910d652421721c2254392359"), Toast.LENGTH_SHORT).show()
                } catch (er: Exception) {
                    er.printStackTrace()
                }

            }
        }
    }
}
