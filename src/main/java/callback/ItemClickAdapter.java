/*
 * Turns a tap on a movie search result into a launch of the details screen. The target is the
 * fragment's MovieSearchFragment$2 object, through which the fragment is reached, and the row's
 * data map supplies the extras.
 */
package callback;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.ralverel.ph.activity.MovieDetailsActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.fragment.MovieSearchFragment;
import com.ralverel.ph.fragment.MovieSearchFragment$2;

import java.util.HashMap;

/**
 * Item click of the movie search results: opens the clicked movie's details, with the clicked view
 * as the shared element of the transition.
 */
public final class ItemClickAdapter implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        // target must be a MovieSearchFragment$2 and data a HashMap, or these casts throw
        // ClassCastException.
        MovieSearchFragment$2 callback = (MovieSearchFragment$2) target;
        HashMap map = (HashMap) data;
        MovieSearchFragment fragment = callback.this$0;
        // The clicked view becomes the shared element, and the bundle from these options is passed
        // with the intent at the end so the transition runs.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(fragment.context, view, MovieSearchFragment$2.decode(""));
        // The details screen reads the cover, name, content, remarks, date and play list from these
        // extras.
        Intent intent = new Intent(fragment.requireContext(), MovieDetailsActivity.class);
        // String.valueOf turns a missing key into the text "null" rather than leaving the extra
        // out, so the details screen always receives six string extras.
        intent.putExtra(MovieSearchFragment$2.decode(""), String.valueOf(map.get(MovieSearchFragment$2.decode(""))));
        intent.putExtra(MovieSearchFragment$2.decode(""), String.valueOf(map.get(MovieSearchFragment$2.decode(""))));
        intent.putExtra(MovieSearchFragment$2.decode(""), String.valueOf(map.get(MovieSearchFragment$2.decode(""))));
        intent.putExtra(MovieSearchFragment$2.decode(""), String.valueOf(map.get(MovieSearchFragment$2.decode(""))));
        intent.putExtra(MovieSearchFragment$2.decode(""), String.valueOf(map.get(MovieSearchFragment$2.decode(""))));
        // This last extra also has every occurrence of one substring removed before it is stored.
        intent.putExtra(MovieSearchFragment$2.decode(""), String.valueOf(map.get(MovieSearchFragment$2.decode(""))).replace(MovieSearchFragment$2.decode(""), ""));
        // requireContext above already throws IllegalStateException when the fragment is detached,
        // so by this point the fragment has a host to start from.
        fragment.startActivity(intent, options.toBundle());
    }
}
