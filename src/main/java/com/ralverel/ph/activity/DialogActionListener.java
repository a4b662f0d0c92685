/*
 * One click listener class serves several dialogs, and the kind number fixed at construction
 * chooses its action. The untyped outer and payload objects are cast according to kind, so a
 * caller must pair each kind with the matching types or onClick throws ClassCastException. Kind 0
 * copies a map value to the clipboard, kind 1 opens PlayerActivity with a video's URL, kind 2
 * passes the click to DownAdapter.onDeleteClick, and kind 3 checks text input before opening
 * SniffActivity. Any other kind goes to the audio fragment.
 */
package com.ralverel.ph.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;
import com.ralverel.ph.SniffActivity;
import com.ralverel.ph.adapter.DownAdapter;
import com.ralverel.ph.databinding.DialogEditBinding;
import com.ralverel.ph.fragment.SniffAudioFragment;

import java.util.HashMap;

import app.launcher.ActivityRouter;
import media.VideoItem;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 3 reaches the SniffAudioFragment
     * branch.
     */
    public final int kind;
    /**
     * Cast per kind to an AvatarDetailsActivity$1, VideoParseBrowserActivity$1, DownAdapter,
     * DialogEditBinding or SniffAudioFragment.
     */
    public final Object outer;
    public final AlertDialog dialog;
    /**
     * Cast per kind to a HashMap, VideoItem, AbsEntity, Context or HashMap.
     */
    public final Object payload;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AlertDialog alertDialog = this.dialog;
        Object obj = this.payload;
        Object obj2 = this.outer;
        switch (i) {
            case 0:
                AvatarDetailsActivity$1 avatarDetailsActivity$1 = (AvatarDetailsActivity$1) obj2;
                HashMap hashMap = (HashMap) obj;
                avatarDetailsActivity$1.getClass();
                alertDialog.dismiss();
                AvatarDetailsActivity avatarDetailsActivity = avatarDetailsActivity$1.outer;
                ((ClipboardManager) avatarDetailsActivity.context.getSystemService(AvatarDetailsActivity$1.stringDecrypt("3f19130f041b180500"))).setPrimaryClip(ClipData.newPlainText(AvatarDetailsActivity$1.stringDecrypt("3f19130f041b180500"), String.valueOf(hashMap.get(AvatarDetailsActivity$1.stringDecrypt("35121c")))));
                Toast.makeText(avatarDetailsActivity.context, AvatarDetailsActivity$1.stringDecrypt("b9573f7e7b2846780e637903"), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                VideoParseBrowserActivity$1 videoParseBrowserActivity$1 = (VideoParseBrowserActivity$1) obj2;
                VideoItem videoItem = (VideoItem) obj;
                videoParseBrowserActivity$1.getClass();
                alertDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra(VideoParseBrowserActivity$1.stringDecrypt("79746d"), videoItem.getUrl());
                intent.putExtra(VideoParseBrowserActivity$1.stringDecrypt("786e6e6b7a"), videoParseBrowserActivity$1.this$0.binding.toolbar.getTitle());
                intent.putExtra(VideoParseBrowserActivity$1.stringDecrypt("65696c766c60"), false);
                intent.setClass(videoParseBrowserActivity$1.this$0.context, PlayerActivity.class);
                videoParseBrowserActivity$1.this$0.startActivity(intent);
                return;
            case 2:
                DownAdapter.onDeleteClick((DownAdapter) obj2, alertDialog, (AbsEntity) obj, view);
                return;
            case 3:
                DialogEditBinding dialogEditBinding = (DialogEditBinding) obj2;
                Context context = (Context) obj;
                // An empty field keeps the dialog open and shows an error on the input layout.
                // Only non-empty text dismisses the dialog and is passed as an extra to
                // SniffActivity.
                if (TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
                    dialogEditBinding.textInputLayout.setError(ActivityRouter.decodeText("c84239627434554821717f2a4d4816495a07"));
                    dialogEditBinding.textInputLayout.setErrorEnabled(true);
                    return;
                } else {
                    alertDialog.dismiss();
                    context.startActivity(new Intent(context, SniffActivity.class).putExtra(ActivityRouter.decodeText("55130a"), String.valueOf(dialogEditBinding.textInputEditText.getText())));
                    return;
                }
            default:
                ((SniffAudioFragment) obj2).openInBrowser(alertDialog, (HashMap) obj, view);
                return;
        }
    }

    /**
     * Mind the parameter order: the dialog comes second, the third argument becomes outer and the
     * fourth becomes payload.
     */
    public DialogActionListener(int i, AlertDialog alertDialog, Object obj, Object obj2) {
        this.kind = i;
        this.outer = obj;
        this.dialog = alertDialog;
        this.payload = obj2;
    }
}
