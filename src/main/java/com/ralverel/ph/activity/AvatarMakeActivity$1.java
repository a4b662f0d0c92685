/*
 * Hides the error on the save-file dialog's text input as soon as the user starts editing; the
 * other two callbacks do nothing.
 */
package com.ralverel.ph.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralverel.ph.databinding.DialogSaveFileBinding;

public final class AvatarMakeActivity$1 implements TextWatcher {
  public final /* synthetic */ DialogSaveFileBinding val$binding;

  public AvatarMakeActivity$1(final DialogSaveFileBinding $binding) {
    this.val$binding = $binding;
  }

  @Override
  public final void beforeTextChanged(
      final CharSequence charSequence, final int i, final int i2, final int i3) {
    // Runs before each edit is applied, so an error shown for the previous input disappears on the
    // first keystroke.
    val$binding.textInputLayout.setErrorEnabled(false);
  }

  @Override
  public final void onTextChanged(
      final CharSequence charSequence, final int i, final int i2, final int i3) {}

  @Override
  public final void afterTextChanged(final Editable editable) {}
}
