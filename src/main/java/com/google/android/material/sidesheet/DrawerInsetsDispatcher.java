package com.google.android.material.sidesheet;

import android.view.MenuItem;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigation.NavigationView;
import com.ralverel.ph.MainActivity;
import com.ralverel.ph.activity.MovieSearchActivity;
import com.ralverel.ph.activity.WordBoardActivity;

/**
 * Forwards the drawer's item selection and the FAB's window insets to the owning screen; type
 * picks the branch, and target must be of the class that branch casts to.
 */
public final class DrawerInsetsDispatcher implements NavigationView.OnNavigationItemSelectedListener, ViewUtils.OnApplyWindowInsetsListener {
    public final Object target;
    /**
     * Read only by onApplyWindowInsets; item selection ignores it.
     */
    public final int type;

    public DrawerInsetsDispatcher(int type, Object o) {
        this.type = type;
        this.target = o;
    }

    /**
     * Only MainActivity's drawer uses this role, so target is always a MainActivity here.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The result is the drawer's answer to whether the item is shown as selected.
        return MainActivity.dispatchDrawerItemSelected(((MainActivity)this.target), item);
    }

    // Type 9 is the movie search screen; any other value is treated as the word board.
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        switch(this.type) {
            case 9: {
                return MovieSearchActivity.applyFabWindowInsets(((MovieSearchActivity)this.target), view, insets, padding);
            }
            // Every type other than 9 lands here, so a target that is not a WordBoardActivity
            // throws ClassCastException.
            default: {
                return WordBoardActivity.handleInsets(((WordBoardActivity)this.target), view, insets, padding);
            }
        }
    }
}
