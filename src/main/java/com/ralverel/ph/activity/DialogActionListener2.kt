/*
 * Routes a dialog button click by branch to one of six screen-specific actions, each casting
 * holder and payload to the types that branch expects. Branch 0 delegates to
 * MovieDetailsActivity.handleCopyLinkClick. Branches 1 and 3 dismiss the dialog and copy a value
 * looked up in the payload map to the clipboard, then show a toast. Branches 2, 4 and the fallback
 * dismiss the dialog and start BrowserActivity with one string extra built from the payload. A
 * holder or payload that does not match the branch makes the casts throw ClassCastException.
 */
package com.ralverel.ph.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.ralverel.ph.BrowserActivity
import com.ralverel.ph.fragment.ApkDialogCallback
import com.ralverel.ph.fragment.`PanFourFragment$2`
import kotlin.jvm.internal.TrimUtils

/**
 * Dialog button handler shared by several screens; the branch selects the screen and its action.
 */
class DialogActionListener2(val branch: Int, val dialog: AlertDialog, val holder: Any, val payload: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (branch) {
            0 -> {
                // Branch 0 does not dismiss the dialog here; it passes the dialog on to
                // handleCopyLinkClick along with the map and view.
                val activity = holder as MovieDetailsActivity
                (MovieDetailsActivity.handleCopyLinkClick(activity, dialog, payload as HashMap<*, *>, view))
            }
            1 -> {
                val callback2 = holder as `SgameImageActivity$1`
                val item1 = payload as HashMap<*, *>
                // The dialog is dismissed before the clipboard write, so it closes even if the
                // lookup or copy then throws; no branch here catches exceptions.
                dialog.dismiss()
                val cm = callback2.outer.context.getSystemService(`SgameImageActivity$1`.decryptString("7c59534f445b584540")) as ClipboardManager
                // A missing key gives null, and toString() on a null Any? yields the text "null",
                // so that text is copied instead of failing.
                cm.setPrimaryClip(ClipData.newPlainText((`SgameImageActivity$1`.decryptString("7c59534f445b584540")), item1[`SgameImageActivity$1`.decryptString("76525c")].toString()))
                Toast.makeText(callback2.outer.context, `SgameImageActivity$1`.decryptString("fa177f3e3b6806384e233943"), Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val callback2 = holder as `StickerSearchActivity$2`
                val item2 = payload as HashMap<*, *>
                dialog.dismiss()
                // The extra is a decoded prefix concatenated with the map value; a missing key
                // appends "null" rather than throwing.
                callback2.outer.startActivity(Intent(callback2.outer.context, BrowserActivity::class.java).putExtra((`StickerSearchActivity$2`.decryptString("03253c")), ((`StickerSearchActivity$2`.decryptString("1e3e2226216b372264262e24206968242231316e6f2e2060")) + item2[`StickerSearchActivity$2`.decryptString("0633373e")])))
            }
            3 -> {
                val callback3 = holder as `WallpaperTwoActivity$5`
                val item3 = payload as HashMap<*, *>
                dialog.dismiss()
                val cm3 = callback3.`this$0`.context.getSystemService(`WallpaperTwoActivity$5`.decodeString("43353f23283734292c")) as ClipboardManager
                // Same copy flow as branch 1, but decoded with
                // `WallpaperTwoActivity$5`.decodeString.
                cm3.setPrimaryClip(ClipData.newPlainText((`WallpaperTwoActivity$5`.decodeString("43353f23283734292c")), item3[`WallpaperTwoActivity$5`.decodeString("493e30")].toString()))
                Toast.makeText(callback3.`this$0`.context, `WallpaperTwoActivity$5`.decodeString("c57b135257046a54224f552f"), Toast.LENGTH_SHORT).show()
            }
            4 -> {
                val callback4 = holder as `PanFourFragment$2`
                val item4 = payload as HashMap<*, *>
                dialog.dismiss()
                // The map value is turned into text, one decoded substring in it is replaced by
                // another, and the result is appended to a decoded prefix. The same decoded key is
                // used both as the extra name and for the map lookup.
                callback4.`this$0`.startActivity(Intent(callback4.`this$0`.context, BrowserActivity::class.java).putExtra((`PanFourFragment$2`.decodeString("593029")), ((`PanFourFragment$2`.decodeString("442b3733347e22376f37376e783f2e26382a2b767a3b35")) + item4[`PanFourFragment$2`.decodeString("593029")].toString().replace((`PanFourFragment$2`.decodeString("036b6b")), (`PanFourFragment$2`.decodeString("037b226e"))))))
            }
            else -> {
                val callbackX = holder as ApkDialogCallback
                // The payload must be an Array<String> with at least one element; an empty array
                // throws ArrayIndexOutOfBoundsException at args[0].
                val args = payload as Array<String>
                dialog.dismiss()
                // Both the context for the Intent and the startActivity call come from
                // owner.outer.
                val activity = callbackX.owner
                // args[0] goes through TrimUtils.trim before it is passed as the extra, unlike the other
                // browser branches, which pass a concatenated string.
                activity.outer.startActivity(Intent(activity.outer.context, BrowserActivity::class.java).putExtra((ApkDialogCallback.decodeXorHex("695d44")), TrimUtils.trim(args[0])))
            }
        }
    }
}
