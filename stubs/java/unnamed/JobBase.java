// Stands in for kotlinx's JobSupport (renamed): a job's state, with its completion handlers, children and cancellation.
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The state is an EmptyJobState while the job has no handlers, a NodeList once it has some, a SuspendState
 * while it is cancelling or completing, and then the final value or FailedState. Handlers are
 * JobNodes in the list; those whose isActive() is true run when the job starts cancelling, the
 * others when it is done.
 */
public class JobBase implements JobHandle {
    public static final long stateOffset = UnsafeAccess.offset(JobBase.class, "state");
    private static final int ON_COMPLETION = 1, CHILD = 2, ON_CANCELLING = 4;
    private static final Object RETRY = new Object(), COMPLETING_ALREADY = new Object();
    public volatile Object state;
    public volatile DisposableHandle parentHandle;

    public JobBase(boolean active) {
        state = active ? JobSymbols.EMPTY_ACTIVE : JobSymbols.EMPTY_NEW;
    }

    @Override
    public final CoroutineContextKey getKey() {
        return ContextKeys.JOB;
    }

    public final Object getState() {
        return state;
    }

    private boolean casState(Object expected, Object update) {
        return UnsafeAccess.UNSAFE.compareAndSwapObject(this, stateOffset, expected, update);
    }

    public final void initParentJob(JobHandle parent) {
        if (parent == null) {
            parentHandle = JobSymbols.NON_DISPOSABLE;
            return;
        }
        if (parent instanceof JobBase) ((JobBase) parent).start();
        DisposableHandle handle = parent.attachChild(this);
        parentHandle = handle;
        if (isCompleted()) {
            handle.dispose();
            parentHandle = JobSymbols.NON_DISPOSABLE;
        }
    }

    @Override
    public boolean isActive() {
        Object s = state;
        return s instanceof IncompleteState && ((IncompleteState) s).c();
    }

    @Override
    public final boolean isCancelled() {
        Object s = state;
        return s instanceof FailedState || s instanceof SuspendState && ((SuspendState) s).rootCause != null;
    }

    public final boolean isCompleted() {
        return !(state instanceof IncompleteState);
    }

    /** Starts a job made not active; true if this call started it. */
    public final boolean start() {
        while (true) {
            int started = tryStart(state);
            if (started >= 0) return started == 1;
        }
    }

    /** 1 if this call started the job, 0 if it had started already, -1 if the state changed meanwhile. */
    public final int tryStart(Object s) {
        if (s instanceof EmptyJobState) {
            if (((EmptyJobState) s).c()) return 0;
            return casState(s, JobSymbols.EMPTY_ACTIVE) ? 1 : -1;
        }
        if (s instanceof NodeList) {
            synchronized (s) {
                if (((NodeList) s).active) return 0;
                ((NodeList) s).active = true;
                return 1;
            }
        }
        return 0;
    }

    /** The handler list of incomplete state s, put in place of an EmptyJobState; null if the state changed meanwhile. */
    private NodeList listOf(Object s) {
        if (!(s instanceof EmptyJobState)) return ((IncompleteState) s).d();
        NodeList list = new NodeList(((EmptyJobState) s).c());
        return casState(s, list) ? list : null;
    }

    /**
     * Adds node to the handlers. If its time has passed (the job is cancelling and node waits for
     * that, or the job is done), node runs now when invokeImmediately, and the handle is
     * NON_DISPOSABLE; otherwise it is node itself, which removes it when disposed.
     */
    public final DisposableHandle invokeOnCompletion(boolean invokeImmediately, JobNode node) {
        node.job = this;
        int permission = node instanceof Waiter ? CHILD : node.isActive() ? ON_CANCELLING : ON_COMPLETION;
        while (true) {
            Object s = state;
            if (s instanceof IncompleteState) {
                NodeList list = listOf(s);
                if (list == null) continue;
                if (list.handle(node, permission)) {
                    // A child of a cancelling job is cancelled at once, but still waited for.
                    Throwable root = permission == CHILD ? causeOf(state) : null;
                    if (root != null) node.onCancelled(root);
                    return node;
                }
            }
            if (invokeImmediately) node.onCancelled(causeOf(state));
            return JobSymbols.NON_DISPOSABLE;
        }
    }

    private static Throwable causeOf(Object s) {
        if (s instanceof SuspendState) return ((SuspendState) s).rootCause;
        return s instanceof FailedState ? ((FailedState) s).cause : null;
    }

    @Override
    public final DisposableHandle attachChild(JobBase child) {
        return invokeOnCompletion(true, new Waiter(child));
    }

    @Override
    public final void cancel(CancellationException cause) {
        cancelWith(cause != null ? cause : new CancellationException(describeCancellation()));
    }

    /** Moves the job to cancelling with cause; false if it was already done. */
    public final boolean cancelWith(Throwable cause) {
        while (true) {
            Object s = state;
            if (s instanceof SuspendState) {
                SuspendState finishing = (SuspendState) s;
                boolean first;
                synchronized (finishing) {
                    if (finishing.sealed) return false;
                    first = finishing.rootCause == null;
                    finishing.addException(cause);
                }
                if (first) notifyCancelling(finishing.resumer, cause);
                return true;
            }
            if (!(s instanceof IncompleteState)) return false;
            NodeList list = listOf(s);
            if (list != null && casState(list, new SuspendState(list, false, cause))) {
                notifyCancelling(list, cause);
                return true;
            }
        }
    }

    private void notifyCancelling(NodeList list, Throwable cause) {
        list.handle(new ErrorCode(ON_CANCELLING), 0);
        notify(list, cause, true, false);
        cancelParent(cause);
    }

    private void notify(NodeList list, Throwable cause, boolean cancelling, boolean completing) {
        HandlerException failure = null;
        for (LockFreeLinkedListNode node = list.nextNode(); node != list; node = node.nextNode()) {
            if (node.isRemoved() || !(node instanceof JobNode)) continue;
            JobNode handler = (JobNode) node;
            if (handler.isActive() ? !cancelling : !completing) continue;
            try {
                handler.onCancelled(cause);
            } catch (Throwable thrown) {
                if (failure == null) failure = new HandlerException("Exception in completion handler " + handler + " for " + this, thrown);
                else failure.addSuppressed(thrown);
            }
        }
        if (failure != null) cancelChildren(failure);
    }

    /** Hands a failure to the parent; true if the parent takes care of it. A cancellation needs no care. */
    private boolean cancelParent(Throwable cause) {
        if (cause instanceof CancellationException) return true;
        DisposableHandle handle = parentHandle;
        return handle instanceof Waiter && ((Waiter) handle).childCancelled(cause);
    }

    /** A child failed with cause: this job is cancelled by it too. */
    public boolean childCancelled(Throwable cause) {
        return cause instanceof CancellationException || cancelWith(cause);
    }

    /** What a child of this job is cancelled with. */
    public final CancellationException childCancellation() {
        Object s = state;
        if (s instanceof FailedState || s instanceof SuspendState && ((SuspendState) s).rootCause != null) return getCancellationException();
        return new CancellationException("Parent job is " + (s instanceof IncompleteState ? "Active" : "Completed"));
    }

    @Override
    public final CancellationException getCancellationException() {
        Object s = state;
        Throwable cause = causeOf(s);
        if (cause == null) {
            if (s instanceof IncompleteState) throw new IllegalStateException("Job is still new or active: " + this);
            return new CancellationException(getClass().getSimpleName() + " has completed normally");
        }
        if (cause instanceof CancellationException) return (CancellationException) cause;
        CancellationException exception = new CancellationException(cause.getMessage() != null ? cause.getMessage() : describeCancellation());
        exception.initCause(cause);
        return exception;
    }

    /**
     * Completes the job with proposed (a value or a FailedState) once its children are done: the
     * final state, or WAITING_CHILDREN when the last child to finish completes it.
     */
    public final Object makeCompletingOnce(Object proposed) {
        while (true) {
            Object result = tryMakeCompleting(state, proposed);
            if (result == COMPLETING_ALREADY) {
                throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposed, causeOf(proposed));
            }
            if (result != RETRY) return result;
        }
    }

    private Object tryMakeCompleting(Object s, Object proposed) {
        if (!(s instanceof IncompleteState)) return COMPLETING_ALREADY;
        NodeList list = listOf(s);
        if (list == null) return RETRY;
        SuspendState finishing = s instanceof SuspendState ? (SuspendState) s : new SuspendState(list, false, null);
        Throwable notifyRoot;
        synchronized (finishing) {
            if (finishing.isCompleting) return COMPLETING_ALREADY;
            if (finishing != s && !casState(list, finishing)) return RETRY;
            finishing.isCompleting = true;
            boolean wasCancelling = finishing.rootCause != null;
            if (proposed instanceof FailedState) finishing.addException(((FailedState) proposed).cause);
            notifyRoot = wasCancelling ? null : finishing.rootCause;
        }
        if (notifyRoot != null) notifyCancelling(list, notifyRoot);
        Waiter child = getWaiter(list);
        if (child != null && tryResume(finishing, child, proposed)) return JobSymbols.WAITING_CHILDREN;
        list.handle(new ErrorCode(CHILD), CHILD);
        child = getWaiter(list);
        if (child != null && tryResume(finishing, child, proposed)) return JobSymbols.WAITING_CHILDREN;
        return makeResult(finishing, proposed);
    }

    /** The first child entry after node in its list, or null. */
    public static Waiter getWaiter(LockFreeLinkedListNode node) {
        for (LockFreeLinkedListNode next = node.nextNode(); next != node && !(next instanceof NodeList); next = next.nextNode()) {
            if (next instanceof Waiter && !next.isRemoved()) return (Waiter) next;
        }
        return null;
    }

    /** Waits for child, or else for a later one, to complete before completing; false if none is left running. */
    public final boolean tryResume(SuspendState finishing, Waiter child, Object proposed) {
        for (Waiter waiter = child; waiter != null; waiter = getWaiter(waiter)) {
            DisposableHandle handle = waiter.child.invokeOnCompletion(false, new ResumeCompletion(this, finishing, waiter, proposed));
            if (handle != JobSymbols.NON_DISPOSABLE) return true;
        }
        return false;
    }

    /** Chooses the final state from proposed and the failures gathered, installs it and runs the handlers. */
    public final Object makeResult(SuspendState finishing, Object proposed) {
        Throwable proposedCause = causeOf(proposed);
        Throwable finalCause;
        synchronized (finishing) {
            if (proposedCause != null) finishing.addException(proposedCause);
            finalCause = finishing.finalCause();
            finishing.sealed = true;
        }
        Object finalState = finalCause == null || finalCause == proposedCause ? proposed : new FailedState(finalCause, false);
        if (finalCause != null && (cancelParent(finalCause) || handleJobException(finalCause))) ((FailedState) finalState).makeHandled();
        onResume(finalState);
        casState(finishing, finalState instanceof IncompleteState ? new Box((IncompleteState) finalState) : finalState);
        DisposableHandle handle = parentHandle;
        if (handle != null) {
            handle.dispose();
            parentHandle = JobSymbols.NON_DISPOSABLE;
        }
        NodeList list = finishing.resumer;
        list.handle(new ErrorCode(ON_COMPLETION | CHILD | ON_CANCELLING), 0);
        // Handlers waiting for cancellation already ran if the job was cancelled.
        notify(list, finalCause, finalCause == null, true);
        return finalState;
    }

    /** A failure no parent took over; true if this job handled it. */
    public boolean handleJobException(Throwable exception) {
        return false;
    }

    /** A completion handler threw. */
    public void cancelChildren(HandlerException exception) {
        throw exception;
    }

    /** Called with the final state just before it is installed. */
    public void onResume(Object state) {
    }

    /** Called when the job completed, by the caller that completed it. */
    public void afterCompletion(Object state) {
    }

    public String describeCancellation() {
        return "Job was cancelled";
    }

    public String toStringInternal() {
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        Object s = state;
        String name = s instanceof SuspendState ? (((SuspendState) s).rootCause != null ? "Cancelling" : "Completing")
                : s instanceof IncompleteState ? (((IncompleteState) s).c() ? "Active" : "New")
                : s instanceof FailedState ? "Cancelled" : "Completed";
        return toStringInternal() + "{" + name + "}@" + DebugStrings.hexAddress(this);
    }

    /** Holds a final value that is itself an incomplete state, so that it is not read as one. */
    public static final class Box {
        public final IncompleteState state;

        public Box(IncompleteState state) {
            this.state = state;
        }
    }
}
