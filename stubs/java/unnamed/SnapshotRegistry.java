// Stands in for Compose runtime's global snapshot bookkeeping (renamed): the lock, the next id, the open ids and which states each applied snapshot changed.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

public final class SnapshotRegistry {
    public static final Object LOCK = new Object();
    private static long nextId = 1;
    private static final TreeSet<Long> open = new TreeSet<>();
    private static final ArrayList<Object[]> applied = new ArrayList<>();

    public static long nextId() {
        synchronized (LOCK) {
            return nextId++;
        }
    }

    static void opened(long id) {
        synchronized (LOCK) {
            open.add(id);
        }
    }

    static void closed(long id) {
        synchronized (LOCK) {
            open.remove(id);
        }
    }

    /** Refuses a snapshot that was applied or disposed, or whose id is closed. */
    public static void register(TaskNode snapshot) {
        if (snapshot.done || snapshot.cancelled || !open.contains(snapshot.startTime)) {
            throw new IllegalStateException("Cannot use a disposed or applied snapshot");
        }
    }

    /** Values merged ahead of applying; this runtime keeps no merge policies, so there are none. */
    public static HashMap getExcessMap(long nextId, TaskNode snapshot, OpSpec invalid) {
        return new HashMap();
    }

    /**
     * The snapshot's changes apply unless a snapshot it cannot see (a later id, or one in invalid) already applied a
     * change to one of the same states; then it fails.
     */
    static ApplyResult applyLocked(TaskNode snapshot, LeaseHandle modified, OpSpec invalid) {
        for (Object[] record : applied) {
            long id = (Long) record[0];
            if (id < snapshot.startTime && !invalid.contains(id)) continue;
            for (Object state : modified.states) {
                if (((LeaseHandle) record[1]).states.contains(state)) return new SuspendedResult(snapshot);
            }
        }
        applied.add(new Object[]{snapshot.startTime, modified});
        return Outcomes.PENDING;
    }
}
