package password;

import android.widget.EditText;

/**
 * Listener of a password field's show/hide toggle: the toggle button switches how editText shows
 * its text, then calls onToggleVisible so the owner can react to the new state.
 */
public abstract class ConfirmDialogListener {
    /**
     * Public and not final: the toggle acts on whichever field this holds when it fires.
     */
    public EditText editText;

    public ConfirmDialogListener(EditText editText) {
        this.editText = editText;
    }

    /**
     * Called after the field's text was switched between hidden and shown.
     */
    public abstract void onToggleVisible();
}
