package com.ralverel.ph.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.SearchPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import app.common.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SearchPictureActivityTest {

    // The picked picture is posted to the search service, whose address is a hidden string
    // (blank): the request fails and the loading dialog goes away
    @Test
    public void pickedPictureIsPostedAndTheFailureEndsTheWait() throws Exception {
        SearchPictureActivity activity = Robolectric.buildActivity(SearchPictureActivity.class).setup().get();
        File picture = new File(activity.getCacheDir(), "cat.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        activity.binding.fab.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(AppUtils.dialog.isShowing());
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
    }

    // Long-pressing a picture in the result page offers its address (to copy or download);
    // leaving the screen pauses its page until it comes back, and closing it destroys the page
    @Test
    public void longPressOnAPictureOffersItsAddress() {
        ActivityController<SearchPictureActivity> controller = Robolectric.buildActivity(SearchPictureActivity.class).setup();
        SearchPictureActivity activity = controller.get();
        WebView web = SearchPictureActivity.getAgentWeb(activity).getWebCreator().getWebView();
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "http://127.0.0.1:9/cat.png"));
        // WebView routes performLongClick to its engine; the listener is what the code sets.
        assertTrue(shadowOf(web).getOnLongClickListener().onLongClick(web));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("http://127.0.0.1:9/cat.png", message.getText().toString());
        TestSupport.leaveReturnAndClose(controller, web);
    }
}
