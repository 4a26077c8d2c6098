// Stands in for a renamed library request queue (unknown): entries by key, guarded by lock.
package unnamed;

import java.util.HashMap;

public abstract class RequestQueue {
    public final Object lock = new Object();
    public final HashMap<RequestKey, RequestEntry> entries = new HashMap<>();

    public abstract void cancel(RequestEntry entry);
}
