/*
 * Opens AvatarDetailsActivity for a clicked avatar list entry: the target callback leads to the
 * owning AvatarFragment, whose context builds the intent and which starts the activity.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.ralverel.ph.activity.AvatarDetailsActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.fragment.AvatarFragment;
import com.ralverel.ph.fragment.AvatarFragment$2;

import java.util.HashMap;

/**
 * Item click of the avatar list: opens the clicked album, whose address and title the details
 * screen reads from the intent.
 */
public final class ItemClickHandler implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        // The target must be the fragment's AvatarFragment$2 callback and the data a HashMap, or
        // the casts throw.
        AvatarFragment$2 callback = (AvatarFragment$2) target;
        HashMap map = (HashMap) data;
        AvatarFragment fragment = callback.owner;
        Intent intent = new Intent(fragment.context, AvatarDetailsActivity.class);
        // Each extra is the entry's value as text, so a key absent from the map sends the string
        // "null" instead of leaving the extra out.
        intent.putExtra(AvatarFragment$2.decryptString(""), String.valueOf(map.get(AvatarFragment$2.decryptString(""))));
        intent.putExtra(AvatarFragment$2.decryptString(""), String.valueOf(map.get(AvatarFragment$2.decryptString(""))));
        fragment.startActivity(intent);
    }
}
