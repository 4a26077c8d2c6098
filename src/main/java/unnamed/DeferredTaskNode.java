/*
 * A task node bound to an owner TaskNode: the constructor retains the owner, and the node releases
 * it once, either in cancelTask or at the end of a successful resume. resume works only while the
 * owner is neither done nor cancelled; otherwise it returns a SuspendedResult. Under
 * SnapshotRegistry.LOCK it registers itself and settles its lease or dispatches. It then rewinds
 * the owner when needed, merges its spec into the owner and moves its pending index and index
 * array to the owner.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class DeferredTaskNode extends TaskNode {
    /**
     * Guards the single release of owner; both release paths set it first.
     */
    public boolean completed;
    public final TaskNode owner;

    public DeferredTaskNode(long id, OpSpec opspec, Callback2 initializer, Callback2 reservation, TaskNode taskNode) {
        super(id, opspec, initializer, reservation);
        this.owner = taskNode;
        // Balanced by exactly one release, guarded by completed.
        taskNode.retain();
    }

    @Override
    public final void cancelTask() {
        // An already-cancelled node returns at once, so the owner is not released a second time.
        if (this.cancelled) {
            return;
        }
        super.cancelTask();
        if (this.completed) {
            return;
        }
        this.completed = true;
        this.owner.release();
    }

    @Override
    public final ApplyResult resume() {
        TaskNode owner = this.owner;
        if (!owner.done && !owner.cancelled) {
            LeaseHandle reservationShape = this.reservationShape;
            long startTime = this.startTime;
            // The excess map is computed outside the lock, and only when a lease is held.
            HashMap excessMap = reservationShape != null ? SnapshotRegistry.getExcessMap(owner.getEndTime(), this, this.owner.spec()) : null;
            Object lock = SnapshotRegistry.LOCK;
            synchronized (lock) {
                SnapshotRegistry.register(this);
                // A lease whose refCount is zero is treated like having no lease and goes to
                // dispatch.
                if (reservationShape != null && reservationShape.refCount != 0) {
                    ApplyResult result = resolveLease(this.owner.getEndTime(), reservationShape, excessMap, this.owner.spec());
                    // Any result other than PENDING returns immediately, leaving done unset and
                    // the owner still retained.
                    if (!result.equals(Outcomes.PENDING)) {
                        return result;
                    }
                    // The lease goes to the owner's next queued handle if there is one; otherwise
                    // the owner reclaims it and this node drops its reference.
                    LeaseHandle front = this.owner.pollQueueFront();
                    if (front != null) {
                        front.recycle(reservationShape);
                    } else {
                        this.owner.reclaim(reservationShape);
                        this.reservationShape = null;
                    }
                } else {
                    dispatch();
                }
                // Rewinds when the owner's end time is before this node's start, e.g. end 5 and
                // start 8 compare below 0.
                if (Long.compare(this.owner.getEndTime(), startTime) < 0) {
                    this.owner.rewind();
                }
                BaseTask base = this.owner;
                base.replace(base.spec().withPosition(startTime).merge(this.spec));
                this.owner.commitAt(startTime);
                // Hand this node's pending index over to the owner.
                TaskNode target = this.owner;
                // Setting taskId to -1 ensures the index is handed over only once; a negative id
                // means nothing is pending.
                int pendingIndex = this.taskId;
                this.taskId = -1;
                if (pendingIndex >= 0) {
                    int[] ownerIndices = target.indices;
                    int length = ownerIndices.length;
                    // Grows the owner's array by one slot, e.g. [3, 7] with pending index 9
                    // becomes [3, 7, 9].
                    int[] grown = Arrays.copyOf(ownerIndices, length + 1);
                    grown[length] = pendingIndex;
                    target.indices = grown;
                }
                // The same monitor is already held, and Java monitors are reentrant, so this
                // nested block does not block.
                synchronized (lock) {
                    target.spec = target.spec.combineWith(this.spec);
                }
                // Append this node's indices to the owner's.
                int[] indices = this.indices;
                if (indices.length != 0) {
                    int[] ownerIndices = target.indices;
                    // When the owner has no indices, this node's own array becomes the owner's
                    // without copying, so both refer to the same array.
                    if (ownerIndices.length != 0) {
                        int length = ownerIndices.length;
                        int extra = indices.length;
                        int[] merged = Arrays.copyOf(ownerIndices, length + extra);
                        System.arraycopy(indices, 0, merged, length, extra);
                        indices = merged;
                    }
                    target.indices = indices;
                }
            }
            // Marks this node done, then releases the owner unless cancelTask already did.
            this.done = true;
            if (!this.completed) {
                this.completed = true;
                this.owner.release();
            }
            return Outcomes.PENDING;
        }
        // Owner already done or cancelled: nothing is merged and the node is wrapped for later.
        return new SuspendedResult(this);
    }
}
