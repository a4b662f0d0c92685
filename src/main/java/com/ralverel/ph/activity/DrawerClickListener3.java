/*
 * Forwards a click on a player drawer popup to one of two handlers chosen by kind, passing the
 * five TextViews held at construction, in the same order, plus the clicked view.
 */
package com.ralverel.ph.activity;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;

public final class DrawerClickListener3 implements View.OnClickListener {
    public final int kind;
    public final DrawerPopupView drawer;

    public final TextView view1;
    public final TextView view2;
    public final TextView view3;
    public final TextView view4;
    public final TextView view5;


    public DrawerClickListener3(DrawerPopupView drawer, TextView view1, TextView view2, TextView view3, TextView view4, TextView view5, int kind) {
        this.kind = kind;
        this.drawer = drawer;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Kind 0 needs drawer to be a CustomDrawerPopupView1 and calls a static handler
                // that takes the drawer as its first argument.
                PlayerActivity.CustomDrawerPopupView1.callOnScale3Click((PlayerActivity.CustomDrawerPopupView1) drawer, view1, view2, view3, view4, view5, v);
                break;
            }
            // Any nonzero kind casts drawer to PlayerActivity.CustomDrawerPopupView.
            default: {
                ((PlayerActivity.CustomDrawerPopupView) drawer).onSpeed125Click(view1, view2, view3, view4, view5, v);
                break;
            }
        }
    }

}
