/*
 * Routes calls from five callback interfaces (ExoPlayer listener events, adapter item clicks,
 * Material window-insets updates, SmartRefreshLayout load-more and an RxJava Consumer) to
 * per-screen logic. Each instance is built with a type code and a payload. invoke and onItemClick
 * switch on type to choose both the branch and the class the payload is cast to. accept,
 * onLoadMore and onApplyWindowInsets ignore type and cast the payload straight to one activity. An
 * instance only works for the interface its creator registered it with.
 */
package app.callback2;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.ph.IconMakerActivity;
import com.ralverel.ph.activity.AbbreviationActivity;
import com.ralverel.ph.activity.AbbreviationActivity$1;
import com.ralverel.ph.activity.AppManagerActivity;
import com.ralverel.ph.activity.AppSearchActivity$1;
import com.ralverel.ph.activity.AvatarDetailsActivity$1;
import com.ralverel.ph.activity.ExpressActivity;
import com.ralverel.ph.activity.IconSearchActivity;
import com.ralverel.ph.activity.PictureNineActivity;
import com.ralverel.ph.activity.StickerSearchActivity$1;
import com.ralverel.ph.activity.WallpaperOneActivity;
import com.ralverel.ph.activity.WallpaperOneActivity$1;
import com.ralverel.ph.activity.WallpaperTwoActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.fragment.IconFragment$2;

import java.util.HashMap;

public final class CallbackDispatcher2 implements ListenerSet.Event, BaseAdapter.OnItemClickListener, com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, io.reactivex.rxjava3.functions.Consumer {
    // Selects which of the wrapped callbacks this instance serves.
    public final int type;

    /**
     * Object the callback acts on. Its runtime class must match the cast in the branch that type
     * selects, for example AppManagerActivity for type 4 in onItemClick; a mismatch fails with
     * ClassCastException at call time.
     */
    public final Object payload;

    /**
     * ListenerSet calls this once for each registered Player.Listener. Type 0 treats the payload
     * as MediaMetadata and forwards it to onMediaMetadataChanged; every other type treats it as a
     * CueGroup and forwards it to onCues.
     */
    @Override
    public final void invoke(Object listener) {
        int i = this.type;
        Object object = this.payload;
        switch (i) {
            case 0:
                MediaMetadata mediaMetadata = (MediaMetadata) object;
                Player.Listener metadataListener = (Player.Listener) listener;
                metadataListener.onMediaMetadataChanged(mediaMetadata);
                break;
            default:
                CueGroup cue = (CueGroup) object;
                Player.Listener cuesListener = (Player.Listener) listener;
                cuesListener.onCues(cue);
                break;
        }
    }

    /**
     * The adapter passes the clicked view, its position and the bound item. In every branch except
     * 4 the item is a HashMap read with decoded keys; branch 4 receives a model.AppInfo. Types
     * without their own case fall to the IconFragment$2 branch.
     */
    @Override
    public final void onItemClick(View view, int position, Object data) {
        int i = this.type;
        Object object = this.payload;
        switch (i) {
            case 3:
                final AbbreviationActivity$1 abbreviationListener = (AbbreviationActivity$1) object;
                HashMap<String, Object> itemData = (HashMap<String, Object>) data;
                AbbreviationActivity abbreviationActivity = abbreviationListener.outer;
                // Copies one value of the clicked map to the primary clip and confirms with a
                // short toast. The outer activity's context supplies both the clipboard service
                // and the toast.
                ClipboardManager cm = (ClipboardManager) abbreviationActivity.context.getSystemService(AbbreviationActivity$1.decode("711218040f10130e0b"));
                cm.setPrimaryClip(ClipData.newPlainText(AbbreviationActivity$1.decode("711218040f10130e0b"), String.valueOf(itemData.get(AbbreviationActivity$1.decode("7c121115")))));
                Toast.makeText(abbreviationActivity.context, AbbreviationActivity$1.decode("f75c347570234d7305687208"), Toast.LENGTH_SHORT).show();
                break;
            case 4:
                final AppManagerActivity appManagerActivity = (AppManagerActivity) object;
                final model.AppInfo appItem = (model.AppInfo) data;
                // All handling for app items, including the position, is delegated to the
                // activity's static onUserItemClick.
                AppManagerActivity.onUserItemClick(appManagerActivity, view, appItem, position);
                break;
            case 5:
                final AppSearchActivity$1 appSearchListener = (AppSearchActivity$1) object;
                HashMap<String, Object> itemData1 = (HashMap<String, Object>) data;
                // Serialises a nested value of the item to JSON and parses it back with the
                // StringObjectMapToken5 type, which yields a map however that value was stored. A
                // missing key becomes JSON null here.
                HashMap<String, Object> appInfo = (HashMap<String, Object>) new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(itemData1.get(AppSearchActivity$1.decode("2b050a040b1f0118"))), new com.ralverel.ph.activity.StringObjectMapToken5().type);
                MaterialAlertDialogBuilder dialogBuilder0 = new MaterialAlertDialogBuilder(appSearchListener.this$0.context).setNeutralButton(AppSearchActivity$1.decode("a2472f6e6b38597c2b5e6e2d"), null).setPositiveButton(AppSearchActivity$1.decode("a35a35655306"), null);
                AlertDialog dialog0 = dialogBuilder0.create();
                dialog0.setTitle(String.valueOf(itemData1.get(AppSearchActivity$1.decode("261706021b1b1e0f"))));
                // Flag 63 is HtmlCompat.FROM_HTML_MODE_COMPACT. The Spanned result is joined into
                // a String, so only its text, not its styling, reaches the dialog.
                dialog0.setMessage(AppSearchActivity$1.decode("a35a356553065e7f2a537e1b695520") + appInfo.get(AppSearchActivity$1.decode("320118")) + AppSearchActivity$1.decode("4d") + HtmlCompat.fromHtml(String.valueOf(itemData1.get(AppSearchActivity$1.decode("26170612071016"))), 63));
                // Buttons are added with null listeners. The show listener is given the dialog and
                // both maps once the dialog is visible.
                dialog0.setOnShowListener(new com.ralverel.ph.activity.DialogShowListener4(appSearchListener, dialog0, appInfo, itemData1));
                dialog0.show();
                break;
            case 6:
                final AvatarDetailsActivity$1 avatarListener = (AvatarDetailsActivity$1) object;
                HashMap<String, Object> itemData2 = (HashMap<String, Object>) data;
                MaterialAlertDialogBuilder dialogBuilder1 = new MaterialAlertDialogBuilder(avatarListener.outer.context).setNeutralButton(AvatarDetailsActivity$1.decode("b9573f7e7b28"), null).setNegativeButton(AvatarDetailsActivity$1.decode("b84a25754316"), null).setPositiveButton(AvatarDetailsActivity$1.decode("ba790c604f2a"), null);
                AlertDialog dialog1 = dialogBuilder1.create();
                dialog1.setTitle(AvatarDetailsActivity$1.decode("ba63087f4f376c66394a4f25"));
                final String summary1 = String.valueOf(itemData2.get(AvatarDetailsActivity$1.decode("35121c")));
                dialog1.setMessage(summary1);
                // Shares DialogShowListener with the sticker branch; the last argument is 0 here
                // and 1 there.
                dialog1.setOnShowListener(new com.ralverel.ph.activity.DialogShowListener(avatarListener, dialog1, itemData2, 0));
                dialog1.show();
                break;
            case 10:
                final StickerSearchActivity$1 stickerListener = (StickerSearchActivity$1) object;
                HashMap<String, Object> itemData3 = (HashMap<String, Object>) data;
                MaterialAlertDialogBuilder dialogBuilder2 = new MaterialAlertDialogBuilder(stickerListener.outer.context).setNeutralButton(StickerSearchActivity$1.decode("91046c2d287b"), null).setNegativeButton(StickerSearchActivity$1.decode("901976261045"), null).setPositiveButton(StickerSearchActivity$1.decode("922a5f331c79"), null);
                AlertDialog dialog2 = dialogBuilder2.create();
                // The title is the name guessFileName derives from the prefix plus the item value,
                // with no content disposition or MIME type supplied. The message shows the full
                // joined string.
                String fileName = URLUtil.guessFileName(StickerSearchActivity$1.decode("1c594541460c504503414943470e0f434556560908494707") + itemData3.get(StickerSearchActivity$1.decode("04545059")), null, null);
                String message = StickerSearchActivity$1.decode("1c594541460c504503414943470e0f434556560908494707") + itemData3.get(StickerSearchActivity$1.decode("04545059"));
                dialog2.setTitle(fileName);
                dialog2.setMessage(message);
                dialog2.setOnShowListener(new com.ralverel.ph.activity.DialogShowListener(stickerListener, dialog2, itemData3, 1));
                dialog2.show();
                break;
            case 11:
                final WallpaperOneActivity$1 wallpaperListener = (WallpaperOneActivity$1) object;
                HashMap<String, Object> itemData4 = (HashMap<String, Object>) data;
                WallpaperOneActivity wallpaperActivity = wallpaperListener.outer;
                // The clicked view becomes the shared element under a fixed transition name, so
                // the next screen can animate from the tapped tile. The cast requires the
                // activity's context to be an Activity.
                final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) wallpaperActivity.context, view, WallpaperOneActivity$1.decode("593b2e32202720203b3c"));
                final Intent intent = new Intent();
                intent.setClass(wallpaperActivity, WallpaperTwoActivity.class);
                // String.valueOf turns a missing map entry into the text "null", so both extras
                // are always present.
                intent.putExtra(WallpaperOneActivity$1.decode("4f2b"), String.valueOf(itemData4.get(WallpaperOneActivity$1.decode("43323135"))));
                intent.putExtra(WallpaperOneActivity$1.decode("4430"), String.valueOf(itemData4.get(WallpaperOneActivity$1.decode("4430"))));
                wallpaperActivity.startActivity(intent, options.toBundle());
                break;
            default:
                final IconFragment$2 iconListener = (IconFragment$2) object;
                HashMap<String, Object> resultMap = (HashMap<String, Object>) data;
                // Opens IconMakerActivity from the fragment's context with two string extras taken
                // from the result map. A missing key becomes "null".
                iconListener.this$0.startActivity(new Intent(iconListener.this$0.context, IconMakerActivity.class).putExtra(IconFragment$2.decode("752c2c2938"), String.valueOf(resultMap.get(IconFragment$2.decode("6f3e3d39")))).putExtra(IconFragment$2.decode("723420"), String.valueOf(resultMap.get(IconFragment$2.decode("722a3629191d3420")))));
                break;
        }
    }

    /**
     * Nothing checks that type and payload match; that pairing is the caller's responsibility.
     */
    public CallbackDispatcher2(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * RxJava error consumer. The Throwable is handed to the activity's static handleError along
     * with the activity held in payload.
     */
    @Override
    public final void accept(Object error) {
        PictureNineActivity.handleError(((PictureNineActivity) this.payload), (Throwable) error);
    }

    /**
     * SmartRefreshLayout passes its own layout, which goes to loadMoreIcons so it can end the
     * loading state.
     */
    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout context) {
        ((IconSearchActivity) this.payload).loadMoreIcons(context);
    }

    /**
     * initialState holds the view's padding from before insets were applied. The result of
     * applyFabInsets is returned unchanged to the insets dispatcher.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, com.google.android.material.internal.ViewUtils.RelativePadding initialState) {
        return ExpressActivity.applyFabInsets(((ExpressActivity) this.payload), view, insets, initialState);
    }
}
