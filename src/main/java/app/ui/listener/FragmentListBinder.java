/*
 * Load-more listener that forwards a refresh layout's load-more event to one of three fragment
 * types, chosen by the stored index. The stored fragment and binding are cast to the types the
 * chosen branch expects. The index must therefore match the objects passed in, or the cast throws
 * ClassCastException.
 */
package app.ui.listener;

import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentAppListBinding;
import com.ralverel.ph.databinding.FragmentMovieBinding;
import com.ralverel.ph.databinding.FragmentRalverelVideoBinding;
import com.ralverel.ph.fragment.AppListFragment;
import com.ralverel.ph.fragment.MovieFragment;
import com.ralverel.ph.fragment.RalverelVideoFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class FragmentListBinder implements OnLoadMoreListener {
  // Picks which fragment's handler runs.
  public final int index;
  public final BaseFragment fragment;
  public final ViewBinding binding;

  public FragmentListBinder(BaseFragment fragment, ViewBinding binding, int index) {
      this.index = index;
      this.fragment = fragment;
      this.binding = binding;
  }

  @Override
  public final void onLoadMore(RefreshLayout ctx) {
      switch(this.index) {
      case 0:
          BaseFragment appListFragment = this.fragment;
          // Index 0 goes through a static helper that takes the fragment, its binding and the
          // layout.
          AppListFragment.loadMore((AppListFragment)appListFragment, (FragmentAppListBinding)this.binding, ctx);
          return;
      case 1:
          BaseFragment movieFragment = this.fragment;
          ((MovieFragment)movieFragment).loadMoreData((FragmentMovieBinding)this.binding);
          return;
      // Any other index, including negative values, goes to the third fragment type.
      default:
          BaseFragment videoFragment = this.fragment;
          ((RalverelVideoFragment)videoFragment).loadNextPage((FragmentRalverelVideoBinding)this.binding, ctx);
          return;
      }
  }
}
