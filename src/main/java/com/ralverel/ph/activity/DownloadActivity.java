/*
 * Lists all download tasks known to Aria in a RecyclerView and keeps rows current from Aria
 * callbacks relayed by the generated listener proxy. initActivity registers with Aria, loads and
 * reverses the task list, then attaches DownAdapter. The single overflow menu item removes every
 * task and empties the list. Each task callback hands the task's entity to the adapter.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;
import app.common.AppUtils;
import com.ralverel.ph.adapter.DownAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityDownloadBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DownloadActivity extends BaseActivity<ActivityDownloadBinding> {
private DownAdapter mAdapter;
  /**
   * The adapter is given this same list, so clearing it and notifying empties the view.
   */
  private List<AbsEntity> mData = new ArrayList<>();

  @Override
  public void initActivity(Bundle savedInstanceState) {
    // 初始化状态栏
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.transparentBar();
    immersionBar.titleBar(binding.toolbar);
    immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immersionBar.init();

    // 设置标题
    setSupportActionBar(binding.toolbar);
    binding.ctl.setTitle(stringDecrypt("", 82));
    binding.ctl.setSubtitle(stringDecrypt("", 82));
    binding.toolbar.setNavigationOnClickListener(new ModeClickListener(4,this));


    AppUtils.expandTouchArea(binding.rv, 10);

    // 注册下载监听器
      Aria.download(context).register();

    // Up to 9999 off-screen rows are kept bound instead of recycled.
    binding.rv.setItemViewCacheSize(9999);

    //初始化数据
    final List<AbsEntity> tempData = Aria.download(this).getTotalTaskList();
    // Aria may return null or an empty list; both leave mData empty.
    if (tempData != null && !tempData.isEmpty()) {
      mData.addAll(tempData);
    }
    // The list is shown in the reverse of the order Aria returned it.
    Collections.reverse(mData);
    mAdapter = new DownAdapter(mData);
      binding.rv.setLayoutManager(new LinearLayoutManager(context));
      binding.rv.setAdapter(mAdapter);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Item id 0 is the one onOptionsItemSelected checks. It never shows as an action, so it lives
    // in the overflow menu.
    menu.add(0, 0, 0,stringDecrypt("", 82)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    return super.onCreateOptionsMenu(menu);
  }

  @SuppressLint("NotifyDataSetChanged")
  @Override
  public boolean onOptionsItemSelected(MenuItem menu) {
    if (menu.getItemId() == 0) {
        // Tasks are removed in Aria with the flag false, then the local list is cleared and a full
        // refresh redraws the now-empty view.
        Aria.download(this).removeAllTask(false);
        mData.clear();
        Objects.requireNonNull(binding.rv.getAdapter()).notifyDataSetChanged();
    }
    return super.onOptionsItemSelected(menu);
  }



  public void onPre(DownloadTask downloadTask) {
    mAdapter.updateState(downloadTask.getEntity());
  }

  public void onWait(DownloadTask downloadTask) {
      mAdapter.updateState(downloadTask.getEntity());
  }

  public void taskResume(DownloadTask task) {
      mAdapter.updateState(task.getEntity());
  }

  public void taskStart(DownloadTask task) {
    mAdapter.updateState(task.getEntity());
  }

  public void taskRunning(DownloadTask task) {
      // Only running updates go to setProgress; every other event calls updateState.
      mAdapter.setProgress(task.getEntity());
  }

    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskFail(DownloadTask task) {
        // Only this handler checks for a null task or entity before updating.
        if (task!=null&&task.getEntity()!=null)
            mAdapter.updateState(task.getEntity());
    }

    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }


    private void onBackClick(View view) {
        onBackPressed();
    }

  /**
   * Decoding: character pairs become bytes through a lookup alphabet, the first byte is XORed with
   * 37, and each later byte with the decoded byte before it and with key ^ 65 (19 for key 82).
   * Errors print a stack trace and return "".
   */
  public static String stringDecrypt(String str, int key) {
    try {
      int len = str.length() / 2;
      char[] chars = str.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        int pos = i * 2;
        bytes[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
      }
      byte keyByte = (byte) (key ^ 65);
      bytes[0] = (byte) (bytes[0] ^ 37);
      for (int i2 = 1; i2 < len; i2++) {
        bytes[i2] = (byte) (bytes[i2] ^ bytes[i2 - 1] ^ keyByte);
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  // Entry point used by the shared listener class.
  public static void dispatchBackClick(DownloadActivity activity, View view) {
    activity.onBackClick(view);
  }
}
