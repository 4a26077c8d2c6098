package unnamed;

import java.util.HashMap;
import java.util.PriorityQueue;

/** A beam bounded to limit entries: the queue's head is the worst entry, entries maps each text to its entry. */
public final class BeamState {
    public int limit;
    public PriorityQueue queue;
    public HashMap entries;
}
