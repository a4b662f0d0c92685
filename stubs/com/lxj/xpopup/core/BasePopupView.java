package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Stand-in for XPopup's {@code com.lxj.xpopup.core.BasePopupView} (the library is not served here): a
 * view that {@link #show()} puts into a full-screen transparent dialog over the activity, with the
 * status and navigation bars shown or hidden as its {@link #popupInfo} says; back closes it.
 * Subclasses build their content in {@link #initPopupContent()} and find their views in
 * {@link #onCreate()}.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Builds the popup's views into this view; runs once, at the first show. */
    protected abstract void initPopupContent();

    /** Runs once, after the content is built: the place to find views and set listeners. */
    protected void onCreate() {
    }

    /** Runs at each show, once the dialog is up. */
    protected void doShowAnimation() {
    }

    public void show() {
        if (dialog == null) {
            initPopupContent();
            onCreate();
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(-1, -1));
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(-1, -1);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowInsetsControllerCompat bars = WindowCompat.getInsetsController(window, window.getDecorView());
            bars.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            if (!popupInfo.hasStatusBar) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                bars.hide(WindowInsetsCompat.Type.statusBars());
            }
            if (!popupInfo.hasNavigationBar) {
                bars.hide(WindowInsetsCompat.Type.navigationBars());
            }
        }
        dialog.show();
        doShowAnimation();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
