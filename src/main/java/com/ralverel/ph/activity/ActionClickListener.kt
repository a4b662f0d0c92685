/*
 * Runs one of two click actions chosen by kind, casting owner and payload to the types that action
 * expects. Kind 0 takes owner as a StringArrayCallback and payload as a URL string. It queues an
 * Aria download to a dated file under external storage, then shows a Snackbar whose action is a
 * ModeClickListener with kind 5 and the same callback. Any other kind takes owner as an
 * AlertDialog and payload as a Context, closes the dialog and opens TaskActivity. Casts run at
 * click time, so a kind paired with the wrong objects throws ClassCastException there.
 */
package com.ralverel.ph.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.arialyy.aria.core.Aria
import com.google.android.material.snackbar.Snackbar
import com.ralverel.ph.R
import app.common.StoragePaths
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The constructor checks nothing, so the caller must pair kind with owner and payload of the
 * matching types.
 */
class ActionClickListener(private val kind: Int, private val owner: Any?, private val payload: Any?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val ownerRef: StringArrayCallback = owner as StringArrayCallback
                val url: String = payload as String
                val outer = ownerRef.outer
                // The path is a fixed prefix plus the URL with one fixed substring removed, and it
                // is trimmed again before loading.
                val path: String =
                    StringArrayCallback.stringDecrypt("") + url.replace(StringArrayCallback.stringDecrypt(""), "")
                // The permission and file-path checks are switched off, and create() only queues
                // the task without waiting for the download.
                Aria.download(outer.`this$0`.context)
                    .load(kotlin.jvm.internal.TrimUtils.trim(path))
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(StringArrayCallback.stringDecrypt(""))
                    .setFilePath(
                        StoragePaths.getExternalStoragePath() + StringArrayCallback.stringDecrypt("") + outer.`this$0`.getString(
                            R.string.download
                        ) + StringArrayCallback.stringDecrypt("")
                            + SimpleDateFormat(StringArrayCallback.stringDecrypt("")).format(Date())
                            + StringArrayCallback.stringDecrypt("")
                    )
                    .create()
                // The Snackbar appears as soon as the task is queued, not when the download
                // finishes.
                Snackbar.make(
                    outer.`this$0`.binding.getRoot(),
                    StringArrayCallback.stringDecrypt(""),
                    Snackbar.LENGTH_LONG
                )
                    .setAction(
                        StringArrayCallback.stringDecrypt(""),
                        ModeClickListener(5, ownerRef)
                    ).show()
                return
            }

            else -> {
                val dlg: AlertDialog = owner as AlertDialog
                val ownerRef: Context = payload as Context
                // The dialog is closed before TaskActivity starts, so it is not left showing
                // behind the new screen.
                dlg.dismiss()
                ownerRef.startActivity(
                    Intent(
                        ownerRef,
                        TaskActivity::class.java
                    )
                )
            }
        }
    }
}
