// Stands in for Kotlin's kotlin.jvm.internal.FunctionBase (renamed).
package unnamed;

public interface FunctionBase {
    int getArity();
}
