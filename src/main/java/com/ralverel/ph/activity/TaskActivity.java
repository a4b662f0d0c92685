/*
 * Shows a task screen whose title, subtitle, image and expected package name come from values
 * looked up in FirstActivity.config, and lists FirstActivity.task in a RecyclerView through
 * TaskAdapter. initActivity styles the system bars and wires the toolbar, then initData loads the
 * image and attaches listeners to the two buttons and the list. The private handlers are exposed
 * to listener objects outside the class through the public static forwarders at the bottom. The
 * search handler checks the typed text against a configured package name and the installed
 * packages before truncating a file under the app's files directory and closing the screen. Every
 * lookup key and message comes from stringDecrypt.
 */
package com.ralverel.ph.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.TaskAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivityTaskBinding;

import java.util.HashMap;

public class TaskActivity extends BaseActivity<ActivityTaskBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // uiMode 33 is UI_MODE_TYPE_NORMAL (1) plus UI_MODE_NIGHT_YES (32), so dark bar icons are
        // chosen for every configuration except exactly that normal-type night mode.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(String.valueOf(FirstActivity.config.get(stringDecrypt("", 87))));
        binding.ctl.setSubtitle(String.valueOf(FirstActivity.config.get(stringDecrypt("", 87))));
        binding.toolbar.setNavigationOnClickListener(new com.google.android.material.search.ClickDispatcher2(13, this));
        app.common.AppUtils.expandTouchArea(binding.linear, 10);
        initData();
    }

    private void initData() {
        // Integer.MIN_VALUE for both sides is Glide's original-size marker, so the image is
        // decoded at its source dimensions and then fitted to the view, and IMMEDIATE priority
        // puts this load ahead of lower-priority requests.
        androidx.activity.result.GlideTransitions.crossFade(300, true, (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(String.valueOf(FirstActivity.config.get(stringDecrypt("", 87)))).fitCenter()).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE)).into(binding.img);
        binding.button.setOnClickListener(new listener.ActivityClickRouter(18, this));
        // Caches up to 9999 off-screen rows, so items scrolled away keep their views instead of
        // being recycled and rebound.
        binding.rv.setItemViewCacheSize(9999);
        BaseAdapter adapter = new TaskAdapter(FirstActivity.task);
        adapter.setOnItemClickListener(new androidx.constraintlayout.core.motion.key.TaskItemClickListener());
        binding.rv.setAdapter(adapter);
        binding.button1.setOnClickListener(new listener.ActivityLaunchClickListener(12, this));
    }

    /**
     * Runs three checks in order, each showing a toast and returning early on failure: the field
     * is non-empty, its text equals the configured package name, and that package is installed.
     * Only when all pass is the file truncated, a final toast shown and the activity finished.
     * Because the exact match comes first, the install lookup only ever runs on the configured
     * name.
     */
    private void searchConfirm(final View view) {
        // 检查输入是否为空
        if (TextUtils.isEmpty(binding.searchEdit.getText())) {
            Toast.makeText(context, stringDecrypt("", 87), Toast.LENGTH_SHORT).show();
            return;
        }

        // 检查输入内容是否与预期包名一致
        if (!String.valueOf(binding.searchEdit.getText())
                .equals(String.valueOf(FirstActivity.config.get(stringDecrypt("", 87))))) {
            Toast.makeText(context, stringDecrypt("", 87), Toast.LENGTH_SHORT).show();
            return;
        }

        // 检查应用是否已安装
        if (!isAppInstalled(context,
                String.valueOf(FirstActivity.config.get(stringDecrypt("", 87))))) {
            Toast.makeText(context, stringDecrypt("", 87), Toast.LENGTH_SHORT).show();
            return;
        }

        // 处理应用私有目录下的对应文件
        app.common.StoragePaths.truncateFile(getFilesDir() + stringDecrypt("", 87) +
                FirstActivity.config.get(stringDecrypt("", 87)));

        Toast.makeText(context, stringDecrypt("", 87), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 检查应用是否已安装
     * @param packageName 要检查的包名
     * @return 如果应用已安装返回true，否则返回false
     */
    private boolean isAppInstalled(Context context, String packageName) {
        // 获取包管理器
        PackageManager packageManager =
                context.getPackageManager();
        boolean isInstalled;
        // getPackageInfo returns normally when the package is known and throws
        // NameNotFoundException otherwise; the GET_ACTIVITIES flag only widens what it returns and
        // plays no part in the result.
        try {
            // 尝试获取包信息，如果抛出NameNotFoundException则表示应用未安装
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    private void navigateBack(final View view) {
        onBackPressed();
    }

    /**
     * Builds an intent from a configured URI and a decoded action and starts it; any exception,
     * such as no activity being able to handle the intent, is printed and swallowed so the screen
     * stays open.
     */
    private void openUri(final View view) {
        try {
            Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 87))));
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 87));
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void emptyHandler(final View view, final HashMap extras, final int position) {

    }

    /**
     * Reads the input as pairs of characters, turning each pair into one byte by looking both
     * characters up in a lookup string as the high and low nibble. The first byte is XORed with
     * 0x1b and each later byte with the derived key and the previous decoded byte, so every output
     * depends on the one before it. The bytes are then decoded with a named charset, and any
     * exception is printed and yields an empty string.
     */
    public static String stringDecrypt(String encrypted, int key) {
        try {
            // Integer division drops a trailing unpaired character.
            int length = encrypted.length() / 2;
            char[] hexChars = encrypted.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                int nibble1 = (("".indexOf(hexChars[i * 2])) << 4);
                int nibble2 = ("".indexOf(hexChars[i * 2 + 1]));
                bytes[i] = (byte) (nibble1 | nibble2);
            }

            // For the key 87 used throughout this class, 0x57 ^ 0x32 = 0x65 (101).
            byte xorKey = (byte) (key ^ 0x32);
            byte prev = (byte) (bytes[0] ^ 0x1b);
            bytes[0] = prev;

            for (int i = 1; i < length; i++) {
                // prev holds the decoded previous byte, not the encoded one: with encoded bytes
                // e0, e1, e2 the results are d0 = e0^0x1b, d1 = e1^101^d0, d2 = e2^101^d1, so
                // decoding has to run front to back.
                prev = (byte) (bytes[i] ^ xorKey ^ prev);
                bytes[i] = prev;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return ("");
        }
    }
    
    /**
     * Public static forwarders that let listener objects outside this class invoke the private
     * handlers with a given activity instance.
     */
    public static void invokeEmptyHandler(View view, HashMap extras, int position) {
        emptyHandler(view, extras, position);
    }

    public static void onNavigateBack(TaskActivity instance, View view) {
        instance.navigateBack(view);
    }

    public static void onSearchConfirm(TaskActivity instance, View view) {
        instance.searchConfirm(view);
    }

    public static void onOpenUri(TaskActivity instance, View view) {
        instance.openUri(view);
    }
}
