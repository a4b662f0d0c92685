/*
 * Handles clicks that hide a search view, toggle a password field's visibility, or act on several
 * screens, choosing by the type given at construction. Types 0 to 7 have their own branches, and
 * any other value reaches the translation screen's language swap. target's class must match the
 * branch: a search view, a ConfirmDialogListener, an AlertDialog for type 6, and otherwise the
 * screen.
 */
package com.google.android.material.search;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.MainActivity;
import com.ralverel.ph.activity.AtlasParseActivity;
import com.ralverel.ph.activity.BuyerWelfareActivity;
import com.ralverel.ph.activity.HistoryActivity;
import com.ralverel.ph.activity.LanzouActivity;
import com.ralverel.ph.activity.LedActivity;
import com.ralverel.ph.activity.TranslationActivity;
import password.ConfirmDialogListener;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickDispatcher3(int type, Object o) {
        this.type = type;
        this.target = o;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0: {
                ((SearchView)this.target).hide();
                break;
            }
            case 1: {
                // Toggles between hidden and plain text, keeping the cursor position.
                ConfirmDialogListener listener = (ConfirmDialogListener)this.target;
                TextView editText = listener.editText;
                // With no edit text attached, the click does nothing and onToggleVisible is not
                // called.
                if(editText != null) {
                    // The selection end is saved first and restored after the switch;
                    // getSelectionEnd returns -1 when there is no selection, which skips the
                    // restore.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView current = listener.editText;
                    // Plain text is chosen only when the current method is a password
                    // transformation; any other method, including none, switches the field to
                    // hidden.
                    if(current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        listener.editText.setTransformationMethod(null);
                    } else {
                        listener.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if(selectionEnd >= 0) {
                        listener.editText.setSelection(selectionEnd);
                    }
                    listener.onToggleVisible();
                }
                break;
            }
            case 2: {
                MainActivity.dispatchConfigValueClick(((MainActivity)this.target), view);
                break;
            }
            case 3: {
                AtlasParseActivity.onParseClick(((AtlasParseActivity)this.target), view);
                break;
            }
            case 4: {
                BuyerWelfareActivity.onCloseClick(((BuyerWelfareActivity)this.target), view);
                break;
            }
            case 5: {
                ((HistoryActivity)this.target).showDatePicker(view);
                break;
            }
            case 6: {
                // Unlike the other screen branches, the target here is the AlertDialog itself
                // rather than an activity.
                LanzouActivity.onCancelClick(((AlertDialog)this.target), view);
                break;
            }
            case 7: {
                LedActivity.dispatchPickBackColor(((LedActivity)this.target), view);
                break;
            }
            default: {
                TranslationActivity.onSwapLanguage(((TranslationActivity)this.target), view);
                break;
            }
        }
    }
}
