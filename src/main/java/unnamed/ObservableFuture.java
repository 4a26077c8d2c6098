/*
 * ListenableFuture that forwards almost everything to a FutureDelegate built around this object.
 * It holds its ListenerState owner only weakly. cancel also clears the owner's keyClass,
 * executorHolder and future reference, but only when cancellation succeeds and the owner is still
 * reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ObservableFuture implements ListenableFuture {
    public final FutureDelegate delegate;
    /**
     * Weak, so this future does not keep the owner alive; get may return null once it is
     * collected.
     */
    public final WeakReference<ListenerState> ownerRef;

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    public final boolean setException(Throwable throwable) {
        return this.delegate.setException(throwable);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is read before cancelling, so it cannot be collected between the cancel and
        // the cleanup.
        ListenerState futureOwner = this.ownerRef.get();
        boolean cancel = this.delegate.cancel(mayInterruptIfRunning);
        // A false cancel, e.g. on an already finished future, leaves the owner's fields as they
        // are.
        if (cancel && futureOwner != null) {
            futureOwner.keyClass = null;
            futureOwner.executorHolder = null;
            futureOwner.future.set(null);
        }
        return cancel;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Tests the delegate's state object type directly instead of calling a delegate method.
        return this.delegate.state instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    public ObservableFuture(ListenerState futureOwner) {
        // The delegate receives this future as its outer object.
        this.delegate = new FutureDelegate(this);
        this.ownerRef = new WeakReference<>(futureOwner);
    }
}
