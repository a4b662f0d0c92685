/*
 * Watches for the audio-becoming-noisy broadcast and passes it to the callback on the handler's
 * thread. The registered flag guards both unregistering and the posted work, so an event that runs
 * after unregister is dropped.
 */
package app.callback2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class NoisyAudioReceiver {
    public final Context appContext;
    public final NoisyReceiver noisyReceiver;
    public boolean registered;

    public NoisyAudioReceiver(Context context, Handler handler, Callback.NoisyCallback callback) {
        // Keeping the application context ties the receiver to the process, not to the caller's
        // context.
        this.appContext = context.getApplicationContext();
        this.noisyReceiver = new NoisyReceiver(handler, callback);
    }

    public final void unregister() {
        // The flag keeps unregisterReceiver from being called for a receiver that is not
        // registered, which would throw IllegalArgumentException.
        if (this.registered) {
            this.appContext.unregisterReceiver(this.noisyReceiver);
            this.registered = false;
        }
    }

    public final class NoisyReceiver extends BroadcastReceiver implements Runnable {
        public final Handler handler;
        public final Listener callback;

        @Override
        public final void onReceive(Context context, Intent intent) {
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                // Posting moves the handling from the broadcast thread to the handler's thread.
                this.handler.post(this);
            }
        }

        @Override
        public final void run() {
            // Checked again on the handler's thread because unregister may have run between the
            // post and this call.
            if (NoisyAudioReceiver.this.registered) {
                ((Callback.NoisyCallback) this.callback).this$0.handleNoisy(-1, 3, false);
            }
        }

        public NoisyReceiver(Handler handler, Callback.NoisyCallback callback) {
            this.handler = handler;
            this.callback = callback;
        }
    }

    public interface Listener {}
}
