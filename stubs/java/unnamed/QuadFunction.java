// Stands in for Kotlin's kotlin.jvm.functions.Function4 (renamed).
package unnamed;

public interface QuadFunction {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
