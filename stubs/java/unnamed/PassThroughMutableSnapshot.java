// Stands in for Compose runtime's TransparentObserverMutableSnapshot: passes reads and writes through to the snapshot before it, only adding observers.
package unnamed;

public final class PassThroughMutableSnapshot extends MutableStateSnapshot {
    public final MutableStateSnapshot previous;
    public final boolean ownsPrevious;
    /** The thread that made it; only that thread may reuse it. */
    public final long threadId = Threads.currentThreadId();

    /** With mergeParentObservers the previous snapshot's observers are told too. */
    public PassThroughMutableSnapshot(MutableStateSnapshot previous, Callback readObserver, Callback writeObserver,
            boolean mergeParentObservers, boolean ownsPrevious) {
        super(Snapshots.mergeObservers(readObserver, previous != null ? previous.readObserver : null, mergeParentObservers),
                Snapshots.mergeObservers(writeObserver, previous != null ? previous.writeObserver : null, mergeParentObservers));
        this.previous = previous;
        this.ownsPrevious = ownsPrevious;
    }

    @Override
    public void dispose() {
        super.dispose();
        if (ownsPrevious && previous != null) previous.dispose();
    }
}
