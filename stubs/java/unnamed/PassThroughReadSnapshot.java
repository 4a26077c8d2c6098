// Stands in for Compose runtime's TransparentObserverSnapshot: a read-only pass-through over the snapshot before it, only adding a read observer.
package unnamed;

public final class PassThroughReadSnapshot extends StateSnapshot {
    public final StateSnapshot previous;
    public final boolean ownsPrevious;
    public final long threadId = Threads.currentThreadId();

    public PassThroughReadSnapshot(StateSnapshot previous, Callback readObserver, boolean mergeParentObservers, boolean ownsPrevious) {
        super(Snapshots.mergeObservers(readObserver, previous != null ? previous.readObserver : null, mergeParentObservers));
        this.previous = previous;
        this.ownsPrevious = ownsPrevious;
    }

    @Override
    public void dispose() {
        super.dispose();
        if (ownsPrevious && previous != null) previous.dispose();
    }
}
