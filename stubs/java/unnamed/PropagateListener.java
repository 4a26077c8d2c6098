// Stands in for Guava's Futures.CallbackListener (renamed): when the future is done, tells the callback its value or failure.
package unnamed;

import java.util.concurrent.ExecutionException;

public final class PropagateListener implements Runnable {
    public final ListenableFuture future;
    public final CompleterCallback callback;
    public final byte kind;

    public PropagateListener(ListenableFuture future, CompleterCallback callback, byte kind) {
        this.future = future;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = KeyboardUiUtils.getDoneResult(future);
        } catch (Throwable t) {
            callback.onFailure(t instanceof ExecutionException ? t.getCause() : t);
            return;
        }
        callback.onSuccess(value);
    }
}
