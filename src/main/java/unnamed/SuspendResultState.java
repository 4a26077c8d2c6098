/*
 * A continuation frame for OwnerCoroutine.resume. When resumed, it stores the result, sets bit 31
 * of label and calls resume again with zero, null and itself.
 */
package unnamed;

public final class SuspendResultState
        extends BaseContinuation {
    public long state;
    public Object result;
    public int label;
    public final OwnerCoroutine owner;

    public SuspendResultState(OwnerCoroutine undispatchedCompletion, BaseContinuation completion) {
        super(completion);
        this.owner = undispatchedCompletion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only bit 31 and keeps the lower label bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(0L, null, this);
    }
}
