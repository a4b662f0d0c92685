/*
 * Shows sniffed image entries, each a HashMap of keys to values, in a RecyclerView and offers
 * per-item actions through a dialog. The host fills and clears the list with addImages and
 * removeDataAll, which go straight to the adapter, so onInitView must run before either is called.
 * Item clicks go to a listener object holding this fragment and its binding. The dialog buttons
 * can open a browser, copy a value to the clipboard, queue an Aria download or open the download
 * screen, and the static call methods at the end expose the private handlers to outside listener
 * classes. Button labels, messages and map keys all come from stringDecrypt.
 */
package com.ralverel.ph.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.MultiActionClickListener2;
import app.callback.ListenerAdapter;
import app.common.AppUtils;
import app.common.StoragePaths;
import listener.MultiArgClickRouter;
import com.ralverel.ph.adapter.SniffImageAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentSniffImageBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SniffImageFragment extends BaseFragment<FragmentSniffImageBinding> {

    /**
     * Backing list handed to the adapter at construction; entries are added through the adapter,
     * not through this field.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private SniffImageAdapter adapter;

    @Override
    public void lazyLoad() {
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onInitView(Bundle savedInstanceState, FragmentSniffImageBinding fragmentCollectionBinding,
                           FragmentActivity activity) {

        // Keeps up to 9999 off-screen item views cached instead of recycling them, so rows
        // scrolled away are not rebound.
        fragmentCollectionBinding.rv.setItemViewCacheSize(9999);
        AppUtils.expandTouchArea(fragmentCollectionBinding.rv, 10);

        adapter = new SniffImageAdapter(listmap);
        // Item clicks go to a listener built with 3, this fragment and the binding.
        adapter.setOnItemClickListener(new ListenerAdapter(3, this, fragmentCollectionBinding));
        fragmentCollectionBinding.rv.setAdapter(adapter);
    }


    /**
     * Appends one entry through the adapter; a call before onInitView reaches a null adapter and
     * throws NullPointerException.
     */
    public void addImages(HashMap<String, Object> map) {
        adapter.addData(map);
    }

    public void removeDataAll() {
        adapter.removeDataAll();
    }

    /**
     * Builds a three-button dialog titled with a file name guessed from one item value and showing
     * another value as its message. Buttons are created with null listeners and given real ones in
     * the show listener, because getButton returns them only once the dialog is shown; a listener
     * set directly on the button does not auto-dismiss, so each handler dismisses the dialog
     * itself.
     */
    private void showActionDialog(FragmentSniffImageBinding fragmentSniffImageBinding, View viewItem, HashMap targetItemData, int position) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setNeutralButton(stringDecrypt("", 0), null)
                .setNegativeButton(stringDecrypt("", 0), null)
                .setPositiveButton(stringDecrypt("", 0), null)
                .create();
        // String.valueOf turns a missing key into the text "null" rather than failing, so
        // guessFileName still gets a string.
        dialog.setTitle(URLUtil.guessFileName(String.valueOf(targetItemData.get(stringDecrypt("", 0))), null, null));
        dialog.setMessage(String.valueOf(targetItemData.get(stringDecrypt("", 0))));
        dialog.setOnShowListener(di -> {
            View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

            // The positive and neutral buttons go to listener objects that hold this fragment, the
            // dialog and the item map.
            positiveButton.setOnClickListener(new MultiArgClickRouter(this, dialog, targetItemData, 2));
            negativeButton.setOnClickListener(v -> {
                dialog.dismiss();
                // Queues an Aria download of an item value and stores another item value as its
                // extend field; the target path joins the external storage root, a string resource
                // and the current time formatted with a SimpleDateFormat pattern.
                Aria.download(context)
                        .load(String.valueOf(targetItemData.get(stringDecrypt("", 0))))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(String.valueOf(targetItemData.get(stringDecrypt("", 0))))
                        .setFilePath(StoragePaths.getExternalStoragePath() + stringDecrypt("", 0) + getString(2131820599) + stringDecrypt("", 0) + new SimpleDateFormat(stringDecrypt("", 0)).format(new Date()) + stringDecrypt("", 0))
                        .create();

                // Confirms the queued download with a long snackbar on the fragment root; its
                // action goes to a listener holding this fragment.
                Snackbar customSnackbar = Snackbar.make(fragmentSniffImageBinding.getRoot(),
                        stringDecrypt("", 0), Snackbar.LENGTH_LONG);

                customSnackbar.setAction(stringDecrypt("", 0), new com.google.android.material.sidesheet.ClickDispatcher6(17, this));
                customSnackbar.show();
            });
            neutralButton.setOnClickListener(new MultiActionClickListener2(this, dialog, targetItemData, 5));
        });
        dialog.show();
    }

    /**
     * Dismisses the dialog first, then starts BrowserActivity with an item value as a string
     * extra.
     */
    private void openInBrowser(AlertDialog dialog, HashMap targetItemData, View v) {
        dialog.dismiss();
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(stringDecrypt("", 0), String.valueOf(targetItemData.get(stringDecrypt("", 0))));
        startActivity(intent);
    }

    private void startDownloadActivity(View neutralButton) {
        // 打开下载界面
        startActivity(new Intent(context, DownloadActivity.class));
    }

    private void copyUrl(AlertDialog dialog, HashMap targetItemData, View v) {
        dialog.dismiss();

        // The system service is cast directly, so the name passed must resolve to a
        // ClipboardManager or the cast throws.
        ClipboardManager manager = (ClipboardManager) context.getSystemService(stringDecrypt("", 0));
        // Puts an item value on the clipboard as plain text under a label, then confirms it with a
        // short toast.
        ClipData videoclip = ClipData.newPlainText(stringDecrypt("", 0), String.valueOf(targetItemData.get(stringDecrypt("", 0))));
        manager.setPrimaryClip(videoclip);
        Toast.makeText(context, stringDecrypt("", 0), Toast.LENGTH_SHORT).show();
    }

    /**
     * Decodes a hex string in two passes: first each pair of characters becomes one byte, then the
     * bytes are unmasked in a chain and read as a String in the named charset.
     */
    public static String stringDecrypt(String hexString, int key) {
        try {
            // len rounds down, so an odd trailing character is ignored.
            int len = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                // A character's index in the lookup alphabet gives its nibble value; the high
                // nibble is shifted left four bits and ORed with the low one.
                int high = "".indexOf(hexChars[2 * i]) << 4;
                int low = "".indexOf(hexChars[2 * i + 1]);
                bytes[i] = (byte) (high | low);
            }
            // Every call in this file passes key 0, so the mask is 0 ^ 0x44 = 0x44.
            byte xorKey = (byte) (key ^ 0x44);
            byte last = (byte) (bytes[0] ^ 0x15);
            bytes[0] = last;
            // Each byte is XORed with the previously decoded byte as well as the mask, so decoding
            // must run in order from index 1.
            for (int i = 1; i < len; i++) {
                last = (byte) (bytes[i] ^ last ^ xorKey);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry points used by the click listener classes
    public static void callStartDownloadActivity(SniffImageFragment fragment, View view) {
        fragment.startDownloadActivity(view);
    }

    public static void callShowActionDialog(SniffImageFragment fragment, FragmentSniffImageBinding binding, View view, HashMap map,
            int i) {
        fragment.showActionDialog(binding, view, map, i);
    }

    public static void callCopyUrl(SniffImageFragment fragment, AlertDialog dialog, HashMap map, View view) {
        // copyUrl dismisses the dialog itself, so callers need not.
        fragment.copyUrl(dialog, map, view);
    }

    public static void callOpenInBrowser(SniffImageFragment fragment, AlertDialog dialog, HashMap map, View view) {
        // openInBrowser dismisses the dialog before launching, so callers pass it still open.
        fragment.openInBrowser(dialog, map, view);
    }
}
