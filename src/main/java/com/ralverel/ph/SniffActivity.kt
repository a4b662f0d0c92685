/*
 * Hosts a four-tab sniffing screen: a web page tab followed by image, video and audio tabs in a
 * ViewPager2, with a toolbar, a search box and a reload action. The fragment list and the title
 * list are filled in the same order, and the tab mediator pairs them by index. Search, back
 * navigation, reload and the pause, resume and destroy lifecycle calls all go to the web
 * fragment's web view. Tab titles, intent keys and the menu label are decoded at runtime by
 * stringDecrypt.
 */
package com.ralverel.ph

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.ph.adapter.ViewPager2Adapter
import com.ralverel.ph.base.BaseActivity
import com.ralverel.ph.databinding.ActivitySniffBinding
import com.ralverel.ph.fragment.SniffAudioFragment
import com.ralverel.ph.fragment.SniffImageFragment
import com.ralverel.ph.fragment.SniffVideoFragment
import com.ralverel.ph.fragment.SniffWebFragment
import kotlin.jvm.internal.TrimUtils
import app.common.AppUtils
import java.util.ArrayList
import java.util.Objects

class SniffActivity : BaseActivity<ActivitySniffBinding>() {
    /**
     * Pages for the adapter, in tab order: web, image, video, audio.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Parallel to fragments; titles[i] labels page i.
     */
    private val titles: MutableList<String?> = ArrayList()
    lateinit var sniffWebFragment: SniffWebFragment
    lateinit var sniffImageFragment: SniffImageFragment
    lateinit var sniffVideoFragment: SniffVideoFragment
    lateinit var sniffAudioFragment: SniffAudioFragment

    /**
     * Exposes the activity's view binding to callers outside the class.
     */
    fun getBinding(): ActivitySniffBinding? {
        return binding
    }


    override fun initActivity(bundle: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentBar()
        immersionBar.titleBar(binding.toolbar)
        // Dark status-bar text and navigation icons are used unless the configuration's uiMode
        // equals exactly 33.
        immersionBar.statusBarDarkFont(resources.configuration.uiMode != 33)
        immersionBar.navigationBarDarkIcon(resources.configuration.uiMode != 33)
        immersionBar.init()
        setSupportActionBar(binding.toolbar)
        Objects.requireNonNull(
            supportActionBar
        )!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener { finish() })
        titles.add(stringDecrypt("" , 7))
        titles.add(stringDecrypt("" , 7))
        titles.add(stringDecrypt("" , 7))
        titles.add(stringDecrypt("" , 7))
        // The web fragment starts from a trimmed string extra of the launching intent.
        sniffWebFragment = SniffWebFragment(TrimUtils.trim(intent.getStringExtra(stringDecrypt("" , 7))))
        sniffImageFragment = SniffImageFragment()
        sniffVideoFragment = SniffVideoFragment()
        sniffAudioFragment = SniffAudioFragment()
        fragments.add(sniffWebFragment!!)
        fragments.add(sniffImageFragment!!)
        fragments.add(sniffVideoFragment!!)
        fragments.add(sniffAudioFragment!!)
        val viewPager2Adapter = ViewPager2Adapter(this, fragments)
        // A limit equal to the page count keeps all four fragments created and alive while the
        // user switches tabs.
        binding.viewpager.setOffscreenPageLimit(fragments.size)
        binding.viewpager.setAdapter(viewPager2Adapter)
        // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
        binding.viewpager.setUserInputEnabled(false)
        TabLayoutMediator(
            binding.tab,
            binding.viewpager
        ) { tab: TabLayout.Tab, i: Int -> tab.setText(titles[i]) }.attach()
        // Opens on the page index given by an int extra, defaulting to 0 (the web tab), without a
        // scroll animation.
        binding.viewpager.setCurrentItem(intent.getIntExtra(stringDecrypt("" , 7), 0), false)
        // Only the search action is consumed; it returns true even when the box is empty, and any
        // other action returns false so default handling runs.
        binding.searchEdit.setOnEditorActionListener { textView: TextView?, i: Int, keyEvent: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(binding.searchEdit.getText().toString())) {
                    AppUtils.hideKeyboard(context, binding.searchEdit)
                    // The trimmed text is loaded as-is into the web fragment's web view, whatever
                    // tab is showing.
                    sniffWebFragment!!.mAgentWeb.getWebCreator().getWebView()
                        .loadUrl(TrimUtils.trim(binding.searchEdit.getText().toString()))
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun onBackPressed() {
        if (sniffWebFragment != null) {
            if (binding.viewpager.getCurrentItem() == 0) {
                // On the web tab, back first walks the page history; the activity closes only when
                // back() reports nothing to go back to. Any other tab closes at once.
                if (!sniffWebFragment!!.mAgentWeb.back()) {
                    supportFinishAfterTransition()
                }
            } else {
                supportFinishAfterTransition()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 0 is the id onOptionsItemSelected checks to trigger a reload.
        menu.add(0, 0, 0, stringDecrypt("" , 7)).setIcon(2131165520)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPause() {
        // The web view is paused before super.onPause and, in onResume, resumed after
        // super.onResume.
        sniffWebFragment.mAgentWeb?.getWebCreator()?.getWebView()?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sniffWebFragment.mAgentWeb?.getWebCreator()?.getWebView()?.onResume()
    }

    override fun onDestroy() {
        if (sniffWebFragment != null) sniffWebFragment!!.mAgentWeb.getWebCreator().getWebView()
            .destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == 0) {
            sniffWebFragment!!.mAgentWeb.getWebCreator().getWebView().reload()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    companion object {
        // Decodes the hex pairs, then undoes the chained XOR keyed by num.
        fun stringDecrypt(str: String, num: Int): String {
            try {
                val length: Int = str.length / 2
                val charArray: CharArray = str.toCharArray()
                val bArr = ByteArray(length)
                for (i in 0..<length) {
                    val i2: Int = i * 2
                    // The first character of each pair gives the high nibble, from its index in
                    // the lookup string shifted left 4; the second gives the low nibble.
                    bArr[i] =
                        ((("".indexOf(charArray[i2]) shl 4) or "".indexOf(charArray[i2 + 1])).toByte())
                }
                val b = (num xor 0x50).toByte()
                var b2 = (bArr[0].toInt() xor 0x6e).toByte()
                bArr[0] = b2
                for (i in 1..<length) {
                    b2 = (b2.toInt() xor bArr[i].toInt() xor b.toInt()).toByte()
                    bArr[i] = b2
                }
                return String(bArr, charset(""))
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
    }
}
