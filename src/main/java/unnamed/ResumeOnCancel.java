/*
 * A job node that, when told of cancellation, reads the owning job's current state and resumes the
 * stored continuation with it. A FailedState is passed on as is, and any other state is first
 * converted through Results.toResult.
 */
package unnamed;

public final class ResumeOnCancel
        extends JobNode {
    public final JobBase owner;
    public final ContinuationHandle continuation;

    public ResumeOnCancel(JobBase continuation, ContinuationHandle cb) {
        super();
        this.owner = continuation;
        this.continuation = cb;
    }

    @Override
    public final boolean isActive() {
        // This node always reports itself as not active.
        return false;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        JobBase job = this.owner;
        Object state = job.getState();
        Object result = !(state instanceof FailedState) ? Results.toResult(state) : state;
        this.continuation.resumeWith(job, result);
    }
}
