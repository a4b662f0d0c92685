/*
 * Dispatches view clicks for a search view and many screens, choosing the branch by the type fixed
 * at construction and casting target to the class that branch needs. Most branches forward the
 * view to a static handler on the screen, a few call an instance method, and type 3 opens the
 * download list with a shared-element transition. Types 0 to 13 have their own branches, and any
 * other value falls to the translation screen, so an unexpected type with a target that is not a
 * TranslationActivity throws ClassCastException.
 */
package com.google.android.material.search;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.ralverel.ph.activity.AvatarOneActivity;
import com.ralverel.ph.activity.BuyerWelfareActivity;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.ExpressActivity;
import com.ralverel.ph.activity.ExpressActivity$4;
import com.ralverel.ph.activity.ExpressCallback;
import com.ralverel.ph.activity.FontSizeActivity;
import com.ralverel.ph.activity.LuckyWheelActivity;
import com.ralverel.ph.activity.NewsActivity;
import com.ralverel.ph.activity.PictureClarityActivity;
import com.ralverel.ph.activity.PictureColorMakeActivity;
import com.ralverel.ph.activity.PictureSketchActivity;
import com.ralverel.ph.activity.PlacardActivity;
import com.ralverel.ph.activity.RandomBeautiesActivity;
import com.ralverel.ph.activity.SearchPictureActivity;
import com.ralverel.ph.activity.TaskActivity;
import com.ralverel.ph.activity.TranslationActivity;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickDispatcher2(int type, Object o) {
        this.type = type;
        this.target = o;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            // Type 0 shows the search view; type 0 of ClickDispatcher3 is its counterpart that
            // hides it.
            case 0: {
                ((SearchView)this.target).show();
                break;
            }
            case 1: {
                AvatarOneActivity.invokeBackClick(((AvatarOneActivity)this.target), view);
                break;
            }
            case 2: {
                BuyerWelfareActivity.onShareClick(((BuyerWelfareActivity)this.target), view);
                break;
            }
            case 3: {
                // target is an ExpressCallback whose outer field holds the ExpressActivity$4
                // listener, and that listener's this$0 is the ExpressActivity that starts the
                // download list.
                ExpressActivity$4 listener = ((ExpressCallback)this.target).outer;
                // The clicked view is the shared element, and the context is cast to Activity
                // because scene transitions need one, so a context that is not an Activity throws
                // ClassCastException.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity)listener.this$0.context, view, ExpressCallback.decryptString("49495c4052555252494e"));
                ExpressActivity activity = listener.this$0;
                activity.startActivity(new Intent(activity.context, DownloadActivity.class), options.toBundle());
                break;
            }
            case 4: {
                ((FontSizeActivity)this.target).onPermissionClick(view);
                break;
            }
            case 5: {
                LuckyWheelActivity.onEditClick(((LuckyWheelActivity)this.target), view);
                break;
            }
            case 6: {
                ((NewsActivity)this.target).onBackPressed();
                break;
            }
            case 7: {
                PictureClarityActivity.onProcessClick(((PictureClarityActivity)this.target), view);
                break;
            }
            case 8: {
                PictureColorMakeActivity.onColorMakeClick(((PictureColorMakeActivity)this.target), view);
                break;
            }
            case 9: {
                PictureSketchActivity.dispatchStartSketch(((PictureSketchActivity)this.target), view);
                break;
            }
            case 10: {
                ((PlacardActivity)this.target).onNavigateBack(view);
                break;
            }
            case 11: {
                ((RandomBeautiesActivity)this.target).getVideo();
                break;
            }
            case 12: {
                SearchPictureActivity.closeActivity(((SearchPictureActivity)this.target), view);
                break;
            }
            case 13: {
                TaskActivity.onNavigateBack(((TaskActivity)this.target), view);
                break;
            }
            default: {
                TranslationActivity.onTranslateClick(((TranslationActivity)this.target), view);
                break;
            }
        }
    }
}
