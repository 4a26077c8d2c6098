// Stands in for the camera pipeline's group of listeners behind one pending future (renamed); guarded by lock.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ListenerGroup {
    public final Object lock = new Object();
    public final Set<ProviderHost> listeners = new HashSet<>();
    /** Completed when the last listener leaves. */
    public ResultCompleter completer;
    public Object pending;
}
