// Stands in for Kotlin's kotlin.jvm.functions.Function2 (renamed).
package unnamed;

public interface BinaryOperation {
    Object invoke(Object first, Object second);
}
