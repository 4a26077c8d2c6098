// Stands in for Compose runtime's snapshot top-level functions: the thread's current snapshot and observer merging.
package unnamed;

public final class Snapshots {
    /** The thread's current snapshot; null means the global state, which is read and written directly. */
    public static final ThreadLocal<StateSnapshot> threadSnapshot = new ThreadLocal<>();

    /** A pass-through over previous (mutable when previous is mutable or absent) that adds readObserver. */
    public static StateSnapshot createTransparent(StateSnapshot previous, Callback readObserver, boolean ownsPrevious) {
        if (previous == null || previous instanceof MutableStateSnapshot) {
            return new PassThroughMutableSnapshot((MutableStateSnapshot) previous, readObserver, null, false, ownsPrevious);
        }
        return new PassThroughReadSnapshot(previous, readObserver, false, ownsPrevious);
    }

    /** observer alone, or with merge both observers in turn (observer first). */
    public static Callback mergeObservers(Callback observer, Callback parentObserver, boolean merge) {
        if (!merge || parentObserver == null || parentObserver == observer) {
            return observer != null ? observer : merge ? parentObserver : null;
        }
        if (observer == null) return parentObserver;
        return state -> {
            observer.invoke(state);
            return parentObserver.invoke(state);
        };
    }
}
