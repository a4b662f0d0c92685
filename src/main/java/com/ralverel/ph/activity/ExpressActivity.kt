/*
 * Lets the user enter a link, choose one entry of FirstActivity.shortvideo_api, and play the
 * result in a video view. The chosen entry's index is kept in position and one of its fields in
 * api; both point at entry 0 after initActivity and change only through selectApiItem, which reads
 * the choice from the options-menu dialog. submitUrl reads the text field and that entry, parses
 * two of the entry's fields as string maps with Gson, and passes everything to getVideoUrl.
 * getVideoUrl sends a RequestBuilder or PostRequestBuilder request, whose reply goes to
 * GetResultCallback or PostResultCallback. The lifecycle callbacks resume, pause and release the
 * video view along with the activity.
 */
package com.ralverel.ph.activity

import android.annotation.SuppressLint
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
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import app.callback2.CallbackDispatcher2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.ClickDispatcher4
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.ph.base.BaseActivity
import com.ralverel.ph.databinding.ActivityExpressBinding
import com.yalantis.ucrop.R
import app.common.AppUtils
import java.nio.charset.Charset
import java.util.HashMap
import com.google.gson.Gson
import kotlin.jvm.internal.TrimUtils
import listener.ToolClickRouter
import http.PostRequestBuilder
import http.RequestBuilder
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.LiveControlView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.util.PlayerUtils

class ExpressActivity : BaseActivity<ActivityExpressBinding>() {
    /**
     * Field read from the chosen shortvideo_api entry and used as the base url by submitUrl. It
     * stays null if the list is empty when initActivity runs, because that
     * IndexOutOfBoundsException is caught.
     */
    private var api: String? = null
    /**
     * Index of the chosen shortvideo_api entry. It is also the preselected row of the chooser
     * dialog and the entry that submitUrl reads.
     */
    private var position = 0
    /**
     * Built once in initActivity and attached to the video view, carrying the title, error,
     * gesture, prepare, complete and live-control overlays.
     */
    private var controller: StandardVideoController? = null

    /**
     * Nothing happens while AppUtils.hasActiveInterface() returns true. Otherwise the current
     * video is released and the loading dialog is shown before the request is enqueued. Both
     * result callbacks dismiss AppUtils.dialog on success and on failure.
     */
    private fun getVideoUrl(
        url: String?,
        api: String,
        params: HashMap<String, String>,
        headers: HashMap<String, String>,
        more: String
    ) {
        if (!AppUtils.hasActiveInterface()) {
            binding!!.videoview.release()
            AppUtils.showLoadingDialog(context)
            // The api argument is compared with a fixed string to pick the request kind. A match
            // here sends a RequestBuilder request that carries the entered text in its url.
            if (api == stringDecrypt("", 30)) {
                val builder = RequestBuilder()
                builder.params = params
                builder.headers = headers
                // The entered text goes through TrimUtils.trim and then Uri.encode before it is
                // appended, so characters such as a space or & cannot split the query. For
                // example, a base ending in ?url= plus "a b" gives ?url=a%20b.
                builder.url = StringBuilder().append(url)
                    .append(Uri.encode(TrimUtils.trim(more))).toString()
                builder.build().enqueue(GetResultCallback(this))
            }
            // A match here sends the same params and headers with PostRequestBuilder instead. The
            // url is used as given, and the entered text is not appended.
            if (api == stringDecrypt("", 30)) {
                val builder = PostRequestBuilder()
                builder.params = params
                builder.headers = headers
                builder.url = url
                builder.build().enqueue(PostResultCallback(this))
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun initActivity(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentBar()
        immersionBar.titleBar(binding!!.toolbar)
        immersionBar.statusBarDarkFont(resources.configuration.uiMode != 33)
        immersionBar.navigationBarDarkIcon(resources.configuration.uiMode != 33)
        immersionBar.init()
        setSupportActionBar(binding!!.toolbar)
        binding!!.ctl.title = stringDecrypt("", 30)
        binding!!.ctl.subtitle = stringDecrypt("", 30)
        binding!!.toolbar.setNavigationOnClickListener { v -> navigateBack(this, v) }
        AppUtils.expandTouchArea(binding!!.linear, 10)
        ViewUtils.doOnApplyWindowInsets(
            binding!!.fab,
            CallbackDispatcher2(7, this)
        )
        // Fixed list shown by the dropdown of textInputEditText2 through the adapter below.
        val stringArray = arrayOf(
            stringDecrypt("", 30),
            stringDecrypt("", 30),
            stringDecrypt("", 30),
            stringDecrypt("", 30),
            stringDecrypt("", 30),
            stringDecrypt("", 30),
            stringDecrypt("", 30),
            stringDecrypt("", 30),
            stringDecrypt("", 30)
        )
        val adapter = ArrayAdapter(
            this, R.layout.support_simple_spinner_dropdown_item, stringArray
        )
        // Shape for the dropdown popup: a rounded treatment on all four corners, each with a 12dp
        // radius converted to pixels for the screen density.
        val newShapeAppearanceModel = ShapeAppearanceModel.Builder(ShapeAppearanceModel())
        val dp = AppUtils.dpToPx(context, 12f)

        val twelveDpRadius = RoundedCornerTreatment()

        newShapeAppearanceModel.setTopLeftCorner(twelveDpRadius)
        newShapeAppearanceModel.setTopRightCorner(twelveDpRadius)
        newShapeAppearanceModel.setBottomLeftCorner(twelveDpRadius)
        newShapeAppearanceModel.setBottomRightCorner(twelveDpRadius)
        newShapeAppearanceModel.setAllCornerSizes(dp.toFloat())
        val shapeAppearanceModel = newShapeAppearanceModel.build()
        val dropDownBackground = binding!!.textInputEditText2.dropDownBackground
        // Only a MaterialShapeDrawable can take the fill color and the shape, so any other
        // drawable is left as it is.
        if (dropDownBackground is MaterialShapeDrawable) {
            dropDownBackground.fillColor = ContextCompat.getColorStateList(
                this, R.color.black_trans80
            )
            dropDownBackground.shapeAppearanceModel = shapeAppearanceModel
        }
        binding!!.textInputEditText2.setAdapter(adapter)
        binding!!.videoview.setPlayerFactory(ExoMediaPlayerFactory.create())
        controller = StandardVideoController(this)
        controller!!.addControlComponent(TitleView(this))
        controller!!.addControlComponent(ErrorView(this))
        controller!!.addControlComponent(GestureView(this))
        controller!!.addControlComponent(PrepareView(this))
        controller!!.addControlComponent(CompleteView(this))
        controller!!.addControlComponent(LiveControlView(this))
        binding!!.videoview.setVideoController(controller)
        // Seeds api from the first entry to match the default position of 0. An empty list leaves
        // api null, and the exception is only logged.
        try {
            api = FirstActivity.shortvideo_api[0][stringDecrypt("", 30)].toString()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        // Any typing clears the error that submitUrl sets when the field is empty.
        binding!!.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                binding!!.textInputLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding!!.fab.setOnClickListener(ToolClickRouter(3, this))
        binding!!.textInputLayout.setEndIconOnClickListener(
            ClickDispatcher4(
                3,
                this
            )
        )
    }

    /**
     * Playback follows the activity: it resumes here, pauses in onPause, and is released in
     * onDestroy.
     */
    override fun onResume() {
        super.onResume()
        binding!!.videoview.resume()
    }

    override fun onPause() {
        super.onPause()
        binding!!.videoview.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding!!.videoview.release()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {
        if (!binding!!.videoview.isFullScreen) {
            supportFinishAfterTransition()
        } else {
            val activity = PlayerUtils.scanForActivity(context)
            if (activity != null && binding!!.videoview.isFullScreen) {
                // Orientation is forced on the activity that PlayerUtils.scanForActivity finds
                // from the context. If no activity is found, back does nothing in full screen.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                binding!!.videoview.stopFullScreen()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 0 is the one that onOptionsItemSelected checks. Show-as-action 2 is
        // MenuItem.SHOW_AS_ACTION_ALWAYS, so the icon stays in the toolbar.
        menu.add(0, 0, 0, stringDecrypt("", 30))
            .setIcon(R.drawable.round_menu_24).setShowAsAction(2)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The dialog has one row per shortvideo_api entry, labelled by one field of that entry,
        // with position preselected. The rows have no listener of their own, so a tap only moves
        // the check mark, and selectApiItem reads the checked row from the dialog later.
        if (item.itemId == 0) {
            val items = arrayOfNulls<String>(FirstActivity.shortvideo_api.size)
            for (i in FirstActivity.shortvideo_api.indices) {
                items[i] = FirstActivity.shortvideo_api[i][stringDecrypt("", 30)].toString()
            }
            val dialog = MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 30), DialogClickListener2(this, 0))
                .setNegativeButton(stringDecrypt("", 30), null)
                .setSingleChoiceItems(items, position, null).create()
            dialog.setTitle(stringDecrypt("", 30))
            dialog.show()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        // Decodes an obfuscated string constant.
        fun stringDecrypt(str: String, key: Int): String {
            var bytes = ByteArray(0)
            try {
                // Each pair of input characters becomes one byte: the first character's lookup
                // index fills the high 4 bits and the second's fills the low 4 bits. An odd
                // trailing character is ignored, so 5 characters give 2 bytes.
                val length = str.length / 2
                val sta = str.toCharArray()
                val bArr = ByteArray(length)
                for (j in 0 until length) {
                    val k = j * 2
                    bArr[j] =
                        (("".indexOf(sta[k]) shl 4) or "".indexOf(sta[k + 1])).toByte()
                }
                // With the key 30 passed at every call site, 30 xor 30 is 0, so each later byte is
                // XORed only with the byte decoded before it.
                val tiv: Byte = (key xor 30).toByte()
                val t = bArr

                // The first byte is XORed with 6 on its own. t is the same array as bArr, so every
                // result overwrites the unpacked bytes in place.
                var iv = (t[0].toInt() xor 6).toByte()
                bArr[0] = iv
                // Each output byte depends on the previous output byte, so the bytes must be
                // produced left to right. For example, with tiv 0, a previous output of 0x41 and
                // an input of 0x03 give 0x42.
                for (j in 1 until length) {
                    iv =
                        (bArr[j].toInt() xor iv.toInt() xor tiv.toInt()).toByte()
                    bArr[j] = iv
                }
                return String(bArr, Charset.forName(""))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return String(bytes)
        }

        @JvmStatic
        fun submitUrl(activity: ExpressActivity, view: View) {
            if (!TextUtils.isEmpty(activity.binding!!.textInputEditText.text.toString())) {
                // With no entries, no request is sent and no error is shown either.
                if (FirstActivity.shortvideo_api.isEmpty()) return
                // Before the headers JSON is parsed, every occurrence of a fixed string in it is
                // replaced by the trimmed input, so the entered link can appear in header values.
                // The params JSON is parsed unchanged.
                activity.getVideoUrl(activity.api,
                    FirstActivity.shortvideo_api[activity.position][stringDecrypt("", 30)]
                        .toString(),
                    Gson().fromJson(
                        FirstActivity.shortvideo_api[activity.position][stringDecrypt(
                            "",
                            30
                        )].toString(), ParamsType().type
                    ),
                    Gson().fromJson(
                        FirstActivity.shortvideo_api[activity.position][stringDecrypt(
                            "",
                            30
                        )].toString().replace(
                            stringDecrypt("", 30),
                            TrimUtils.trim(
                                activity.binding!!.textInputEditText.text.toString()
                            )
                        ), HeadersType().type
                    ),
                    activity.binding!!.textInputEditText.text.toString()
                )
            } else {
                // The error stays until the next text change, when the TextWatcher from
                // initActivity turns it off.
                activity.binding!!.textInputLayout.setErrorEnabled(true)
                activity.binding!!.textInputLayout.setError(
                    stringDecrypt("", 30)
                )
            }
        }

        /**
         * Toolbar navigation takes the same path as the back key, so full screen is left before
         * the activity finishes.
         */
        fun navigateBack(activity: ExpressActivity, view: View) {
            activity.onBackPressed()
        }

        /**
         * Keeps the fab 20dp from the left, top and right edges, and 20dp plus the bottom
         * system-window inset from the bottom edge. For example, a 48px inset at a density where
         * 20dp is 60px gives a 108px bottom margin. The insets are returned unconsumed.
         */
        @JvmStatic
        fun applyFabInsets(
            activity: ExpressActivity,
            view: View,
            windowInsetsCompat: WindowInsetsCompat,
            relativePadding: ViewUtils.RelativePadding
        ): WindowInsetsCompat {
            val params =
                activity.binding!!.fab.layoutParams as CoordinatorLayout.LayoutParams
            params.setMargins(
                ViewUtils.dpToPx(activity.context, 20).toInt(),
                ViewUtils.dpToPx(activity.context, 20).toInt(),
                ViewUtils.dpToPx(activity.context, 20).toInt(),
                windowInsetsCompat.systemWindowInsetBottom + ViewUtils.dpToPx(activity.context, 20).toInt()
            )
            return windowInsetsCompat
        }

        @JvmStatic
        fun pasteFromClipboard(activity: ExpressActivity, view: View) {
            activity.binding!!.textInputEditText.setText(AppUtils.getClipboardText(activity.context))
        }

        @JvmStatic
        fun selectApiItem(
            activity: ExpressActivity,
            dialogInterface: DialogInterface,
            i: Int
        ) {
            val position: Int =
                (dialogInterface as AlertDialog).listView.checkedItemPosition
            if (position != -1) {
                activity.api = FirstActivity.shortvideo_api[position][stringDecrypt("", 30)]
                    .toString()
                activity.position = position
                Toast.makeText(
                    activity,
                    stringDecrypt("", 30),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
