package callback;

import android.view.View;

import com.ralverel.ph.activity.MovieDetailsActivity;
import com.ralverel.ph.base.BaseAdapter;

import java.util.HashMap;

/**
 * Item click of a screen's list, handed to the screen picked by kind.
 */
public final class ItemClickRouter implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        // target must be a MovieDetailsActivity and data a HashMap; the clicked view and position
        // are passed on with the row.
        MovieDetailsActivity.showItemDialog((MovieDetailsActivity) target, view, (HashMap) data, position);
    }
}
