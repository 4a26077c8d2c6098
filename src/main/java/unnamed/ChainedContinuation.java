/*
 * A continuation frame that stores the value it is resumed with and sets the sign bit of state. It
 * then re-enters owner.step with itself, and step reads result, label and state from the frame.
 */
package unnamed;

public final class ChainedContinuation extends BaseContinuation {
    public final SuspendTarget owner;
    public Object result;
    public SuspendTarget label;
    public int state;

    public ChainedContinuation(SuspendTarget owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.step(this);
    }
}
