package handlers;

import android.content.Intent;
import android.view.View;

import com.ralverel.ph.activity.PlayerActivity;
import com.ralverel.ph.activity.RalverelListActivity;
import com.ralverel.ph.activity.RalverelListActivity$1;
import com.ralverel.ph.base.BaseAdapter;

import java.util.HashMap;

/**
 * Item click of the channel list: plays the clicked channel in the player.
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
        // target must be RalverelListActivity$1 and data the clicked row's HashMap, or the casts
        // throw.
        RalverelListActivity$1 callback = (RalverelListActivity$1) target;
        HashMap map = (HashMap) data;
        RalverelListActivity activity = callback.this$0;
        // The player reads the address, the title and the live flag from these extras.
        Intent intent = new Intent(activity.context, PlayerActivity.class);
        // String.valueOf turns a missing value into the text "null", never a null extra.
        intent.putExtra(RalverelListActivity$1.decode(""), String.valueOf(map.get(RalverelListActivity$1.decode(""))));
        intent.putExtra(RalverelListActivity$1.decode(""), String.valueOf(map.get(RalverelListActivity$1.decode(""))));
        // The third extra is always true for items from this list.
        intent.putExtra(RalverelListActivity$1.decode(""), true);
        activity.startActivity(intent);
    }
}
