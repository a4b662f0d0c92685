/*
 * Runs the app's main screen. It sets up transparent system bars, a toolbar with a drawer toggle,
 * and a three-page ViewPager2 that changes page only through the bottom navigation bar and the
 * drawer. It also checks a storage permission, creating the app's directories if it is granted or
 * asking for it if not. It then shows dialogs whose text, links and visibility come from the
 * static FirstActivity.config map, and fetches a toolbar subtitle over HTTP. Listener objects from
 * other packages are built with this activity, and the public static dispatch methods forward to
 * the private handlers.
 */
package com.ralverel.ph;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ShareAppTask;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.search.ItemClickDispatcher2;
import com.google.android.material.sidesheet.DrawerInsetsDispatcher;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.activity.FirstActivity;
import com.ralverel.ph.activity.MovieSearchActivity;
import com.ralverel.ph.adapter.ViewPager2Adapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityMainBinding;
import com.ralverel.ph.fragment.HomeOneFragment;
import com.ralverel.ph.fragment.HomeThreeFragment;
import com.ralverel.ph.fragment.HomeTwoFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.common.AppUtils;
import app.common.ResponseCallback;
import app.common.StoragePaths;

import listener.DownloadClickListener;
import listener.BaseActivityClickRouter;
import listener.ActionClickListener;
import listener.DialogClickListener;
import listener.DialogOnShowRouter;
import listener.PlayerClickListener;

import app.callback2.ActivityClickListener;

import http.RequestBuilder;

import permission.PermissionRequest;
import permission.PermissionHelper;

import handler.ViewClickListener;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Wraps the single permission name in a list because PermissionHelper.isGranted takes a
     * collection; the result is true only if the helper reports it granted.
     */
    private boolean checkPermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(stringDecrypt("", 22));
        return PermissionHelper.isGranted(this, permissions);
    }

    /**
     * The explaining dialog is dismissed before the system prompt opens, and the outcome goes to
     * the ItemClickDispatcher2 built with this activity.
     */
    private void onPermissionPositiveClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        PermissionRequest request = new PermissionRequest(context);
        request.permission(stringDecrypt("", 22));
        request.request(new ItemClickDispatcher2(1, this));
    }

    @SuppressLint({"ResourceAsColor", "RestrictedApi", "ResourceType", "NonConstantResourceId"})
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // uiMode is compared as a whole value, so only 33 (UI_MODE_NIGHT_YES 0x20 plus
        // UI_MODE_TYPE_NORMAL 0x01) turns the dark icons off. Night mode combined with another UI
        // type, for example, still gets dark status and navigation icons.
        immersionBar.statusBarDarkFont((getResources().getConfiguration().uiMode != 33));
        immersionBar.navigationBarDarkIcon((getResources().getConfiguration().uiMode != 33));
        immersionBar.init();

        // setSupportActionBar must run before getSupportActionBar, which would otherwise return
        // null; requireNonNull makes that case fail at once.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The toggle links the drawer to the toolbar's home button. syncState sets the hamburger
        // or arrow icon to match the drawer's current open state.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, binding.drawer, binding.toolbar, R.string.app_name, R.string.app_name);
        binding.drawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        // The list order fixes the page indexes used in onBottomNavItemSelected: bv_main is 0,
        // bv_mine is 1 and bv_discovery is 2.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeOneFragment());
        fragmentList.add(new HomeTwoFragment());
        fragmentList.add(new HomeThreeFragment());
        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter((FragmentActivity) context, fragmentList);
        // A limit equal to the page count (3) keeps all three fragments alive. With swiping
        // disabled, pages change only through setCurrentItem calls from the navigation handlers.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager.setAdapter(viewPager2Adapter);
        binding.viewPager.setUserInputEnabled(false);
        binding.bottomNavigationView.setOnItemSelectedListener(new ActivityClickListener(2, this));
        binding.fab.setOnClickListener(new ViewClickListener(1, this));
        // Checks the home drawer entry to match page 0, which the pager shows first.
        binding.drawerRoot.setCheckedItem(R.id.nav_home);
        binding.drawerRoot.setNavigationItemSelectedListener(new DrawerInsetsDispatcher(3, this));
        // Starts the asynchronous subtitle request. The toolbar subtitle is set later in its
        // callback, not here.
        Update();

        // The same four directories are created again in onPermissionResult once the permission is
        // granted, so both paths end with the same folders.
        if (checkPermission()) {
            StoragePaths.ensureDirectory(StoragePaths.getExternalStoragePath() + stringDecrypt("", 22) + getString(R.string.app_name) + stringDecrypt("", 22));
            StoragePaths.ensureDirectory(StoragePaths.getExternalStoragePath() + stringDecrypt("", 22) + getString(R.string.app_name) + stringDecrypt("", 22));
            StoragePaths.ensureDirectory(StoragePaths.getExternalStoragePath() + stringDecrypt("", 22) + getString(R.string.app_name) + stringDecrypt("", 22));
            StoragePaths.ensureDirectory(StoragePaths.getExternalStoragePath() + stringDecrypt("", 22) + getString(R.string.app_name) + stringDecrypt("", 22));
        } else {
            getPermission();
        }
        // Shows the notice dialog when either config check fails. If getVersionName returned null,
        // equals(null) is false, so the dialog is shown. A missing key becomes the text "null"
        // through String.valueOf, never a null reference.
        if (!String.valueOf(FirstActivity.config.get((stringDecrypt("", 22)))).equals(stringDecrypt("", 22)) || !String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))).equals(getVersionName(context))) {
            AlertDialog Dialog = new MaterialAlertDialogBuilder(context)
                    .setTitle(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))))
                    .setMessage(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))))
                    .setPositiveButton(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))), null)
                    .setNegativeButton(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))), null)
                    .setNeutralButton(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))), null)
                    .create();
            // Dialog buttons exist only after show(), so their visibility and click handlers are
            // set in the show listener. The values -1, -2 and -3 are BUTTON_POSITIVE,
            // BUTTON_NEGATIVE and BUTTON_NEUTRAL.
            Dialog.setOnShowListener(dialog -> {
                View Positive = Dialog.getButton(-1);
                View Negative = Dialog.getButton(-2);
                View Neutral = Dialog.getButton(-3);
                // A button is hidden only when its config text is empty. A missing key gives
                // "null", which is not empty, so that button stays visible.
                if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))))) {
                    Positive.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))))) {
                    Negative.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))))) {
                    Neutral.setVisibility(View.GONE);
                }
                // Setting the buttons' own click listeners replaces AlertDialog's automatic
                // dismiss, so the dialog closes only if these listeners close it.
                Positive.setOnClickListener(new DownloadClickListener(0, this, Dialog));
                Negative.setOnClickListener(new ActionClickListener(0, this, Dialog));
                Neutral.setOnClickListener(new BaseActivityClickRouter(this, Dialog, 0));
            });
            Dialog.show();
            // setCancelable is called after show(); the config comparison decides whether back or
            // an outside tap can close the dialog.
            Dialog.setCancelable(!String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))).equals(stringDecrypt("", 22)));
        }

        // A second, independent notice with one positive button. It can appear on top of the first
        // dialog when both conditions hold.
        if (String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))).equals(stringDecrypt("", 22))) {
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setTitle(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))))
                    .setMessage(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))))
                    .setPositiveButton(stringDecrypt("", 22), null)
                    .create();
            dialog.setOnShowListener(dialog1 -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(new com.google.android.material.search.ClickDispatcher3(2, this)));
            dialog.show();
            dialog.setCancelable(!String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))).equals(stringDecrypt("", 22)));
        }
    }

    /**
     * Title and message are set on the built dialog rather than the builder. Button wiring waits
     * for the show event, which DialogOnShowRouter receives; onPermissionDialogShown is the
     * handler that attaches the button listeners.
     */
    private void getPermission() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 22), null)
                .setNegativeButton(stringDecrypt("", 22), null)
                .create();
        dialog.setTitle(stringDecrypt("", 22));
        dialog.setMessage(stringDecrypt("", 22));
        dialog.setOnShowListener(new DialogOnShowRouter(this, dialog, 0));
        dialog.show();
    }

    /**
     * Returns null if the package lookup throws NameNotFoundException; the caller in initActivity
     * treats null as a version mismatch.
     */
    private String getVersionName(@NonNull Context context) {
        PackageManager manager = context.getPackageManager();
        String versionName = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void Update() {
        RequestBuilder request = new RequestBuilder();
        request.url = stringDecrypt("", 22);
        // The request runs asynchronously, and exactly one of the two callbacks updates the
        // collapsing toolbar subtitle.
        request.build().enqueue(new ResponseCallback(2) {
            @Override
            public final void onSuccess(Object object) {
                // The response object is cast straight to String; a different type would throw
                // ClassCastException here.
                String str = (String) object;
                binding.ctl.setSubtitle(str);
            }

            @Override
            public final void onFailure(Exception e) {
                MainActivity activity = MainActivity.this;
                // Decodes the built-in fallback subtitle prefix
                String prefix;
                try {
                    // Turns 24 hex characters into 12 bytes. The first byte is XORed with 0x79,
                    // and each later byte is XORed with the previous decoded byte and key 10.
                    char[] chars = "".toCharArray();
                    byte[] tempBytes = new byte[12];
                    for (int i = 0; i < 12; i++) {
                        int p = i * 2;
                        tempBytes[i] = (byte) ("".indexOf(chars[p]) << 4 | "".indexOf(chars[p + 1]));
                    }
                    byte key = (byte) 10;
                    byte value = (byte) (tempBytes[0] ^ 0x79);
                    tempBytes[0] = value;
                    for (int j = 1; j < 12; j++) {
                        value = (byte) (value ^ tempBytes[j] ^ key);
                        tempBytes[j] = value;
                    }
                    prefix = new String(tempBytes, "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    prefix = "";
                }
                binding.ctl.setSubtitle(prefix + activity.getString(R.string.app_name));
            }
        });
    }

    /**
     * The permissions list is not consulted; only the allGranted flag chooses between the success
     * path (toast plus directory creation) and the denial toast.
     */
    private void onPermissionResult(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            Toast.makeText(context, stringDecrypt("", 22), Toast.LENGTH_SHORT)
                    .show();
            StoragePaths.ensureDirectory(StoragePaths.getExternalStoragePath() + stringDecrypt("", 22) + getString(R.string.app_name) + stringDecrypt("", 22));
            StoragePaths.ensureDirectory(StoragePaths.getExternalStoragePath() + stringDecrypt("", 22) + getString(R.string.app_name) + stringDecrypt("", 22));
            StoragePaths.ensureDirectory(StoragePaths.getExternalStoragePath() + stringDecrypt("", 22) + getString(R.string.app_name) + stringDecrypt("", 22));
            StoragePaths.ensureDirectory(StoragePaths.getExternalStoragePath() + stringDecrypt("", 22) + getString(R.string.app_name) + stringDecrypt("", 22));
        } else {
            Toast.makeText(context, stringDecrypt("", 22), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Static because it only needs the dialog; dispatchDismissDialogClick exposes it to outside
     * listeners.
     */
    private static void onDismissDialogClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Runs once the permission dialog is shown. Its own listeners replace the automatic dismiss,
     * so the positive path must close the dialog itself, as onPermissionPositiveClick does.
     */
    private void onPermissionDialogShown(AlertDialog dialog, DialogInterface dialogInterface) {
        View Positive = dialog.getButton(-1);
        View Negative = dialog.getButton(-2);
        Positive.setOnClickListener(new PlayerClickListener(0, this, dialog));
        Negative.setOnClickListener(new DialogClickListener(dialog, 0));
    }

    /**
     * nav_search is not part of the else-if chain. It opens the configured URL, matches no later
     * branch and returns false, so the drawer's checked item does not move.
     */
    private boolean onDrawerItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_search) {
            AppUtils.openUrl(context, String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))));
        }
        // Page entries return true so the drawer marks them checked. Changing the bottom bar
        // selection also runs onBottomNavItemSelected, which sets the same drawer item and keeps
        // both menus in step.
        if (item.getItemId() == R.id.nav_home) {
            binding.bottomNavigationView.setSelectedItemId(R.id.bv_main);
            return true;
        } else if (item.getItemId() == R.id.nav_mall) {
            binding.bottomNavigationView.setSelectedItemId(R.id.bv_discovery);
            return true;
        } else if (item.getItemId() == R.id.nav_mine) {
            binding.bottomNavigationView.setSelectedItemId(R.id.bv_mine);
            return true;
        } else if (item.getItemId() == R.id.nav_browser) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 22), stringDecrypt("", 22));
            startActivity(intent);
            return false;
        } else if (item.getItemId() == R.id.nav_num) {
            AppUtils.showMessageDialog(context, stringDecrypt("", 22), String.valueOf(FirstActivity.config.get(stringDecrypt("", 22))));
            return false;
        } else if (item.getItemId() == R.id.nav_share) {
            Thread thread = new Thread(new ShareAppTask(3, context));
            thread.start();
            return false;
        } else if (item.getItemId() == R.id.nav_install) {
            // Six choices. The checked index is saved both as the label text and as an int, and
            // the int is read back as the dialog's initial selection (default 0).
            CharSequence[] Theme = {stringDecrypt("", 22), stringDecrypt("", 22), stringDecrypt("", 22), stringDecrypt("", 22), stringDecrypt("", 22), stringDecrypt("", 22)};
            AlertDialog Dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 22), (dialog, which) -> {
                        // getCheckedItemPosition returns -1 when nothing is checked; in that case
                        // nothing is saved and the activity is not restarted.
                        int Select = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (Select != -1) {
                            getSharedPreferences(stringDecrypt("", 22), Context.MODE_PRIVATE).edit()
                                    .putString(stringDecrypt("", 22), String.valueOf(Theme[Select]))
                                    .apply();
                            getSharedPreferences(stringDecrypt("", 22), Context.MODE_PRIVATE).edit()
                                    .putInt(stringDecrypt("", 22), Select)
                                    .apply();
                            // Below Android 12, and only for an application UID, the activity
                            // finishes and restarts itself with a fade transition. If that throws,
                            // and on newer versions, recreate() applies the saved choice instead.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && android.os.Process.isApplicationUid(android.os.Process.myUid())) {
                                try {
                                    Bundle state = new Bundle();
                                    onSaveInstanceState(state);
                                    finish();
                                    startActivity(new Intent(context, MainActivity.class), state);
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                } catch (Throwable e) {
                                    recreate();
                                }
                            } else {
                                recreate();
                            }
                        }
                    })
                    .setNegativeButton(stringDecrypt("", 22), null)
                    .setSingleChoiceItems(Theme, getSharedPreferences(stringDecrypt("", 22), Context.MODE_PRIVATE)
                            .getInt(stringDecrypt("", 22), 0), null)
                    .create();
            Dialog.setTitle(stringDecrypt("", 22));
            Dialog.show();
            return false;
        }
        return false;
    }

    private void onVersionLinkClick(AlertDialog dialog, View v) {
        // Builds an implicit intent from the configured action and URI. If startActivity throws,
        // for example when no app can handle it, only the dialog is dismissed; on success the
        // dialog stays open.
        try {
            Intent Intent = new Intent();
            Intent.setAction(stringDecrypt("", 22));
            Intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22)))));
            startActivity(Intent);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    private void onConfigValueClick(View v) {
        AppUtils.openUrl(context, String.valueOf(FirstActivity.config.get((stringDecrypt("", 22)))));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from xorKey1
    public static String stringDecrypt(String input, int xorKey1) {
        // Each pair of hex characters becomes one byte, so an odd trailing character is ignored.
        // With xorKey1 = 22 the key is 22 ^ 0x11 = 7. Because each output byte depends on the
        // previous decoded byte, one corrupt byte spoils every byte after it.
        try {
            int len = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] tempBytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int p = i * 2;
                int src = "".indexOf(chars[p]) << 4 |
                    "".indexOf(chars[p + 1]);
                tempBytes[i] = (byte) src;
            }
            // When no bytes are decoded, the tempBytes[0] access below throws. Like any other
            // failure, that ends in the catch block and the method returns an empty string.
            byte key = (byte) (xorKey1 ^ 0x11);
            byte value = (byte) (tempBytes[0] ^ 0x46);
            tempBytes[0] = value;
            for (int j = 1; j < len; j++) {
                value = (byte) (value ^ tempBytes[j] ^ key);
                tempBytes[j] = value;
            }
            return new String(tempBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Public static bridges like this one let listener classes in other packages reach the private
     * handlers of a given activity instance.
     */
    public static void dispatchConfigValueClick(MainActivity mainActivity, View view) {
        mainActivity.onConfigValueClick(view);
    }

    /**
     * After the normal back handling, finishAffinity also closes every activity below this one in
     * the task, so back leaves the app instead of returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }

    /**
     * Exposes the view binding to collaborators that hold a MainActivity reference.
     */
    public ActivityMainBinding getBinding() {
        return binding;
    }

    public static void dispatchPermissionPositiveClick(MainActivity mainActivity, AlertDialog dialog, View view) {
        mainActivity.onPermissionPositiveClick(dialog, view);
    }

    /**
     * Each case sets the page, shows at most one of the two tab strips (movieTab on page 2, tab on
     * page 1) and checks the matching drawer entry. Unknown ids change nothing but still return
     * true.
     */
    private boolean onBottomNavItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.bv_discovery:
                binding.viewPager.setCurrentItem(2);
                binding.movieTab.setVisibility(View.VISIBLE);
                binding.tab.setVisibility(View.GONE);
                binding.drawerRoot.setCheckedItem(R.id.nav_mall);
                break;
            case R.id.bv_mine:
                binding.viewPager.setCurrentItem(1);
                binding.tab.setVisibility(View.VISIBLE);
                binding.movieTab.setVisibility(View.GONE);
                binding.drawerRoot.setCheckedItem(R.id.nav_mine);
                break;
            case R.id.bv_main:
                binding.viewPager.setCurrentItem(0);
                binding.tab.setVisibility(View.GONE);
                binding.movieTab.setVisibility(View.GONE);
                binding.drawerRoot.setCheckedItem(R.id.nav_home);
                break;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Both checks are independent ifs and the method always falls through to super. The
        // bv_main menu id opens movie search only while page 2 is showing.
        if (item.getItemId() == R.id.nav_download) {
            startActivity(new Intent(context, DownloadActivity.class));
        }
        if (item.getItemId() == R.id.bv_main) {
            if (binding.viewPager.getCurrentItem() == 2) {
                startActivity(new Intent(context, MovieSearchActivity.class));
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Inflates the toolbar menu whose ids onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Same pattern as onVersionLinkClick: an implicit intent built from config values, with the
     * dialog dismissed only when starting it fails.
     */
    private void onDownloadLinkClick(AlertDialog dialog, View v) {
        try {
            Intent Intent = new Intent();
            Intent.setAction(stringDecrypt("", 22));
            Intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22)))));
            startActivity(Intent);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    /**
     * The raw ArrayList is passed on as List<String> through an unchecked conversion, so elements
     * are not type-checked here.
     */
    public static void dispatchPermissionResult(MainActivity mainActivity, ArrayList arrayList, boolean z) {
        mainActivity.onPermissionResult(arrayList, z);
    }

    /**
     * Shows a fixed short toast; dispatchToastClick is its outside entry point.
     */
    private void onToastClick(View v) {
        Toast.makeText(context, stringDecrypt("", 22), Toast.LENGTH_SHORT)
                .show();
    }

    public static void dispatchDismissDialogClick(AlertDialog dialog, View view) {
        onDismissDialogClick(dialog, view);
    }

    /**
     * Like onDownloadLinkClick, but it reads its action and URI through its own config lookups.
     */
    private void onUpdateLinkClick(AlertDialog dialog, View v) {
        try {
            Intent Intent = new Intent();
            Intent.setAction(stringDecrypt("", 22));
            Intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 22)))))
            ;
            startActivity(Intent);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    /**
     * Forwards the permission dialog's show event so outside listeners can trigger the button
     * wiring in onPermissionDialogShown.
     */
    public static void dispatchPermissionDialogShown(MainActivity mainActivity, AlertDialog dialog, DialogInterface dialogInterface) {
        mainActivity.onPermissionDialogShown(dialog, dialogInterface);
    }

    public static void dispatchVersionLinkClick(MainActivity mainActivity, AlertDialog dialog, View view) {
        mainActivity.onVersionLinkClick(dialog, view);
    }

    /**
     * Returns the handler's boolean, which the navigation view uses to decide whether to check the
     * selected item.
     */
    public static boolean dispatchDrawerItemSelected(MainActivity mainActivity, MenuItem menuItem) {
        return mainActivity.onDrawerItemSelected(menuItem);
    }

    public static void dispatchDownloadLinkClick(MainActivity mainActivity, AlertDialog dialog, View view) {
        mainActivity.onDownloadLinkClick(dialog, view);
    }

    /**
     * Forwards the bottom bar selection and returns true for every item id, known or not.
     */
    public static boolean dispatchBottomNavItemSelected(MainActivity mainActivity, MenuItem menuItem) {
        return mainActivity.onBottomNavItemSelected(menuItem);
    }

    public static void dispatchToastClick(MainActivity mainActivity, View view) {
        mainActivity.onToastClick(view);
    }

    public static void dispatchUpdateLinkClick(MainActivity mainActivity, AlertDialog dialog, View view) {
        mainActivity.onUpdateLinkClick(dialog, view);
    }
}
