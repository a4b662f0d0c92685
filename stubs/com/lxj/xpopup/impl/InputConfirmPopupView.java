package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's {@code com.lxj.xpopup.impl.InputConfirmPopupView} (the library is not served
 * here): a popup holding a text input, centred on the screen.
 */
public class InputConfirmPopupView extends BasePopupView {
    private EditText input;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        input = new EditText(getContext());
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * For a shown popup: puts the focus in the input and opens the soft keyboard for it.
     */
    public static void focusAndShowKeyboard(InputConfirmPopupView popup) {
        popup.input.requestFocus();
        InputMethodManager imm = (InputMethodManager) popup.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(popup.input, InputMethodManager.SHOW_IMPLICIT);
    }
}
