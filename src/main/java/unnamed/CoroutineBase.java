/*
 * A base for a coroutine that is also its own job. The constructor registers the parent context's
 * job and builds a context that contains this object. Completion goes through resumeWithResult: a
 * failure is wrapped in FailedState, the job is moved to completing once, and afterCompletion runs
 * unless children are still pending. onResume then sends the final state to the overridable
 * onCancelled or onSuccess hooks, both empty here. startCoroutine runs a block with a receiver in
 * a way chosen by the start mode's ordinal.
 */
package unnamed;

public abstract class CoroutineBase extends JobBase implements Continuation, TaskScope {
    public final CoroutineContext context;

    public CoroutineBase(CoroutineContext parentContext, boolean active) {
        super(active);
        // Passes the job stored in the parent context under ContextKeys.JOB to initParentJob.
        initParentJob((JobHandle) parentContext.get(ContextKeys.JOB));
        // Adds this object to the parent context, so getContext and getScopeContext return a
        // context that includes this coroutine.
        this.context = parentContext.plus(this);
    }

    @Override
    public final String describeCancellation() {
        return getClass().getSimpleName() + " was cancelled";
    }

    /**
     * Only passes the exception, with this coroutine's context, to LogUtils.handleException.
     */
    @Override
    public final void cancelChildren(HandlerException cause) {
        LogUtils.handleException(getContext(), cause);
    }

    @Override
    public String toStringInternal() {
        return super.toStringInternal();
    }

    @Override
    public final void onResume(Object result) {
        // The handled flag is read as a volatile int at handledOffset, and any nonzero value means
        // true.
        if (result instanceof FailedState) {
            FailedState failure = (FailedState) result;
            onCancelled(failure.cause,
                    UnsafeAccess.UNSAFE.getIntVolatile(failure, FailedState.handledOffset) != 0);
        } else {
            onSuccess(result);
        }
    }

    public void onCancelled(Throwable cause, boolean handled) {
    }

    public void onSuccess(Object value) {
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final CoroutineContext getScopeContext() {
        return this.context;
    }

    @Override
    public final void resumeWithResult(Object result) {
        Throwable exceptionOrNull = ResultUtil.exceptionOf(result);
        Object outcome = result;
        // A failed result is stored as FailedState with handled false, and any other value is
        // stored as it is.
        if (exceptionOrNull != null) {
            outcome = new FailedState(exceptionOrNull, false);
        }
        Object state = makeCompletingOnce(outcome);
        Object waitingChildren = JobSymbols.WAITING_CHILDREN;
        // WAITING_CHILDREN means completion is deferred until the children finish, so
        // afterCompletion is not run now.
        if (state == waitingChildren) {
            return;
        }
        afterCompletion(state);
    }

    public final void startCoroutine(StartMode start, CoroutineBase receiver, BinaryOperation block) {
        Object unit;
        switch (start.ordinal()) {
            // Ordinal 0 starts the block through an intercepted, cancellable resume. If that
            // throws, this coroutine is completed with the failure and the exception is rethrown.
            case 0: {
                try {
                    MathUtils2.resumeCancellable(Continuations.intercepted(
                            StatusResult.createCoroutine(receiver, this, block)), Unit.INSTANCE);
                    return;
                } catch (Throwable cause) {
                    resumeWithResult(new FailedResult(cause));
                    throw cause;
                }
            }
            // Any ordinal without a case fails through Checks.fail; the default sits among the
            // cases but is still chosen only when no case matches.
            default: {
                Checks.fail();
                return;
            }
            // Ordinal 3 runs the block at once on the calling thread, between a thread-context
            // update and its restore. An exception completes this coroutine with a FailedResult
            // and is not rethrown.
            case 3: {
                try {
                    CoroutineContext completionContext = this.context;
                    Object old = KeyDigests.updateThreadContext(completionContext, null);
                    try {
                        if (block instanceof AbstractSizedNode) {
                            LogUtils.checkArity(2, block);
                            unit = block.invoke(receiver, this);
                        } else {
                            unit = StatusResult.invokeWithReceiver(block, receiver, this);
                        }
                    } finally {
                        KeyDigests.restoreThreadContext(completionContext, old);
                    }
                } catch (Throwable cause) {
                    Object result = new FailedResult(cause);
                    resumeWithResult(result);
                    return;
                }
                // A value other than COROUTINE_SUSPENDED means the block finished synchronously,
                // so this coroutine completes with it; a suspended block completes later through
                // its continuation.
                if (unit != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    Object result = unit;
                    resumeWithResult(result);
                    return;
                }
                return;
            }
            // Ordinal 2 resumes the intercepted coroutine directly with Unit, without the
            // cancellable path used for ordinal 0.
            case 2: {
                block.getClass();
                Continuations.intercepted(StatusResult.createCoroutine(receiver, this, block))
                        .resumeWithResult(Unit.INSTANCE);
                return;
            }
            // Ordinal 1 does nothing, so the block is not started.
            case 1:
        }
    }
}
