/*
 * Each test serves the two-entry LIST reply from a local server through TestSupport.serve and
 * points a movie screen at it. filled drains the main looper and reports whether the list holds
 * exactly two rows, and TestSupport.idleUntil calls it until it does. firstTitle then lays out the
 * list and reads the title in its first row. The first test hosts a MovieFragment in a bare
 * AppCompatActivity, follows a tap on the first film into MovieDetailsActivity, and follows the
 * first episode and the dialog's positive button into PlayerActivity. The second test searches and
 * reads the first MovieSearchFragment it finds among the search screen's fragments.
 */
package com.ralverel.ph.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.ph.R;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.MovieDetailsActivity;
import com.ralverel.ph.activity.MovieSearchActivity;
import com.ralverel.ph.activity.PlayerActivity;
import com.ralverel.ph.databinding.ItemMovieOneBinding;
import com.ralverel.ph.fragment.MovieFragment;
import com.ralverel.ph.fragment.MovieSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The movie pages list the reply of their address; a film opens its details. */
@RunWith(RobolectricTestRunner.class)
public class MovieTest {
    // Lists stand under a hidden key, blank at run time.
    private static final String LIST = "{\"\":[{\"\":\"First\"},{\"\":\"Second\"}]}";

    private static boolean filled(RecyclerView rv) {
        // Each call runs main-looper tasks due within 500 ms, so a reply handed over from a
        // background thread can reach the adapter between polls.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2;
    }

    private static String firstTitle(RecyclerView rv) {
        // A measure spec of 0 is UNSPECIFIED with size 0; the layout call is what creates the row
        // views, so getChildAt(0) has a view to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // The first row is assumed to use the ItemMovieOneBinding layout; a row built from another
        // layout would not bind here.
        return ItemMovieOneBinding.bind(rv.getChildAt(0)).text.getText().toString();
    }

    @Test
    public void movieTabListsTheReplyAndOpensDetails() throws Exception {
        String base = TestSupport.serve(Map.of("/movies", LIST));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the fragment is added, so the fragment's views are inflated
        // under it.
        host.setTheme(R.style.Theme_Ph);
        MovieFragment page = new MovieFragment();
        Bundle args = new Bundle();
        // The address and the type share the blank key: address + type + page ends in "?t=...1".
        args.putString("", base + "/movies?t=");
        page.setArguments(args);
        // commitNow attaches the fragment at once, so page.binding can be read on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertTrue(TestSupport.idleUntil(() -> filled(page.binding.rv)));
        assertEquals("First", firstTitle(page.binding.rv));
        page.binding.rv.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent off the host's queue of started activities, so
        // each started intent can be read only once.
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());

        // The details' extras share the blank key too: the play list is the title, split per letter.
        MovieDetailsActivity shown = Robolectric.buildActivity(MovieDetailsActivity.class, details).setup().get();
        assertEquals("First", shown.binding.name.getText().toString());
        // Five rows, one for each letter of "First".
        assertEquals(5, shown.binding.rv.getAdapter().getItemCount());
        shown.binding.rv.measure(0, 0);
        shown.binding.rv.layout(0, 0, 1080, 1920);
        shown.binding.rv.getChildAt(0).performClick();
        // The dialog opened by the row click is shown only after the main looper has run.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent play = shadowOf(shown).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void searchMakesSourceTabsThatListTheReply() throws Exception {
        String base = TestSupport.serve(Map.of("/search", LIST));
        MovieSearchActivity search = Robolectric.buildActivity(MovieSearchActivity.class).setup().get();
        search.binding.textInputEditText.setText(base + "/search?q=");
        search.binding.fab.performClick();
        ShadowLooper.idleMainLooper();

        // Six tabs are expected after one search; only the first MovieSearchFragment among them is
        // checked.
        assertEquals(6, search.binding.tab.getTabCount());
        MovieSearchFragment first = null;
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            // The null check keeps the earliest match in the fragment manager's order and ignores
            // later ones.
            if (first == null && fragment instanceof MovieSearchFragment) {
                first = (MovieSearchFragment) fragment;
            }
        }
        // first is reassigned inside the loop, so the lambda below cannot capture it; this final
        // copy can be captured.
        MovieSearchFragment page = first;
        assertTrue(TestSupport.idleUntil(() -> filled(page.binding.rv)));
        assertEquals("First", firstTitle(page.binding.rv));
    }
}
