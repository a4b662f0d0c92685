/*
 * Handles a view click by casting target and payload according to branch. Branch 0 builds clip
 * text from a decoded prefix plus the payload string and puts it on the system clipboard with a
 * confirmation toast. Any other branch hands the chip and the clicked view to the adapter's
 * dispatchChipClick.
 */
package com.ralverel.ph.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import com.google.android.material.chip.Chip
import com.ralverel.ph.adapter.HomeTwoAdapter
import kotlin.jvm.internal.TrimUtils

/**
 * Branch 0 copies the prefixed text to the clipboard; any other branch forwards the chip click to the adapter.
 */
class ClipboardChipListener(val branch: Int, val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (branch) {
            0 -> {
                val callback = target as StringArrayCallback
                val text = payload as String
                try {
                    // If view is null, the safe calls give null and the cast to ClipboardManager
                    // throws; the catch below swallows that, so no clip is set and no toast
                    // appears.
                    val clipboard = view?.context?.getSystemService(StringArrayCallback.decodeHexXor("391f1509021d1e0306")) as ClipboardManager
                    val clip = ClipData.newPlainText(StringArrayCallback.decodeHexXor("391f1509021d1e0306"), TrimUtils.trim(StringArrayCallback.decodeHexXor("320c1014") + text))
                    clipboard.setPrimaryClip(clip)
                    // The toast uses the context reached through callback.outer.`this$0`, not the
                    // clicked view's context.
                    Toast.makeText(callback.outer.`this$0`.context, StringArrayCallback.decodeHexXor("bf5139787d2e407e08657f05"), Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // These casts are not guarded, so a target or payload that does not match the
                // branch throws ClassCastException outside any catch.
                val adapter = target as HomeTwoAdapter
                val chip = payload as Chip
                adapter.dispatchChipClick(chip, view)
            }
        }
    }
}
