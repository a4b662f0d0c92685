/*
 * Handles clicks for six actions chosen by type. Types 0 to 4 work with an AlertDialog: they
 * dismiss it and then download, copy or open BrowserActivity with a map value, or type 1 passes it
 * to MovieDetailsActivity. Type 5 passes the map and a Chip to HomeTwoAdapter. The view field is
 * typed KeyEvent.Callback because Dialog and View both implement that interface, so it can hold
 * either the dialog or the chip. The Chip constructor always sets type 5, while the dialog
 * constructor takes the type from the caller.
 */
package com.ralverel.ph.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.common.StoragePaths;

import com.arialyy.aria.core.Aria;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.adapter.HomeTwoAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import listener.NavigationClickListener;

public final class MapActionClickListener implements View.OnClickListener {
    // Selects which action onClick performs.
    public final int type;
    /**
     * Owner whose class follows type, such as AtlasParseActivity$2 for 0 or HomeTwoAdapter for 5.
     */
    public final Object target;
    /**
     * Supplies download sources, extras and clip text; String.valueOf turns a missing key into
     * "null".
     */
    public final HashMap data;
    // Either the dialog that was clicked or the chip of the adapter action.
    public final KeyEvent.Callback view;

    /**
     * Values outside 0 to 4 reach the default, which casts the owner to HomeTwoAdapter and the
     * view to Chip.
     */
    public @Override void onClick(View v) {
        int action = type;
        HashMap map = data;
        KeyEvent.Callback callback = view;
        Object owner = target;
        switch(action) {
            case 0: {
                AtlasParseActivity$2 listener = (AtlasParseActivity$2)owner;
                AlertDialog alertDialog = (AlertDialog)callback;
                alertDialog.dismiss();
                AtlasParseActivity activity = listener.outer;
                // The extend field appends a fixed suffix to the source entry. The file path joins
                // external storage, an app string resource, the current time formatted by a
                // SimpleDateFormat pattern, and a suffix.
                Aria.download(activity.context).load(String.valueOf(map.get(AtlasParseActivity$2.decryptString("0d1d13")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(map.get(AtlasParseActivity$2.decryptString("0d1d13")) + AtlasParseActivity$2.decryptString("42561d151f1b2a26150b5c0405055e5e051c1f")).setFilePath(StoragePaths.getExternalStoragePath() + AtlasParseActivity$2.decryptString("4b") + activity.getString(2131820599) + AtlasParseActivity$2.decryptString("4bd3673c407717b17f3d151f1b51") + (new SimpleDateFormat(AtlasParseActivity$2.decryptString("2c197c5919594719"))).format(new Date()) + AtlasParseActivity$2.decryptString("4a470710")).create();
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), AtlasParseActivity$2.decryptString("814b1c4d48154776335c74214d452a7a4c19417406665010"), 0);
                // The action button sends the same listener into NavigationClickListener with code
                // 2.
                snackbar.setAction(AtlasParseActivity$2.decryptString("81751d714227"), new NavigationClickListener(2, listener));
                snackbar.show();
                return;
            }
            case 1:
                // This branch does not dismiss the dialog; handlePlayClick receives it with the
                // map and view.
                MovieDetailsActivity.handlePlayClick((MovieDetailsActivity)owner, (AlertDialog)callback, map, v);
                return;
            case 2: {
                SgameImageActivity$1 listener = (SgameImageActivity$1)owner;
                AlertDialog alertDialog = (AlertDialog)callback;
                alertDialog.dismiss();
                SgameImageActivity activity = listener.outer;
                activity.startActivity((new Intent(activity.context, BrowserActivity.class)).putExtra(SgameImageActivity$1.decryptString("6a5148"), String.valueOf(map.get(SgameImageActivity$1.decryptString("76525c")))));
                return;
            }
            case 3: {
                WallpaperSearchActivity$3 listener = (WallpaperSearchActivity$3)owner;
                AlertDialog alertDialog = (AlertDialog)callback;
                alertDialog.dismiss();
                // Copy-and-toast flow, with one stringDecrypt result reused as the service name
                // and the clip label.
                WallpaperSearchActivity activity = listener.outer;
                ((ClipboardManager)activity.context.getSystemService(WallpaperSearchActivity$3.stringDecrypt("6c3a302c27383b2623"))).setPrimaryClip(ClipData.newPlainText(WallpaperSearchActivity$3.stringDecrypt("6c3a302c27383b2623"), String.valueOf(map.get(WallpaperSearchActivity$3.stringDecrypt("66313f")))));
                Toast.makeText(activity.context, WallpaperSearchActivity$3.stringDecrypt("ea741c5d580b655b2d405a20"), Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                WallpaperTwoActivity$5 listener = (WallpaperTwoActivity$5)owner;
                AlertDialog alertDialog = (AlertDialog)callback;
                alertDialog.dismiss();
                WallpaperTwoActivity activity = listener.this$0;
                // Same browser-launch flow as case 2, with strings from
                // WallpaperTwoActivity$5.decodeString.
                activity.startActivity((new Intent(activity.context, BrowserActivity.class)).putExtra(WallpaperTwoActivity$5.decodeString("553d24"), String.valueOf(map.get(WallpaperTwoActivity$5.decodeString("573d")))));
                return;
            }
            default:
                ((HomeTwoAdapter)owner).dispatchChipAction(map, (Chip)callback, v);
        }
    }

    /**
     * Chip form; type is always 5, so onClick handles it in the default branch.
     */
    public MapActionClickListener(HomeTwoAdapter adapter, HashMap data, Chip chip) {
        this.type = 5;
        this.target = adapter;
        this.data = data;
        this.view = chip;
    }

    /**
     * Dialog form; type should be 0 to 4, because any other value sends an AlertDialog into the
     * Chip cast.
     */
    public MapActionClickListener(Object target, AlertDialog dialog, HashMap data, int type) {
        this.type = type;
        this.target = target;
        this.view = dialog;
        this.data = data;
    }
}
