// Stands in for kotlinx's Job (renamed): a context element whose lifecycle can be watched and cancelled.
package unnamed;

import java.util.concurrent.CancellationException;

public interface JobHandle extends CoroutineContextElement {
    boolean isActive();

    boolean isCancelled();

    CancellationException getCancellationException();

    /** Cancels the job with cause, or with a default CancellationException when cause is null. */
    void cancel(CancellationException cause);

    /** Makes child a child of this job: cancelled with it, and waited for before this job completes. */
    DisposableHandle attachChild(JobBase child);
}
