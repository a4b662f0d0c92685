package app.callback2;

/**
 * Forwards state changes: A sets the owner's flag, and B notifies the outer listener with 2.
 */
public final class StateListenerAdapter implements StateTracker.StateListener {
    public final StateOwner owner;

    @Override
    public final void onStateA() {
        owner.flag = true;
    }

    @Override
    public final void onStateB() {
        owner.outer.listener(2);
    }

    public StateListenerAdapter(StateOwner owner) {
        this.owner = owner;
    }
}
