/*
 * Load-more callback that sends the request to one of two fragments, chosen by kind. Kind 1 calls
 * HlxAppFragment's static loader. Any other kind calls loadMoreData on a PanFourFragment instance.
 * Target holds the fragment and arg holds its view binding. Both are cast only when the callback
 * runs, so they must match the chosen kind.
 */
package app.callback;

import com.ralverel.ph.databinding.FragmentHlxAppBinding;
import com.ralverel.ph.databinding.FragmentPanBinding;
import com.ralverel.ph.fragment.HlxAppFragment;
import com.ralverel.ph.fragment.PanFourFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.android.exoplayer2.util.ListenerSet;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class FragmentDispatcher implements ListenerSet.Event, OnLoadMoreListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    @Override
    public final void invoke(Object listener) {
        // This event needs no handling here.
    }

    public FragmentDispatcher(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onLoadMore(RefreshLayout context) {
        final int mode = kind;
        Object binding = arg;
        Object fragment = target;
        switch (mode) {
            // A target or arg of the wrong type throws ClassCastException here, not at
            // construction.
            case 1:
                HlxAppFragment.loadMoreData((HlxAppFragment) fragment, (FragmentHlxAppBinding) binding, context);
                break;
            default:
                ((PanFourFragment) fragment).loadMoreData((FragmentPanBinding) binding, context);
                break;
        }
    }
}
