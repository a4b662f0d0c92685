/*
 * Keeps a list of named folders, each a map with "name" and "url", saved as JSON under "folders"
 * in the "lanzou" preferences. At setup the list is read back and one AppListFragment is built per
 * entry in the same order. Position i of folders, fragments, the pager and the tabs therefore all
 * mean the same folder. The button opens a dialog whose buttons are wired only after it is shown,
 * through DialogShowRouter. Adding a folder writes the whole list back and appends one page. The
 * static methods are the entry points the listener classes call.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.search.ClickDispatcher3;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.adapter.LanZouViewPager2Adapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityLanzouBinding;
import com.ralverel.ph.databinding.DialogAddLanzouBinding;
import com.ralverel.ph.fragment.AppListFragment;
import com.ralverel.ph.fragment.StringObjectMapListTypeToken;

import app.callback2.FabClickListener;
import listener.ActivityLaunchClickListener;
import listener.DialogShowRouter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The saved shared folders, one tab each (AppListFragment lists a folder from its address); the
 * button adds a folder by name and address, kept in the screen's preferences.
 */
public class LanzouActivity extends BaseActivity<ActivityLanzouBinding> {
    /**
     * Replaced by the parsed list when saved data exists; otherwise it stays empty and the pager
     * has no pages.
     */
    private ArrayList<HashMap<String, Object>> folders = new ArrayList<>();
    /**
     * Kept parallel to folders: both are only appended to, and in the same order, so their sizes
     * match.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private LanZouViewPager2Adapter adapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.lanzou_title));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // An absent or empty value leaves folders empty; malformed JSON would make Gson throw
        // here.
        String saved = getSharedPreferences("lanzou", MODE_PRIVATE).getString("folders", "");
        if (!TextUtils.isEmpty(saved)) {
            folders = new Gson().fromJson(saved, new StringObjectMapListTypeToken().type);
        }
        for (HashMap<String, Object> folder : folders) {
            // A folder without "url" gets the text "null" through String.valueOf.
            fragments.add(new AppListFragment(String.valueOf(folder.get("url"))));
        }
        adapter = new LanZouViewPager2Adapter(this, fragments);
        binding.viewpager.setAdapter(adapter);
        // The mediator's tab configurer is FabClickListener with kind 0; setTabTitle is written
        // for positions that index folders.
        new TabLayoutMediator(binding.tab, binding.viewpager, new FabClickListener(0, this)).attach();
        binding.fab.setOnClickListener(new ActivityLaunchClickListener(5, this));
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        // Only valid while position is below folders.size(), which holds as long as folders and
        // fragments stay the same length.
        tab.setText(String.valueOf(folders.get(position).get("name")));
    }

    // Shows the add-folder dialog; its buttons are wired once it is shown.
    private void showAddDialog(View view) {
        DialogAddLanzouBinding dialogBinding = DialogAddLanzouBinding.inflate(getLayoutInflater());
        // All three buttons get null listeners, because the builder's own listeners would close
        // the dialog on any click. The real listeners are set after show, so that a failed check
        // can keep the dialog open.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.lanzou_add_folder)
                .setView(dialogBinding.getRoot())
                .setPositiveButton(R.string.lanzou_add, null)
                .setNegativeButton(R.string.lanzou_cancel, null)
                .setNeutralButton(R.string.lanzou_open, null)
                .create();
        // Wiring happens in the show listener, because the dialog's buttons are looked up with
        // getButton only once it is shown.
        dialog.setOnShowListener(new DialogShowRouter(1, dialog, this, dialogBinding));
        dialog.show();
    }

    private void wireAddDialog(AlertDialog dialog, DialogAddLanzouBinding dialogBinding) {
        // Positive goes to addFolder through LanzouOrMusicClickListener kind 0, negative only
        // closes the dialog, and neutral goes to ModeClickListener kind 6.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new LanzouOrMusicClickListener(this, dialogBinding, dialog, 0));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ClickDispatcher3(6, dialog));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new ModeClickListener(6, this));
    }

    // Keeps the folder, adds its tab and shows it; an empty field shows its error instead.
    private void addFolder(DialogAddLanzouBinding dialogBinding, AlertDialog dialog) {
        String name = String.valueOf(dialogBinding.textInputEditText1.getText()).trim();
        String url = String.valueOf(dialogBinding.textInputEditText2.getText()).trim();
        // Both errors are set or cleared on every try, so a field that has been filled in since
        // the last try loses its message.
        dialogBinding.textInputLayout1.setError(TextUtils.isEmpty(name) ? getString(R.string.search_screen_required) : null);
        dialogBinding.textInputLayout2.setError(TextUtils.isEmpty(url) ? getString(R.string.search_screen_required) : null);
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
            return;
        }
        HashMap<String, Object> folder = new HashMap<>();
        folder.put("name", name);
        folder.put("url", url);
        folders.add(folder);
        // The whole list is saved each time; apply writes in the background without waiting.
        SharedPreferences.Editor editor = getSharedPreferences("lanzou", MODE_PRIVATE).edit();
        editor.putString("folders", new Gson().toJson(folders)).apply();
        fragments.add(new AppListFragment(url));
        // The new fragment is last, so size minus one is both the inserted position and the page
        // shown; with two folders saved, the new one lands at 2.
        adapter.notifyItemInserted(fragments.size() - 1);
        binding.viewpager.setCurrentItem(fragments.size() - 1);
        // The dialog closes only here, after a valid add.
        dialog.dismiss();
    }

    // Opens the shown folder's address in the browser.
    private void openUrl(View view) {
        // With no folders there are no pages, so the tap does nothing; otherwise the current page
        // index picks the folder.
        if (!folders.isEmpty()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(folders.get(binding.viewpager.getCurrentItem()).get("url")))));
        }
    }

    // Static entry points used by the shared listener classes
    public static void onTabSelectedAction(LanzouActivity activity, TabLayout.Tab tab, int position) {
        activity.setTabTitle(tab, position);
    }

    public static void onLanzouClick(LanzouActivity activity, View view) {
        activity.showAddDialog(view);
    }

    /**
     * The DialogInterface argument is not used; the dialog and binding captured when the listener
     * was built are used instead.
     */
    public static void handleDialogShow(LanzouActivity activity, AlertDialog dialog, DialogAddLanzouBinding dialogBinding, DialogInterface d) {
        activity.wireAddDialog(dialog, dialogBinding);
    }

    public static void handleAddClick(LanzouActivity activity, DialogAddLanzouBinding dialogBinding, AlertDialog dialog, View view) {
        activity.addFolder(dialogBinding, dialog);
    }

    /**
     * Only closes the dialog; nothing is saved.
     */
    public static void onCancelClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Also only closes the dialog.
     */
    public static void onDownloadDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onOpenUrlClick(LanzouActivity activity, View view) {
        activity.openUrl(view);
    }
}
