package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds static state only and is never instantiated.
 */
public abstract class ThreadPools {

    public static long timestamp;

    public static final CacheEntry2 mainExecutor = new CacheEntry2(EmptyValues.LIST);

    /**
     * Runnables posted here run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Tasks beyond two running at once wait in the pool's queue.
     */
    public static final ExecutorService workerPool = Executors.newFixedThreadPool(2);

    public static final LruMap lruCache = new LruMap(64, 0.75f, true, (byte) 1);

    public static final HashSet pendingKeys = new HashSet();

    public static int activeCount;
}
