/*
 * Clears the error on the dialog's text input layout whenever the entered text changes, exactly as
 * the first dialog watcher does; only onTextChanged acts.
 */
package com.ralverel.ph.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralverel.ph.databinding.DialogEditBinding;

public final class DialogEditTextWatcherTwo implements TextWatcher {
    public final DialogEditBinding binding;

    public DialogEditTextWatcherTwo(DialogEditBinding dialogEditBinding) {
        this.binding = dialogEditBinding;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Turning the error off hides any message set earlier, so the user sees no stale error
        // while correcting the input.
        binding.textInputLayout.setErrorEnabled(false);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
