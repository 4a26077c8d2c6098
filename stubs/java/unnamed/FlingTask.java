// Stands in for a renamed drag handler's launched block (unknown): hands the end velocity to target.
package unnamed;

public final class FlingTask implements BinaryOperation {
    public final float velocity;
    public final FlingTarget target;
    public final ScopeParams params;
    public final Continuation completion;

    public FlingTask(float velocity, FlingTarget target, ScopeParams params, Continuation completion) {
        this.velocity = velocity;
        this.target = target;
        this.params = params;
        this.completion = completion;
    }

    /** Runs in the launched coroutine: scope is unused, continuation resumes once target is done. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return target.fling(params, velocity, (Continuation) continuation);
    }
}
