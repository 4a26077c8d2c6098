/*
 * Holds the state of a suspended call. On resume it stores the result, sets the sign bit of label
 * and calls sg0.f again with itself.
 */
package unnamed;

public final class ResumeContinuation extends BaseContinuation {
    public ov2 scrollState;
    public Callback job;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return sg0.f(null, 0L, null, this);
    }

    public ResumeContinuation(Continuation completion) {
        super(completion);
    }
}
