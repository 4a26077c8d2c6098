// Stands in for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl (renamed): an unbound reference to a function.
package unnamed;

public abstract class FunctionRef extends CallableReference {
    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, null, owner, name, signature, flags);
    }
}
