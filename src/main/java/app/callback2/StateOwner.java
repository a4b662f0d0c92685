package app.callback2;

import android.os.Handler;

/**
 * Owner of the renderer sleep state: flag asks the playback loop to let the renderers sleep,
 * outer wakes the loop by posting a message.
 */
public class StateOwner {
    public boolean flag;
    public final Outer outer;

    public StateOwner(Handler handler) {
        // Outer is built once per owner, so every wake-up goes through the same handler.
        this.outer = new Outer(handler);
    }

    public static final class Outer {
        public final Handler handler;

        public Outer(Handler handler) {
            this.handler = handler;
        }

        // Posts an empty message with the given code to the playback thread.
        public void listener(int what) {
            handler.sendEmptyMessage(what);
        }
    }
}
