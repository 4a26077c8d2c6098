/*
 * Returns a context derived from the application context that matches the caller's device id and
 * attribution tag, creating it once per key and caching it behind a WeakReference. The cache map
 * and the lookup-or-create step are guarded by one static lock, so concurrent callers with the
 * same key share one created context while it stays reachable.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public abstract class StorageContextCache {
    public static final Object lock;
    public static final HashMap contextsByKey;

    static {
        lock = new Object();
        contextsByKey = new HashMap();
    }

    public static Context getStorageContext(Context context) {
        Context cached = null;
        Context applicationContext = context.getApplicationContext();
        // The key combines the application context's hash, the device id on API 34 and up (0 below), and
        // the attribution tag on API 30 and up ("null" below).
        String key = String.format("%d-%d-%s", context.getApplicationContext().hashCode(), (Build.VERSION.SDK_INT < 34 ? 0 : ContextUtilApi34.getDeviceId(context)), (Build.VERSION.SDK_INT < 30 ? null : ContextUtilApi30.getAttributionTag(context)));
        synchronized(StorageContextCache.lock) {
            HashMap contexts = StorageContextCache.contextsByKey;
            WeakReference reference = (WeakReference)contexts.get(key);
            // A cleared reference means the context was collected, so its entry is removed and a
            // new context is built below.
            if(reference != null) {
                Context referenced = (Context)reference.get();
                if(referenced != null) {
                    cached = referenced;
                }
                else {
                    contexts.remove(key);
                }
            }
            if(cached == null) {
                // On API 34 and up the context is bound to the caller's device id before any
                // attribution tag is applied.
                if(Build.VERSION.SDK_INT >= 34) {
                    applicationContext = ContextUtilApi34.createDeviceContext(applicationContext, ContextUtilApi34.getDeviceId(context));
                }
                if(Build.VERSION.SDK_INT >= 30) {
                    String tag = ContextUtilApi30.getAttributionTag(context);
                    String applicationTag = ContextUtilApi30.getAttributionTag(applicationContext);
                    // An attribution context is made only when the caller's tag differs from the application
                    // context's tag.
                    if(!Objects.equals(tag, applicationTag)) {
                        applicationContext = ContextUtilApi30.createAttributionContext(applicationContext, tag);
                    }
                }
                // Only a weak reference is stored, so the cache alone does not keep the context
                // alive.
                contexts.put(key, new WeakReference(applicationContext));
                return applicationContext;
            }
        }
        return cached;
    }
}
