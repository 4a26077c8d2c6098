/*
 * Resumable state for CollectorTask.run: invokeSuspend saves the incoming result, sets the flag
 * bit on label, and calls run again with a null first argument and this object as the
 * continuation.
 */
package unnamed;

public final class CollectorContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final CollectorTask target;
    public CollectorTask owner;
    public Object first;

    public CollectorContinuation(CollectorTask target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.label |= 0x80000000;
        return this.target.run(null, this);
    }
}
