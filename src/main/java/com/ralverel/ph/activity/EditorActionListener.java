/*
 * Sends an editor action from a text field to either RubbishActivity or WallpaperSearchActivity,
 * chosen by kind, and returns that activity's answer.
 */
package com.ralverel.ph.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ralverel.ph.base.BaseActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final BaseActivity activity;

    public EditorActionListener(final BaseActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        // The returned boolean follows the Android contract: true means the action was consumed,
        // false lets the system carry out its default action.
        switch (this.kind) {
            case 0:
                return ((RubbishActivity) this.activity).handleEditorAction(view, actionId, event);
            default:
                return ((WallpaperSearchActivity) this.activity).handleEditorAction(view, actionId, event);
        }
    }
}
