/*
 * Lists sniffed video entries, each a HashMap of keys to values, in a RecyclerView and offers
 * per-item actions through a dialog. The host fills and clears the list with addImages and
 * removeDataAll, which go to the adapter created in onInitView, so that method must run first.
 * Item clicks go to a listener holding this fragment and its binding. Each of the dialog's three
 * buttons is handed to its own listener class, which reaches the private browse, copy, download
 * and download-screen handlers through the static call methods at the end. Labels, messages and
 * map keys come from stringDecrypt with key 62.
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
import com.ralverel.ph.activity.ActionClickListener4;
import com.ralverel.ph.activity.DialogClickListener3;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.DownloadClickListener;
import app.callback.MultiTypeListener;
import app.common.AppUtils;
import app.common.StoragePaths;
import listener.ActivityClickRouter;
import com.ralverel.ph.adapter.SniffVideoAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentSniffVideoBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SniffVideoFragment extends BaseFragment<FragmentSniffVideoBinding> {

    /**
     * Backing list handed to the adapter at construction; entries are added through the adapter,
     * not through this field.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private SniffVideoAdapter adapter;

    @Override
    public void lazyLoad() {
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onInitView(Bundle savedInstanceState, FragmentSniffVideoBinding fragmentCollectionBinding,
                           FragmentActivity activity) {

        // Keeps up to 9999 off-screen item views cached instead of recycling them.
        fragmentCollectionBinding.rv.setItemViewCacheSize(9999);
        AppUtils.expandTouchArea(fragmentCollectionBinding.rv, 10);

        adapter = new SniffVideoAdapter(listmap);
        // Item clicks go to a listener built with 7, this fragment and the binding.
        adapter.setOnItemClickListener(new MultiTypeListener(7, this, fragmentCollectionBinding));
        fragmentCollectionBinding.rv.setAdapter(adapter);
    }


    /**
     * Appends one video entry through the adapter; a call before onInitView reaches a null adapter
     * and throws NullPointerException.
     */
    public void addImages(HashMap<String, Object> map) {
        adapter.addData(map);
    }

    public void removeDataAll() {
        adapter.removeDataAll();
    }

    /**
     * Buttons are created with null listeners and given real ones in the show listener, because
     * getButton returns them only after the dialog is shown; those listeners do not auto-dismiss,
     * so each handler dismisses the dialog itself.
     */
    private void showActionDialog(FragmentSniffVideoBinding fragmentSniffImageBinding, View viewItem, HashMap targetItemData, int position) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setNeutralButton(stringDecrypt("", 62), null)
                .setNegativeButton(stringDecrypt("", 62), null)
                .setPositiveButton(stringDecrypt("", 62), null)
                .create();
        // String.valueOf turns a missing key into the text "null", so guessFileName always gets a
        // string.
        dialog.setTitle(URLUtil.guessFileName(String.valueOf(targetItemData.get(stringDecrypt("", 62))), null, null));
        dialog.setMessage(String.valueOf(targetItemData.get(stringDecrypt("", 62))));
        dialog.setOnShowListener(di -> {
            View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

            // Each button gets a listener holding this fragment, the dialog and the item map; only
            // the negative one also receives the binding, which downloadVideo needs for its
            // snackbar.
            positiveButton.setOnClickListener(new DialogClickListener3(this, dialog, targetItemData, 5));

            negativeButton.setOnClickListener(new DownloadClickListener(this, dialog, targetItemData, fragmentSniffImageBinding, 1));

            neutralButton.setOnClickListener(new ActionClickListener4(this, dialog, targetItemData, 5));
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
        intent.putExtra(stringDecrypt("", 62), String.valueOf(targetItemData.get(stringDecrypt("", 62))));
        startActivity(intent);
    }

    private void startDownloadActivity(View neutralButton) {
        // 打开下载界面
        startActivity(new Intent(context, DownloadActivity.class));
    }

    /**
     * Dismisses the dialog, then queues an Aria download of an item value and confirms it with a
     * snackbar on the binding's root view.
     */
    private void downloadVideo(AlertDialog dialog, HashMap targetItemData, FragmentSniffVideoBinding fragmentSniffVideoBinding, View l) {
        dialog.dismiss();

        // The extend field is a fixed decoded string rather than an item value, and the path joins
        // the external storage root, a string resource and the current time formatted with a
        // SimpleDateFormat pattern.
        Aria.download(context)
                .load(String.valueOf(targetItemData.get(stringDecrypt("", 62))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(stringDecrypt("", 62))
                .setFilePath(StoragePaths.getExternalStoragePath() + stringDecrypt("", 62) + getString(2131820599) + stringDecrypt("", 62) + new SimpleDateFormat(stringDecrypt("", 62)).format(new Date()) + stringDecrypt("", 62))
                .create();

        Snackbar customSnackbar = Snackbar.make(fragmentSniffVideoBinding.getRoot(),
                stringDecrypt("", 62), Snackbar.LENGTH_LONG);

        // The snackbar action goes to a listener built with 20 and this fragment.
        customSnackbar.setAction(stringDecrypt("", 62), new ActivityClickRouter(20, this));
        customSnackbar.show();
    }

    private void copyUrl(AlertDialog dialog, HashMap targetItemData, View v) {
        dialog.dismiss();

        // The system service is cast directly, so the name passed must resolve to a
        // ClipboardManager.
        ClipboardManager manager = (ClipboardManager) context.getSystemService(stringDecrypt("", 62));
        ClipData videoclip = ClipData.newPlainText(stringDecrypt("", 62), String.valueOf(targetItemData.get(stringDecrypt("", 62))));
        manager.setPrimaryClip(videoclip);
        Toast.makeText(context, stringDecrypt("", 62), Toast.LENGTH_SHORT).show();
    }

    /**
     * Decodes a hex string with the same pairing and chaining as the image fragment, but with
     * different constants, so a string encoded for one does not decode in the other.
     */
    public static String stringDecrypt(String hexString, int key) {
        try {
            int len = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = "".indexOf(hexChars[2 * i]) << 4;
                int low = "".indexOf(hexChars[2 * i + 1]);
                bytes[i] = (byte) (high | low);
            }
            // Every call in this file passes key 62 (0x3E), so the mask is 0x3E ^ 0x5D = 0x63.
            byte xorKey = (byte) (key ^ 0x5d);
            // Only the first byte is unmasked with the fixed 0x64; every later byte also depends
            // on the byte decoded before it.
            byte last = (byte) (bytes[0] ^ 0x64);
            bytes[0] = last;
            for (int i = 1; i < len; i++) {
                last = (byte) (bytes[i] ^ last ^ xorKey);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception during decoding prints its stack trace and returns an empty string
            // instead of propagating.
            e.printStackTrace();
            return "";
        }
    }

    // Entry points used by the click listener classes
    public static void callOpenInBrowser(SniffVideoFragment fragment, AlertDialog dialog, HashMap map, View view) {
        fragment.openInBrowser(dialog, map, view);
    }

    public static void callShowActionDialog(SniffVideoFragment fragment, FragmentSniffVideoBinding binding, View view, HashMap map,
            int i) {
        fragment.showActionDialog(binding, view, map, i);
    }

    public static void callStartDownloadActivity(SniffVideoFragment fragment, View view) {
        fragment.startDownloadActivity(view);
    }

    public static void callCopyUrl(SniffVideoFragment fragment, AlertDialog dialog, HashMap map, View view) {
        fragment.copyUrl(dialog, map, view);
    }

    public static void callDownloadVideo(SniffVideoFragment fragment, AlertDialog dialog, HashMap map,
            FragmentSniffVideoBinding binding, View view) {
        // downloadVideo dismisses the dialog itself and needs the binding for the snackbar, so
        // callers must pass a non-null binding.
        fragment.downloadVideo(dialog, map, binding, view);
    }
}
