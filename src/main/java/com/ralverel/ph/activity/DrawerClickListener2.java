/*
 * Forwards a click inside one of two player drawer popups to the matching handler, passing five
 * TextViews and the clicked view.
 */
package com.ralverel.ph.activity;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;

/**
 * The five TextViews are stored once and handed over on every click, so the handler sees the same
 * views each time the listener fires.
 */
public final class DrawerClickListener2 implements View.OnClickListener {
    public final int kind;
    public final DrawerPopupView drawer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView contentView;
    public final TextView confirmView;
    public final TextView cancelView;

    public DrawerClickListener2(final DrawerPopupView drawer, final TextView titleView, final TextView subtitleView, final TextView contentView, final TextView confirmView, final TextView cancelView, final int kind) {
        this.kind = kind;
        this.drawer = drawer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentView = contentView;
        this.confirmView = confirmView;
        this.cancelView = cancelView;
    }

    @Override
    public final void onClick(final View view) {
        // Kind 0 casts the drawer to CustomDrawerPopupView1 and calls its static scale handler;
        // any other kind casts it to CustomDrawerPopupView and calls its speed handler on that
        // instance.
        switch (this.kind) {
            case 0:
                // The drawer must be the popup type its kind expects, otherwise the cast throws
                // ClassCastException when the click arrives.
                PlayerActivity.CustomDrawerPopupView1.callOnScale1Click((PlayerActivity.CustomDrawerPopupView1)this.drawer, this.titleView, this.subtitleView, this.contentView, this.confirmView, this.cancelView, view);
                break;
            default:
                ((PlayerActivity.CustomDrawerPopupView)this.drawer).onSpeed1Click(this.titleView, this.subtitleView, this.contentView, this.confirmView, this.cancelView, view);
                break;
        }
    }
}
