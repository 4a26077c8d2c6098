/*
 * Suspend-resume frame that stores the resumed result and re-enters owner.await.
 */
package unnamed;

public final class CoroutineContinuation extends BaseContinuation {
    public final GraphHandle owner;
    public Object result;
    public int label;

    public CoroutineContinuation(GraphHandle flatMapFrameGraph, Continuation key) {
        super(key);
        this.owner = flatMapFrameGraph;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // (int) 2147483648L is Integer.MIN_VALUE, so this sets the sign bit of label.
        this.label |= (int) 2147483648L;
        return this.owner.await(this);
    }
}
