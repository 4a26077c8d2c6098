// Stands in for a renamed library's batched flusher (unknown): states queued by FlushTask are applied on flush.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public abstract class ViewFlusher {
    public final Executor executor;
    public final ArrayDeque<FlushState> pending = new ArrayDeque<>();

    protected ViewFlusher(Executor executor) {
        this.executor = executor;
    }

    /** Applies one queued state. */
    public abstract void apply(FlushState state);

    /** Applies every queued state in order. */
    public static void flush(ViewFlusher flusher) {
        while (true) {
            FlushState state;
            synchronized (flusher.pending) {
                state = flusher.pending.poll();
            }
            if (state == null) {
                return;
            }
            flusher.apply(state);
        }
    }
}
