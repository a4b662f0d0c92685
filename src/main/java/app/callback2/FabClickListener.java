/*
 * One object serves ten unrelated callback interfaces. Each callback casts the stored target to
 * the type it needs and usually hands off to a static helper on that type. Only invoke and
 * onItemClick read kind to choose a branch; the other callbacks ignore it. The code that creates
 * the object must match the target type to the interface it registers the object under, or the
 * cast throws ClassCastException when the callback fires.
 */
package app.callback2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.palette.graphics.Palette;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.activity.AppManagerActivity;
import com.ralverel.ph.activity.DialogShowListener3;
import com.ralverel.ph.activity.IconSearchActivity;
import com.ralverel.ph.activity.LanzouActivity;
import com.ralverel.ph.activity.PictureColorActivity;
import com.ralverel.ph.activity.QqBindActivity;
import com.ralverel.ph.activity.SgameInfoActivity$1;
import com.ralverel.ph.activity.ShortVideoTestActivity$1;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemHotToolBinding;
import com.ralverel.ph.fragment.WallFragment$4;

import analytics.AnalyticsEventListener;
import app.codec.CodecList;
import model.AppInfo;
import input.ItemHolder;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.HashMap;
import java.util.Objects;

public final class FabClickListener implements ListenerSet.Event, Consumer, CodecList.Scorer, AccessibilityManagerCompat.TouchExplorationStateChangeListener, BaseAdapter.OnItemClickListener, OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback, ViewUtils.OnApplyWindowInsetsListener, Palette.PaletteAsyncListener {
    /**
     * Read only by invoke (0 against any other value) and by onItemClick (5, 10, 11 against any
     * other value).
     */
    public final int kind;
    /**
     * The context object for every callback, for example a PlaybackInfo for invoke kind 0 or an
     * ItemHolder for touch exploration. It is never reassigned.
     */
    public final Object target;

    @Override
    public final void invoke(Object o) {
        int variant = this.kind;
        Object self = this.target;
        switch (variant) {
            case 0: {
                // Kind 0 gives each Player.Listener the tracks held in the playback info's track
                // selector result.
                PlaybackInfo evt = (PlaybackInfo) self;
                ((Player.Listener) o).onTracksChanged(evt.trackSelectorResult.tracks);
                return;
            }
            default: {
                // Any other kind passes the stored analytics event to each AnalyticsEventListener
                // unchanged.
                AnalyticsEventListener.Event evt = (AnalyticsEventListener.Event) self;
                ((AnalyticsEventListener) o).onEvent(evt);
                return;
            }
        }
    }


    @Override
    public final void onGenerated(Palette palette) {
        MaterialCardView materialCardView = ((ItemHotToolBinding) this.target).layout;
        // A null palette throws here, before the card color is touched.
        Objects.requireNonNull(palette);
        // Integer.MIN_VALUE is returned when the palette has no muted swatch.
        materialCardView.setCardBackgroundColor(palette.getMutedColor(Integer.MIN_VALUE));
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        ItemHolder holder = (ItemHolder) this.target;
        // Holders without an edit text are left alone.
        if (holder.editText == null) {
            return;
        }
        // Only a field whose input type is 0 (no text input) has its container changed.
        if (holder.editText.getInputType() != 0) {
            return;
        }
        // Touch exploration on gives 2 (IMPORTANT_FOR_ACCESSIBILITY_NO), and off gives 1 (YES).
        int mode = enabled ? 2 : 1;
        ViewCompat.setImportantForAccessibility(holder.container, mode);
    }

    @Override
    public final int rank(Object value) {
        // The target is the format to test. The value being ranked is a codec info.
        Format self = (Format) this.target;
        MediaCodecInfo matchIt = (MediaCodecInfo) value;
        try {
            // Supported ranks 1 and unsupported ranks 0.
            return matchIt.isFormatSupported(self) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException ignored) {
            // A failed decoder query ranks -1, below an unsupported codec.
            return -1;
        }
    }


    @Override
    public final void onItemClick(View v, int i, Object t) {
        int variant = this.kind;
        Object self = this.target;
        switch (variant) {
            case 5: {
                // Kind 5 passes the AppInfo before the position, which is the reverse of the
                // callback's argument order.
                AppManagerActivity.onUserItemClickAlt((AppManagerActivity) self, v, (AppInfo) t, i);
                return;
            }
            case 10: {
                SgameInfoActivity$1 sgameCallback = (SgameInfoActivity$1) self;
                HashMap map = (HashMap) t;
                // The extra value is a fixed prefix, then the map's numeric entry rounded to an
                // int, then a suffix; for example, 12.6 gives 13. If that entry is missing,
                // String.valueOf gives "null", which makes parseDouble throw
                // NumberFormatException.
                sgameCallback.outer.startActivity(new Intent(sgameCallback.outer.context, BrowserActivity.class).putExtra(SgameInfoActivity$1.decryptString("540c15"), SgameInfoActivity$1.decryptString("49170b0f08421e0b430d0703404218160f014246064a4d0f070d091d575d0a091b4e49494954090a0d0c0d124d0f070d091d574c061c161412010c0a1a1e030e48") + ((int) Math.round(Double.parseDouble(String.valueOf(map.get(SgameInfoActivity$1.decryptString("4400040703")))))) + SgameInfoActivity$1.decryptString("0f4f111c")));
                return;
            }
            case 11: {
                ShortVideoTestActivity$1 videoCallback = (ShortVideoTestActivity$1) self;
                HashMap map = (HashMap) t;
                // The three buttons have no click listeners when the dialog is built. The show
                // listener receives the callback, the dialog, the map and mode 1.
                AlertDialog dialog = new MaterialAlertDialogBuilder(videoCallback.outer.context).setNeutralButton(ShortVideoTestActivity$1.decryptString("b42840010457"), null).setNegativeButton(ShortVideoTestActivity$1.decryptString("b5355a0a3c69"), null).setPositiveButton(ShortVideoTestActivity$1.decryptString("b706731f3055"), null).create();
                dialog.setTitle(ShortVideoTestActivity$1.decryptString("b71c7700304813194635305a"));
                dialog.setMessage(String.valueOf(map.get(ShortVideoTestActivity$1.decryptString("386d63"))));
                dialog.setOnShowListener(new DialogShowListener3(videoCallback, dialog, map, 1));
                dialog.show();
                return;
            }
            // Any kind other than 5, 10 or 11 treats the target as a WallFragment$4 and the item
            // as a map.
            default: {
                WallFragment$4 wallCallback = (WallFragment$4) self;
                HashMap map = (HashMap) t;
                AlertDialog dialog = new MaterialAlertDialogBuilder(wallCallback.outer.context).setNeutralButton(WallFragment$4.decrypt("9f5931707526"), null).setNegativeButton(WallFragment$4.decrypt("9e442b7b4d18"), null).setPositiveButton(WallFragment$4.decrypt("9c77026e4124"), null).create();
                // The same map entry supplies the title, through URLUtil.guessFileName with no
                // content disposition or MIME type, and the full message text.
                dialog.setTitle(URLUtil.guessFileName(String.valueOf(map.get(WallFragment$4.decrypt("131c12"))), null, null));
                dialog.setMessage(String.valueOf(map.get(WallFragment$4.decrypt("131c12"))));
                // Mode 2 separates this branch from the short video branch, which uses the same
                // show listener class with mode 1.
                dialog.setOnShowListener(new DialogShowListener3(wallCallback, dialog, map, 2));
                dialog.show();
                return;
            }
        }
    }

    /**
     * The kind and target must match the interface the object is registered under, because nothing
     * is checked until a callback fires.
     */
    public FabClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object t) {
        // The result is cast to Uri, so a null result reaches the activity as null.
        PictureColorActivity.onPictureSelected((PictureColorActivity) this.target, (Uri) t);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        LanzouActivity.onTabSelectedAction((LanzouActivity) this.target, tab, i);
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        ((IconSearchActivity) this.target).searchIcons(smartRefreshLayout);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        return QqBindActivity.dispatchApplyWindowInsets((QqBindActivity) this.target, view, windowInsetsCompat, relativePadding);
    }

    @Override
    public final void accept(Object obj) {
        // The target is the exception to report. Each call receives one dispatcher, so the same
        // error goes to every dispatcher the consumer is applied to.
        Exception exc = (Exception) this.target;
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionManagerError(exc);
    }
}
