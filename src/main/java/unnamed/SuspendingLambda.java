/*
 * Continuation state for a suspending call: invokeSuspend stores the resumed result and re-enters
 * the owner with itself as continuation.
 */
package unnamed;

public final class SuspendingLambda extends BaseContinuation {
    public Frame frame;
    public Action action;
    public float value;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendingLambda(SuspendOwner suspendOwner, BaseContinuation continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets the sign bit and keeps the lower bits; label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, this);
    }
}
