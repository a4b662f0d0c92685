/*
 * Dispatches a view click to one of fifteen branches, chosen by the mode fixed at construction.
 * Each branch casts owner to the type that its mode expects. A listener built with a mode and an
 * owner that do not match fails with a ClassCastException only when it is clicked, not when it is
 * created.
 */
package com.ralverel.ph.activity;

import android.content.Intent;
import android.view.View;

import com.ralverel.ph.fragment.HomeMusicFragment;
import com.ralverel.ph.widget.ColorPickerDialog;

/**
 * Routes a click to the handler of the screen selected by {@code mode}.
 */
public final class ActivityClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 13 reaches the ColorPickerDialog
     * branch.
     */
    public final int mode;
    /**
     * Object whose runtime type must match mode: an anonymous callback for modes 0, 1 and 12, the
     * named activity or fragment for 2 to 11 and 13, and a ColorPickerDialog otherwise.
     */
    public final Object owner;

    public ActivityClickListener2(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Arrow-form cases do not fall through, so exactly one branch runs for each click.
        switch (this.mode) {
            // Modes 0, 1 and 12 reach the enclosing activity through the callback and open
            // DownloadActivity without a transition.
            case 0 -> {
                AtlasParseActivity$4 owner = (AtlasParseActivity$4) this.owner;
                AtlasParseActivity atlasParseActivity = owner.outer;
                // The activity's context field is the Intent's source and DownloadActivity its
                // target.
                Intent intent = new Intent(atlasParseActivity.context, DownloadActivity.class);
                 atlasParseActivity.startActivity(intent);
            }
            case 1 -> {
                AvatarTwoActivity$3 owner = (AvatarTwoActivity$3) this.owner;
                AvatarTwoActivity avatarTwoActivity = owner.this$0;
                Intent intent = new Intent(avatarTwoActivity.context, DownloadActivity.class);
                avatarTwoActivity.startActivity(intent);
            }
            // From here on, each branch passes the clicked view unchanged to its handler, as a
            // static method taking the owner or as an instance call on it.
            case 2 -> DebugActivity.dispatchOpenLink((DebugActivity) this.owner, v);
            case 3 -> ((DrawActivity) this.owner).selectEraserMode(v);
            case 4 -> ((IptvActivity) this.owner).onBackClick2(v);
            case 5 -> LanzouUrlActivity.dispatchCopyClick((LanzouUrlActivity) this.owner, v);
            case 6 -> ((LivePlayerActivity) this.owner).onBackPressed();
            case 7 -> MorseActivity.handleConvertSecondClick((MorseActivity) this.owner, v);
            case 8 -> ((PictureUrlActivity) this.owner).onUploadClick(v);
            case 9 -> ((RubbishActivity) this.owner).pasteText(v);
            case 10 -> RalverelActivity.onNavigationClick((RalverelActivity) this.owner, v);
            case 11 -> TranslationActivity.onTranslateClick((TranslationActivity) this.owner, v);
            case 12 -> {
                WallpaperTwoActivity$3 owner = (WallpaperTwoActivity$3) this.owner;
                WallpaperTwoActivity wallpaperTwoActivity = owner.this$0;
                Intent intent = new Intent(wallpaperTwoActivity.context, DownloadActivity.class);
                wallpaperTwoActivity.startActivity(intent);

            }
            case 13 -> HomeMusicFragment.onRandomPlayClick((HomeMusicFragment) this.owner, v);
            default -> ColorPickerDialog.onColorClick((ColorPickerDialog) this.owner, v);
        }
    }
}
