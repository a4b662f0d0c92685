/*
 * Routes several callbacks to the screen that created it: each instance is built with a type and a
 * target object, and each interface method casts the target to the class it expects. Window insets
 * go to a SearchView's status bar spacer, and load-more and permission results go straight to
 * methods on the target. Item clicks pick a branch by type. A wrong pairing of type and target
 * fails with a ClassCastException only when the callback fires.
 */
package com.google.android.material.search;

import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.ph.MainActivity;
import com.ralverel.ph.activity.AtlasParseActivity$2;
import com.ralverel.ph.activity.AvatarTwoActivity$2;
import com.ralverel.ph.activity.IptvActivity;
import com.ralverel.ph.activity.ModeDialogShowListener;
import com.ralverel.ph.activity.ShowDialogListener;
import com.ralverel.ph.activity.WallpaperTwoActivity;
import com.ralverel.ph.activity.WallpaperTwoActivity$1;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.fragment.WallFragment$2;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import permission.PermissionCallback;

public final class ItemClickDispatcher2 implements OnApplyWindowInsetsListener, PermissionCallback,
        BaseAdapter.OnItemClickListener, OnLoadMoreListener {
    /**
     * Selects the onItemClick branch; the other callbacks ignore it.
     */
    public final int type;
    /**
     * Held as Object; its real class must match whichever callback is used.
     */
    public final Object target;

    public ItemClickDispatcher2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        // Passes the whole insets on to the spacer view and returns what that dispatch yields;
        // target must be a SearchView here.
        return androidx.core.view.ViewCompat.dispatchApplyWindowInsets(((SearchView)this.target).statusBarSpacer, compat);
    }

    /**
     * target must be a WallpaperTwoActivity whenever this is used as a load-more listener.
     */
    @Override
    public final void onLoadMore(RefreshLayout context) {
        ((WallpaperTwoActivity)this.target).loadMoreData(context);
    }

    /**
     * target must be a MainActivity whenever this is used as a permission callback.
     */
    @Override
    public final void onGranted(ArrayList list, boolean flag) {
        // Hands the granted list and flag unchanged to the activity's static dispatcher.
        MainActivity.dispatchPermissionResult((MainActivity)this.target, list, flag);
    }

    // Shows a detail dialog for the clicked item; the type selects which screen owns the list.
    @Override
    public final void onItemClick(View view, int pos, Object item) {
        switch(this.type) {
            case 2: {
                // Type 2: the dialog shows a fixed title and, as its message, the item's value for
                // one key.
                AtlasParseActivity$2 adapter = (AtlasParseActivity$2)this.target;
                HashMap map = (HashMap)item;
                // All three buttons get null listeners; the dialog, its owner and the item map go
                // to the show listener, which runs once the dialog appears.
                AlertDialog dialog = new MaterialAlertDialogBuilder(adapter.outer.context).setNeutralButton(AtlasParseActivity$2.decryptString("815830717427"), null).setNegativeButton(AtlasParseActivity$2.decryptString("80452a7a4c19"), null).setPositiveButton(AtlasParseActivity$2.decryptString("8276036f4025"), null).create();
                dialog.setTitle(AtlasParseActivity$2.decryptString("826c0770403863693645402a"));
                // String.valueOf turns a missing key into the text "null" rather than failing.
                dialog.setMessage(String.valueOf(map.get(AtlasParseActivity$2.decryptString("0d1d13"))));
                dialog.setOnShowListener(new ModeDialogShowListener(0, dialog, adapter, map));
                dialog.show();
                break;
            }
            case 3: {
                AvatarTwoActivity$2 adapter = (AvatarTwoActivity$2)this.target;
                HashMap map = (HashMap)item;
                AlertDialog dialog = new MaterialAlertDialogBuilder(adapter.this$0.context).setNeutralButton(AvatarTwoActivity$2.decryptString("81422a6b6e3d"), null).setNegativeButton(AvatarTwoActivity$2.decryptString("805f30605603"), null).setPositiveButton(AvatarTwoActivity$2.decryptString("826c19755a3f"), null).create();
                dialog.setTitle(AvatarTwoActivity$2.decryptString("82761d6a5a2279732c5f5a30"));
                dialog.setMessage(String.valueOf(map.get(AvatarTwoActivity$2.decryptString("101f1e1b0c"))));
                // The last argument picks the ShowDialogListener variant: 0 here, 1 for type 6 and
                // 2 for the default branch.
                dialog.setOnShowListener(new ShowDialogListener(adapter, dialog, map, 0));
                dialog.show();
                break;
            }
            case 4: {
                // Type 4 builds no dialog; the activity's static handler gets the view, the item
                // map and its position.
                IptvActivity.onItemClick(((IptvActivity)this.target), view, ((HashMap)item), pos);
                break;
            }
            case 6: {
                WallpaperTwoActivity$1 adapter = (WallpaperTwoActivity$1)this.target;
                HashMap map = (HashMap)item;
                AlertDialog dialog = new MaterialAlertDialogBuilder(adapter.this$0.context).setNeutralButton(WallpaperTwoActivity$1.decodeString("cc5e36777221"), null).setNegativeButton(WallpaperTwoActivity$1.decodeString("cd432c7c4a1f"), null).setPositiveButton(WallpaperTwoActivity$1.decodeString("cf7005694623"), null).create();
                dialog.setTitle(WallpaperTwoActivity$1.decodeString("cf6a0176463e656f3043462c"));
                dialog.setMessage(String.valueOf(map.get(WallpaperTwoActivity$1.decodeString("5e18"))));
                dialog.setOnShowListener(new ShowDialogListener(adapter, dialog, map, 1));
                dialog.show();
                break;
            }
            // Every type not listed above, including 0, 1 and 5, lands here and needs a
            // WallFragment$2 target.
            default: {
                WallFragment$2 adapter = (WallFragment$2)this.target;
                HashMap map = (HashMap)item;
                AlertDialog dialog = new MaterialAlertDialogBuilder(adapter.outer.context).setNeutralButton(WallFragment$2.decrypt("b44129686d3e"), null).setNegativeButton(WallFragment$2.decrypt("b55c33635500"), null).setPositiveButton(WallFragment$2.decrypt("b76f1a76593c"), null).create();
                // The title is a file name guessed from the item's link value, so a value ending
                // in /photos/cat.png shows cat.png; the message shows the full value.
                dialog.setTitle(URLUtil.guessFileName(String.valueOf(map.get(WallFragment$2.decrypt("38040a"))), null, null));
                dialog.setMessage(String.valueOf(map.get(WallFragment$2.decrypt("38040a"))));
                dialog.setOnShowListener(new ShowDialogListener(adapter, dialog, map, 2));
                dialog.show();
                break;
            }
        }
    }
}
