/*
 * Refresh-layout listener whose pull-to-refresh event is routed by index to one of two fragment
 * types. Its load-more event always goes to a third type, whatever the index. Each call casts the
 * stored fragment and binding to that handler's types, so an instance works only for the event
 * whose casts its objects satisfy.
 */
package app.ui.listener;

import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentIconBinding;
import com.ralverel.ph.databinding.FragmentPanBinding;
import com.ralverel.ph.databinding.FragmentWallBinding;
import com.ralverel.ph.fragment.IconFragment;
import com.ralverel.ph.fragment.PanOneFragment;
import com.ralverel.ph.fragment.WallFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshBinder implements OnRefreshListener, OnLoadMoreListener {
  // Picks which fragment's refresh handler runs.
  public final int index;
  public final BaseFragment fragment;
  public final ViewBinding binding;

  public RefreshBinder(BaseFragment fragment, ViewBinding binding, int index) {
      this.index = index;
      this.fragment = fragment;
      this.binding = binding;
  }

  @Override
  public final void onRefresh(RefreshLayout layout) {
      switch(this.index) {
      case 0:
          ((IconFragment)this.fragment).refreshFirstPage((FragmentIconBinding)this.binding, layout);
          return;
      // Any index other than 0, including negative values, reloads the first page through the pan
      // fragment.
      default:
          ((PanOneFragment)this.fragment).reloadFirstPage((FragmentPanBinding)this.binding, layout);
          return;
      }
  }

  @Override
  public final void onLoadMore(RefreshLayout context) {
      // The index is ignored here; the fragment must be a WallFragment with a matching binding.
      BaseFragment fragment = this.fragment;
      ((WallFragment)fragment).doLoadMore((FragmentWallBinding)this.binding, context);
  }
}
