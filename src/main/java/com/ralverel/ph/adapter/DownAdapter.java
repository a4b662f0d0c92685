/*
 * Binds download task entities from the Aria download library into list rows showing a name, icon,
 * progress bar, size text and an action button, and drives those tasks from user input. Each bind
 * runs handleProgress, which sets up the row from the entity's state. It also attaches a button
 * listener that starts, resumes, stops or opens the download. A long-press dialog is added too,
 * and listeners in the activity package wire its buttons through the static entry points at the
 * end of the class. Outside callers push fresh entities through setProgress and updateState, which
 * find the row by key in mPositions, a key-to-index map built in the constructor and rebuilt when
 * updateState removes an entity.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsBuilderTarget;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.common.AbsNormalTarget;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.ph.activity.ActionClickListener4;
import com.ralverel.ph.activity.DialogActionListener;
import com.ralverel.ph.activity.DialogShowDispatcher;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemDownBinding;
import com.yalantis.ucrop.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.AppUtils;
import app.common.Bootstrap;
import app.common.StringTable;

/**
 * Every row uses one view type and the ItemDownBinding layout.
 */
public class DownAdapter extends BaseAdapter<AbsEntity> {

    /**
     * Maps each entity's key to its index in data; it is filled in the constructor and refilled by
     * updateState, and indexItem reports a miss as -1.
     */
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

    @Override
    public int getItemViewType(int position, AbsEntity entity) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, AbsEntity entity, int position, int viewType, ArrayList<AbsEntity> list) {
        handleProgress(binding, entity);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }

    /**
     * Formats the byte count for the current/total size text; a negative count gets a fixed string
     * instead of going to the formatter.
     */
    private String covertCurrentSize(long size) {
        if (size < 0L) return stringDecrypt("", 122);
        return CommonUtil.formatFileSize(size);
    }

    /**
     * Key used by mPositions: the download URL for a single-file entity, the group hash for a
     * group, and an empty string for any other type, so all such entities share one map slot.
     */
    private String getKey(AbsEntity entity) {
        if (entity instanceof DownloadEntity) {
            return ((DownloadEntity) entity).getUrl();
        } else if (entity instanceof DownloadGroupEntity) {
            return ((DownloadGroupEntity) entity).getGroupHash();
        }
        return "";
    }

    @SuppressLint({"", "NotifyDataSetChanged", "ResourceAsColor"})
    private void handleProgress(ViewBinding viewBinder, AbsEntity ent) {
        var binder = ((ItemDownBinding) viewBinder);
        var entity = ent;
        String speed = "";
        // Chooses the button label by task state; every listed state sets a label, and only state
        // 1 also fills and hides the progress bar and asks the media scanner to index the finished
        // file, or the directory for a group.
        switch (entity.getState()) {
            case 3 -> speed = stringDecrypt("", 122);
            case -1, 0 -> speed = stringDecrypt("", 122);
            case 2 -> speed = stringDecrypt("", 122);
            case 5, 6, 4 -> speed = stringDecrypt("", 122);
            case 1 -> {
                speed = stringDecrypt("", 122);
                binder.progressBar.setProgress(100);
                binder.progressBar.setVisibility(View.INVISIBLE);
                String path = isSimpleDownload(entity) ? ((DownloadEntity) entity).getFilePath() : ((DownloadGroupEntity) entity).getDirPath();
                // context is cast to Activity here, so the adapter must hold an Activity context
                // when a finished row is bound; the scan callback broadcasts an intent carrying
                // the scanned item's URI.
                MediaScannerConnection.scanFile((Activity) context, new String[]{path}, null, (scanned, uri) -> {
                    Intent scanner = new Intent(stringDecrypt("", 122));
                    scanner.setData(uri);
                    context.sendBroadcast(scanner);
                });
            }
        }
        long size = entity.getFileSize();
        long currentProgress = entity.getCurrentProgress();
        // Percent done, multiplied in long before integer division: 512 of 2048 bytes gives 51200
        // / 2048 = 25; a size of 0 yields 0 instead of dividing by zero.
        int progress = size == 0L ? 0 : (int) (currentProgress * 100 / size);
        binder.button.setText(speed);
        binder.progressBar.setProgress(progress);

        // The icon depends on the entity's str value: two fixed values get a padded, tinted
        // drawable on a themed card, and anything else is handed to Glide as the image source with
        // no padding or tint. An exception here is printed and the rest of the bind still runs.
        try {
            if (entity.getStr().equals(stringDecrypt("", 122))) {
                binder.imageview1.setPadding(AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14));
                binder.iconCard.setCardBackgroundColor(theme.ThemeColors.getColor(context, R.attr.colorPrimary, 2131035079));
                binder.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131034801)));
                Glide.with(context).load(2131165512).into(binder.imageview1);

            } else if (entity.getStr().equals(stringDecrypt("", 122))) {
                binder.imageview1.setPadding(AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14));
                binder.iconCard.setCardBackgroundColor(theme.ThemeColors.getColor(context, R.attr.colorPrimary, 2131035079));
                binder.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131034801)));
                Glide.with(context).load(2131165513).into(binder.imageview1);
            } else {
                binder.imageview1.setPadding(AppUtils.dpToPx(context, 0), AppUtils.dpToPx(context, 0), AppUtils.dpToPx(context, 0), AppUtils.dpToPx(context, 0));
                binder.iconCard.setCardBackgroundColor(ContextCompat.getColor(context, 2131034801));
                binder.imageview1.setImageTintList(null);
                Glide.with(context).load(entity.getStr()).into(binder.imageview1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener is made on every bind, so the button acts on the entity most recently
        // bound to this row.
        ActionClickListener listener = new ActionClickListener(entity);
        binder.button.setOnClickListener(listener);
        String name = isSimpleDownload(entity) ? ((DownloadEntity) entity).getFileName() : ((DownloadGroupEntity) entity).getAlias();
        binder.name.setText(name);
        // The completion time is formatted with a fixed pattern. It stays visible only when the
        // label equals one fixed value, and then the size text shows the full size; otherwise it
        // is hidden and the size text shows current and total bytes.
        Date date = new Date(entity.getCompleteTime());
        DateFormat format = new SimpleDateFormat(stringDecrypt("", 122));
        binder.speed.setText(format.format(date));
        if (speed.equals(stringDecrypt("", 122))) {
            binder.fileSize.setText(CommonUtil.formatFileSize(entity.getFileSize()));
            binder.speed.setVisibility(View.VISIBLE);
        } else {
            binder.fileSize.setText(covertCurrentSize(currentProgress) + stringDecrypt("", 122) + CommonUtil.formatFileSize(size));
            binder.speed.setVisibility(View.INVISIBLE);
        }
        // Long-press builds a two-button dialog; DialogShowDispatcher attaches the button handlers
        // once the dialog is shown, because AlertDialog buttons only exist after show. Returning
        // false marks the long click as not consumed.
        binder.cardview.setOnLongClickListener(v -> {
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 122), null).setNegativeButton(stringDecrypt("", 122), null).create();
            dialog.setTitle(stringDecrypt("", 122));
            dialog.setMessage(stringDecrypt("", 122));
            dialog.setOnShowListener(new DialogShowDispatcher(1,dialog,this,entity));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            return false;
        });
    }


    /**
     * Button handler tied to one entity. In states 3, -1, 0, 2, 5 and 6 it creates a new task when
     * the id is negative and resumes it otherwise. State 4 stops the task, state 1 opens the
     * downloaded item in another app, and any other state does nothing.
     */
    public final class ActionClickListener implements View.OnClickListener {
        public final AbsEntity entity;

        @Override
        public final void onClick(View v) {
            AbsEntity entity = this.entity;
            int st = entity.getState();
            if (st == 3 || st == -1 || st == 0 || st == 2 || st == 5 || st == 6) {
                if (entity.getId() < 0L) start(entity);
                else resume(entity);
            } else if (st == 4) {
                stop(entity);
            } else {

                if (st == 1) {
                    String filePath;
                    // A group opens its directory path rather than a file. The item is exposed
                    // through FileProvider under an authority made from the package name plus a
                    // suffix, with the MIME type taken from StringTable.lookup on the path.
                    // Failures, such as a path outside the provider's configured roots, are
                    // printed and swallowed.
                    filePath = isSimpleDownload(entity) ? ((DownloadEntity) entity).getFilePath() : ((DownloadGroupEntity) entity).getDirPath();
                    Context c = context;
                    try {
                        File f = new File(filePath);
                        Uri contentUri = FileProvider.getUriForFile(c, c.getPackageName() + AppUtils.decodeString(""), f);
                        c.grantUriPermission(c.getPackageName(), contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent intent = new Intent(AppUtils.decodeString(""));
                        intent.addCategory(AppUtils.decodeString(""));
                        intent.addFlags(1 << 28);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(contentUri, StringTable.lookup(filePath));
                        c.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        public ActionClickListener(AbsEntity entity) {
            this.entity = entity;
        }
    }

    //通过唯一字段定位
    private synchronized int indexItem(String key) {
        for (String k : mPositions.keySet()) {
            if (k.equals(key)) return mPositions.get(k);
        }
        return -1;
    }

    /**
     * Callers treat false as a DownloadGroupEntity and cast accordingly.
     */
    private boolean isSimpleDownload(AbsEntity entity) {
        return (entity instanceof DownloadEntity);
    }

    //删除对话框
    private void showDialogButtons(AlertDialog dialog, AbsEntity entity, DialogInterface di) {
        // The positive button goes to ActionClickListener4 with code 4 and the negative one to
        // DialogActionListener with code 2; both reach back into this adapter.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener4(this, dialog, entity, 4));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogActionListener(2, dialog, this, entity));
    }

    /**
     * Creates a new Aria task for an entity that has no id yet, picking the loader by task type: 3
     * loads FTP, 2 loads a group from the entity's URL list, and 1 or 7 load a plain key. Type 4
     * and other types create nothing; permission checks are skipped on every target.
     */
    private void start(AbsEntity dEntity) {
        AbsBuilderTarget absEntity = null;
        int taskType = dEntity.getTaskType();
        if (taskType == 3) {
            absEntity = Aria.download(context).loadFtp(dEntity.getKey()).ignoreCheckPermissions();
        } else if (taskType == 4) {
        } else if (taskType == 2) {
            DownloadGroupEntity entity = (DownloadGroupEntity) dEntity;
            absEntity = Aria.download(context).loadGroup(entity.getUrls()).ignoreCheckPermissions();
        } else if (taskType == 1 || taskType == 7) {
            absEntity = Aria.download(context).load(dEntity.getKey()).ignoreCheckPermissions();
        }
        if (null != absEntity) absEntity.create();
    }

    /**
     * Stops a task looked up by id with the same type mapping; a null entity, id -1, type 4 or an
     * unknown type returns without action.
     */
    private void stop(AbsEntity dEntity) {
        int initValue = Bootstrap.initValue;
        AbsNormalTarget targetEntity = null;
        boolean isValid = dEntity != null && dEntity.getId() != -1L;
        if (!isValid) return;
        int taskType = dEntity.getTaskType();
        if (taskType == 3) {
            targetEntity = Aria.download(context).loadFtp(dEntity.getId()).ignoreCheckPermissions();
        } else if (taskType == 4) {
            return;
        } else if (taskType == 2) {
            targetEntity = Aria.download(context).loadGroup(dEntity.getId()).ignoreCheckPermissions();
        } else if (taskType == 1 || taskType == 7) {
            targetEntity = Aria.download(context).load(dEntity.getId()).ignoreCheckPermissions();
        } else return;
        targetEntity.stop();
    }

    /**
     * Resumes by id; unlike stop, type 4 loads an FTP directory target, and unknown types return
     * without action.
     */
    private void resume(AbsEntity dEntity) {
        AbsNormalTarget targetEntity = null;
        int taskType = dEntity.getTaskType();
        if (taskType == 3) {
            targetEntity = Aria.download(context).loadFtp(dEntity.getId()).ignoreCheckPermissions();
        } else if (taskType == 4) {
            targetEntity = Aria.download(context).loadFtpDir(dEntity.getId()).ignoreCheckPermissions();
        } else if (taskType == 2) {
            targetEntity = Aria.download(context).loadGroup(dEntity.getId()).ignoreCheckPermissions();
        } else if (taskType == 1 || taskType == 7) {
            targetEntity = Aria.download(context).load(dEntity.getId()).ignoreCheckPermissions();
        } else return;
        targetEntity.resume(true);
    }

    /**
     * Cancels by id with the same mapping as resume, FTP directories included; delFile is passed
     * straight to Aria, false from dismissAndCancel and true from dismissAndDelete.
     */
    private void cancel(AbsEntity dEntity, boolean delFile) {
        int initValue = Bootstrap.initValue;
        AbsNormalTarget targetEntity = null;
        boolean isValid = dEntity != null && dEntity.getId() != -1L;
        if (!isValid) return;
        int taskType = dEntity.getTaskType();
        if (taskType == 3) {
            targetEntity = Aria.download(context).loadFtp(dEntity.getId()).ignoreCheckPermissions();
        } else if (taskType == 4) {
            targetEntity = Aria.download(context).loadFtpDir(dEntity.getId()).ignoreCheckPermissions();
        } else if (taskType == 2) {
            targetEntity = Aria.download(context).loadGroup(dEntity.getId()).ignoreCheckPermissions();
        } else if (taskType == 1 || taskType == 7) {
            targetEntity = Aria.download(context).load(dEntity.getId()).ignoreCheckPermissions();
        } else return;
        targetEntity.cancel(delFile);
    }

    /**
     * Dismisses the dialog, drops the entity from the list and redraws all rows before cancelling
     * the task while keeping its file.
     */
    private void dismissAndCancel(AlertDialog dialog, AbsEntity entity, View view) {
        dialog.dismiss();
        this.data.remove(entity);
        this.notifyDataSetChanged();
        cancel(entity, false);
    }

    /**
     * Same order as dismissAndCancel, but the cancel also deletes the downloaded file.
     */
    private void dismissAndDelete(AlertDialog dialog, AbsEntity entity, View view) {
        dialog.dismiss();
        this.data.remove(entity);
        this.notifyDataSetChanged();
        cancel(entity, true);
    }

    public DownAdapter(List<AbsEntity> list) {
        // The list is cast to ArrayList, so callers must pass one or the cast throws. Indices
        // follow list order, e.g. entries A, B, C map to 0, 1, 2, and a later entry with a
        // duplicate key overwrites the earlier index.
        super((ArrayList<AbsEntity>) list);
        int i = 0;
        for (AbsEntity u : list) {
            mPositions.put(getKey(u), i);
            i++;
        }
    }

    /**
     * Replaces the row for a progress update and notifies with the entity as payload; an unknown
     * key or an index at or beyond the current list size is ignored.
     */
    public synchronized void setProgress(AbsEntity entity) {
        int pos = indexItem(entity.getKey());
        boolean isValid = pos != -1 && pos < data.size();
        if (!isValid) return;
        this.data.set(pos, entity);
        this.notifyItemChanged(pos, entity);
    }

    @SuppressLint("NotifyDataSetChanged")
    public synchronized void updateState(AbsEntity entity) {
        if (entity.getState() == 7) {
            this.data.remove(entity);
            mPositions.clear();
            int i = 0;
            for (AbsEntity e : data) {
                mPositions.put(getKey(e), i);
                i++;
            }
            this.notifyDataSetChanged();
        } else {
            int pos = indexItem(getKey(entity));
            boolean isValid = pos != -1 && pos < data.size();
            if (!isValid) return;
            data.set(pos, entity);
            notifyItemChanged(pos);
        }
    }

    // Decodes a hex-encoded string obfuscated with a chained XOR.
    public static String stringDecrypt(String s, int key) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x3c);
            byte prev = (byte) (bytes[0] ^ 0x15);
            bytes[0] = prev;
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ bytes[i] ^ mask);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Static entry points used by the dialog listeners in the activity package.
    public static void onDialogShow(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, DialogInterface di) {
        adapter.showDialogButtons(dialog, entity, di);
    }

    public static void stopTask(DownAdapter adapter, AbsEntity entity) {
        adapter.stop(entity);
    }

    public static void resumeTask(DownAdapter adapter, AbsEntity entity) {
        adapter.resume(entity);
    }

    /**
     * Dialog path that cancels the task but keeps the downloaded file.
     */
    public static void onCancelClick(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, View view) {
        adapter.dismissAndCancel(dialog, entity, view);
    }

    /**
     * Dialog path that cancels the task and deletes the downloaded file.
     */
    public static void onDeleteClick(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, View view) {
        adapter.dismissAndDelete(dialog, entity, view);
    }

    public static boolean isSimple(DownAdapter adapter, AbsEntity entity) {
        return adapter.isSimpleDownload(entity);
    }

    public static void startTask(DownAdapter adapter, AbsEntity entity) {
        adapter.start(entity);
    }
}
