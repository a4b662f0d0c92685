/*
 * Forwards a click inside a player drawer to one of two handlers, passing each the same five text
 * views and the clicked view. Kind 0 casts the drawer to PlayerActivity.CustomDrawerPopupView1 and
 * calls its static callOnScale4Click. Any other kind casts it to
 * PlayerActivity.CustomDrawerPopupView and calls onSpeed15Click, so the drawer type must match the
 * kind.
 */
package com.ralverel.ph.activity;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;

public final class DrawerClickListener implements View.OnClickListener {
    public final TextView firstView;
    public final TextView fourthView;
    public final TextView fifthView;
    public final TextView secondView;
    public final TextView thirdView;
    public final int kind;
    public final DrawerPopupView drawer;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = kind;
        DrawerPopupView drawerPopupView = this.drawer;
        switch (i) {
            case 0:
                PlayerActivity.CustomDrawerPopupView1.callOnScale4Click((PlayerActivity.CustomDrawerPopupView1) drawerPopupView, this.firstView, this.secondView, this.thirdView, this.fourthView, this.fifthView, view);
                return;
            default:
                ((PlayerActivity.CustomDrawerPopupView) drawerPopupView).onSpeed15Click(this.firstView, this.secondView, this.thirdView, this.fourthView, this.fifthView, view);
                return;
        }
    }

    /**
     * The text views are kept in argument order and passed on in that same order.
     */
    public DrawerClickListener(DrawerPopupView drawerPopupView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, int i) {
        this.kind = i;
        this.drawer = drawerPopupView;
        this.firstView = textView;
        this.secondView = textView2;
        this.thirdView = textView3;
        this.fourthView = textView4;
        this.fifthView = textView5;
    }
}
