/*
 * Screen where the user enters share text, picks an entry of FirstActivity.shortvideo_api and
 * sends a request built from that entry; VideoRequestCallback or VideoStringRequestCallback
 * handles the reply. initActivity sets up the status bar, toolbar, FAB insets and a video view
 * with an Exo player factory and standard controller parts, and reads the first entry's API. The
 * api and position fields hold the chosen entry: onPickApiChoice sets both together and
 * onSearchClick reads them. Lifecycle methods pause, resume and release the player, and back
 * leaves full screen before leaving the screen.
 */
package com.ralverel.ph.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.internal.ViewUtils
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.ph.R
import com.ralverel.ph.base.BaseActivity
import com.ralverel.ph.databinding.ActivityShortVideoBinding
import app.common.AppUtils
import http.RequestBuilder
import com.google.gson.Gson
import http.PostRequestBuilder
import kotlin.jvm.internal.TrimUtils
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.util.PlayerUtils
import java.util.HashMap

class ShortVideoActivity : BaseActivity<ActivityShortVideoBinding>() {
    /**
     * Assigned in initActivity before it is attached to the video view.
     */
    private lateinit var controller: StandardVideoController
    /**
     * Stays null when shortvideo_api was empty during initActivity, until a choice is made in the
     * dialog.
     */
    private var api : String? = null
    /**
     * Index into shortvideo_api of the chosen entry, 0 at start; it also sets the checked row when
     * the choice dialog opens.
     */
    private var position = 0

    /**
     * Sends one request for the share text unless AppUtils reports an active interface, in which
     * case nothing happens. Otherwise it releases the current player, shows the loading dialog and
     * picks the request kind from platform. A RequestBuilder puts the text in the URL, while a
     * PostRequestBuilder sends to api unchanged.
     */
    private fun getVideoUrl(
        api: String?,
        platform: String,
        params: HashMap<String, String>?,
        headers: HashMap<String, String>?,
        share_text: String
    ) {
        if (!AppUtils.hasActiveInterface()) {
            binding.videoview.release()
            AppUtils.showLoadingDialog(context)
            if (platform == stringDecrypt("",58)) {
                val builder: RequestBuilder = RequestBuilder()
                builder.params = params
                builder.headers = headers
                // Uri.encode escapes the trimmed text so it cannot break the URL; for example "a
                // b" becomes "a%20b".
                builder.url = api + Uri.encode(TrimUtils.trim(share_text))
                builder.build().execute(VideoRequestCallback(this))
            }
            if (platform == stringDecrypt("",58)) {
                val builder: PostRequestBuilder = PostRequestBuilder()
                builder.params = params
                builder.headers = headers
                // Here the share text reaches the server only through params or headers, which
                // onSearchClick builds from the entry.
                builder.url = api
                builder.build().execute(VideoStringRequestCallback(this))
            }
        }
    }
    @SuppressLint("RestrictedApi")
    override fun initActivity(savedInstanceState: Bundle?) {
        val immersionBar : ImmersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.titleBar(binding.toolbar)
        // uiMode 33 is UI_MODE_NIGHT_YES combined with UI_MODE_TYPE_NORMAL (0x20 | 0x01); any
        // other value, including other night combinations, gets dark bar icons.
        immersionBar.statusBarDarkFont((resources.getConfiguration().uiMode != 33))
        immersionBar.navigationBarDarkIcon((resources.getConfiguration().uiMode != 33))
        immersionBar.init()
        setSupportActionBar(binding.toolbar)
        binding.ctl.setTitle(stringDecrypt("",58))
        binding.ctl.setSubtitle(stringDecrypt("",58))
        binding.toolbar.setNavigationOnClickListener { v -> onBackClick(this, v) }
        AppUtils.expandTouchArea(binding.linear, 10)
        // Runs whenever window insets arrive, so the FAB margin follows the navigation bar; see
        // applyFabInsets.
        ViewUtils.doOnApplyWindowInsets(binding.fab) { v, insets, initialPadding ->
            applyFabInsets(this, v, insets, initialPadding)
        }
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create())
        controller = StandardVideoController(this)
        controller.addControlComponent(CompleteView(this))
        controller.addControlComponent(ErrorView(this))
        controller.addControlComponent(PrepareView(this))
        controller.addControlComponent(TitleView(this))
        controller.addControlComponent(VodControlView(this))
        controller.addControlComponent(GestureView(this))
        // All control components are added before the controller is attached to the view.
        binding.videoview.setVideoController(controller)
        // Only IndexOutOfBoundsException is caught: with an empty list api stays null and the
        // screen still opens.
        try { api = FirstActivity.shortvideo_api.get((0))[stringDecrypt("",58)].toString() } catch (shard : IndexOutOfBoundsException) {
            shard.printStackTrace()
        }
        binding.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            // Typing clears the error that onSearchClick sets for empty input.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { binding.textInputLayout.setErrorEnabled(false) }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.fab.setOnClickListener { v -> onSearchClick(this, v) }
        binding.textInputLayout.setEndIconOnClickListener { v -> onClearClick(this, v) }
    }
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {
        // In full screen, back forces portrait and leaves full screen; the activity finishes only
        // when back is pressed outside full screen.
        if (!binding.videoview.isFullScreen()) {
            supportFinishAfterTransition()
        } else {
            var activity: Activity? = PlayerUtils.scanForActivity(context)
            if (activity != null && binding.videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                binding.videoview.stopFullScreen()
            }
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 0 is the id onOptionsItemSelected matches; show-as-action 2 is
        // SHOW_AS_ACTION_ALWAYS.
        val menuItem: MenuItem = menu.add(0, 0, 0, stringDecrypt("",58))
        menuItem.setIcon(R.drawable.textfield_search_super_format_bar_icon)
        menuItem.setShowAsAction(2)
        return super.onCreateOptionsMenu(menu)
    }
    override fun onDestroy() {
        super.onDestroy()
        // The player is released after super.onDestroy, so its resources are freed when the screen
        // closes.
        binding.videoview.release()
    }
    /**
     * Builds one label per API entry and shows them as a single-choice list with position checked.
     * The positive button passes the dialog to onPickApiChoice, and the negative button, with a
     * null listener, only closes it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == 0) {
            val arrays : Array<CharSequence?> = arrayOfNulls(FirstActivity.shortvideo_api.size)
            for (array in (0 until FirstActivity.shortvideo_api.size)) {
                arrays[array] = FirstActivity.shortvideo_api.get((array))[stringDecrypt("",58)].toString()
            }
            val chekitem : DialogInterface.OnClickListener?
            chekitem = null
            // A null item listener means tapping a row only moves the check; nothing changes until
            // the positive button.
            val dialog : AlertDialog = MaterialAlertDialogBuilder(context)
            .setPositiveButton(stringDecrypt("",58)) { di, which -> onPickApiChoice(this, di, which) }
            .setNegativeButton(stringDecrypt("",58), chekitem).setSingleChoiceItems(arrays, position, null).create()
            dialog.setTitle(stringDecrypt("",58))
            dialog.show()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onPause() {
        super.onPause()
        binding.videoview.pause()
    }
    override fun onResume() {
        super.onResume()
        binding.videoview.resume()
    }

    companion object {
        // Decodes a hex string, then undoes a rolling XOR keyed by shart.
        fun stringDecrypt(input: String, shart: Int): String {
            // Each pair of characters becomes one byte, taking the high then the low nibble from
            // their indexes in a lookup string; an odd last character is ignored. The first byte
            // is XORed with 0x4b, and each later byte with the previous decoded byte and the key.
            // For shart 58 the key is 0x3a xor 0x70 = 0x4a. Empty input fails on bytes[0]; that
            // and any other exception is printed and "" is returned.
            try {
                val bytes: ByteArray = ByteArray(input.length / 2)
                for (i in 0 until bytes.size) {
                    val high = "".indexOf(input.get(i * 2)) shl 4
                    val low = "".indexOf(input.get(i * 2 + 1))
                    bytes[i] = (low or high).toByte()
                }
                val key: Byte = (shart xor 0x70).toByte()
                var lastValue: Byte = (bytes[0].toInt() xor 0x4b).toByte()
                bytes[0] = lastValue
                for (i in 1 until bytes.size) {
                    lastValue = (lastValue.toInt() xor bytes[i].toInt() xor key.toInt()).toByte()
                    bytes[i] = lastValue
                }
                return String(bytes, java.nio.charset.Charset.forName(""))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
        @JvmStatic
        fun onBackClick(receiver: ShortVideoActivity, v: View) { receiver.onBackPressed() }
        @JvmStatic
        fun applyFabInsets(
            activity: ShortVideoActivity,
            v: View?,
            insets: WindowInsetsCompat,
            initialPadding: ViewUtils.RelativePadding
        ): WindowInsetsCompat {
            // 20 dp in pixels is the margin on every side; the bottom also adds the system window
            // inset so the FAB sits above the navigation bar.
            val extra = ViewUtils.dpToPx(activity.context, 20).toInt()
            val margins = activity.binding.fab.layoutParams as CoordinatorLayout.LayoutParams
            margins.setMargins(extra, extra, extra, insets.systemWindowInsetBottom + extra
            )
            // The insets are passed on unchanged.
            return insets
        }
        @JvmStatic
        fun onSearchClick(activity: ShortVideoActivity, v: View) {
            // Empty input sets an error on the layout instead of sending a request.
            if (!TextUtils.isEmpty(activity.binding.textInputEditText.getText().toString())) {
                // Returns silently when there are no API entries.
                if (FirstActivity.shortvideo_api.isEmpty()) return
                // Platform, params JSON and headers JSON all come from the entry at position. In
                // the headers JSON one fixed placeholder is replaced by the trimmed input before
                // parsing, so headers can carry the share text.
                activity.getVideoUrl(
                    activity.api,
                    FirstActivity.shortvideo_api.get((activity.position))[stringDecrypt("",58)].toString(),
                    Gson().fromJson(
                        FirstActivity.shortvideo_api.get((activity.position))[stringDecrypt("",58)].toString(),
                        ParamsTypeToken().type
                    ) as HashMap<String, String>?,
                    Gson().fromJson(
                        FirstActivity.shortvideo_api.get((activity.position))[stringDecrypt("",58)].toString()
                            .replace(stringDecrypt("",58), TrimUtils.trim(activity.binding.textInputEditText.getText().toString())),
                        HeadersTypeToken().type
                    ) as HashMap<String, String>?,
                    activity.binding.textInputEditText.getText().toString()
                )
            } else {
                activity.binding.textInputLayout.setErrorEnabled(true)
                activity.binding.textInputLayout.setError(stringDecrypt("",58))
            }
        }
        @JvmStatic
        fun onClearClick(activity: ShortVideoActivity, v: View) {
            // The end icon replaces the field's text with the clipboard text rather than clearing
            // it.
            activity.binding.textInputEditText.setText(AppUtils.getClipboardText(activity.context))
        }
        @JvmStatic
        fun onPickApiChoice(activity: ShortVideoActivity, dialog: DialogInterface, which: Int) {
            // Uses the list's checked row rather than which, because which identifies the positive
            // button, not the row.
            val search = (dialog as AlertDialog).getListView().getCheckedItemPosition()
            // -1 means no row is checked, and the current selection is kept.
            if (search != -1) {
                activity.api = FirstActivity.shortvideo_api.get((
                    search))[stringDecrypt("",58)].toString()
                activity.position = search
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity,
                    stringDecrypt("",58),
                    0).show()
            }
        }
    }
}
