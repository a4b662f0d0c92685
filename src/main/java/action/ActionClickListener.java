package action;

import com.ralverel.ph.activity.ExpressActivity$4;
import com.ralverel.ph.activity.ExpressCallback;

import http.RequestBuilder;

/**
 * Task built with a kind, a target and a link; the kind picks what runs, and target must be of the
 * class that branch casts to.
 */
public final class ActionClickListener implements Runnable {
    /**
     * 3 is the only kind used: one link of the express screen's form request result.
     */
    public final int kind;
    public final Object target;
    public final String link;

    public ActionClickListener(int kind, Object target, String link) {
        this.kind = kind;
        this.target = target;
        this.link = link;
    }

    @Override
    public final void run() {
        // Any kind other than 3 does nothing. Kind 3 needs target to be an ExpressActivity$4, or
        // the cast below throws ClassCastException.
        switch (kind) {
            case 3: {
                // Requests the link; ExpressCallback gets its content type and, on the UI thread,
                // plays the link when the type says it is a video.
                RequestBuilder request = new RequestBuilder();
                request.url = link;
                request.build().enqueue(new ExpressCallback((ExpressActivity$4) target, link));
                break;
            }
        }
    }
}
