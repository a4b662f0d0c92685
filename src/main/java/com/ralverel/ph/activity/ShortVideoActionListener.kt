/*
 * Handles two click actions on short-video screens, chosen by branch. Branch 0 builds an Aria
 * download task for the URL in payload, sets its target file path under external storage, creates
 * it, and shows a Snackbar whose action goes through ActivityClickRouter. The other branch
 * launches an Intent whose data is the VideoItem's url. Target and payload types must match the
 * branch, or the casts throw.
 */
package com.ralverel.ph.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.arialyy.aria.core.Aria
import com.google.android.material.snackbar.Snackbar
import listener.ActivityClickRouter
import media.VideoItem
import app.common.StoragePaths
import com.ralverel.ph.databinding.ActivityShortVideoBinding
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.TrimUtils

/**
 * Branch 0 queues a download of the short video; any other branch opens the parsed video URL externally.
 */
class ShortVideoActionListener(val branch: Int, val target: Any, val payload: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (branch) {
            0 -> {
                val callbackB = target as ShortVideoCallbackB
                val videoUrl = payload as String
                val activity = callbackB.outer
                // The download URL is the decoded prefix plus videoUrl with one character stripped
                // from every position; the whole string is then passed through TrimUtils.trim before
                // loading.
                val manager = Aria.download(activity.`this$0`.context)
                    .load(TrimUtils.trim(ShortVideoCallbackB.decryptString("4f6e7276") + videoUrl.replace(ShortVideoCallbackB.decryptString("7b"), "")))
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(ShortVideoCallbackB.decryptString("cf3d531d3941"))
                // The file path joins the external storage path, a decoded separator, string
                // resource 2131820599, a decoded segment, the current time formatted with a
                // decoded SimpleDateFormat pattern, and a decoded suffix. As a result, each file
                // name is derived from the moment the click happens.
                val filePath = (StoragePaths.getExternalStoragePath() + ShortVideoCallbackB.decryptString("08") + activity.`this$0`.getString(2131820599)) + 
                        ShortVideoCallbackB.decryptString("08b53d531d3941cc0b4d7f737830") + 
                        SimpleDateFormat(ShortVideoCallbackB.decryptString("6f72173272322c72")).format(Date()) + 
                        ShortVideoCallbackB.decryptString("09316f36")
                // setFilePath must come before create(), because create() is what registers the
                // configured task.
                manager.setFilePath(filePath).create()
                val snackbar = Snackbar.make((activity.`this$0`.binding as ActivityShortVideoBinding).root, (ShortVideoCallbackB.decryptString("c2207726237e2c1d58371f4a262e411127722a1f6d0d3b7b")), Snackbar.LENGTH_LONG)
                // The Snackbar action passes callbackB to ActivityClickRouter with branch 15;
                // pressing it is handled there, not in this class.
                snackbar.setAction(ShortVideoCallbackB.decryptString("c21e761a294c"), ActivityClickRouter(15, callbackB))
                snackbar.show()
            }
            else -> {
                // In this branch, failures in building or launching the Intent are caught. In
                // branch 0, errors from Aria or storage lookups are not caught and propagate to
                // the caller.
                val listener2 = target as `VideoParseActivity$1`
                val item = payload as VideoItem
                try {
                    val intent = Intent().apply {
                        action = `VideoParseActivity$1`.decryptString("400a0f131803084f42021f140e1f5f4a0712180304457d1a0917")
                        data = Uri.parse(item.url)
                    }
                    // If no activity handles the Intent, startActivity throws
                    // ActivityNotFoundException; the catch only prints it, so the click has no
                    // visible effect.
                    listener2.`this$0`.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
