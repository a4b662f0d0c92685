/*
 * Holds six untyped references and, on click, casts them to the types its kind needs: an avatar
 * save call for kind 0, or one of two player popup handlers that each take five TextViews.
 */
package com.ralverel.ph.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.databinding.DialogSaveFileBinding;

public final class DispatchingClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object binding;
    public final Object text2;
    public final Object text1;
    /**
     * KeyEvent.Callback is typed here because both Dialog and View implement it, so one field can
     * hold either value.
     */
    public final KeyEvent.Callback dialog;    // AlertDialog for kind 0, TextView otherwise
    public final Object context;

    public DispatchingClickListener(final Object owner, final Object binding, final Object text2, final Object text1, final KeyEvent.Callback dialog, final Object context, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
        this.text2 = text2;
        this.text1 = text1;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(final View view) {
        // The casts must match the objects passed to the constructor for the same kind, or the
        // click throws ClassCastException.
        switch (this.kind) {
            case 0:
                AvatarMakeActivity.saveAvatarFile((AvatarMakeActivity)this.owner, (DialogSaveFileBinding)this.binding, (String)this.text2, (String)this.text1, (AlertDialog)this.dialog, (Context)this.context, view);
                break;
            // Kinds 1 and the default pass five TextViews in field order binding, text2, text1,
            // dialog, context, with the clicked view last.
            case 1:
                PlayerActivity.CustomDrawerPopupView1.callOnScale5Click((PlayerActivity.CustomDrawerPopupView1)this.owner, (TextView)this.binding, (TextView)this.text2, (TextView)this.text1, (TextView)this.dialog, (TextView)this.context, view);
                break;
            default:
                ((PlayerActivity.CustomDrawerPopupView)this.owner).onSpeed2Click((TextView)this.binding, (TextView)this.text2, (TextView)this.text1, (TextView)this.dialog, (TextView)this.context, view);
                break;
        }
    }
}
