// Stands in for the Guava FutureCallback that AndroidX Futures.propagate uses (renamed): hands an input's outcome to a completer.
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompleterCallback {
    public final ListenerState completer;
    public final byte kind;

    public CompleterCallback(ListenerState completer, byte kind) {
        this.completer = completer;
        this.kind = kind;
    }

    public void onSuccess(Object value) {
        completer.set(value);
    }

    public void onFailure(Throwable throwable) {
        if (throwable instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(throwable);
        }
    }
}
