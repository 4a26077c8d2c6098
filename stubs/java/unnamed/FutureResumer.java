// Stands in for the future-await listener of AndroidX concurrent-futures (renamed): resumes the waiter when the future completes.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureResumer implements Runnable {
    public final ListenableFuture future;
    public final ContinuationHandle waiter;
    /** 9: the await listener, the only kind its callers make. */
    public final byte kind;

    public FutureResumer(ListenableFuture future, ContinuationHandle waiter, byte kind) {
        this.future = future;
        this.waiter = waiter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (future.isCancelled()) {
            waiter.cancel(new CancellationException("Future was cancelled"));
            return;
        }
        // The future is done, so get does not block; an interrupt only makes it retry.
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    waiter.resumeWithResult(future.get());
                    return;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            waiter.resumeWithResult(new FailedResult(cause != null ? cause : new MissingCauseException()));
        } finally {
            if (interrupted) Thread.currentThread().interrupt();
        }
    }
}
