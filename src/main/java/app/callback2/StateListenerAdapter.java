package app.callback2;

import com.google.android.exoplayer2.Renderer;

/**
 * Forwards a renderer's wakeup calls: sleep sets the owner's flag, and wakeup notifies the outer
 * listener with 2.
 */
public final class StateListenerAdapter implements Renderer.WakeupListener {
    public final StateOwner owner;

    @Override
    public final void onSleep() {
        owner.flag = true;
    }

    @Override
    public final void onWakeup() {
        owner.outer.listener(2);
    }

    public StateListenerAdapter(StateOwner owner) {
        this.owner = owner;
    }
}
