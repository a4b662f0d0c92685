package app.callback2;

import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.fragment.StickerFragment$2;

import java.util.HashMap;

import app.ui.listener.StickerDialogShowListener;

/**
 * Item click of the sticker list: shows the clicked sticker's address in a dialog whose buttons
 * StickerDialogShowListener wires once it is shown.
 */
public final class ItemClickListenerAdapter implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        // target must be a StickerFragment$2; its outer screen's context hosts the dialog.
        StickerFragment$2 callback = (StickerFragment$2) target;
        HashMap map = (HashMap) data;
        // Buttons are added with null listeners; what they do is set in StickerDialogShowListener.
        AlertDialog dialog = new MaterialAlertDialogBuilder(callback.outer.context)
                .setNeutralButton(StickerFragment$2.stringDecrypt(""), null)
                .setNegativeButton(StickerFragment$2.stringDecrypt(""), null)
                .setPositiveButton(StickerFragment$2.stringDecrypt(""), null)
                .create();
        // Title and message come from the same address: the title is the file name guessed from it.
        dialog.setTitle(URLUtil.guessFileName(StickerFragment$2.stringDecrypt("") + map.get(StickerFragment$2.stringDecrypt("")), null, null));
        dialog.setMessage(StickerFragment$2.stringDecrypt("") + map.get(StickerFragment$2.stringDecrypt("")));
        // The show listener is set before show(), so it runs for this showing.
        dialog.setOnShowListener(new StickerDialogShowListener(callback, dialog, map));
        dialog.show();
    }
}
