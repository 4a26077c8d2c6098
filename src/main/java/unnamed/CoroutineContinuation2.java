/*
 * Two-step state machine: the first invokeSuspend runs a two-argument block with target and this
 * continuation, and a second call returns the value it was resumed with.
 */
package unnamed;

public final class CoroutineContinuation2 extends BaseContinuation {
    /**
     * Moves 0 to 1 on the first call and 1 to 2 on the second.
     */
    public byte label;
    public final BinaryOperation block;
    public final Continuation target;

    public CoroutineContinuation2(Continuation completion, Continuation target, BinaryOperation block) {
        super(completion);
        this.block = block;
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.label;
        if (b == 0) {
            this.label = (byte) 1;
            ResultUtil.throwOnFailure(obj);
            BinaryOperation operation = this.block;
            LogUtils.checkArity(2, operation);
            return operation.invoke(this.target, this);
        }
        // Reached only on a second call, after the block suspended and resumed this continuation;
        // obj is the block's result.
        if (b == 1) {
            this.label = (byte) 2;
            ResultUtil.throwOnFailure(obj);
            return obj;
        }
        // A label of 2 or more means the result was already handed out once.
        Checks.fail("This coroutine had already completed");
        return null;
    }
}
