/*
 * Once a MediaPlayer is prepared, closes the shared AppUtils dialog, reveals and animates the
 * music activity's bottom player bar, starts playback and begins progress updates. The play card
 * then gets a click handler bound to this player.
 */
package com.ralverel.ph.activity;

import android.media.MediaPlayer;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import app.common.AppUtils;
import listeners.ClickDispatcher;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicSearchActivity$2 owner;

    public MediaPreparedListener(final MusicSearchActivity$2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(final MediaPlayer mp) {
        // This static dialog is dismissed before any view work, so it goes away even if a later
        // step throws.
        AppUtils.dialog.dismiss();
        final MusicSearchActivity activity = this.owner.this$0;
        // The transition must begin before the visibility change below so that change is animated.
        TransitionManager.beginDelayedTransition(activity.binding.bottom, new AutoTransition());
        activity.binding.downCard.setVisibility(View.VISIBLE);
        activity.binding.play.setImageResource(2131165514);
        mp.start();
        // Playback starts first, then the bar's maximum is set to getDuration, which is in
        // milliseconds; a 3-minute track gives a maximum of 180000 and progress starts at 0.
        activity.binding.progressBar.setMax(mp.getDuration());
        activity.binding.progressBar.setProgress(0);
        ((HideBottomViewOnScrollBehavior) ((CoordinatorLayout.LayoutParams) activity.binding.bottom
                .getLayoutParams()).getBehavior()).slideUp(activity.binding.bottom, true);
        // Posting the activity's progress runnable to its handler starts the repeated progress
        // updates after playback has begun.
        MusicSearchActivity.getHandler(activity).post(MusicSearchActivity.getProgressRunnable(activity));
        activity.binding.playCard
                .setOnClickListener(new ClickDispatcher(2, this.owner, mp));
    }
}
