/*
 * Answers an item click of the query list with a Material single-choice dialog, built on the
 * owning screen's context and titled from the clicked entry's map, whose positive button passes
 * the callback and the entry to DialogClickListener5.
 */
package handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.ph.activity.DialogClickListener5;
import com.ralverel.ph.activity.SgameQueryActivity$1;
import com.ralverel.ph.base.BaseAdapter;

import java.util.HashMap;

/**
 * Item click of the query list: offers the two queries of the clicked entry in a single-choice
 * dialog, whose positive button (DialogClickListener5) sends the chosen one.
 */
public final class ItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        SgameQueryActivity$1 callback = (SgameQueryActivity$1) target;
        HashMap map = (HashMap) data;
        String[] choices = {SgameQueryActivity$1.stringDecrypt(""), SgameQueryActivity$1.stringDecrypt("")};
        // Index 0 starts checked; the choice list and the negative button get no listener, so a
        // tap on either only selects an item or closes the dialog.
        AlertDialog dialog = new MaterialAlertDialogBuilder(callback.outer.context)
                .setPositiveButton(SgameQueryActivity$1.stringDecrypt(""), new DialogClickListener5(1, callback, map))
                .setNegativeButton(SgameQueryActivity$1.stringDecrypt(""), null)
                .setSingleChoiceItems(choices, 0, null)
                .create();
        // A key missing from the map gives the title null, as String.valueOf prints it.
        dialog.setTitle(String.valueOf(map.get(SgameQueryActivity$1.stringDecrypt(""))));
        dialog.show();
    }
}
