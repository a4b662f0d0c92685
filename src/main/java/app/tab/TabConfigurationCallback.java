package app.tab;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralverel.ph.activity.MovieSearchActivity;

/**
 * Tab set-up dispatcher of a TabLayoutMediator, built as (kind, owner); kind picks the owner's handler.
 */
public final class TabConfigurationCallback implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * 5 is the only kind used: the source tabs of MovieSearchActivity.
     */
    public final int kind;
    public final Object owner;

    public TabConfigurationCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // A kind other than 5 does no set-up, so the tab keeps its default title.
        switch (kind) {
            case 5:
                // owner must be a MovieSearchActivity or the cast throws; position is the tab's
                // index in the pager.
                MovieSearchActivity.configureTabTitle((MovieSearchActivity) owner, tab, position);
                break;
        }
    }
}
