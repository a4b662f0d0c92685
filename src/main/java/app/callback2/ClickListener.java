package app.callback2;

import android.view.View;

import com.ralverel.ph.base.BaseAdapter;

/**
 * Item click listener for callers that only need the clicked view and its position.
 */
public abstract class ClickListener implements BaseAdapter.OnItemClickListener {
    public abstract void onItemClick(View view, int position);

    @Override
    public final void onItemClick(View view, int position, Object data) {
        onItemClick(view, position);
    }
}
