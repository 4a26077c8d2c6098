// Stands in for Kotlin's kotlin.jvm.functions.Function0 (renamed).
package unnamed;

public interface Action {
    Object invoke();
}
