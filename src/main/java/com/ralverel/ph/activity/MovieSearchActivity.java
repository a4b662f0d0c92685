/*
 * Movie search screen with a collapsing toolbar, a search field and a floating action button.
 * initActivity sets up the bars, listeners and the fixed list of source titles, which must exist
 * before a search runs. A search rebuilds one MovieSearchFragment per title, puts them in a
 * ViewPager2 and links the tabs to it, each tab named from the title at the same position. The
 * static methods let separate listener classes call this activity's private handlers.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.sidesheet.DrawerInsetsDispatcher;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.ViewPager2Adapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityMovieSearchBinding;
import com.ralverel.ph.fragment.MovieSearchFragment;

import app.click.NavigationClickListener;
import app.common.AppUtils;
import listener.ActivityClickListener;
import app.tab.TabConfigurationCallback;

import java.util.ArrayList;
import java.util.List;

public class MovieSearchActivity extends BaseActivity<ActivityMovieSearchBinding> {
    /**
     * Rebuilt on each search; index i always matches titles index i.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private List<String> titles=new ArrayList<>();

    private void goBack(View view){
        onBackPressed();
    }
    /**
     * Sets 20 dp margins on every side and adds the bottom system inset, so the button clears the
     * navigation bar; with density 2 and a 48 px inset, the bottom margin is 40 + 48 = 88 px.
     */
    private WindowInsetsCompat applyFabInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding){
        CoordinatorLayout.LayoutParams mlp = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
        mlp.setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
        return insets;
    }
    private void setTabTitle(TabLayout.Tab tab, int position) {
        // The tab shows only the part of the title taken by substringBetween, not the whole stored
        // entry.
        tab.setText(AppUtils.substringBetween(titles.get(position), "", stringDecrypt("", 51)));
    }
    private void search(View v) {
        // An empty query shows an error on the layout instead of searching.
        if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
            // The search is skipped entirely while hasActiveInterface reports true.
            if (!AppUtils.hasActiveInterface()) {
                AppUtils.hideKeyboard(context, v);
                // The pager's adapter is removed before the list is cleared, so it never shows
                // fragments from a list being rebuilt.
                binding.viewpager.setAdapter(null);
                fragments.clear();
                // One result page per source title
                for (int i = 0; i < titles.size(); i+=1) {
                    Bundle bundle = new Bundle();
                    // Each fragment's arguments carry one part of its source title and the current
                    // query text.
                    bundle.putString(stringDecrypt("", 51), AppUtils.substringBetween(titles.get(i), stringDecrypt("", 51), ""));
                    bundle.putString(stringDecrypt("", 51), String.valueOf(binding.textInputEditText.getText()));
                    Fragment fragment = new MovieSearchFragment();
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
                ViewPager2Adapter adapter = new ViewPager2Adapter(MovieSearchActivity.this, fragments);
                // Keeps two pages on each side of the current one alive, so neighbouring source
                // results are ready before the user swipes to them.
                binding.viewpager.setOffscreenPageLimit(2);
                binding.viewpager.setAdapter(adapter);
                // A new mediator is attached on every search, tying the tabs to the new adapter;
                // tab text comes from TabConfigurationCallback.
                new TabLayoutMediator(
                        binding.tab,
                        binding.viewpager,
                        new TabConfigurationCallback(
                                5,
                                MovieSearchActivity.this
                        )
                ).attach();
            }
        }else {
            binding.textInputLayout.setErrorEnabled(true);
            // The text watcher added in initActivity clears this error on the next edit.
            binding.textInputLayout.setError(stringDecrypt("", 51));
        }
    }

    /**
     * Decodes two characters per byte through a lookup string and then undoes a chained XOR. Every
     * call shown passes 51, so the key is 51 ^ 91 = 104. Any exception, such as empty input,
     * returns an empty string.
     */
    public static String stringDecrypt(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte key = (byte) (i ^ 91);
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                bytes[index] = (byte) ("".indexOf(charArray[pos + 1]) | ("".indexOf(charArray[pos]) << 4));
            }
            // The first byte uses 91 alone; later bytes also mix in the previous decoded byte.
            bytes[0] = (byte) (bytes[0] ^ 91);
            for (int index = 1; index < length; index++) {
                bytes[index] = (byte) (bytes[index] ^ bytes[index - 1] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * This and the next three static methods only forward to private instance methods, so external
     * listener objects can reach them.
     */
    public static WindowInsetsCompat applyFabWindowInsets(MovieSearchActivity movieSearchActivity, View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding padding) {
        return movieSearchActivity.applyFabInsets(view, windowInsetsCompat, padding);
    }

    public static void configureTabTitle(MovieSearchActivity search, TabLayout.Tab tab, int i) {
        search.setTabTitle(tab, i);
    }

    public static void handleSearchClick(MovieSearchActivity movieSearchActivity, View view) {
        movieSearchActivity.search(view);
    }

    public static void handleBackClick(MovieSearchActivity movieSearchActivity, View view) {
        movieSearchActivity.goBack(view);
    }
    @Override
    @SuppressLint({"RestrictedApi","NotifyDataSetChanged"})
    public void initActivity(Bundle savedInstanceState) {
        // Immersion bar fitted to the toolbar; both flags are off in night mode
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 is the night-yes flag plus the normal UI type; any other uiMode value gets dark
        // status text and navigation icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 51));
        binding.ctl.setSubtitle(stringDecrypt("", 51));
        binding.toolbar.setNavigationOnClickListener(
                new NavigationClickListener(
                        10,
                        MovieSearchActivity.this
                )
        );
        ViewUtils.doOnApplyWindowInsets(binding.fab, new DrawerInsetsDispatcher(9,MovieSearchActivity.this));
        // Hide the search field once the app bar is mostly collapsed
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The offset is the negative collapse distance in pixels, so 90 or more hides the
            // field; INVISIBLE keeps its space in the layout.
            if (Math.abs(verticalOffset) >= 90) {
                binding.textInputLayout.setVisibility(View.INVISIBLE);
            } else {
                binding.textInputLayout.setVisibility(View.VISIBLE);
            }
        });

        // Six sources in a fixed order; each search makes one tab and fragment per entry, in this
        // order.
        titles.add(stringDecrypt("", 51));
        titles.add(stringDecrypt("", 51));
        titles.add(stringDecrypt("", 51));
        titles.add(stringDecrypt("", 51));
        titles.add(stringDecrypt("", 51));
        titles.add(stringDecrypt("", 51));
        // Same behavior as the dialog watchers: any edit removes the error set by an empty search.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }
        });
        binding.fab.setOnClickListener(new ActivityClickListener(7,MovieSearchActivity.this));
    }
}
