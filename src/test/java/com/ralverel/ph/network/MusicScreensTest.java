/*
 * Exercises both music screens, the search activity and the home fragment, along the same path. A
 * keyword is entered and TestSupport.ShadowRequestCall answers the named callback class with a
 * three-song JSON reply, but only if the request contains the URL-encoded keyword. The test waits
 * until the list is filled, then calls play with a song whose media info is registered with
 * ShadowMediaPlayer. Finally it compares the play control's icon resource id before and after a
 * click. The class-level Config installs that request shadow and instruments the call package for
 * both tests.
 */
package com.ralverel.ph.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ralverel.ph.R;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.HomeMusicSearchCallback;
import com.ralverel.ph.activity.MusicSearchActivity;
import com.ralverel.ph.fragment.HomeMusicFragment;
import com.ralverel.ph.fragment.HomeMusicFragment$3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;

/** Music: search a typed address (the hidden prefix is blank), fill the list, play and pause a song. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
public class MusicScreensTest {
    /**
     * Three entries under blank keys, which is why both tests expect three list items.
     */
    private static final String SONGS = "{\"\":[{\"\":\"one\"},{\"\":\"two\"},{\"\":\"three\"}]}";

    /**
     * Registers the URL with ShadowMediaPlayer as a 60,000 ms track with no preparation delay, so
     * the shadow player has media info for that data source. The URL is then returned in a map
     * under the blank key.
     */
    private static HashMap<String, Object> song(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        HashMap<String, Object> song = new HashMap<>();
        song.put("", url);
        return song;
    }

    /**
     * Gets the drawable resource an ImageView was created from, via the drawable's shadow. The
     * view must be an ImageView or the cast throws.
     */
    private static int icon(View view) {
        return shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** The search dialog's keyword fills the list; a song plays, and the card pauses it. */
    @Test
    public void musicSearchListsAndPlays() throws Exception {
        MusicSearchActivity activity = Robolectric.buildActivity(MusicSearchActivity.class).setup().get();
        activity.binding.fab.performClick();
        // The looper is idled so the dialog opened by the button is showing before it is fetched
        // as the latest dialog.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText("rock & roll");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // "rock & roll" must reach the request as rock%20%26%20roll (space becomes %20, & becomes
        // %26), answered through HomeMusicSearchCallback.
        assertTrue(TestSupport.ShadowRequestCall.answer(HomeMusicSearchCallback.class, "rock%20%26%20roll", SONGS));
        assertTrue(TestSupport.idleUntil(() -> activity.binding.rv.getAdapter() != null));
        assertEquals(3, activity.binding.rv.getAdapter().getItemCount());

        // play is called directly with a map, so no list row has to be clicked.
        activity.play(song("http://127.0.0.1:8/one.mp3"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.downCard.getVisibility());
        // The resource ids are compared as raw numbers: 2131165514 after playing, 2131165516 after
        // the card is clicked.
        assertEquals(2131165514, icon(activity.binding.play));
        activity.binding.playCard.performClick();
        assertEquals(2131165516, icon(activity.binding.play));
    }

    /** The page's search fills its list; a song plays, and the button pauses it. */
    @Test
    public void homeMusicListsAndPlays() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeMusicFragment fragment = new HomeMusicFragment();
        // commitNow attaches the fragment synchronously, so its binding exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.binding.textInputEditText.setText("rock & roll");
        fragment.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The fragment's request is answered through its own callback class, HomeMusicFragment$3,
        // not the activity's.
        assertTrue(TestSupport.ShadowRequestCall.answer(HomeMusicFragment$3.class, "rock%20%26%20roll", SONGS));
        assertTrue(TestSupport.idleUntil(() -> fragment.binding.rv.getAdapter() != null));
        assertEquals(3, fragment.binding.rv.getAdapter().getItemCount());

        fragment.play(song("http://127.0.0.1:8/two.mp3"));
        ShadowLooper.idleMainLooper();
        // Here the play control exposes getIcon, so its resource id is read from the icon rather
        // than through icon().
        assertEquals(2131165514, shadowOf(fragment.binding.play.getIcon()).getCreatedFromResId());
        fragment.binding.play.performClick();
        assertEquals(2131165516, shadowOf(fragment.binding.play.getIcon()).getCreatedFromResId());
    }
}
