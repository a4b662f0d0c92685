/*
 * Dispatches a view click to one of seventeen branches, chosen by mode, after casting owner to the
 * type that mode expects. Modes 1 and 5 open DownloadActivity with a shared-element scene
 * transition, using a name produced by a decoding helper. Every other mode passes the clicked view
 * to a screen's own handler.
 */
package com.ralverel.ph.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

/**
 * Routes a click to the handler of the screen selected by {@code mode}.
 */
public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Must be an AtlasParseActivity$4 for mode 1, a StringArrayCallback for mode 5, and the named
     * activity for the other modes.
     */
    public final Object owner;

    public ModeClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0->AbbreviationActivity.onBackClick((AbbreviationActivity) this.owner, v);
            case 1->{
                AtlasParseActivity$4 share=(AtlasParseActivity$4)this.owner;
                View view = v;
                // The view is given the same decoded name that is passed below as the
                // shared-element name, so the two names agree.
                view.setTransitionName(AtlasParseActivity$4.decryptString("3835203c2e292e2e3532"));
                AtlasParseActivity activity = share.outer;
                // The context field is cast to Activity because makeSceneTransitionAnimation needs
                // one; toBundle then carries the transition into startActivity.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context, view, AtlasParseActivity$4.decryptString("3835203c2e292e2e3532"));
                 Intent intent = new Intent(activity.context, DownloadActivity.class);
                 activity.startActivity(intent, options.toBundle());
      }
            case 2->Base64Activity.onCopyClick((Base64Activity) this.owner, v);
            case 3->CameraWallActivity.onBackClick((CameraWallActivity) this.owner, v);
            case 4->DownloadActivity.dispatchBackClick((DownloadActivity) this.owner, v);
            case 5->{
                // Here owner is a StringArrayCallback, and the activity is reached through its
                // outer field.
                ExpressActivity$2 share=((StringArrayCallback)this.owner).outer;
                View view = v;
                // This branch takes its shared-element name from StringArrayCallback.decodeHexXor
                // and does not set a transition name on the view.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) share.this$0.context, view, StringArrayCallback.decodeHexXor("2e16031f0d0a0d0d1611"));
                ExpressActivity expressActivity = share.this$0;
                 Intent intent = new Intent(expressActivity.context, DownloadActivity.class);
                 expressActivity.startActivity(intent, options.toBundle());
       }
            case 6->LanzouActivity.onOpenUrlClick((LanzouActivity) this.owner, v);
            case 7->MiniEnglishActivity.onClearClick((MiniEnglishActivity) this.owner, v);
            case 8->PictureColorActivity.onBackClick((PictureColorActivity) this.owner, v);
            case 9->((PictureWaterActivity) this.owner).showColorPicker(v);
            case 10->PlayerActivity.callGoBack((PlayerActivity) this.owner, v);
            case 11->QqBindActivity.dispatchNavigationClick((QqBindActivity) this.owner, v);
            case 12->((Rc4Activity) this.owner).encryptText(v);
            case 13->SgameInfoActivity.accessBackNavigate((SgameInfoActivity) this.owner, v);
            case 14->ShortVideoActivity.onSearchClick((ShortVideoActivity) this.owner, v);
            case 15->TimeActivity.onTextBigger((TimeActivity) this.owner, v);
            // Any mode outside 0 to 15 opens the speed drawer of a VideoParseActivity.
            default->((VideoParseActivity) this.owner).showSpeedDrawer(v);
        }
    }
}
