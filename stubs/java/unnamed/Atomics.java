// Stands in for atomicfu's atomic() factory (renamed).
package unnamed;

public final class Atomics {
    public static AtomicCounter atomic(int initial) {
        return new AtomicCounter(initial);
    }
}
