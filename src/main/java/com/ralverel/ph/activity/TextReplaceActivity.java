/*
 * Screen that rewrites text: replaceText takes the first input field, replaces every literal
 * occurrence of the second field's text with the third's, and shows the result in a text view with
 * an animated layout change and a toast. initActivity sets up the bars, toolbar and titles, then
 * registers a window-insets callback on the floating button so its margins can track the bottom
 * system inset. The private handlers are reachable from outside only through the static forwarders
 * at the end, and every shown string comes from stringDecrypt.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityTextReplaceBinding;

public class TextReplaceActivity extends BaseActivity<ActivityTextReplaceBinding> {
    /**
     * Suppressed because ViewUtils lives in the Material library's internal package, which is
     * restricted to library use.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 33 is the normal UI type with night mode on, so only that configuration gets light bar
        // icons and font.
        ImmersionBar.with(this)
                         .transparentBar()
                         .titleBar(binding.toolbar)
                         .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                         .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                         .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 1));
        binding.ctl.setSubtitle(stringDecrypt("", 1));
        binding.toolbar.setNavigationOnClickListener(new com.google.android.material.datepicker.ClickDispatcher5(14, this));
        app.common.AppUtils.expandTouchArea(binding.linear, 10);
        // Material's doOnApplyWindowInsets invokes the given listener whenever window insets are
        // dispatched to the FAB.
        com.google.android.material.internal.ViewUtils.doOnApplyWindowInsets(binding.fab, new androidx.core.view.inputmethod.FabInsetsListener(9, this));
        binding.fab.setOnClickListener(new listener.NavigationClickListener(8, this));
    }

    /**
     * Gives the FAB a 20dp margin on every side and adds the bottom system window inset to the
     * bottom margin; at density 2.0 with a 48px navigation bar the bottom margin is 40 + 48 =
     * 88px. dpToPx returns a float that the casts truncate, and the insets are returned as
     * received, not consumed.
     */
    private WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, com.google.android.material.internal.ViewUtils.RelativePadding padding) {
        // Keep the FAB above the bottom system window inset
        ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams())
                .setMargins((int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20),
                        (int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20),
                        (int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20),
                        insets.getSystemWindowInsetBottom() + (int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20));
        return insets;
    }

    private void replaceText(final View v) {
        // Starting the auto transition before setText lets the layout change caused by the new
        // text animate.
        androidx.constraintlayout.core.AutoTransitions.begin(binding.getRoot());
        // String.replace is literal, not regex, and replaces every occurrence; an empty second
        // field inserts the third field's text between every character and at both ends, so "ab"
        // with "-" becomes "-a-b-".
        binding.textview.setText(
                String.valueOf(binding.textInputEditText1.getText()).replace(String.valueOf(binding.textInputEditText2.getText()), String.valueOf(binding.textInputEditText3.getText())));
        Toast.makeText(context, stringDecrypt("", 1), Toast.LENGTH_SHORT).show();
    }

    private void navigateBack(final View view) {
        onBackPressed();
    }

    /**
     * Same pair-to-byte decoding as TaskActivity, but the first byte is XORed with 'n' (0x6E) and
     * the chain key is key ^ 0x7c, which for the key 1 used here is 0x7d (125). bytes[i - 1] is
     * already decoded when byte i is processed, so the loop must run front to back; any exception
     * is printed and yields an empty string.
     */
    public static String stringDecrypt(String encrypted, int key) {
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }

            byte k = (byte) (key ^ 0x7c);
            bytes[0] = (byte) ('n' ^ bytes[0]);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static forwarders exposing the private handlers to listener objects outside this class.
     */
    public static void onBackClick(TextReplaceActivity instance, View view) {
        instance.navigateBack(view);
    }

    public static WindowInsetsCompat onApplyInsets(TextReplaceActivity instance, View view, WindowInsetsCompat insets, com.google.android.material.internal.ViewUtils.RelativePadding padding) {
        return instance.applyInsets(view, insets, padding);
    }

    public static void onReplaceClick(TextReplaceActivity instance, View view) {
        instance.replaceText(view);
    }
}
