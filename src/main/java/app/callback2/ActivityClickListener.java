package app.callback2;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralverel.ph.MainActivity;
import com.ralverel.ph.activity.DiskSearchActivity;

/**
 * Hands a bottom-navigation selection or a tab's set-up to the screen picked by kind: each callback
 * serves one screen, so the target must be the screen that callback casts it to.
 */
public final class ActivityClickListener implements NavigationBarView.OnItemSelectedListener, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The returned value tells the navigation bar whether to show the item as selected.
        return MainActivity.dispatchBottomNavItemSelected((MainActivity) target, item);
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // TabLayoutMediator calls this once per tab position; target must be a DiskSearchActivity
        // for the cast to succeed.
        DiskSearchActivity.dispatchBindTabTitle((DiskSearchActivity) target, tab, position);
    }
}
