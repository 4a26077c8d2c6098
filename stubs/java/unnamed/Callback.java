// Stands in for Kotlin's kotlin.jvm.functions.Function1 (renamed).
package unnamed;

public interface Callback {
    Object invoke(Object argument);
}
