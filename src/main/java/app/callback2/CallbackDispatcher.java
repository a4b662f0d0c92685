/*
 * Adapts one object to six listener interfaces so that a single class can serve many call sites.
 * Each instance pairs an integer id with a target object, and each callback casts that target to
 * the type its branch or interface expects before forwarding to it. Only invoke and onItemClick
 * branch on dispatchId; the other four callbacks ignore it. A mismatched id and target fails with
 * ClassCastException at the first cast, so each constructor call must pair them correctly.
 */
package app.callback2;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.palette.graphics.Palette;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralverel.ph.PanActivity;
import com.ralverel.ph.activity.AppManagerActivity;
import com.ralverel.ph.activity.AppManagerActivity$2;
import com.ralverel.ph.activity.AtlasParseActivity;
import com.ralverel.ph.activity.HistoryActivity;
import com.ralverel.ph.activity.HistoryActivity$2;
import com.ralverel.ph.activity.RalverelVideoActivity;
import com.ralverel.ph.activity.StickerSearchActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemHistoryBinding;
import com.ralverel.ph.fragment.HomeOneFragment;
import com.ralverel.ph.fragment.VxatApkFragment$2;
import com.ralverel.ph.fragment.ApkDialogCallback;

import app.common.AppUtils;
import events.EventListener;
import http.RequestBuilder;
import model.AppInfo;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;

// One callback object shared by many call sites; dispatchId selects which behavior runs for the given target.
public final class CallbackDispatcher implements
    ListenerSet.Event,
    TabLayoutMediator.TabConfigurationStrategy,
    ViewUtils.OnApplyWindowInsetsListener,
    Palette.PaletteAsyncListener,
    OnLoadMoreListener,
    BaseAdapter.OnItemClickListener {

    /**
     * Chooses the branch in invoke (0, 1 or other) and in onItemClick (4, 6, 7, 10 or other); any
     * unlisted value takes the default branch.
     */
    public final int dispatchId;
    /**
     * The receiver for every forwarded call; its runtime type must match whatever branch or
     * interface is being invoked.
     */
    public final Object target;

    public CallbackDispatcher(int dispatchId, Object target) {
        this.dispatchId = dispatchId;
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        // Ids 0 and 1 expect target to be a PlaybackInfo or PlayerWrapper and
        // listener to be a Player.Listener; any other id casts listener to EventListener.
        switch (dispatchId) {
            case 0: {
                PlaybackInfo evt = (PlaybackInfo) target;
                Player.Listener l = (Player.Listener) listener;
                // Forwards the playback parameters carried by the target rather than reading them
                // from the player.
                l.onPlaybackParametersChanged(evt.playbackParameters);
                break;
            }
            case 1: {
                PlayerWrapper evt = (PlayerWrapper) target;
                Player.Listener l = (Player.Listener) listener;
                l.onAvailableCommandsChanged(evt.availableCommands);
                break;
            }
            default: {
                // Only checks that the listener is not null.
                EventListener e = (EventListener) listener;
                e.getClass();
                break;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding relativePadding) {
        // Delegates to a static helper on the activity, so the returned insets are whatever that
        // helper produces.
        return AtlasParseActivity.applyInsets((AtlasParseActivity) target, v, insets, relativePadding);
    }

    /**
     * Uses the palette's muted swatch as the card colour, falling back to half-transparent black
     * (ARGB alpha 0x80) when no muted swatch exists.
     */
    @Override
    public final void onGenerated(Palette palette) {
        ((ItemHistoryBinding) target).layout.setCardBackgroundColor(palette.getMutedColor(0x80000000));
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // TabLayoutMediator calls this once per page while it builds the tabs, so the static
        // method runs for each tab position and not on a user's tab change.
        PanActivity.onTabSelected((PanActivity) target, tab, position);
    }

    @Override
    public final void onLoadMore(RefreshLayout context) {
        ((StickerSearchActivity) target).onLoadMore(context);
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        switch (dispatchId) {
            case 4: {
                // The clicked AppInfo and its position go to the dialog helper together with the
                // activity held inside the target.
                AppManagerActivity$2 evt = (AppManagerActivity$2) target;
                AppInfo info = (AppInfo) item;
                AppManagerActivity.showChoiceDialog(evt.this$0, info, position);
                break;
            }
            case 6: {
                HistoryActivity$2 evt = (HistoryActivity$2) target;
                String key = HistoryActivity$2.decryptString("ca492678481a475733707424");
                HistoryActivity activity = evt.activity;
                // Reads the row from the activity's own list by position instead of using the item
                // argument, so the list must still hold that index; a missing key becomes the
                // string "null" before trim.
                String value = String.valueOf(((HashMap) activity.listmap.get(position))
                        .get(HistoryActivity$2.decryptString("491b"))).trim();
                AppUtils.showMessageDialog(activity, key, value);
                break;
            }
            case 7: {
                RalverelVideoActivity.onVideoItemClick((RalverelVideoActivity) target, view, (HashMap) item, position);
                break;
            }
            case 10: {
                ((HomeOneFragment) target).handleItemClick(view, (HashMap) item, position);
                break;
            }
            // Catches every id other than 4, 6, 7 and 10, so all such ids must be paired with a
            // VxatApkFragment$2 target.
            default: {
                VxatApkFragment$2 evt = (VxatApkFragment$2) target;
                HashMap map = (HashMap) item;
                // The loading dialog is shown before the request is queued; ApkDialogCallback
                // receives the same row map.
                AppUtils.showLoadingDialog(evt.outer.context);
                RequestBuilder builder = new RequestBuilder();
                // String.valueOf turns a missing URL entry into the literal "null" instead of a
                // null reference.
                builder.url = String.valueOf(map.get(VxatApkFragment$2.stringDecrypt("11475e")));
                // enqueue returns at once, and the response is delivered later to
                // ApkDialogCallback.
                builder.build().enqueue(new ApkDialogCallback(evt, map));
                break;
            }
        }
    }
}
