// Stands in for Kotlin's kotlin.jvm.internal.Lambda (renamed): a function object that knows its arity.
package unnamed;

public abstract class LambdaBase implements FunctionBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }
}
