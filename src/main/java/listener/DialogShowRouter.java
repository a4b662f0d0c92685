/*
 * Runs when an AlertDialog is shown. By kind, it either forwards the dialog and an extra value to
 * a BrowserActivity, LanzouActivity or MovieDetailsActivity handler, or wires all three dialog
 * buttons for an SgameImageActivity$1 or WallpaperTwoActivity$5 listener. The type of extra
 * depends on kind: a String, a DialogAddLanzouBinding, or a HashMap for kind 2 and up. Any kind
 * above 3 or below 0 takes the WallpaperTwoActivity$5 path.
 */
package listener;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.activity.LanzouActivity;
import com.ralverel.ph.activity.MovieDetailsActivity;
import com.ralverel.ph.activity.ActionClickListener2;
import com.ralverel.ph.activity.DialogActionListener2;
import com.ralverel.ph.activity.MapActionClickListener;
import com.ralverel.ph.activity.SgameImageActivity$1;
import com.ralverel.ph.activity.WallpaperTwoActivity$5;
import com.ralverel.ph.databinding.DialogAddLanzouBinding;

import java.util.HashMap;

/**
 * Dialog show listener that forwards to the handler selected by {@code kind}
 * or wires the dialog's buttons.
 */
public final class DialogShowRouter implements DialogInterface.OnShowListener {

    public final int kind;
    public final Object target;
    public final AlertDialog dialog;
    /**
     * Kind-specific payload that is cast on use. In the last two branches, the same HashMap is
     * shared by every button listener created there.
     */
    public final Object extra;

    public DialogShowRouter(int kind, AlertDialog dialog, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
        this.extra = extra;
    }

    @Override
    public void onShow(DialogInterface d) {
        switch (kind) {
            case 0: BrowserActivity.handleDialogShow((BrowserActivity) target, dialog, (String) extra, d); return;
            case 1: LanzouActivity.handleDialogShow((LanzouActivity) target, dialog, (DialogAddLanzouBinding) extra, d); return;
            case 2: MovieDetailsActivity.handleDialogShow((MovieDetailsActivity) target, dialog, (HashMap) extra, d); return;
            case 3: {
                SgameImageActivity$1 listener = (SgameImageActivity$1) target;
                HashMap map = (HashMap) extra;
                // -1, -2 and -3 are the positive, negative and neutral buttons, fetched after show
                // because that is when their views exist. Setting listeners on them directly
                // bypasses the dialog's automatic dismiss on click.
                View positive = dialog.getButton(-1);
                View negative = dialog.getButton(-2);
                View neutral = dialog.getButton(-3);
                // Each button gets a different listener class, and each class receives a mode
                // number (2, 3 and 1 here) along with the same listener, dialog and map.
                positive.setOnClickListener(new MapActionClickListener(listener, dialog, map, 2));
                negative.setOnClickListener(new ActionClickListener2(listener, dialog, map, 3));
                neutral.setOnClickListener(new DialogActionListener2(1, dialog, listener, map));
                return;
            }
            default: {
                WallpaperTwoActivity$5 listener = (WallpaperTwoActivity$5) target;
                HashMap map = (HashMap) extra;
                View positive = dialog.getButton(-1);
                View negative = dialog.getButton(-2);
                View neutral = dialog.getButton(-3);
                // The wiring matches kind 3 but uses mode numbers 4, 4 and 3, so changing one
                // branch's numbers does not affect the other.
                positive.setOnClickListener(new MapActionClickListener(listener, dialog, map, 4));
                negative.setOnClickListener(new ActionClickListener2(listener, dialog, map, 4));
                neutral.setOnClickListener(new DialogActionListener2(3, dialog, listener, map));
                return;
            }
        }
    }
}
