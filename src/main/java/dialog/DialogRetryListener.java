package dialog;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.activity.ShortVideoCallbackB;
import com.ralverel.ph.fragment.PanOneFragment;
import com.ralverel.ph.fragment.PanOneFragment$2;

import app.common.AppUtils;
import kotlin.jvm.internal.TrimUtils;

/**
 * Click listener whose kind picks the owner: kind 3 copies the parsed short-video link, any other
 * kind closes the search result dialog and loads the pan search again.
 */
public final class DialogRetryListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    @Override
    public final void onClick(View view) {
        // Casting owner and data depends on kind, so each listener must be built with the pair
        // that matches its kind.
        switch (this.kind) {
            case 3: {
                ShortVideoCallbackB callback = (ShortVideoCallbackB) this.owner;
                String url = (String) this.data;
                // The context is taken from the callback's outer screen, and both the copy and the
                // toast use it.
                Context context = callback.outer.this$0.context;
                // The copied link is built like the player's: the decoded prefix before the url.
                AppUtils.copy(TrimUtils.trim(ShortVideoCallbackB.decryptString("4f6e7276") + url), context);
                Toast.makeText(context, ShortVideoCallbackB.decryptString(""), Toast.LENGTH_SHORT).show();
                return;
            }
            // Kind 5 is the pan search result dialog.
            default: {
                PanOneFragment$2 callback = (PanOneFragment$2) this.owner;
                AlertDialog dialog = (AlertDialog) this.data;
                // The result dialog closes first. autoRefresh then drives the fragment's refresh
                // layout, which loads the search again.
                dialog.dismiss();
                PanOneFragment fragment = callback.outer;
                fragment.binding.srl.autoRefresh();
                return;
            }
        }
    }

    public DialogRetryListener(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }
}
