// Stands in for Compose runtime's MutableSnapshot (renamed): its id (startTime), the states it modified, the ids it had before advancing (spec) and its pinning handles; applied (done) or disposed (cancelled).
package unnamed;

import java.util.HashMap;

public abstract class TaskNode extends BaseTask {
    public long startTime;
    public final Callback2 readObserver;
    public final Callback2 writeObserver;
    public boolean cancelled;
    public boolean done;
    public LeaseHandle reservationShape;
    public int taskId = -1;
    public int[] indices = new int[0];
    public OpSpec spec = OpSpec.EMPTY;
    public int nestedCount;

    public TaskNode(long id, OpSpec invalid, Callback2 readObserver, Callback2 writeObserver) {
        this.startTime = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
        SnapshotRegistry.opened(id);
    }

    /** A nested snapshot holds this one open while it is in use. */
    public void retain() {
        nestedCount++;
    }

    public void release() {
        nestedCount--;
    }

    public void cancelTask() {
        if (!cancelled) {
            cancelled = true;
            dispatch();
        }
    }

    /** Applies the modified states to what the snapshot was taken from. */
    public abstract ApplyResult resume();

    public long getEndTime() {
        return startTime;
    }

    public LeaseHandle pollQueueFront() {
        return reservationShape;
    }

    public void reclaim(LeaseHandle modified) {
        reservationShape = modified;
    }

    /** Takes a new id, remembering the one it had. */
    public void rewind() {
        spec = spec.with(startTime);
        SnapshotRegistry.closed(startTime);
        startTime = SnapshotRegistry.nextId();
        SnapshotRegistry.opened(startTime);
    }

    public void commitAt(long id) {
        spec = spec.with(id);
    }

    /** Closes the snapshot's id. */
    public void dispatch() {
        SnapshotRegistry.closed(startTime);
    }

    public ApplyResult resolveLease(long nextId, LeaseHandle modified, HashMap merged, OpSpec invalid) {
        return SnapshotRegistry.applyLocked(this, modified, invalid);
    }
}
