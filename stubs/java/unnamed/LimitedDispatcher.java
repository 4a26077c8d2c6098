// Stands in for kotlinx's LimitedDispatcher (renamed): runs at most parallelism blocks at once on another dispatcher.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class LimitedDispatcher extends AbstractDispatcher implements Runnable {
    public final AbstractDispatcher dispatcher;
    public final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicInteger workers = new AtomicInteger();

    public LimitedDispatcher(AbstractDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        if (reserveWorker()) dispatcher.dispatch(context, this);
    }

    /** One worker: drains the queue, then gives its place back unless work arrived meanwhile. */
    @Override
    public void run() {
        while (true) {
            // This drains the whole queue in one run, unlike kotlinx, which hands the thread back
            // to the underlying dispatcher after every 16 tasks.
            for (Runnable task; (task = queue.poll()) != null; ) {
                try {
                    task.run();
                } catch (Throwable failure) {
                    LogUtils.handleException(EmptyCoroutineContext.INSTANCE, failure);
                }
            }
            workers.decrementAndGet();
            if (queue.isEmpty() || !reserveWorker()) return;
        }
    }

    private boolean reserveWorker() {
        while (true) {
            int running = workers.get();
            if (running >= parallelism) return false;
            if (workers.compareAndSet(running, running + 1)) return true;
        }
    }

    @Override
    public String toString() {
        return dispatcher + ".limitedParallelism(" + parallelism + ")";
    }
}
