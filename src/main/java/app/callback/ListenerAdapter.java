/*
 * Routes ExoPlayer listener events, list item clicks and load-more requests to fragment code. It
 * uses two untyped slots, target and arg, whose real types depend on kind and the role being
 * played. As an event, any non-zero kind hands an Item and an EventPayload to the listener's
 * handle. On click, kind 2 builds an info dialog for a PanOneFragment file row. Other kinds open
 * SniffImageFragment's action dialog instead.
 */
package app.callback;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.FragmentSniffImageBinding;
import com.ralverel.ph.databinding.FragmentWallBinding;
import com.ralverel.ph.fragment.PanOneFragment;
import com.ralverel.ph.fragment.PanOneFragment$2;
import com.ralverel.ph.fragment.SniffImageFragment;
import com.ralverel.ph.fragment.StickerFragment;

import java.util.HashMap;

import app.common.AppUtils;
import listener.DialogOnShowRouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.android.exoplayer2.util.ListenerSet;
import app.payload.EventPayload;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * One class that plays several callback roles. Kind picks the behaviour in invoke and onItemClick,
 * while onLoadMore ignores kind.
 */
public final class ListenerAdapter implements ListenerSet.Event, BaseAdapter.OnItemClickListener, OnLoadMoreListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            // Kind 0 drops the event without touching the listener.
            case 0:
                break;
            default:
                // For this role, target must be the Item and arg the EventPayload, or the casts
                // throw.
                EventListener.Item item = (EventListener.Item) target;
                EventPayload payload = (EventPayload) arg;

                ((EventListener) listener).handle(item, payload);

                int value = payload.value;
        }
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        final int mode = kind;
        Object second = arg;
        Object first = target;
        switch (mode) {
            // Kind 2: target is the PanOneFragment$2 object, arg a URL string, and data the
            // clicked row's map.
            case 2:{
                PanOneFragment$2 file = (PanOneFragment$2) first;
                String url = (String) second;
                PanOneFragment fragment = file.outer;
                HashMap fileInfo = (HashMap) data;
                // Both buttons get a null listener, so either one just dismisses the dialog.
                final AlertDialog.Builder builder = new MaterialAlertDialogBuilder(fragment.context).setNeutralButton(PanOneFragment$2.decryptText("f12149080d5e"), null).setPositiveButton(PanOneFragment$2.decryptText("f20f7a16395c"), null);
                final AlertDialog dialog = builder.create();
                // Flag 63 is HtmlCompat's compact mode; the title is one field of the row map,
                // rendered as HTML.
                dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(fileInfo.get(PanOneFragment$2.decryptText("7a6f6c68"))), 63));
                StringBuilder debugInfo = new StringBuilder();
                // The message opens with the same text that is used below as the inner start
                // marker.
                debugInfo.append(PanOneFragment$2.decryptText("28343b6db635722b3f6d323f500c3c56"));
                FragmentActivity activity = fragment.context;
                FragmentActivity hostActivity = fragment.context;

                // Two nested cuts narrow the URL: first to the text between an outer pair of
                // markers, then to the part between an inner pair, which is appended to the
                // message.
                String debugVersion = AppUtils.substringBetween(url, PanOneFragment$2.decryptText("28386d7f36236f6d72602e7f2373667d6a6f69282e6c617a716b7a367c"), PanOneFragment$2.decryptText("28732b6d7f28"));
                String debugTile = AppUtils.substringBetween(debugVersion, PanOneFragment$2.decryptText("28343b6db635722b3f6d323f500c3c56"), PanOneFragment$2.decryptText("28343b6dba3c5303356038194c35187d"));
                debugInfo.append(debugTile);
                dialog.setMessage(HtmlCompat.fromHtml(debugInfo.toString(), 63));
                // The show listener is set before show() so it runs once the dialog appears; it
                // gets the owning object, the dialog and mode 2.
                dialog.setOnShowListener(new DialogOnShowRouter(file, dialog, 2));
                dialog.show();
            }
            return;
            default:
                // Other kinds: target is the SniffImageFragment and arg its binding; the view, row
                // map and position pass through unchanged.
                SniffImageFragment.callShowActionDialog((SniffImageFragment) first, (FragmentSniffImageBinding) second, view, (HashMap) data, position);
                return;
        }
    }
    /**
     * Kind, target and arg are fixed here; each callback casts target and arg to the types its
     * role and kind expect.
     */
    public ListenerAdapter(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onLoadMore(RefreshLayout context) {
        // Ignores kind, so this role works only with a StickerFragment target and a
        // FragmentWallBinding arg; any other pair fails the cast.
        StickerFragment.onLoadMore((StickerFragment) target, (FragmentWallBinding) arg, context);
    }
}
