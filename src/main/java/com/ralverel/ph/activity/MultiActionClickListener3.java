/*
 * Handles a dialog button click by kind code. Codes 0 and 4 dismiss the dialog, queue an Aria
 * download into a file named with the current date formatted by a pattern, and show a snackbar
 * with an action. Code 1 applies a pen size on DrawActivity, code 2 hands a string to
 * SearchPictureActivity.copyToClipboardAndDismiss, code 3 opens BrowserActivity, and any other
 * code goes to SniffWebFragment. data and payload are cast per branch, so each code must come with
 * a matching owner and value.
 */
package com.ralverel.ph.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.datepicker.ClickDispatcher5;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.databinding.DialogSeekbarBinding;
import com.ralverel.ph.fragment.SniffWebFragment;

import app.common.StoragePaths;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class MultiActionClickListener3 implements View.OnClickListener {
    /**
     * Values 0 to 4 select a branch; anything else, negatives included, reaches SniffWebFragment.
     */
    public final int kind;
    public final Object data;
    public final AlertDialog dialog;
    /**
     * A HashMap for kinds 0, 3 and 4, a DialogSeekbarBinding for 1, and a String for 2 and the
     * default.
     */
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // 1. 提取字段
                AvatarTwoActivity$2 avatarTwoActivity$2 = (AvatarTwoActivity$2) data;
                // load and setExtendField read the same key, so the extend field repeats the
                // download source; a missing key makes both the text "null". The Snackbar duration
                // 0 is Snackbar.LENGTH_LONG.
                HashMap<String, Object> reverseHashMap = (HashMap<String, Object>) payload;


                // 2. 关闭弹窗
                (dialog).dismiss();


                // 3. 获取Aria下载实例
                HttpBuilderTarget target = Aria.download(avatarTwoActivity$2.this$0.context)
                        // 4. 设置下载链接
                        .load(reverseHashMap.get(AvatarTwoActivity$2.getFormatStringByDecryptStr("101f1e1b0c")) + "")
                        // 5. 忽略权限检查
                        .ignoreCheckPermissions()
                        // 6. 忽略文件路径占用
                        .ignoreFilePathOccupy()
                        // 7. 设置扩展字段（链接）
                        .setExtendField(String.valueOf(reverseHashMap.get(AvatarTwoActivity$2.getFormatStringByDecryptStr("101f1e1b0c"))));
                // 8. 设置下载路径
                target.setFilePath(StoragePaths.getExternalStoragePath() + AvatarTwoActivity$2.getFormatStringByDecryptStr("4b") + avatarTwoActivity$2.this$0.getString(2131820599) + AvatarTwoActivity$2.getFormatStringByDecryptStr("4bc97d265a6d0dab65270f05014b") + new SimpleDateFormat(AvatarTwoActivity$2.getFormatStringByDecryptStr("2c03664303435d03")).format(new Date()) + AvatarTwoActivity$2.getFormatStringByDecryptStr("4a5d1d0a")).create();


                // 9. 初始化Snackbar提示
                Snackbar snackbar = Snackbar.make(avatarTwoActivity$2.this$0.binding.getRoot(), AvatarTwoActivity$2.getFormatStringByDecryptStr("81510657520f5d6c29466e3b575f306056035b6e1c7c4a0a"), 0);

                // 10. 设置操作按钮点击事件
                snackbar.setAction(AvatarTwoActivity$2.getFormatStringByDecryptStr("816f076b583d"), new ClickDispatcher5(4, avatarTwoActivity$2));

                // 11. 显示Snackbar
                snackbar.show();
                break;
            }
            case 1: {

                DrawActivity activity = (DrawActivity) data;
                DialogSeekbarBinding dialogBinding =  (DialogSeekbarBinding)payload;

                // This branch does not dismiss the dialog itself; the dialog, binding and view go
                // to applyPenSize.
                activity.applyPenSize(dialog, dialogBinding, view);
                break;
            }
            case 2: {
                SearchPictureActivity activity = (SearchPictureActivity)data;

                String imageUrl = (String) payload;

                SearchPictureActivity.copyToClipboardAndDismiss(activity, dialog, imageUrl, view);

                break;
            }
            case 3: {
                WallpaperSearchActivity$3 wallpaperSearchActivity$3 = (WallpaperSearchActivity$3) data;

                // A missing key puts the text "null" into the BrowserActivity extra.
                HashMap<String, Object> reverseHashMap = (HashMap<String, Object>) payload;


                // 2. 关闭弹窗
                (dialog).dismiss();

                // 3. 获取上下文并启动浏览器Activity
                Context context = wallpaperSearchActivity$3.outer.context;
                wallpaperSearchActivity$3.outer.startActivity(new Intent(context, BrowserActivity.class)
                        .putExtra(WallpaperSearchActivity$3.getFormatStringByDecryptStr("7a322b"), String.valueOf(reverseHashMap.get(WallpaperSearchActivity$3.getFormatStringByDecryptStr("7832")))));
                break;
            }
            case 4: {
                // 1. 提取字段
                WallpaperTwoActivity$1 wallpaperTwoActivity$1 = (WallpaperTwoActivity$1) data;

                // Unlike kind 0, load and setExtendField read two different map keys, so the
                // extend field need not match the download source; a missing load key gives "null"
                // through the + "" concatenation.
                HashMap<String, Object> reverseHashMap = (HashMap<String, Object>) payload;


                // 2. 关闭弹窗
                (dialog).dismiss();

                // 3. 获取Aria下载实例
                HttpBuilderTarget target = Aria.download(wallpaperTwoActivity$1.this$0.context)
                        // 4. 设置下载链接
                        .load(reverseHashMap.get(WallpaperTwoActivity$1.getFormatStringByDecryptStr("5e18")) + "")
                        // 5. 忽略权限检查
                        .ignoreCheckPermissions()
                        // 6. 忽略文件路径占用
                        .ignoreFilePathOccupy()
                        // 7. 设置扩展字段
                        .setExtendField(String.valueOf(reverseHashMap.get(WallpaperTwoActivity$1.getFormatStringByDecryptStr("5d03020710"))));
                // 8. 设置下载路径
                target.setFilePath(StoragePaths.getExternalStoragePath() + WallpaperTwoActivity$1.getFormatStringByDecryptStr("06") + wallpaperTwoActivity$1.this$0.getString(2131820599) + WallpaperTwoActivity$1.getFormatStringByDecryptStr("06d5613a467111b7793b13191d57") + new SimpleDateFormat(WallpaperTwoActivity$1.getFormatStringByDecryptStr("611f7a5f1f5f411f")).format(new Date()) + WallpaperTwoActivity$1.getFormatStringByDecryptStr("07410116")).create();


                // 9. 初始化Snackbar提示
                Snackbar snackbar = Snackbar.make(wallpaperTwoActivity$1.this$0.binding.getRoot(), WallpaperTwoActivity$1.getFormatStringByDecryptStr("cc4d1a4b4e134170355a72274b432c7c4a1f477200605616"), 0);

                // 10. 设置操作按钮点击事件
                snackbar.setAction(WallpaperTwoActivity$1.getFormatStringByDecryptStr("cc731b774421"), new ClickDispatcher5(15, wallpaperTwoActivity$1));

                // 11. 显示Snackbar
                snackbar.show();
                break;
            }
            default: {
                // Needs data to be a SniffWebFragment and payload a String; the dialog is passed
                // on rather than dismissed here.
                SniffWebFragment.onCopyClick((SniffWebFragment) data, dialog, (String) payload, view);
            }
        }
    }

    /**
     * Parameter order puts the dialog second, ahead of data and payload, unlike the field order.
     */
    public MultiActionClickListener3(int kind, AlertDialog dialog, Object data, Object payload) {
        this.kind = kind;
        this.data = data;
        this.dialog = dialog;
        this.payload = payload;
    }
}
