package unnamed;

public abstract class JobNode extends LockFreeLinkedListNode implements DisposableHandle, IncompleteState {
    public JobBase job;

    public abstract void onCancelled(Throwable cause);

    /**
     * Detaches this node from its job, retrying the compare-and-swaps whenever the state or the
     * link changes underneath.
     */
    @Override
    public final void dispose() {
        JobBase job = this.getJob();
        while(true) {
            Object state = job.getState();
            // A state that is not a node may be a list holder. Only one whose d() is non-null
            // holds a list to unlink from.
            if(!(state instanceof JobNode)) {
                if(state instanceof IncompleteState && ((IncompleteState)state).d() != null) {
                    // Unlink this node from its list.
                    while(true) {
                        Object next = this.getNext();
                        // A RemovedNode next link marks this node as already removed, and a self link
                        // means it is not in a list; both stop here.
                        if(next instanceof RemovedNode) {
                            return;
                        }
                        if(next == this) {
                            return;
                        }
                        LockFreeLinkedListNode nextNode = (LockFreeLinkedListNode)next;
                        // The marker is stored on the next node and reused, so later removals at
                        // that spot share one RemovedNode.
                        RemovedNode removed = (RemovedNode)UnsafeAccess.UNSAFE.getObjectVolatile(nextNode, LockFreeLinkedListNode.REMOVED_REF_OFFSET);
                        if(removed == null) {
                            removed = new RemovedNode(nextNode);
                            UnsafeAccess.UNSAFE.putObjectVolatile(nextNode, LockFreeLinkedListNode.REMOVED_REF_OFFSET, removed);
                        }
                        do {
                            // Retry only while the link still points at next; if it changed, the
                            // outer loop rereads it.
                            if(UnsafeAccess.UNSAFE.compareAndSwapObject(this, LockFreeLinkedListNode.NEXT_OFFSET, next, removed)) {
                                nextNode.unlinkRemovedBefore();
                                return;
                            }
                        }
                        while(UnsafeAccess.UNSAFE.getObjectVolatile(this, LockFreeLinkedListNode.NEXT_OFFSET) == next);
                    }
                }
                return;
            }
            // The job holds a different single node, so this one is not installed.
            if(state != this) {
                return;
            }
            // This node is the job's only state. Swap it for JobSymbols.EMPTY_ACTIVE, retrying while the state is
            // still this node.
            EmptyJobState empty = JobSymbols.EMPTY_ACTIVE;
            do {
                if(UnsafeAccess.UNSAFE.compareAndSwapObject(job, JobBase.stateOffset, state, empty)) {
                    return;
                }
            }
            while(UnsafeAccess.UNSAFE.getObjectVolatile(job, JobBase.stateOffset) == state);
        }
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final NodeList d() {
        return null;
    }

    public final JobBase getJob() {
        JobBase job = this.job;
        if(job != null) {
            return job;
        }
        // job must be assigned before use; otherwise Checks.throwUninitialized is called and the method does not return
        // normally.
        Checks.throwUninitialized("job");
        throw null;
    }

    public boolean isActive() {
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(this.getClass().getSimpleName());
        builder.append('@');
        builder.append(DebugStrings.hexAddress(this));
        builder.append("[job@");
        builder.append(DebugStrings.hexAddress(this.getJob()));
        builder.append(']');
        return builder.toString();
    }
}
