// Stands in for kotlinx's CancellableContinuationImpl (renamed): a suspension point that the job's cancellation resumes.
package unnamed;

public final class ContinuationHandle implements Continuation {
    /** 1 (cancellable): the resume is turned into the job's cancellation if the job was cancelled before it ran. */
    public final int resumeMode;
    /** The intercepted continuation of the suspended caller. */
    public final Continuation delegate;
    public final CoroutineContext context;
    private boolean suspended, resumed, cancelled;
    private Object result;
    private Callback cancelHandler;
    private DisposableHandle parentHandle;

    public ContinuationHandle(int resumeMode, Continuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
        this.context = delegate.getContext();
    }

    /** Lets the job of the context cancel this continuation. */
    public void initCancellability() {
        CoroutineContextElement element = context.get(ContextKeys.JOB);
        if (!(element instanceof JobBase)) return;
        JobBase job = (JobBase) element;
        DisposableHandle handle = job.invokeOnCompletion(true, new JobNode() {
            @Override
            public void onCancelled(Throwable cause) {
                cancel(job.childCancellation());
            }
        });
        synchronized (this) {
            if (!resumed) {
                parentHandle = handle;
                return;
            }
        }
        handle.dispose();
    }

    /** The value if the continuation was resumed already, else COROUTINE_SUSPENDED; a failure is thrown. */
    public Object getResult() {
        Object value;
        synchronized (this) {
            if (!resumed) {
                suspended = true;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            value = result;
        }
        ResultUtil.throwOnFailure(value);
        return value;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWithResult(Object value) {
        complete(value, false);
    }

    /** Resumes with a job's final state: its failure, or its value. */
    public void resumeWith(Object job, Object state) {
        complete(state instanceof FailedState ? new FailedResult(((FailedState) state).cause) : state, false);
    }

    /** Resumes with cause after running the cancellation handler; false if it was resumed already. */
    public boolean cancel(Throwable cause) {
        return complete(new FailedResult(cause), true);
    }

    /** handler runs with the cause if this continuation is cancelled. */
    public void invokeOnCancellation(Callback handler) {
        synchronized (this) {
            if (cancelHandler != null) throw new IllegalStateException("It's prohibited to register multiple handlers, tried to register " + handler + ", already has " + cancelHandler);
            cancelHandler = handler;
            if (!cancelled) return;
        }
        handler.invoke(ResultUtil.exceptionOf(result));
    }

    private boolean complete(Object value, boolean cancelling) {
        boolean wasSuspended;
        DisposableHandle handle;
        Callback handler;
        synchronized (this) {
            if (resumed) {
                // A resume that loses to a cancellation is dropped; a second resume is a mistake.
                if (cancelled) return false;
                throw new IllegalStateException("Already resumed, but proposed with update " + value);
            }
            resumed = true;
            cancelled = cancelling;
            result = value;
            wasSuspended = suspended;
            handle = parentHandle;
            parentHandle = null;
            handler = cancelling ? cancelHandler : null;
        }
        if (handle != null) handle.dispose();
        if (handler != null) handler.invoke(ResultUtil.exceptionOf(value));
        if (wasSuspended) {
            if (resumeMode == 1) MathUtils2.resumeCancellable(delegate, value);
            else delegate.resumeWithResult(value);
        }
        return true;
    }
}
