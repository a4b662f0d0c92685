/*
 * Forwards a WebView download request to the download dialog of either SearchPictureActivity or
 * SniffWebFragment, selected by kind.
 */
package com.ralverel.ph.activity;

import android.webkit.DownloadListener;

import com.ralverel.ph.fragment.SniffWebFragment;

public final class DownloadStartListener implements DownloadListener {
    public final int kind;
    public final Object owner;

    public DownloadStartListener(final int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
        // Url, user agent, content disposition, MIME type and content length are passed on
        // unchanged; kind 0 needs a SearchPictureActivity owner, all other kinds a
        // SniffWebFragment.
        switch (this.kind) {
            case 0:
                SearchPictureActivity.showDownloadDialog((SearchPictureActivity)owner, url, userAgent, contentDisposition, mimetype, contentLength);
                break;
            default:
                SniffWebFragment.showDownloadDialog((SniffWebFragment)owner, url, userAgent, contentDisposition, mimetype, contentLength);
                break;
        }
    }
}
