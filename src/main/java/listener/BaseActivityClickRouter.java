/*
 * Routes a click to one of two BaseActivity handlers by kind and passes along an extra object
 * whose type depends on kind. It is an AlertDialog for MainActivity (kind 0) and a HashMap for
 * MovieDetailsActivity (any other kind).
 */
package listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.MainActivity;
import com.ralverel.ph.activity.MovieDetailsActivity;

import java.util.HashMap;

/**
 * Click listener that forwards the click to the activity handler selected by {@code kind}.
 */
public final class BaseActivityClickRouter implements View.OnClickListener {

    public final int kind;
    public final com.ralverel.ph.base.BaseActivity activity;
    /**
     * Cast on use, so its type must match the branch: an AlertDialog for kind 0, a HashMap
     * otherwise.
     */
    public final Object extra;

    public BaseActivityClickRouter(com.ralverel.ph.base.BaseActivity activity, Object extra, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: MainActivity.dispatchUpdateLinkClick((MainActivity) activity, (AlertDialog) extra, v); return;
            default: MovieDetailsActivity.handleOpenExternalClick((MovieDetailsActivity) activity, (HashMap) extra, v); return;
        }
    }
}
