/*
 * Covers four picture screens under Robolectric. Tests that need replies either start loopback
 * HTTP servers with TestSupport.serve, or use the ShadowRequestCall config to intercept a request
 * and answer its callback. Each test then waits with TestSupport.idleUntil for a list, refresh or
 * dialog state. The parser list reaches AtlasParseActivity through FirstActivity.atlas_api, which
 * is assigned before the activity is built. Downloads are checked through Aria's taskExists on the
 * activity.
 */
package com.ralverel.ph.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.AtlasParseActivity;
import com.ralverel.ph.activity.AtlasParseActivity$4;
import com.ralverel.ph.activity.AvatarMakeActivity;
import com.ralverel.ph.activity.FirstActivity;
import com.ralverel.ph.activity.PictureBingActivity;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.common.StoragePaths;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {

    // The picture list refreshes on opening; its address is hidden, so the refresh fails and ends.
    @Test
    public void pictureListRefreshEnds() {
        PictureBingActivity pictures = Robolectric.buildActivity(PictureBingActivity.class, new Intent()).setup().get();
        // A one-slot array lets the anonymous listener record the refresh outcome; null means the
        // refresh has not finished yet.
        Boolean[] succeeded = new Boolean[1];
        pictures.binding.srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                succeeded[0] = success;
            }
        });
        // The refresh starts when the screen opens, so there is no autoRefresh call; the wait ends
        // once onHeaderFinish has reported.
        assertTrue(TestSupport.idleUntil(() -> succeeded[0] != null));
        assertFalse(succeeded[0]);
        assertNull(pictures.binding.rv.getAdapter());
    }

    // The link is sent to the gallery parser the config names; its pictures are listed, and the
    // download button queues each of them in Aria.
    @Test
    public void galleryPicturesAreListedAndAllQueued() throws Exception {
        // Serves one-byte bodies at /1.jpg and /2.jpg. A second server acts as the parser and
        // answers /atlas with JSON listing those two addresses.
        String pictures = TestSupport.serve(Map.of("/1.jpg", "1", "/2.jpg", "2"));
        String parser = TestSupport.serve(Map.of("/atlas",
                "{\"\":[{\"\":\"" + pictures + "/1.jpg\"},{\"\":\"" + pictures + "/2.jpg\"}]}"));
        // Assigned before the activity is built. The single entry's blank-keyed value is the
        // parser address, ending in "?url=".
        FirstActivity.atlas_api = new ArrayList<>(List.of(new HashMap<>(Map.of("", parser + "/atlas?url="))));
        AtlasParseActivity atlas = Robolectric.buildActivity(AtlasParseActivity.class, new Intent()).setup().get();
        atlas.binding.textInputEditText.setText("http://127.0.0.1:9/gallery/7");
        atlas.binding.button.performClick();
        assertTrue(TestSupport.idleUntil(() -> atlas.binding.rv.getAdapter() != null));
        assertEquals(2, atlas.binding.rv.getAdapter().getItemCount());
        // The download button is visible once the two pictures are listed.
        assertEquals(View.VISIBLE, atlas.binding.fab.getVisibility());
        atlas.binding.fab.performClick();
        assertTrue(Aria.download(atlas).taskExists(pictures + "/1.jpg"));
        assertTrue(Aria.download(atlas).taskExists(pictures + "/2.jpg"));
    }

    // A parser whose platform is the posting one (blank, as its hidden name is) is posted the
    // encoded link; a picture's dialog then queues that picture in Aria.
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void postedGalleryPictureIsQueuedFromItsDialog() throws Exception {
        String picture = "http://127.0.0.1:9/1.jpg";
        FirstActivity.atlas_api = new ArrayList<>(List.of(new HashMap<>(Map.of("", ""))));
        AtlasParseActivity atlas = Robolectric.buildActivity(AtlasParseActivity.class, new Intent()).setup().get();
        atlas.binding.textInputEditText.setText("https://example.invalid/g?id=7&p=2");
        atlas.binding.button.performClick();
        // The link is URL-encoded whole: ':' '/' '?' '=' '&' become %3A %2F %3F %3D %26. The reply
        // goes to AtlasParseActivity$4.
        assertTrue(TestSupport.ShadowRequestCall.answer(AtlasParseActivity$4.class, "https%3A%2F%2Fexample.invalid%2Fg%3Fid%3D7%26p%3D2", "{\"\":[{\"\":\"" + picture + "\"}]}"));
        // The test waits for a view holder at position 0, not just an adapter, so the first row
        // exists to be clicked.
        assertTrue(TestSupport.idleUntil(() -> atlas.binding.rv.findViewHolderForAdapterPosition(0) != null));
        atlas.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // After the negative button is clicked, the dialog is closed and the picture's task exists
        // in Aria.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Aria.download(atlas).taskExists(picture));
    }

    // The page's picture input opens the picker; a download of the page asks a file name (refused
    // while empty), is fetched into that file, and the dialog closes once it is saved.
    @Test
    public void makerDownloadIsSavedUnderTheNameGiven() throws Exception {
        String picture = TestSupport.serve(Map.of("/avatar.png", "png")) + "/avatar.png";
        AvatarMakeActivity maker = Robolectric.buildActivity(AvatarMakeActivity.class, new Intent()).setup().get();
        // An empty callback and null params are passed to the chrome client; this makes the
        // activity start an ACTION_GET_CONTENT intent.
        Shadows.shadowOf(maker.binding.web).getWebChromeClient().onShowFileChooser(maker.binding.web, uris -> { }, null);
        assertEquals(Intent.ACTION_GET_CONTENT, Shadows.shadowOf(maker).getNextStartedActivity().getAction());
        // Simulates a WebView download of the served picture: user agent "agent", empty content
        // disposition, image/png type and length 3.
        Shadows.shadowOf(maker.binding.web).getDownloadListener()
                .onDownloadStart(picture, "agent", "", "image/png", 3);
        ShadowLooper.idleMainLooper();
        AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = save.findViewById(com.ralverel.ph.R.id.textInputEditText);
        // The dialog fills in avatar.png, the last segment of the download URL, as the default
        // name.
        assertEquals("avatar.png", String.valueOf(name.getText()));
        name.setText("");
        // An empty name is refused: the dialog stays open after the positive click.
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(save.isShowing());
        name.setText("mine.png");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog is still showing right after a valid click. The wait ends only when it closes
        // after the file is saved.
        assertTrue(save.isShowing());
        assertTrue(TestSupport.idleUntil(() -> !save.isShowing()));
        // The path's separators are hidden strings, so the name follows the app's folder name directly.
        File saved = new File(StoragePaths.getExternalStoragePath() + maker.getString(com.ralverel.ph.R.string.app_name) + "mine.png");
        // The saved file holds exactly the three bytes "png" that the server sent.
        assertEquals("png", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}
