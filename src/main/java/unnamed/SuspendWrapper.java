package unnamed;

public final class SuspendWrapper extends BaseContinuation {
    public final SuspendOwner owner;
    public Object result;
    public int state;

    public SuspendWrapper(SuspendOwner owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Stores the result, flags the state as resumed and re-enters the owner's suspending method.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit adds the resumed flag and leaves the lower state bits unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.runSuspended(this);
    }
}
