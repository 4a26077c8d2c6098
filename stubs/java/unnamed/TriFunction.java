// Stands in for Kotlin's kotlin.jvm.functions.Function3 (renamed).
package unnamed;

public interface TriFunction {
    Object invoke(Object first, Object second, Object third);
}
