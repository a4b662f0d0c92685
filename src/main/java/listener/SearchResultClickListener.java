/*
 * Handles a click on a search result entry, using an owner, an extra argument and a serializable
 * item that together describe the result. For some codes it forwards them to a screen handler. For
 * others it acts inline after dismissing the dialog, either copying a value from the item's map to
 * the clipboard with a toast or opening the in-app browser with a value taken from the map.
 */
package listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.activity.MusicSearchCallback;
import com.ralverel.ph.activity.MusicSearchActivity;
import com.ralverel.ph.activity.ShortVideoTestActivity;
import com.ralverel.ph.activity.StickerSearchActivity;
import com.ralverel.ph.activity.StickerSearchActivity$2;
import com.ralverel.ph.activity.WallpaperSearchActivity;
import com.ralverel.ph.activity.WallpaperSearchActivity$1;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 通用搜索结果项点击处理器，根据 kind 分发到对应作用域的点击方法。
 */
public final class SearchResultClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object arg;
    /**
     * Serializable payload: a String for code 0 and a HashMap for every other code.
     */
    public final Serializable data;

    /**
     * Kind comes last here, unlike the listeners that take it first.
     */
    public SearchResultClickListener(Object owner, Object arg, Serializable data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BrowserActivity.onUrlSelected((BrowserActivity) owner, (AlertDialog) arg, (String) data, view);
                break;
            case 1: {
                MusicSearchCallback callback = (MusicSearchCallback) owner;
                HashMap map = (HashMap) arg;
                HashMap item = (HashMap) data;
                // Code 1 reads one entry from arg's map and converts it with String.valueOf, so a
                // missing key yields the text null instead of throwing. It then passes that text
                // with the whole item to the song handler through the callback's owner.
                MusicSearchActivity.onSongSelected(callback.owner,
                        String.valueOf(map.get(MusicSearchCallback.stringDecrypt("0c72717e7f"))), item);
                break;
            }
            case 2:
                ShortVideoTestActivity.openInBrowser((ShortVideoTestActivity) owner, (AlertDialog) arg, (HashMap) data, view);
                break;
            case 3: {
                // 关闭对话框并复制内容到剪贴板
                StickerSearchActivity$2 callback = (StickerSearchActivity$2) owner;
                AlertDialog dialog = (AlertDialog) arg;
                HashMap map = (HashMap) data;
                // The dialog is closed before the clipboard write, so it is already gone even if a
                // later step throws.
                dialog.dismiss();
                StickerSearchActivity activity = callback.outer;
                ((ClipboardManager) activity.context.getSystemService(StickerSearchActivity$2.decode("152d273b302f2c3134")))
                        .setPrimaryClip(ClipData.newPlainText(StickerSearchActivity$2.decode("152d273b302f2c3134"),
                                StickerSearchActivity$2.decode("1e3e2226216b372264262e24206968242231316e6f2e2060")
                                        + map.get(StickerSearchActivity$2.decode("0633373e"))));
                Toast.makeText(activity.context, StickerSearchActivity$2.decode("93630b4a4f1c724c3a574d37"), Toast.LENGTH_SHORT)
                        .show();
                break;
            }
            default: {
                // 关闭对话框并在浏览器中打开
                WallpaperSearchActivity$1 callback = (WallpaperSearchActivity$1) owner;
                AlertDialog dialog = (AlertDialog) arg;
                HashMap map = (HashMap) data;
                dialog.dismiss();
                WallpaperSearchActivity activity = callback.outer;
                Context context = activity.context;
                // The browser screen receives one string extra built from the map with
                // String.valueOf, so an absent entry still launches it with the text null.
                activity.startActivity(new Intent(context, BrowserActivity.class)
                        .putExtra(WallpaperSearchActivity$1.decode("2b253c"),
                                String.valueOf(map.get(WallpaperSearchActivity$1.decode("2925")))));
                break;
            }
        }
    }
}
