/*
 * Base for two-argument continuation functions: arity is always 2, and when completion is null,
 * toString renders through ReflectionFactory as a lambda instead of the inherited text.
 */
package unnamed;

public abstract class AbstractSizedNode extends BaseContinuation implements FunctionBase {
    public AbstractSizedNode(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final int getArity() {
        return 2;
    }

    @Override
    public final String toString() {
        if (completion == null) {
            ReflectionFactory.factory.getClass();
            return ReflectionFactory.renderLambdaToString(this);
        }
        return super.toString();
    }
}
