// Stands in for atomicfu's AtomicInt (renamed): an int changed atomically through UPDATER.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicCounter {
    public static final AtomicIntegerFieldUpdater<AtomicCounter> UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "count");
    public volatile int count;

    public AtomicCounter(int count) {
        this.count = count;
    }

    public int decrement() {
        return UPDATER.decrementAndGet(this);
    }
}
