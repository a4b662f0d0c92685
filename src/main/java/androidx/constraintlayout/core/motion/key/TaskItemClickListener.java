package androidx.constraintlayout.core.motion.key;

import android.view.View;

import com.ralverel.ph.activity.TaskActivity;
import com.ralverel.ph.base.BaseAdapter;

import java.util.HashMap;

/**
 * Item click listener of the task list; the item must be a HashMap.
 */
public final class TaskItemClickListener implements BaseAdapter.OnItemClickListener {

    public TaskItemClickListener() {
    }

    @Override
    public final void onItemClick(View view, int pos, Object item) {
        // The raw HashMap cast is unchecked, so a non-map item throws ClassCastException here.
        // view and pos pass through unchanged.
        TaskActivity.invokeEmptyHandler(view, ((HashMap)item), pos);
    }
}
