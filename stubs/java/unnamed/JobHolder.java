// Stands in for kotlinx's DispatchedContinuation (renamed): resumes a continuation through its dispatcher.
package unnamed;

public final class JobHolder implements Continuation {
    public static final long stateOffset = UnsafeAccess.offset(JobHolder.class, "state");
    public final AbstractDispatcher dispatcher;
    public final Continuation continuation;
    /** A reusable cancellable continuation parked here; MathUtils2.EMPTY_STATE while one is being claimed. */
    public volatile Object state;

    public JobHolder(AbstractDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWithResult(Object result) {
        resume(result, false);
    }

    /** Like resumeWithResult, but if the job was cancelled meanwhile the continuation gets the cancellation. */
    public void resumeCancellable(Object result) {
        resume(result, true);
    }

    private void resume(Object result, boolean cancellable) {
        CoroutineContext context = continuation.getContext();
        Runnable step = () -> {
            Object value = result;
            CoroutineContextElement job = context.get(ContextKeys.JOB);
            if (cancellable && job != null && !((JobHandle) job).isActive()) {
                value = new FailedResult(((JobHandle) job).getCancellationException());
            }
            Object old = KeyDigests.updateThreadContext(context, null);
            try {
                continuation.resumeWithResult(value);
            } finally {
                KeyDigests.restoreThreadContext(context, old);
            }
        };
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, step);
        } else {
            step.run();
        }
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + dispatcher + ", " + continuation + "]";
    }
}
