// Stands in for Compose runtime's Snapshot: a view of state that the thread's reads go through, with an observer told of each read.
package unnamed;

public class StateSnapshot {
    /** Told of each state read while this snapshot is current; null for none. */
    public Callback readObserver;
    private boolean disposed;

    public StateSnapshot(Callback readObserver) {
        this.readObserver = readObserver;
    }

    public Callback readObserver() {
        return readObserver;
    }

    /** Makes this the thread's current snapshot and returns the one it replaces. */
    public StateSnapshot makeCurrent() {
        StateSnapshot previous = Snapshots.threadSnapshot.get();
        Snapshots.threadSnapshot.set(this);
        return previous;
    }

    public static void restoreCurrent(StateSnapshot previous) {
        Snapshots.threadSnapshot.set(previous);
    }

    /** Makes a snapshot over previous that tells no observer of reads current, and returns it. */
    public static StateSnapshot makeCurrentNonObservable(StateSnapshot previous) {
        StateSnapshot snapshot = Snapshots.createTransparent(previous, null, false);
        snapshot.readObserver = null;
        snapshot.makeCurrent();
        return snapshot;
    }

    /** Undoes makeCurrentNonObservable: previous is current again, with observer as its read observer. */
    public static void restoreNonObservable(StateSnapshot previous, StateSnapshot nonObservable, Callback observer) {
        nonObservable.dispose();
        restoreCurrent(previous);
        if (previous != null) {
            previous.readObserver = observer;
        }
    }

    /** A read-only snapshot inside this one; its reads go to readObserver and then to this one's. */
    public StateSnapshot takeNested(Callback readObserver) {
        if (disposed) throw new IllegalStateException("Cannot use a disposed snapshot");
        return new StateSnapshot(Snapshots.mergeObservers(readObserver, this.readObserver, true));
    }

    public void dispose() {
        disposed = true;
    }
}
