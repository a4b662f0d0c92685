package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.ph.activity.SgameImageActivity$1;
import com.ralverel.ph.base.BaseAdapter;

import java.util.HashMap;

import listener.DialogShowRouter;

/**
 * Item click of a list that a response callback filled: kind picks the callback whose screen the
 * item belongs to. The target must be that callback.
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
        // target must be SgameImageActivity$1 and data the clicked row's HashMap, whatever the
        // kind, or the casts throw.
        SgameImageActivity$1 callback = (SgameImageActivity$1) target;
        HashMap map = (HashMap) data;
        // The buttons get no listener here; DialogShowRouter wires them once the dialog is shown.
        AlertDialog dialog = new MaterialAlertDialogBuilder(callback.outer.context)
                .setNeutralButton(SgameImageActivity$1.decryptString(""), null)
                .setNegativeButton(SgameImageActivity$1.decryptString(""), null)
                .setPositiveButton(SgameImageActivity$1.decryptString(""), null)
                .create();
        // Title and message can still be set after create() because the dialog has not been shown
        // yet.
        dialog.setTitle(String.valueOf(map.get(SgameImageActivity$1.decryptString(""))));
        dialog.setMessage(String.valueOf(map.get(SgameImageActivity$1.decryptString(""))));
        // This must be set before show(), or the first showing would pass without the buttons
        // being wired.
        dialog.setOnShowListener(new DialogShowRouter(3, dialog, callback, map));
        dialog.show();
    }
}
