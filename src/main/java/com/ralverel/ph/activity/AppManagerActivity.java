/*
 * Lists installed apps that lack the system flag and offers to open a tapped one, show its
 * settings page or uninstall it. onResume reads the package manager on a background thread into
 * loadedList and then posts an ActionRunner to the main thread. refreshAppList copies loadedList
 * into appList, the list the adapter was built on. The static item entry points all open
 * showChoiceDialog, whose chosen index onCheckedAction handles. The list is read on every resume,
 * so coming back from the settings page or an uninstall shows the current set.
 */
package com.ralverel.ph.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.adapter.AppManagerAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityAppManagerBinding;

import java.util.ArrayList;

import app.callback2.ActionRunner;
import app.callback2.CallbackDispatcher;
import app.common.AppUtils;
import listener.ListClickRouter;
import model.AppInfo;

/**
 * App manager: lists the apps the user installed (name, icon, version, size); a tap on one offers
 * to open it, to show its system settings page or to uninstall it.
 */
public class AppManagerActivity extends BaseActivity<ActivityAppManagerBinding> {

    /**
     * The adapter's list. refreshAppList clears and refills it in place, so the adapter keeps the
     * same list object.
     */
    private final ArrayList<AppInfo> appList = new ArrayList<>();
    /**
     * Replaced as a whole on each load rather than filled in place.
     */
    private ArrayList<AppInfo> loadedList = new ArrayList<>();
    private AppManagerAdapter adapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.app_manager_title));
        binding.toolbar.setNavigationOnClickListener(new ListClickRouter(2, this));
        AppUtils.expandTouchArea(binding.rv, 10);
        adapter = new AppManagerAdapter(appList);
        // The dispatcher receives an AppManagerActivity$2 wrapper holding this screen, not the
        // screen itself.
        adapter.setOnItemClickListener(new CallbackDispatcher(4, new AppManagerActivity$2(this)));
        binding.rv.setAdapter(adapter);
    }

    // The list is read again each time the screen comes back, e.g. after an uninstall.
    @Override
    public void onResume() {
        super.onResume();
        // Package queries and label and icon loading run off the main thread. Only the list swap
        // is posted back with runOnUiThread.
        new Thread(() -> {
            // Two quick resumes can start two threads. Each one assigns a complete, newly built
            // list.
            loadedList = queryUserApps();
            runOnUiThread(new ActionRunner(4, this));
        }).start();
    }

    // The installed apps that are not part of the system image.
    private ArrayList<AppInfo> queryUserApps() {
        PackageManager pm = getPackageManager();
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Skips entries without application data and every entry with FLAG_SYSTEM set, which
            // includes system apps that have been updated.
            if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            AppInfo info = new AppInfo();
            // Labels and icons are loaded here, on the background thread, so the adapter does no
            // package lookups.
            info.name = applicationInfo.loadLabel(pm).toString();
            info.icon = applicationInfo.loadIcon(pm);
            info.applicationInfo = applicationInfo;
            // versionName can be null for a package that declares none.
            info.versionName = packageInfo.versionName;
            apps.add(info);
        }
        return apps;
    }

    // Shows the apps last read from the package manager.
    public static void refreshAppList(AppManagerActivity activity) {
        // Clearing and then calling addAll keeps the adapter's list object. refreshData is then
        // told about the change.
        activity.appList.clear();
        activity.appList.addAll(activity.loadedList);
        activity.adapter.refreshData(activity.appList);
    }

    public static void onUserItemClick(AppManagerActivity activity, View view, AppInfo info, int position) {
        showChoiceDialog(activity, info, position);
    }

    public static void onUserItemClickAlt(AppManagerActivity activity, View view, AppInfo info, int position) {
        showChoiceDialog(activity, info, position);
    }

    public static void startAppActions(AppManagerActivity activity, View view, AppInfo info, int position) {
        showChoiceDialog(activity, info, position);
    }

    // The actions offered for one app: open, system settings page, uninstall.
    public static void showChoiceDialog(AppManagerActivity activity, AppInfo info, int position) {
        // The array order fixes the index onCheckedAction switches on: 0 opens the app, 1 shows
        // its settings page, 2 uninstalls it.
        CharSequence[] actions = {
                activity.getString(R.string.app_manager_open),
                activity.getString(R.string.app_manager_settings),
                activity.getString(R.string.app_manager_uninstall)};
        new MaterialAlertDialogBuilder(activity.context)
                .setTitle(info.name)
                .setItems(actions, new DialogClickListener5(0, activity, info))
                .show();
    }

    public static void onCheckedAction(AppManagerActivity activity, AppInfo info, DialogInterface dialog, int which) {
        // The same package name feeds all three actions.
        String packageName = info.applicationInfo.packageName;
        try {
            switch (which) {
                case 0: {
                    // A package without a launcher activity gives null and gets a toast instead of
                    // a start.
                    Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launch == null) {
                        Toast.makeText(activity.context, R.string.app_manager_no_launcher, Toast.LENGTH_SHORT).show();
                    } else {
                        activity.startActivity(launch);
                    }
                    break;
                }
                case 1:
                    // A package: URI opens the system app-info page for that package.
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
                    break;
                case 2:
                    // ACTION_DELETE passes the uninstall to the system's confirmation screen. The
                    // list picks up the result when this screen resumes.
                    activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null)));
                    break;
            }
        } catch (ActivityNotFoundException e) {
            // When no activity handles the intent, only the trace is printed, and the choice has
            // no visible effect.
            e.printStackTrace();
        }
    }

    public static void onBackClick(AppManagerActivity activity, View view) {
        activity.onBackPressed();
    }

    // Takes a click and does nothing with it.
    public static void ignoreClick(View view) {
    }
}
