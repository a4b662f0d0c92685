package androidx.core.content.res;

import com.ralverel.ph.activity.ExpressActivity$2;
import com.ralverel.ph.activity.PictureSketchActivity;
import com.ralverel.ph.activity.StringArrayCallback;

/**
 * Task built with a kind, a target and a path or link; the kind picks what runs, and target must
 * be of the class that branch casts to.
 */
public final class ResultDispatchTask implements Runnable {
    public final int type;
    public final Object target;
    public final String text;

    public ResultDispatchTask(int type, Object target, String text) {
        this.type = type;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        // Kind 5 is the sketch screen's saved-file message; any other kind probes one preview
        // link of the parse result.
        switch(this.type) {
            case 5: {
                // text goes to the sketch screen unchanged; target must be a
                // PictureSketchActivity.
                PictureSketchActivity.dispatchShowResult(((PictureSketchActivity)this.target), this.text);
                break;
            }
            // Every kind except 5 lands here, so for all of them target must be an
            // ExpressActivity$2, or the cast throws.
            default: {
                // Requests the link; StringArrayCallback gets the result and, on the UI thread,
                // plays the link when the result says it is a video.
                http.RequestBuilder request = new http.RequestBuilder();
                // text serves as both the request address and the link the callback may play, so
                // both name one address.
                request.url = this.text;
                request.build().enqueue(new StringArrayCallback(((ExpressActivity$2)this.target), this.text));
                break;
            }
        }
    }
}
