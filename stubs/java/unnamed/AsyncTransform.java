// Stands in for Guava's AbstractTransformFuture.AsyncTransformFuture (renamed): once the input is done, runs the function and completes with the future it returns.
package unnamed;

import java.util.concurrent.ExecutionException;

public final class AsyncTransform extends ListenerRegistry implements Runnable {
    public AsyncFunction function;
    public ListenableFuture input;

    public AsyncTransform(AsyncFunction function, ListenableFuture input) {
        this.function = function;
        this.input = input;
    }

    @Override
    public void run() {
        ListenableFuture source = input;
        AsyncFunction transform = function;
        if (isCancelled() || source == null || transform == null) return;
        input = null;
        function = null;
        if (source.isCancelled()) {
            cancel(false);
            return;
        }
        ListenableFuture output;
        try {
            output = transform.apply(KeyboardUiUtils.getDoneResult(source));
            if (output == null) {
                throw new NullPointerException("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? " + transform);
            }
        } catch (Throwable t) {
            setException(t instanceof ExecutionException ? t.getCause() : t);
            return;
        }
        // The output's outcome, cancellation included, becomes this future's.
        output.addListener(() -> {
            if (output.isCancelled()) {
                cancel(false);
                return;
            }
            try {
                set(KeyboardUiUtils.getDoneResult(output));
            } catch (Throwable t) {
                setException(t instanceof ExecutionException ? t.getCause() : t);
            }
        }, DirectExecutor.instance());
    }

    /**
     * Unlike Guava, which hands the output on with setFuture, cancelling this future after run has
     * started does not cancel the future the function returned.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        ListenableFuture source = input;
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        if (cancelled && source != null) source.cancel(mayInterruptIfRunning);
        input = null;
        function = null;
        return cancelled;
    }
}
