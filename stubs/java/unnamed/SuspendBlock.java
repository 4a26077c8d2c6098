// Stands in for Kotlin's SuspendLambda (renamed): a suspend lambda's frame; create gives a fresh copy bound to a receiver and a completion.
package unnamed;

public abstract class SuspendBlock extends BaseContinuation implements FunctionBase {
    public final int arity;

    public SuspendBlock(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    public abstract Continuation create(Continuation completion, Object receiver);
}
