// Stands in for a renamed library's flush task (unknown): queues a state on its flusher, then flushes.
package unnamed;

public final class FlushTask implements Runnable {
    public final FlushState state;
    public final ViewFlusher flusher;

    public FlushTask(FlushState state, ViewFlusher flusher) {
        this.state = state;
        this.flusher = flusher;
    }

    @Override
    public void run() {
        synchronized (flusher.pending) {
            flusher.pending.add(state);
        }
        ViewFlusher.flush(flusher);
    }
}
