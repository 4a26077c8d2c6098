package unnamed;

public abstract class l61 extends ig1 implements df0, g21 {
    public u61 W;

    public abstract void n(Throwable cause);

    /**
     * Detaches this node from its job, retrying the compare-and-swaps whenever the state or the
     * link changes underneath.
     */
    @Override
    public final void a() {
        u61 job = this.l();
        while(true) {
            Object state = job.R();
            // A state that is not a node may be a list holder. Only one whose d() is non-null
            // holds a list to unlink from.
            if(!(state instanceof l61)) {
                if(state instanceof g21 && ((g21)state).d() != null) {
                    // Unlink this node from its list.
                    while(true) {
                        Object next = this.h();
                        // A t92 next link marks this node as already removed, and a self link
                        // means it is not in a list; both stop here.
                        if(next instanceof t92) {
                            return;
                        }
                        if(next == this) {
                            return;
                        }
                        ig1 nextNode = (ig1)next;
                        // The marker is stored on the next node and reused, so later removals at
                        // that spot share one t92.
                        t92 removed = (t92)UnsafeAccess.UNSAFE.getObjectVolatile(nextNode, ig1.V);
                        if(removed == null) {
                            removed = new t92(nextNode);
                            UnsafeAccess.UNSAFE.putObjectVolatile(nextNode, ig1.V, removed);
                        }
                        do {
                            // Retry only while the link still points at next; if it changed, the
                            // outer loop rereads it.
                            if(UnsafeAccess.UNSAFE.compareAndSwapObject(this, ig1.T, next, removed)) {
                                nextNode.f();
                                return;
                            }
                        }
                        while(UnsafeAccess.UNSAFE.getObjectVolatile(this, ig1.T) == next);
                    }
                }
                return;
            }
            // The job holds a different single node, so this one is not installed.
            if(state != this) {
                return;
            }
            // This node is the job's only state. Swap it for r51.x, retrying while the state is
            // still this node.
            mk0 empty = r51.x;
            do {
                if(UnsafeAccess.UNSAFE.compareAndSwapObject(job, u61.U, state, empty)) {
                    return;
                }
            }
            while(UnsafeAccess.UNSAFE.getObjectVolatile(job, u61.U) == state);
        }
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final sq1 d() {
        return null;
    }

    public final u61 l() {
        u61 job = this.W;
        if(job != null) {
            return job;
        }
        // W must be assigned before use; otherwise s51.R is called and the method does not return
        // normally.
        s51.R("job");
        throw null;
    }

    public boolean m() {
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(this.getClass().getSimpleName());
        builder.append('@');
        builder.append(fa0.C(this));
        builder.append("[job@");
        builder.append(fa0.C(this.l()));
        builder.append(']');
        return builder.toString();
    }
}
