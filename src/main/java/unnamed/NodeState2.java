/*
 * Holds one node's link to its owning Composition along with flags, tracker and bindings; the node
 * counts as attached only while it has an owner and an active tracker.
 */
package unnamed;

public final class NodeState2 {
    public Composition owner;
    public int flags;
    public ActivityTracker tracker;
    public BinaryOperation operation;
    public int index;
    public PrimaryBinding primary;
    public SecondaryBinding secondary;

    public NodeState2(Composition owner) {
        this.owner = owner;
    }

    public final boolean isAttached() {
        if (this.owner == null) {
            return false;
        }
        ActivityTracker activityTracker = this.tracker;
        return activityTracker != null ? activityTracker.isActive() : false;
    }

    public final DispatchResult dispatch(Object value) {
        Composition stateOwner = this.owner;
        // With no owner, or when the owner returns null, the result falls back to IGNORED.
        DispatchResult handled = stateOwner != null ? stateOwner.dispatch(this, value) : null;
        return handled == null ? DispatchResult.IGNORED : handled;
    }

    public final void detach() {
        Composition stateOwner = this.owner;
        if (stateOwner != null) {
            // The owner is flagged and its host invalidated before the links are cleared;
            // afterwards isAttached is false and dispatch returns IGNORED.
            stateOwner.invalidated = true;
            stateOwner.host.invalidate();
        }
        this.owner = null;
        this.primary = null;
        this.secondary = null;
        this.operation = null;
    }

    public final void setFlag(boolean enabled) {
        int current = this.flags;
        // Sets or clears only the value-32 bit: 5 enabled becomes 37, and 37 disabled becomes 5.
        this.flags = enabled ? current | 32 : current & (-33);
    }
}
