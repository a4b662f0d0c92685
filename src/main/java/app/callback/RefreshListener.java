package app.callback;

import android.view.View;

import com.ralverel.ph.activity.SgameImageActivity;
import com.ralverel.ph.adapter.HomeMusicSearchAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.FragmentAppListBinding;
import com.ralverel.ph.databinding.FragmentWallBinding;
import com.ralverel.ph.fragment.AppListFragment;
import com.ralverel.ph.fragment.StickerFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh and item-click listener of several lists; kind picks the list, and target and
 * arg must be what that kind expects.
 */
public final class RefreshListener implements OnRefreshListener, BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Nothing checks that target and arg fit the kind; a mismatch throws ClassCastException only
     * when the listener fires.
     */
    public RefreshListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        // Kind 1 reloads the app list, kind 2 the skin images of the url in arg; every other kind
        // reloads the sticker list.
        switch (kind) {
            case 1:
                AppListFragment.refresh((AppListFragment) target, (FragmentAppListBinding) arg, layout);
                return;
            case 2:
                // arg is the url as a String; a null arg passes the cast.
                SgameImageActivity.accessRefreshImages((SgameImageActivity) target, (String) arg, layout);
                return;
            default:
                StickerFragment.onRefreshStickers((StickerFragment) target, (FragmentWallBinding) arg, layout);
                return;
        }
    }

    /**
     * kind is not checked here, so any instance used as an item listener needs a
     * HomeMusicSearchAdapter in arg.
     */
    @Override
    public final void onItemClick(View view, int position, Object data) {
        // Only kind 4 is an item listener: arg is the music search list, whose clicked row is
        // marked as the selected one.
        ((HomeMusicSearchAdapter) arg).setSelection(position);
    }
}
