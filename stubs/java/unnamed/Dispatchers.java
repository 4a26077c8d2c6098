// Stands in for kotlinx's Dispatchers (renamed): Default runs blocks on a fixed pool of daemon threads.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Dispatchers {
    public static final AbstractDispatcher Default = new Pool(Math.max(2, CoroutineSystemProps.AVAILABLE_PROCESSORS));

    public static final class Pool extends AbstractDispatcher {
        public final ExecutorService executor;

        public Pool(int threads) {
            AtomicInteger count = new AtomicInteger();
            // This is a fixed pool with one shared queue, whereas kotlinx's Default runs on its
            // own work-stealing scheduler with the same core size.
            executor = Executors.newFixedThreadPool(threads, task -> {
                Thread thread = new Thread(task, "DefaultDispatcher-worker-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            });
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            executor.execute(block);
        }

        @Override
        public String toString() {
            return "Dispatchers.Default";
        }
    }
}
