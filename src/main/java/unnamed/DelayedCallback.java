package unnamed;

public final class DelayedCallback extends qq {

    public final ListenerState target;

    public final qs this_owner;

    public DelayedCallback(ListenerState target, qs owner) {
        this.target = target;
        this_owner = owner;
    }

    /**
     * Ignores index and value. Passes null to target, then hands this instance to the owner's R.
     */
    @Override
    public final void b(int index, wq value) {
        this.target.set(null);
        ((qs) this.this_owner).R(this);
    }
}
