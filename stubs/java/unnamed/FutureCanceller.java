// Stands in for the future-await cancellation handler of AndroidX concurrent-futures (renamed): cancels the future with its waiter.
package unnamed;

import java.util.concurrent.Future;

public final class FutureCanceller implements Callback {
    public final Future future;
    /** 4: the await cancellation handler, the only kind its callers make. */
    public final byte kind;

    public FutureCanceller(Future future, byte kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cause) {
        future.cancel(false);
        return Unit.INSTANCE;
    }
}
