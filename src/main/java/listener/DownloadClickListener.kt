/*
 * Routes a view click by the integer type. Type 0 hands the click to MainActivity with an
 * AlertDialog. Type 1 queues an Aria HTTP download of a link and shows a snackbar. Any other type
 * passes a Chip to HomeOneFragment. For type 1 the URL is a fixed prefix plus the link with one
 * substring removed. The target file path joins external storage, an app string resource and the
 * current time formatted by a SimpleDateFormat pattern.
 */
package listener

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.target.HttpBuilderTarget
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.ralverel.ph.MainActivity
import com.ralverel.ph.activity.ShortVideoCallbackA
import com.ralverel.ph.fragment.HomeOneFragment
import app.common.StoragePaths
import kotlin.jvm.internal.TrimUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * owner and arg are cast separately in each branch, so values whose types do not fit the given
 * type fail with ClassCastException when clicked.
 */
class DownloadClickListener(val type: Int, val owner: Any, val arg: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                MainActivity.dispatchDownloadLinkClick(owner as MainActivity, arg as AlertDialog, v)
            }
            1 -> {
                val callback = owner as ShortVideoCallbackA
                val link = arg as String
                val target: HttpBuilderTarget = Aria.download(callback.outer.`this$0`.context)
                    .load(TrimUtils.trim(ShortVideoCallbackA.decryptString("1c504c48") + link.replace(ShortVideoCallbackA.decryptString("28"), "")))     //读取下载地址
                    .ignoreCheckPermissions() //忽略权限检查
                    .ignoreFilePathOccupy()
                    .setExtendField(ShortVideoCallbackA.decryptString("9c036d23077f"))
                    .setFilePath(
                        StoragePaths.getExternalStoragePath() +
                                    ShortVideoCallbackA.decryptString("5b") +
                                    callback.outer.`this$0`.getString(2131820599) +
                                    ShortVideoCallbackA.decryptString("5b8b036d23077ff23573414d460e") +
                                    SimpleDateFormat(ShortVideoCallbackA.decryptString("3c4c290c4c0c124c"))
                                        .format(Date()) +
                                    ShortVideoCallbackA.decryptString("5a0f5108"))
                // create() submits the task built above. The snackbar below appears right away,
                // without waiting for the download.
                target.create()

                val snack = Snackbar.make(callback.outer.`this$0`.binding.root, ShortVideoCallbackA.decryptString("911e49181d4012236609217418107f2f194c142153330545"), Snackbar.LENGTH_LONG)
                // The snackbar action is a ClickDispatcher6 built with code 12 and the same
                // callback.
                snack.setAction(ShortVideoCallbackA.decryptString("912048241772"), com.google.android.material.sidesheet.ClickDispatcher6(12, callback))
                snack.show()
            }
            else -> {
                (owner as HomeOneFragment).handleChipClick(arg as Chip, v)
            }
        }
    }

}
