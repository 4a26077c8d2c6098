package unnamed;

public abstract class AbstractSizedNode extends BaseContinuation implements ArityFunction {
    public AbstractSizedNode(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final int getType() {
        // Arity is fixed at 2 for every subclass.
        return 2;
    }

    @Override
    public final String toString() {
        // With no completion set, the lambda rendering replaces the continuation's own text.
        if (completion == null) {
            LambdaReflection.factory.getClass();
            return LambdaRenderer.render(this);
        }
        return super.toString();
    }
}
