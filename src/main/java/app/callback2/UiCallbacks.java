/*
 * Collects several unrelated UI and player callbacks in one class. The constructor stores a target
 * object plus an integer kind, and each interface method casts the target to the type that
 * callback needs before acting on it. Only invoke(Object) reads kind, choosing between a
 * state-change and a video-size notification, and the other methods ignore it. The Consumer path
 * swaps a new list of result bitmaps into an image screen, the list-event paths forward player
 * events to listeners, and the rest open an icon editor or hand window insets to a debug screen.
 */
package app.callback2;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.WindowInsetsCompat;

import app.common.ImageHolder;
import io.reactivex.rxjava3.functions.Consumer;
import app.tasks.TaskRunner;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import com.ralverel.ph.IconMakerActivity;
import com.ralverel.ph.activity.DebugActivity;
import com.ralverel.ph.activity.IconSearchActivity;
import com.ralverel.ph.activity.IconSearchActivity$1;
import com.ralverel.ph.activity.PictureNineActivity;
import com.ralverel.ph.activity.PictureNineActivity$1;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.widget.KWebView;

import java.util.HashMap;
import java.util.List;

public final class UiCallbacks
    implements ListenerSet.Event,
                   ListenerSet.IterationFinishedEvent,
                   TaskRunner.Callback,
                   com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener,
                   KWebView.Listener,
                   BaseAdapter.OnItemClickListener,
                   Consumer {
    public final Object target;

    @Override
    public final void accept(Object obj) {
        ImageHolder imageHolder = (ImageHolder) this.target;
        List bitmaps = (List) obj;
        ImageHolder.Marker marker = imageHolder.marker;
        // With no marker nothing happens; with a marker but a null list, only the progress and
        // result layouts are hidden.
        if (marker != null) {
            if (bitmaps != null) {
                Bitmap bitmap = imageHolder.bitmap;
                PictureNineActivity$1 pictureNineActivity$1 = (PictureNineActivity$1) marker;
                // The holder's source bitmap is recycled and the screen state's reference to it is
                // dropped before the views are reset.
                bitmap.recycle();
                PictureNineActivity pictureNineActivity = pictureNineActivity$1.this$0;
                PictureNineActivity.getState(pictureNineActivity).bitmap = null;
                for (ImageView imageView : PictureNineActivity.getAllImageViews(pictureNineActivity)) {
                    // Views are cleared before the old result bitmaps are recycled, so no view
                    // keeps drawing a recycled bitmap.
                    imageView.setImageBitmap(null);
                    imageView.setVisibility(View.GONE);
                }
                // The previous result list is recycled and cleared before the new one is shown, so
                // each old bitmap is freed once and the stored list never points at recycled
                // bitmaps.
                if (PictureNineActivity.getBitmaps(pictureNineActivity) != null) {
                    for (Bitmap bitmap2 : PictureNineActivity.getBitmaps(pictureNineActivity)) {
                        bitmap2.recycle();
                    }
                }
                PictureNineActivity.setBitmaps(pictureNineActivity, null);
                // The list is indexed by view position, so it needs at least as many bitmaps as
                // there are result views, or get(i) throws.
                for (int i = 0; i < PictureNineActivity.getResultImageViews(pictureNineActivity).size(); i++) {
                    PictureNineActivity.getResultImageViews(pictureNineActivity).get(i).setImageBitmap((Bitmap) bitmaps.get(i));
                    PictureNineActivity.getResultImageViews(pictureNineActivity).get(i).setVisibility(View.VISIBLE);
                }
                // The new list is stored only after every result view shows its bitmap, and it
                // becomes the list recycled on the next call.
                PictureNineActivity.setBitmaps(pictureNineActivity, bitmaps);
                pictureNineActivity.binding.layoutProgress.setVisibility(View.GONE);
                pictureNineActivity.binding.layoutResult.setVisibility(View.GONE);
                return;
            }
            PictureNineActivity pictureNineActivity2 = ((PictureNineActivity$1) marker).this$0;
            pictureNineActivity2.binding.layoutProgress.setVisibility(View.GONE);
            pictureNineActivity2.binding.layoutResult.setVisibility(View.GONE);
        }
    }

    @Override
    public final void invoke(Object value) {
        // Kind 1 expects a PlaybackInfo. Every other kind treats target as a VideoSize.
        switch (this.kind) {
            case 1: {
                PlaybackInfo playerStateChange = (PlaybackInfo) this.target;
                ((Player.Listener) value).onPlayerStateChanged(playerStateChange.playWhenReady, playerStateChange.playbackState);
                return;
            }
        }
        // For example kind 0 or 2 lands here, and a target that is not a VideoSize throws
        // ClassCastException.
        final VideoSize videoSize = (VideoSize) this.target;
        ((Player.Listener) value).onVideoSizeChanged(videoSize);
    }

    @Override
    public final void invoke(Object obj, FlagSet flags) {
        PlayerWrapper playerWrapper = (PlayerWrapper) this.target;
        Player.Listener listener = (Player.Listener) obj;
        // Throws NullPointerException when the target is null, before any listener is called.
        playerWrapper.getClass();
        // The flag set is wrapped as Player.Events so the listener receives all the flags at once,
        // together with the wrapped player.
        Player.Events events = new Player.Events(flags);
        listener.onEvents(playerWrapper.player, events);
    }

    @Override
    public final void onItemClick(View view, int i, Object obj) {
        IconSearchActivity$1 iconSearchActivity$1 = (IconSearchActivity$1) this.target;
        HashMap hashMap = (HashMap) obj;
        IconSearchActivity iconSearchActivity = iconSearchActivity$1.outer;
        ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(
                (Activity) iconSearchActivity.context, view, IconSearchActivity$1.decodeXorHex("02495c4052555252494e"));
        // Both extras use String.valueOf on the map lookups, so a missing key sends the text
        // "null" rather than a null extra.
        Intent intent = new Intent(iconSearchActivity.context, IconMakerActivity.class)
                .putExtra(
                        IconSearchActivity$1.decodeXorHex("0252525746"),
                        String.valueOf(hashMap.get(IconSearchActivity$1.decodeXorHex("18404347"))))
                .putExtra(
                        IconSearchActivity$1.decodeXorHex("054a5e"),
                        String.valueOf(hashMap.get(IconSearchActivity$1.decodeXorHex("0554485767634a5e"))));
        // Passing the options bundle lets the clicked view act as the shared element of the scene
        // transition into IconMakerActivity.
        iconSearchActivity.startActivity(intent, makeSceneTransitionAnimation.toBundle());
    }

    public UiCallbacks(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    public final int kind;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(
            View v, WindowInsetsCompat insets,
            com.google.android.material.internal.ViewUtils.RelativePadding initialPadding) {
        // All inset handling is left to DebugActivity, which receives the view, insets and initial
        // padding unchanged.
        return DebugActivity.dispatchApplyInsets((DebugActivity) this.target, v, insets, initialPadding);
    }
}
