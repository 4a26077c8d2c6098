/*
 * Job node that, on cancellation, tries to hand its value to a waiter through JobBase.tryResume.
 * If that fails, it finishes the continuation with a result built from state and value.
 */
package unnamed;

public final class ResumeCompletion extends JobNode {
    public final JobBase continuation;
    public final SuspendState state;
    public final Waiter waiter;
    public final Object value;

    public ResumeCompletion(JobBase continuation, SuspendState suspendState, Waiter waiter, Object value) {
        this.continuation = continuation;
        this.state = suspendState;
        this.waiter = waiter;
        this.value = value;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        Waiter waiter = this.waiter;
        Waiter next = JobBase.getWaiter(waiter);
        JobBase continuation = this.continuation;
        SuspendState state = this.state;
        Object value = this.value;
        if (next != null && continuation.tryResume(state, next, value)) {
            return;
        }
        // If the first attempt fails, the resumer is told error code 2 and the waiter is fetched
        // again for one retry before falling back to afterCompletion.
        state.resumer.handle(new ErrorCode(2), 2);
        Waiter waiter2 = JobBase.getWaiter(waiter);
        if (waiter2 != null && continuation.tryResume(state, waiter2, value)) {
            return;
        }
        continuation.afterCompletion(continuation.makeResult(state, value));
    }
}
