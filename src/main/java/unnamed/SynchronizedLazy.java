/*
 * Computes a value on the first getValue call and gives that one published value to every later
 * caller. The first thread whose compare-and-set through UPDATER succeeds wins. Threads racing on
 * first access may each run the initializer, but the losers discard their result and return the
 * winner's. isInitialized and toString only read value, so neither starts the computation.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazy implements LazyValue, Serializable {
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "value");
    public volatile Action initializer;
    // Holds the computed value; updated through UPDATER, which finds it by name
    public volatile Object value = LazyValue.UNINITIALIZED;

    public SynchronizedLazy(Action initializer) {
        this.initializer = initializer;
    }

    @Override
    public final Object getValue() {
        Object current = this.value;
        Object uninitialized = LazyValue.UNINITIALIZED;
        if (current != uninitialized) {
            return current;
        }
        Action init = this.initializer;
        if (init != null) {
            Object computed = init.invoke();
            do {
                AtomicReferenceFieldUpdater updater = UPDATER;
                // A failed compare-and-set means another thread already stored its result, so the
                // loop test sees value set and exits to return it.
                if (updater.compareAndSet(this, uninitialized, computed)) {
                    // Once initializer is cleared, later callers that see null go straight to value.
                    this.initializer = null;
                    return computed;
                }
            } while (UPDATER.get(this) == uninitialized);
        }
        // Also reached when initializer is already null; it is cleared only after value is stored,
        // so value is set by then.
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != LazyValue.UNINITIALIZED;
    }

    @Override
    public final String toString() {
        return this.value != LazyValue.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
