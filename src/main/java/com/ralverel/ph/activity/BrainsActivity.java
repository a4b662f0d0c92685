/*
 * Shows a randomly chosen entry fetched over HTTP, with a button to fetch another. initActivity
 * creates the Random, sets the range 0 to 3642 and calls get() once, so a result loads as soon as
 * the screen opens. get() shows the shared loading dialog, picks the index s and starts a
 * background thread with a task object. fetchResult builds the request URL from s, and its
 * callback dismisses the dialog on success or error and passes the response text to a runnable on
 * the UI thread.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityBrainsBinding;

import java.util.Random;

import app.common.AppUtils;

public class BrainsActivity extends BaseActivity<ActivityBrainsBinding> {
    /**
     * Created in initActivity before the first get(); calling get() earlier would throw a
     * NullPointerException.
     */
    private Random random;

    private int min;
    private int max;
    /**
     * Set by get() and appended to the request URL by fetchResult.
     */
    private int s;

    private void fetchResult() {
        try {
            http.RequestBuilder requestBuilder = new http.RequestBuilder();
            // The URL is the decoded prefix followed by the decimal text of s, so s = 100 appends
            // "100".
            requestBuilder.url = stringDecrypt("", 82) + s;
            requestBuilder.execute().enqueue(new BrainsActivity$1(this) {
                @Override
                public final void onSuccess(Object o) {
                    String data = (String) o;
                    // Dismissed before posting, so the dialog closes even if posting the runnable
                    // throws.
                    app.common.AppUtils.dialog.dismiss();
                    try {
                        outer.runOnUiThread(new runners.ResultRunner(2, this, data));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onError(Exception e) {
                    // Errors close the dialog and leave the screen unchanged.
                    app.common.AppUtils.dialog.dismiss();
                }

                // Decodes a hex-encoded string with a fixed rolling XOR
                private static String stringDecrypt(String str) {
                    try {
                        int len = str.length() / 2;
                        char[] src = str.toCharArray();
                        byte[] dest = new byte[len];
                        for (int i = 0; i < len; i++) {
                            dest[i] = (byte) ((("").indexOf(src[i * 2]) << 4) | ("").indexOf(src[i * 2 + 1]));
                        }
                        // The mask is fixed here rather than derived from a key; decoding
                        // otherwise chains each byte to the previous decoded byte.
                        byte mask = (byte) 0x46;
                        dest[0] = (byte) (0x2a ^ dest[0]);
                        for (int i = 1; i < len; i++) {
                            dest[i] = (byte) (dest[i] ^ dest[i - 1] ^ mask);
                        }
                        return new String(dest, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get() {
        app.common.AppUtils.showLoadingDialog(context);
        // nextInt(max) yields 0 to max - 1 and throws if max is not positive.
        int rand = random.nextInt(max);
        // With min 0 and max 3642 the modulus is 3643, larger than any rand, so s equals rand:
        // rand 100 gives s 100, and s never reaches 3642.
        s = rand % (max - min + 1) + min;
        new Thread(new tasks.BackgroundTask(4, this)).start();
    }

    private void backClick(View view) {
        onBackPressed();
    }

    private void getClick(View view) {
        get();
    }

    // Decodes a hex-encoded string with a rolling XOR derived from the key
    public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] src = str.toCharArray();
            byte[] dest = new byte[len];
            for (int i = 0; i < len; i++) {
                dest[i] = (byte) ((("").indexOf(src[i * 2]) << 4) | ("").indexOf(src[i * 2 + 1]));
            }
            // With key 82 the mask is 0x13 ^ 0x52 = 0x41; apart from this mask and the starting
            // constant the steps match the callback's fixed-mask version.
            byte mask = (byte) (0x13 ^ key);
            dest[0] = (byte) (0x12 ^ dest[0]);
            for (int i = 1; i < len; i++) {
                dest[i] = (byte) (dest[i] ^ dest[i - 1] ^ mask);
            }
            return new String(dest, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Static entry points used by the listener and task classes
    public static void onGetClick(BrainsActivity activity, View view) {
        activity.getClick(view);
    }

    public static void onFetchResult(BrainsActivity activity) {
        activity.fetchResult();
    }

    public static void onBackClick(BrainsActivity activity, View view) {
        activity.backClick(view);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(this.binding.toolbar);
        // Dark bar content is used unless uiMode is exactly 0x21, night mode with the normal UI
        // type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 82));
        binding.ctl.setSubtitle(stringDecrypt("", 82));
        binding.toolbar.setNavigationOnClickListener(new listeners.BackClickListener(3, this));
        AppUtils.expandTouchArea(binding.linear, 10);
        random = new Random();
        this.min = 0;
        this.max = 3642;
        get();
        binding.button1.setOnClickListener(new listeners.ActionClickListener(1, this));
    }
}
