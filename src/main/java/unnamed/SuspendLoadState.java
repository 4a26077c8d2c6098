/*
 * A continuation frame for a suspending Loader.load call. When resumed, it stores the result, sets
 * the top bit of qualityToSpeedAndEfficiencyFactor and calls load again with itself, so load can
 * pick up from this frame.
 */
package unnamed;

public final class SuspendLoadState
        extends BaseContinuation {
    public SelectedHolder gesture;
    public Object result;
    public int qualityToSpeedAndEfficiencyFactor;
    public final Loader owner;

    public SuspendLoadState(Loader finishEvent, BaseContinuation suspendLoadState$load$1) {
        super(suspendLoadState$load$1);
        this.owner = finishEvent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only bit 31 and leaves the lower bits unchanged.
        this.qualityToSpeedAndEfficiencyFactor |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
