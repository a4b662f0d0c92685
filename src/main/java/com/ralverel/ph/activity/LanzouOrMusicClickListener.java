/*
 * Handles a click by switching on action: 0 passes the add click, with its binding and dialog, to
 * LanzouActivity.handleAddClick. Any other value reads one entry from the params map and passes
 * its string form, with the extras map, to MusicSearchActivity.onSongSelected.
 */
package com.ralverel.ph.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.databinding.DialogAddLanzouBinding;

import java.util.HashMap;

public final class LanzouOrMusicClickListener implements View.OnClickListener {

    /**
     * 0 selects the Lanzou add handler, and every other value selects the music branch.
     */
    public final int action;
    public final Object owner;
    public final Object params;
    public final Object extras;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // For action 0, params must be a DialogAddLanzouBinding and extras an AlertDialog.
                LanzouActivity.handleAddClick((LanzouActivity) owner, (DialogAddLanzouBinding) params,
                        (AlertDialog) extras, view);
                return;
            default:
                {
                    MusicSearchCallback callback = (MusicSearchCallback) owner;
                    HashMap<String, Object> map = (HashMap<String, Object>) params;
                    HashMap<String, Object> map1 = (HashMap<String, Object>) extras;
                    // A missing key becomes the string "null"; the owning activity is reached
                    // through the callback's owner field.
                    MusicSearchActivity.onSongSelected(callback.owner,
                            String.valueOf(map.get(MusicSearchCallback.stringDecrypt("627c7f7071"))), map1);
                    return;
                }
        }
    }

    /**
     * Unlike the other listeners here, action is the last argument.
     */
    public LanzouOrMusicClickListener(Object owner,
        Object params, Object extras, int action) {
        this.action = action;
        this.owner = owner;
        this.params = params;
        this.extras = extras;
    }

}
