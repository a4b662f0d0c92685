package androidx.appcompat.graphics.drawable;

import android.content.Context;

import app.common.AppUtils;
import http.RequestBuilder;

/**
 * Starts a request of a screen: shows the shared loading dialog, which the request's callbacks
 * dismiss, and gives a new RequestBuilder.
 */
public final class RequestFactory {
    public static RequestBuilder newRequest(Context context) {
        // The dialog is up before the builder exists, so every request made from this must reach a
        // callback that dismisses it.
        AppUtils.showLoadingDialog(context);
        return new RequestBuilder();
    }
}
