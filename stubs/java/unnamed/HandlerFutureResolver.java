// Stands in for CameraX's HandlerScheduledFuture resolver (renamed): hands the completer to the future's run, and drops the posted run on cancel.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public final class HandlerFutureResolver implements FutureResolver {
    public final DelayedHandlerFuture future;
    public final Handler handler;
    public final Callable callable;

    public HandlerFutureResolver(DelayedHandlerFuture future, Handler handler, Callable callable) {
        this.future = future;
        this.handler = handler;
        this.callable = callable;
    }

    @Override
    public Object attachCompleter(ListenerState completer) {
        // Cancelling takes the completer back, so a later run does nothing.
        completer.future.addListener(() -> {
            if (future.pendingResult.getAndSet(null) != null) handler.removeCallbacks(future);
        }, DirectExecutor.instance());
        future.pendingResult.set(completer);
        return "HandlerScheduledFuture-" + callable;
    }
}
