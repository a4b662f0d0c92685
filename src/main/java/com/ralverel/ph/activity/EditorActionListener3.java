/*
 * Sends editor actions from a text field to GameSearchActivity when kind is 0 or to
 * LanzouUrlActivity otherwise; the returned boolean tells the framework whether the action was
 * handled.
 */
package com.ralverel.ph.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ralverel.ph.base.BaseActivity;

public final class EditorActionListener3 implements TextView.OnEditorActionListener {
    public final int kind;
    public final BaseActivity activity;


    public EditorActionListener3(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        switch (kind) {
            case 0: {
                // This path calls an instance method, while the other calls a static one that
                // takes the activity.
                return ((GameSearchActivity) activity).onEditorAction(textView, actionId, event);
            }
            default: {
                return LanzouUrlActivity.dispatchEditorAction((LanzouUrlActivity) activity, textView, actionId, event);
            }
        }
    }

}
