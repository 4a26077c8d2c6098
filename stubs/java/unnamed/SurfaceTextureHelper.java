// Stands in for CameraX's DeferrableSurface (renamed): a surface with a use count, a close flag and a termination future.
package unnamed;

import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SurfaceTextureHelper {
    public static final AtomicInteger surfaceCount = new AtomicInteger();
    public static final AtomicInteger usedCount = new AtomicInteger();

    public final Object lock = new Object();
    /** Done once the surface has terminated. */
    public final Future<?> terminationFuture;
    public boolean closed;
    public int useCount;

    protected SurfaceTextureHelper(Future<?> terminationFuture) {
        this.terminationFuture = terminationFuture;
    }

    public void logCounts(int surfaces, int used, String event) {
        Log.d("DeferrableSurface", event + ": " + this + ", surfaces " + surfaces + ", in use " + used);
    }
}
