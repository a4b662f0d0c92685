/*
 * Watches page loads in the sniffing WebView and keeps the collected media in step with the
 * current page. When a page starts, each of the three media lists is emptied, the matching list
 * fragment in SniffActivity is cleared, and its tab badge is reset. When any resource loads, its
 * URL is handed to a SniffDispatchTask on a background thread, which sorts it into the lists.
 */
package com.ralverel.ph.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.just.agentweb.WebViewClient;
import com.ralverel.ph.SniffActivity;
import app.sniff.SniffDispatchTask;
import com.google.android.material.badge.BadgeDrawable;

import java.util.Objects;
import java.util.concurrent.Executors;

public final class SniffWebViewClient extends WebViewClient {
    /**
     * Tab positions are offsets from this index: image at +1, video at +2 and audio at +3.
     */
    public static final int DEFAULT_INDEX = 0;
    public final SniffWebFragment fragment;

    public SniffWebViewClient(SniffWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        SniffWebFragment sniffFragment = fragment;
        // The list, the activity's image fragment and the tab badge are reset together so the
        // count never shows items from the previous page.
        SniffWebFragment.getImageList(sniffFragment).clear();
        ((SniffActivity) sniffFragment.requireActivity()).sniffImageFragment.removeDataAll();
        TabLayout.Tab tab = ((SniffActivity) sniffFragment.requireActivity()).getBinding().tab.getTabAt(DEFAULT_INDEX + 1);
        Objects.requireNonNull(tab);
        BadgeDrawable badge = tab.getOrCreateBadge();
        badge.setVisible(false);
        badge.clearNumber();
        // The number is set right after the list is cleared, so it is always 0 here. The badge
        // stays hidden until something else makes it visible.
        badge.setNumber(SniffWebFragment.getImageList(sniffFragment).size());

        SniffWebFragment.getVideoList(sniffFragment).clear();
        ((SniffActivity) sniffFragment.requireActivity()).sniffVideoFragment.removeDataAll();
        TabLayout.Tab tab2 = ((SniffActivity) sniffFragment.requireActivity()).getBinding().tab.getTabAt(DEFAULT_INDEX + 2);
        Objects.requireNonNull(tab2);
        BadgeDrawable badge2 = tab2.getOrCreateBadge();
        badge2.setVisible(false);
        badge2.clearNumber();
        badge2.setNumber(SniffWebFragment.getVideoList(sniffFragment).size());

        SniffWebFragment.getAudioList(sniffFragment).clear();
        ((SniffActivity) sniffFragment.requireActivity()).sniffAudioFragment.removeDataAll();
        TabLayout.Tab tab3 = ((SniffActivity) sniffFragment.requireActivity()).getBinding().tab.getTabAt(DEFAULT_INDEX + 3);
        Objects.requireNonNull(tab3);
        BadgeDrawable badge3 = tab3.getOrCreateBadge();
        badge3.setVisible(false);
        badge3.clearNumber();
        badge3.setNumber(SniffWebFragment.getAudioList(sniffFragment).size());
    }

    @Override
    public final void onLoadResource(WebView webView, String s) {
        // Each loaded resource gets its own task, and a new cached thread pool is created for
        // every call, so classification never blocks the WebView callback thread.
        Executors.newCachedThreadPool().execute(new SniffDispatchTask(this, s, 3));
    }

    @Override
    public final void onPageFinished(WebView webView, String s) {
    }
}
