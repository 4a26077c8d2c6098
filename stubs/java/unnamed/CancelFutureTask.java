// Stands in for the AndroidX Futures.propagate cancellation listener (renamed): cancels the input future.
package unnamed;

public final class CancelFutureTask implements Runnable {
    public final ListenableFuture future;
    public final byte kind;

    public CancelFutureTask(ListenableFuture future, byte kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}
