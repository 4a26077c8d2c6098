// Stands in for Kotlin's kotlin.Lazy (renamed).
package unnamed;

public interface LazyValue {
    Object getValue();

    boolean isInitialized();
}
