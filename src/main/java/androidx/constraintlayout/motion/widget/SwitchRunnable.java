package androidx.constraintlayout.motion.widget;

import com.ralverel.ph.activity.ShortVideoActivity$2;
import com.ralverel.ph.activity.ShortVideoCallbackA;

import http.RequestBuilder;

/**
 * Task built with a kind, a target and a link; the kind picks what runs, and target must be of the
 * class that branch casts to.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * 3 is the only kind used: one link of the short-video screen's form request result.
     */
    public final int kind;
    public final Object target;
    public final String link;

    public SwitchRunnable(int kind, Object target, String link) {
        this.kind = kind;
        this.target = target;
        this.link = link;
    }

    @Override
    public final void run() {
        // A kind other than 3 matches no case, and the task then does nothing.
        switch (kind) {
            case 3: {
                // Requests the link; ShortVideoCallbackA gets its content type and, on the UI
                // thread, plays the link when the type says it is a video.
                RequestBuilder request = new RequestBuilder();
                // The same link is the request address and the address handed to the callback, so
                // the probed link and the played link match.
                request.url = link;
                // target must be a ShortVideoActivity$2; otherwise the cast throws before enqueue
                // is reached.
                request.build().enqueue(new ShortVideoCallbackA((ShortVideoActivity$2) target, link));
                break;
            }
        }
    }
}
