/*
 * Lets the user pick a file, shows its path in a card, uploads that file as a multipart request
 * and shows the returned text, which a copy button puts on the clipboard. The page title, upload
 * address, part name, MIME filter and messages all come from stringDecrypt at runtime. Order
 * matters: initActivity registers the picker launcher before any button can use it, and
 * onFilePicked fills the path text that onUploadClick checks and then uploads.
 */
package com.ralverel.ph.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.core.AutoTransitions
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.gyf.immersionbar.ImmersionBar
import com.ralverel.ph.base.BaseActivity
import com.ralverel.ph.databinding.ActivityPictureUrlBinding

import app.common.AppUtils
import app.common.ResponseCallback
import app.common.StoragePaths

import java.io.File
import java.nio.charset.Charset

import kotlin.jvm.internal.TrimUtils

import com.google.gson.JsonParseException

import http.RequestBuilder

class PictureUrlActivity : BaseActivity<ActivityPictureUrlBinding>() {
    companion object {
        // Decodes a hex string, then undoes the chained XOR keyed by the seed
        fun stringDecrypt(encoded: String, seed: Int): String {
            try {
                // Each output byte is built from two input characters, so an odd trailing
                // character is ignored; for example, six characters give three bytes.
                val length = encoded.length / 2
                val chars = encoded.toCharArray()
                val bytes = ByteArray(length)
                for (index in 0 until length) {
                    val pos = index * 2
                    // The lookup position of the first character of a pair becomes the high four
                    // bits and the second character's position is ORed in as the low four bits.
                    val high = "".indexOf(chars[pos]) shl 4
                    bytes[index] = ("".indexOf(chars[pos + 1]) or high).toByte()
                }
                // The key depends only on the seed, so every call here, which passes 22, shares
                // the same key.
                val key = (seed xor 0x1e).toByte()
                // The first byte gets only a fixed XOR. Each later byte is XORed with the previous
                // decoded byte and the key, so one wrong input byte also garbles every byte after
                // it.
                var previous = (bytes[0].toInt() xor 0x79).toByte()
                bytes[0] = previous
                for (index in 1 until length) {
                    previous = (previous.toInt() xor bytes[index].toInt() xor key.toInt()).toByte()
                    bytes[index] = previous
                }
                return String(bytes, Charset.forName(""))
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).run {
            transparentBar()
            titleBar(binding.toolbar)
            // Dark status-bar text and dark navigation icons are used for any uiMode other than
            // exactly 33.
            statusBarDarkFont(resources.configuration.uiMode != 33)
            navigationBarDarkIcon(resources.configuration.uiMode != 33)
            init()
        }
        setSupportActionBar(binding.toolbar)
        binding.ctl.title = stringDecrypt("", 22)
        binding.ctl.subtitle = stringDecrypt("", 22)
        binding.toolbar.setNavigationOnClickListener(::onBackClick)
        AppUtils.expandTouchArea(binding.linear, 10)
        // The launcher is registered here, during setup, because AndroidX requires registration
        // before the activity reaches the started state.
        val launcher = registerForActivityResult(ActivityResultContracts.GetContent(), ::onFilePicked)
        binding.button1.setOnClickListener { launchFilePicker(launcher) }
        binding.button2.setOnClickListener(::onUploadClick)
        binding.copy.setOnClickListener { view: View -> this.copyText(view) }
    }

    fun copyText(view: View) {
        // Copies whatever the result text view holds at the time of the click, then confirms this
        // with a toast.
        val clipboard = this.context.getSystemService(stringDecrypt("", 22)) as ClipboardManager
        val textContent = binding.textview.text.toString()
        val clipboardData = ClipData.newPlainText(stringDecrypt("", 22), textContent)
        clipboard.setPrimaryClip(clipboardData)
        Toast.makeText(this.context, stringDecrypt("", 22), Toast.LENGTH_SHORT).show()
    }

    private fun launchFilePicker(launcher: ActivityResultLauncher<String>) {
        // The decoded string is passed to GetContent as the MIME type filter for the system
        // picker.
        launcher.launch(stringDecrypt("", 22))
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onFilePicked(uri: Uri?) {
        // The uri is null when the picker is dismissed without a choice, and then the card and
        // path stay as they were.
        if (uri != null) {
            AutoTransitions.begin(binding.root)
            binding.card.visibility = View.VISIBLE
            // This path text is what onUploadClick later checks and opens as the file to send.
            binding.path.text = StoragePaths.getPathFromUri(this.context, uri)
        }
    }

    fun onUploadClick(view: View) {
        // Uploading is refused with a toast until a file has been picked.
        if (TextUtils.isEmpty(binding.path.text)) {
            Toast.makeText(this.context, stringDecrypt("", 22), Toast.LENGTH_SHORT).show()
            return
        }

        // This loading dialog is dismissed in both onSuccess and onFailure.
        AppUtils.showLoadingDialog(this.context)

        RequestBuilder().apply {
            url = stringDecrypt("", 22)

            // The part's file name and the file itself both come from the same path text.
            val fileName = File(binding.path.text.toString()).name
            files.add(RequestBuilder.FilePart(stringDecrypt("", 22), fileName, File(binding.path.text.toString())))
        }.build().execute(object : ResponseCallback<Any?>(2) {
            override fun onSuccess(result: Any?) {
                val t = result as String
                AppUtils.dialog.dismiss()
                try {
                    TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                    // Every occurrence of the decoded token is removed before the text is trimmed
                    // and shown, with an animated layout change.
                    binding.textview.text = TrimUtils.trim(t.replace(decodeStrippedToken()
                        , ""))
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }
            }

            // Decodes the single-character token that is removed from the response
            fun decodeStrippedToken(): String {
                try {
                    val chars = "".toCharArray()
                    val bytes = ByteArray(1)
                    for (index in 0 until 1) {
                        val pos = index * 2
                        val high = "".indexOf(chars[pos]) shl 4
                        bytes[index] = ("".indexOf(chars[pos + 1]) or high).toByte()
                    }
                    // Unlike stringDecrypt, this decodes one byte with a single fixed XOR and no
                    // chaining.
                    bytes[0] = (bytes[0].toInt() xor 0x6e).toByte()
                    return String(bytes, Charset.forName(""))
                } catch (e: Exception) {
                    e.printStackTrace()
                    return ""
                }
            }

            override fun onFailure(e: Exception) {
                // Shows the exception's text in a message dialog, then closes the loading dialog.
                AppUtils.showMessageDialog(this@PictureUrlActivity.context, "", e.toString())
                AppUtils.dialog.dismiss()
            }
        })
    }
}
