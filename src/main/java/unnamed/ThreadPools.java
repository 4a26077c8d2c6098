package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Holds static state only and is never instantiated.
 */
public abstract class ThreadPools {

    public static long lastTimestamp;

    public static final CloudCacheEntry emptyResult = new CloudCacheEntry(EmptyItems.INSTANCE);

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

    /** Base address of the cloud candidate server. */
    public static final String cloudServer = System.getProperty("cachet.cloudServer", "https://api.example");

    /**
     * The cloud candidates cached for pinyin, or null. A miss starts one fetch on the worker pool
     * unless one is pending or failures have backed fetching off; loader hears when it lands.
     */
    public static List cloudCandidates(String pinyin, CandidateLoader loader) {
        CloudCacheEntry cached = (CloudCacheEntry) lruCache.get(pinyin);
        if (cached != null) {
            return cached.items;
        }
        if (SystemClock.uptimeMillis() >= lastTimestamp && pendingKeys.add(pinyin)) {
            byte[] body = ("{\"input\":" + JSONObject.quote(pinyin) + "}").getBytes(StandardCharsets.UTF_8);
            workerPool.execute(new TaskRunnable(body, pinyin, loader, (byte) 6));
        }
        return null;
    }
}
