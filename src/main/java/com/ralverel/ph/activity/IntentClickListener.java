/*
 * Handles a click by kind: kind 0 forwards to AppDetailsActivity with a dialog, and any other kind
 * opens a VideoItem's URL in another app through an implicit Intent whose action and MIME type are
 * encoded constants.
 */
package com.ralverel.ph.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import media.VideoItem;

public final class IntentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object payload;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                AppDetailsActivity.handleClick((AppDetailsActivity) this.host, (androidx.appcompat.app.AlertDialog) this.payload, v);
                break;
            default:
                VideoParseBrowserActivity$1 outer = (VideoParseBrowserActivity$1) this.host;
                VideoItem item = (VideoItem) this.payload;
                try {
                    Intent intent = new Intent();
                    intent.setAction(VideoParseBrowserActivity$1.decryptString("6d7c79656e757e39347469627869293c71646e7572330b6c7f61"));
                    Uri uri = Uri.parse(item.getUrl());
                    intent.setDataAndType(uri, VideoParseBrowserActivity$1.decryptString("7a6c7e72793376"));
                    outer.this$0.startActivity(intent);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }
    }

    public IntentClickListener(int kind, Object host, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }
}
