/*
 * Stores the resumed result and sets the sign bit of label, keeping its lower bits, before
 * re-entering owner.invoke with this object as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final SuspendFunction owner;

    public SuspendContinuation(SuspendFunction owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | -2147483648;
        return this.owner.invoke((float) 0, this);
    }
}
