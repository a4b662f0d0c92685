package listeners;

import android.view.View;

import com.ralverel.ph.activity.SgameImageActivity;
import com.ralverel.ph.activity.SgameImageActivity$2;
import com.ralverel.ph.base.BaseAdapter;

import java.util.HashMap;

/**
 * Item click of the query list: loads the images of the clicked entry into the owner screen, the
 * way the callback loads those of the first entry.
 */
public final class QueryItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public QueryItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        // target must be the SgameImageActivity$2 callback and data the clicked row's HashMap; any
        // other type makes these casts throw ClassCastException.
        SgameImageActivity$2 callback = (SgameImageActivity$2) target;
        HashMap map = (HashMap) data;
        // The entry's value goes through String.valueOf, so a missing key gives the text "null"
        // instead of throwing.
        SgameImageActivity.accessGetImage(callback.outer, SgameImageActivity$2.decryptString("") + String.valueOf(map.get(SgameImageActivity$2.decryptString(""))).replace(SgameImageActivity$2.decryptString(""), "") + SgameImageActivity$2.decryptString(""));
    }
}
