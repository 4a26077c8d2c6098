// Stands in for Kotlin's SynchronizedLazyImpl (lazy with a lock, renamed).
package unnamed;

/**
 * Lacks the toString of Kotlin's, which shows the value once set.
 */
public final class LiveStatus implements LazyValue {
    private static final Object UNSET = new Object();
    private Action initializer;
    private volatile Object value = UNSET;

    public LiveStatus(Action initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UNSET) return current;
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }
}
