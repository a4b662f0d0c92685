/*
 * Routes ExoPlayer events, track-selection candidate creation, refresh, item clicks and load-more
 * to fragment code. It uses two untyped slots whose meaning depends on the role and on kind. As an
 * event, any non-zero kind passes an Item and a string to handleText. As a Selector.Entry.Factory,
 * it turns each track of a group into a candidate. Refresh goes to HlxAppFragment for kind 3 and
 * to PanFourFragment otherwise. Clicks either send a music lookup request (kind 4) or open
 * SniffAudioFragment's item menu.
 */
package app.callback;

import android.view.View;

import com.ralverel.ph.adapter.HomeMusicAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.FragmentHlxAppBinding;
import com.ralverel.ph.databinding.FragmentPanBinding;
import com.ralverel.ph.databinding.FragmentSniffAudioBinding;
import com.ralverel.ph.databinding.FragmentVxatApkBinding;
import com.ralverel.ph.fragment.HlxAppFragment;
import com.ralverel.ph.fragment.HomeMusicCallback;
import com.ralverel.ph.fragment.HomeMusicFragment$1;
import com.ralverel.ph.fragment.PanFourFragment;
import com.ralverel.ph.fragment.SniffAudioFragment;
import com.ralverel.ph.fragment.VxatApkFragment;

import java.util.HashMap;
import java.util.List;

import app.common.AppUtils;
import app.common.Urls;
import http.RequestBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.android.exoplayer2.util.ListenerSet;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.selection.Selector;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.common.collect.ImmutableList;

/**
 * One object serves several callback roles. Kind picks the behaviour in invoke, onItemClick and
 * onRefresh, while onCreate and onLoadMore ignore it.
 */
public final class MultiFragmentListener implements ListenerSet.Event, Selector.Entry.Factory, OnRefreshListener, BaseAdapter.OnItemClickListener, OnLoadMoreListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            // Kind 0 drops the event.
            case 0:
                break;
            default:
                EventListener.Item item = (EventListener.Item) target;
                String text = (String) arg;
                ((EventListener) listener).handleText(item, text);
        }
    }

    @Override
    public final List onCreate(int index, TrackGroup request, int[] supports) {
        // In this role, target must be the selector Parameters and arg a string that is handed
        // unchanged to every candidate.
        DefaultTrackSelector.Parameters options = (DefaultTrackSelector.Parameters) target;
        String text = (String) arg;
        ImmutableList.Builder<Selector.Candidate> builder = ImmutableList.builder();

        // One candidate per track, in track order, so a group of 3 tracks yields candidates 0, 1
        // and 2, each paired with supports at the same index. The supports array needs at least
        // request.length entries, or the lookup throws ArrayIndexOutOfBoundsException.
        for (int j = 0; j < request.length; j++) {
            builder.add(new Selector.Candidate(index, request, j, options, supports[j], text));
        }
        return builder.build();
    }
    @Override
    public final void onItemClick(View view, int position, Object data) {
        final int mode = kind;
        Object second = arg;
        Object first = target;
        switch (mode) {
            // Kind 4: target is HomeMusicFragment$1, arg its HomeMusicAdapter, and data the
            // clicked row's map.
            case 4: {
                final HomeMusicFragment$1 file = (HomeMusicFragment$1) first;
                final HomeMusicAdapter adapter = (HomeMusicAdapter) second;
                HashMap item = (HashMap) data;

                // Moves the adapter's selection to the clicked row at once, before any response
                // arrives.
                adapter.setSelection(position);

                // The loading dialog is shown on the outer fragment's context before the request
                // is queued.
                AppUtils.showLoadingDialog(file.this$0.context);
                RequestBuilder request = new RequestBuilder();

                String prefix = HomeMusicFragment$1.decodeText("60706c6826796c2e6e61672b29726e742d21612d2e6e61672b312035373a726e74253b20");
                Object urls = Urls.BASE_URL;
                // The final URL is a fixed prefix, followed by a resolved path that ends with a
                // value taken from the clicked row's map.
                request.url = prefix + Urls.resolve(HomeMusicFragment$1.decodeText("67716e213a726e74253a2e2e21607b3e6165793432606d747f7b6a47466b7232782c6571736079253c712f7938776135") + item.get(HomeMusicFragment$1.decodeText("6161")));

                // The response goes to HomeMusicCallback, which receives the fragment object, the
                // row and the clicked view.
                request.build().enqueue(new HomeMusicCallback(file, item, view));
            } return;
            default:
                ((SniffAudioFragment) first).showItemMenu((FragmentSniffAudioBinding) second, view, (HashMap) data, position);
                return;
        }
    }

    public MultiFragmentListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        final int mode = kind;
        Object second = arg;
        Object first = target;
        switch (mode) {
            // Kind 3 uses HlxAppFragment's static refresh; any other kind calls refreshData on a
            // PanFourFragment with a FragmentPanBinding.
            case 3:
                HlxAppFragment.refreshData((HlxAppFragment) first, (FragmentHlxAppBinding) second, layout);
            break;
            default: ((PanFourFragment) first).refreshData((FragmentPanBinding) second, layout);
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout context) {
        ((VxatApkFragment) target).loadNextPage((FragmentVxatApkBinding) arg, context);
    }
}
