package com.ralverel.ph.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Sends a click on an option of the player's speed drawer, together with the five option
 * TextViews, to the drawer's handler picked by kind.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * kind is stored but not read, so every click goes to callOnSpeed075Click whatever its value.
     */
    public final int kind;
    public final PlayerActivity.CustomDrawerPopupView drawer;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;

    public ClickListener(PlayerActivity.CustomDrawerPopupView drawer, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, int kind) {
        this.kind = kind;
        this.drawer = drawer;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity.CustomDrawerPopupView.callOnSpeed075Click(drawer, text1, text2, text3, text4, text5, view);
    }
}
