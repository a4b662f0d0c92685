package com.ralverel.ph.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.TrimUtils

/**
 * Branches 0 and 1 forward dialog clicks to their activities; any other branch copies the prefixed code.
 */
class DialogCopyListener(val branch: Int, val target: Any, val payload: Any) : View.OnClickListener {

    /**
     * Branches 0 and 1 hand the click and the dialog to their activities, which decide whether to
     * dismiss it.
     */
    override fun onClick(view: View?) {
        when (branch) {
            0 -> {
                val activity = target as AppDetailsActivity
                val dialog = payload as AlertDialog
                AppDetailsActivity.handleAppClick(activity, dialog, view)
            }
            1 -> {
                val activity = target as DecibelActivity
                val dialog = payload as AlertDialog
                activity.onPermissionDialogConfirm(dialog, view!!)
            }
            else -> {
                val adapter = target as ExpressCallback
                val code = payload as String
                try {
                    // A null view leaves the cast with null and throws; the catch logs it, so the
                    // copy and toast are both skipped.
                    val cm = view?.context?.getSystemService(ExpressCallback.decryptString("5e404a565d42415c59")) as ClipboardManager
                    // The copied text is the decoded prefix plus code, passed through TrimUtils.trim; code
                    // itself is not trimmed or checked.
                    cm.setPrimaryClip(ClipData.newPlainText((ExpressCallback.decryptString("5e404a565d42415c59")), TrimUtils.trim(ExpressCallback.decryptString("55534f4b") + code)))
                    Toast.makeText(adapter.outer.`this$0`.context, (ExpressCallback.decryptString("d80e662722711f21573a205a")), Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
