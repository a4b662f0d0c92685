/*
 * Handles a click inside a dialog by branching on a fixed action code. Codes 0, 2 and any code
 * outside 0 to 5 copy a map value to the clipboard and show a toast. Codes 1 and 5 open
 * BrowserActivity with a string built from a map value. Code 4 queues an Aria download and shows a
 * snackbar, and code 3 hands off to SearchPictureActivity. The constructor fixes the owner object,
 * the dialog and the data, and each branch casts them to the types its code expects, so the
 * creator must pair each code with matching objects. Every map-based branch dismisses the dialog
 * before acting.
 */
package com.ralverel.ph.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.ph.BrowserActivity;

import app.common.StoragePaths;
import listener.ListClickRouter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Branch selector read on each click; any value other than 0 to 5, negatives included, falls
     * to the default clipboard branch.
     */
    public final int action;
    /**
     * Owner object whose concrete class depends on action; a mismatched pairing is only detected
     * at click time, as a ClassCastException from the branch's cast.
     */
    public final Object target;

    public final AlertDialog dialog;
    /**
     * Cast to HashMap in every branch except action 3, where it must be a String; the map's key
     * and value types are unchecked by the cast.
     */
    public final Serializable data;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // 1. 提取字段
                AtlasParseActivity$4 atlasParseActivity$4 = (AtlasParseActivity$4) target;
                // String.valueOf on a missing key yields the text "null", so the clipboard then
                // receives that word instead of the call throwing.
                HashMap<String, Object> reverseHashMap = (HashMap<String, Object>) data;

                // 2. 关闭弹窗
                (dialog).dismiss();

                // 3. 获取剪贴板服务
                ClipboardManager cm = (ClipboardManager) atlasParseActivity$4.outer.context.
                        getSystemService(AtlasParseActivity$4.getFormatStringByDecryptStr("2f3c362a213e3d2025"));
                // 4. 创建ClipData对象
                ClipData mClipData = ClipData.newPlainText(AtlasParseActivity$4.getFormatStringByDecryptStr("2f3c362a213e3d2025"), String.
                        valueOf(reverseHashMap.get(AtlasParseActivity$4.getFormatStringByDecryptStr("253739"))));
                // 5. 剪贴板放入ClipData对象
                cm.setPrimaryClip(mClipData);

                // 6. Toast提示
                Toast.makeText(atlasParseActivity$4.outer.context, AtlasParseActivity$4.getFormatStringByDecryptStr("a9721a5b5e0d635d2b465c26"), Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                // 1. 提取字段
                AvatarDetailsActivity$1 avatarDetailsActivity$1 = (AvatarDetailsActivity$1) target;
                HashMap<String, Object> reverseHashMap = (HashMap<String, Object>) data;

                // 2. 关闭弹窗
                (dialog).dismiss();

                // 3. 获取上下文并启动浏览器Activity
                Context context = avatarDetailsActivity$1.outer.context;
                // The intent names BrowserActivity using the outer object's context, and the
                // activity is started from that same outer object; a missing map key puts the text
                // "null" into the extra.
                avatarDetailsActivity$1.outer.startActivity(new Intent(context, BrowserActivity.class)
                        .putExtra(AvatarDetailsActivity$1.getFormatStringByDecryptStr("291108"), String.valueOf(reverseHashMap.get(AvatarDetailsActivity$1.getFormatStringByDecryptStr("35121c")))));
                break;
            }
            case 2: {
                // 1. 提取字段
                AvatarTwoActivity$3 avatarTwoActivity$3 = (AvatarTwoActivity$3) target;
                HashMap<String, Object> reverseHashMap = (HashMap<String, Object>) data;

                // 2. 关闭弹窗
                (dialog).dismiss();

                // 3. 获取剪贴板服务
                ClipboardManager cm = (ClipboardManager) avatarTwoActivity$3.this$0.context.
                        getSystemService(AvatarTwoActivity$3.getFormatStringByDecryptStr("3d111b070c13100d08"));
                // 4. 创建ClipData对象
                ClipData mClipData = ClipData.newPlainText(AvatarTwoActivity$3.getFormatStringByDecryptStr("3d111b070c13100d08"), String.
                        valueOf(reverseHashMap.get(AvatarTwoActivity$3.getFormatStringByDecryptStr("2a02030611"))));
                // 5. 剪贴板放入ClipData对象
                cm.setPrimaryClip(mClipData);

                // 6. Toast提示
                Toast.makeText(avatarTwoActivity$3.this$0.context, AvatarTwoActivity$3.getFormatStringByDecryptStr("bb5f377673204e70066b710b"), Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {

                // Here data is a plain String, not a map, and this branch does not dismiss the
                // dialog itself; the dialog and the clicked view are passed on to startDownload.
                SearchPictureActivity activity = (SearchPictureActivity)target;
                String imageUrl =  (String)data;

                SearchPictureActivity.startDownload(activity, dialog, imageUrl, view);


                break;
            }
            case 4: {
                // 1. 提取字段
                ShortVideoTestActivity$1 shortVideoTestActivity$1 = (ShortVideoTestActivity$1) target;
                // Below, the local named target shadows the target field until the block ends,
                // which is why the owner is read from the field first. load and setExtendField
                // read the same key, and both + "" and String.valueOf turn a missing value into
                // "null". The file path joins the external storage root, fixed strings, a string
                // resource and the current time formatted by a SimpleDateFormat pattern, so two
                // clicks get distinct names only if that pattern separates their times. create()
                // then registers the task. The Snackbar duration 0 is Snackbar.LENGTH_LONG.
                HashMap<String, Object> reverseHashMap = (HashMap<String, Object>) data;

                // 2. 关闭弹窗
                (dialog).dismiss();
                // 3. 获取Aria下载实例
                HttpBuilderTarget target = Aria.download((shortVideoTestActivity$1).outer.context)
                        // 4. 设置下载链接
                        .load(reverseHashMap.get(ShortVideoTestActivity$1.getFormatStringByDecryptStr("386d63")) + "")
                        // 5. 忽略权限检查
                        .ignoreCheckPermissions()
                        // 6. 忽略文件路径占用
                        .ignoreFilePathOccupy()
                        // 7. 设置扩展字段（链接）
                        .setExtendField(String.valueOf(reverseHashMap.get(ShortVideoTestActivity$1.getFormatStringByDecryptStr("386d63"))));
                // 8. 设置下载路径
                target.setFilePath(StoragePaths.getExternalStoragePath() + ShortVideoTestActivity$1.getFormatStringByDecryptStr("7e") + shortVideoTestActivity$1.outer.getString(2131820599) + ShortVideoTestActivity$1.getFormatStringByDecryptStr("7ea3174c300767c10f4d656f6b21") + new SimpleDateFormat(ShortVideoTestActivity$1.getFormatStringByDecryptStr("19690c2969293769")).format(new Date()) + ShortVideoTestActivity$1.getFormatStringByDecryptStr("7f377760")).create();

                // 9. 初始化Snackbar提示
                Snackbar snackbar = Snackbar.make(shortVideoTestActivity$1.outer.binding.getRoot(), ShortVideoTestActivity$1.getFormatStringByDecryptStr("b43b6c3d38653706432c04513d355a0a3c69310476162060"), 0);
                // 10. 锚点到FAB按钮
                snackbar.setAnchorView(shortVideoTestActivity$1.outer.binding.fab);
                // 11. 设置操作按钮点击事件
                snackbar.setAction(ShortVideoTestActivity$1.getFormatStringByDecryptStr("b4056d013257"), new ListClickRouter(11, shortVideoTestActivity$1));
                // 12. 显示Snackbar
                snackbar.show();
                break;
            }
            case 5: {
                // 1. 提取字段
                StickerSearchActivity$1 stickerSearchActivity$1 = (StickerSearchActivity$1) target;
                HashMap<String, Object> reverseHashMap = (HashMap<String, Object>) data;

                // 2. 关闭弹窗
                (dialog).dismiss();

                // 3. 获取上下文并启动浏览器Activity
                Context context = stickerSearchActivity$1.outer.context;
                // The extra is a fixed prefix string concatenated with the raw map value, so a
                // missing key yields the prefix followed by "null".
                stickerSearchActivity$1.outer.startActivity(new Intent(context, BrowserActivity.class)
                        .putExtra(StickerSearchActivity$1.getFormatStringByDecryptStr("01425b"), StickerSearchActivity$1.getFormatStringByDecryptStr("1c594541460c504503414943470e0f434556560908494707") + reverseHashMap.get(StickerSearchActivity$1.getFormatStringByDecryptStr("04545059"))));
                break;
            }
            default: {
                // 1. 提取字段
                WallpaperTwoActivity$3 wallpaperTwoActivity$3 = (WallpaperTwoActivity$3) target;
                // Reached for action 6 and any other value outside 0 to 5; it follows the same
                // clipboard flow as actions 0 and 2 with its own keys and message.
                HashMap<String, Object> reverseHashMap = (HashMap<String, Object>) data;

                // 2. 关闭弹窗
                (dialog).dismiss();

                // 3. 获取剪贴板服务
                ClipboardManager cm = (ClipboardManager) wallpaperTwoActivity$3.this$0.context.
                        getSystemService(WallpaperTwoActivity$3.getFormatStringByDecryptStr("5418120e051a190401"));
                // 4. 创建ClipData对象
                ClipData mClipData = ClipData.newPlainText(WallpaperTwoActivity$3.getFormatStringByDecryptStr("5418120e051a190401"), String.
                        valueOf(reverseHashMap.get(WallpaperTwoActivity$3.getFormatStringByDecryptStr("5e131d"))));
                // 5. 剪贴板放入ClipData对象
                cm.setPrimaryClip(mClipData);

                // 6. Toast提示
                Toast.makeText(wallpaperTwoActivity$3.this$0.context, WallpaperTwoActivity$3.getFormatStringByDecryptStr("d2563e7f7a2947790f627802"), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }


    /**
     * Parameter order (target, dialog, data, action) differs from field order, with the action
     * code passed last.
     */
    public ActionClickListener3(Object target, AlertDialog dialog, Serializable data, int action) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
        this.data = data;
    }
}
