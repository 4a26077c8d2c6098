// Stands in for Kotlin's kotlin.Lazy (renamed).
package unnamed;

public interface LazyValue {
    /** What a lazy holds until its initializer has run. */
    Object UNINITIALIZED = new Object();

    Object getValue();

    boolean isInitialized();
}
