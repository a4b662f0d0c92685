/*
 * Routes an editor action from a text field to one of two activities chosen by kind: 0 goes to
 * AbbreviationActivity's static handler, any other value to VideoParseActivity's own method.
 */
package com.ralverel.ph.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ralverel.ph.base.BaseActivity;

public final class EditorActionListener2 implements TextView.OnEditorActionListener {
    public final int kind;
    public final BaseActivity activity;

    public EditorActionListener2(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (kind) {
            case 0: {
                return AbbreviationActivity.onEditorAction((AbbreviationActivity) activity, textView, i, keyEvent);
            }
            // The boolean goes straight back to TextView, where true means the action was
            // consumed; an activity that is not a VideoParseActivity throws ClassCastException
            // here.
            default: {
                return ((VideoParseActivity) activity).onEditorAction(textView, i, keyEvent);
            }
        }
    }
}
