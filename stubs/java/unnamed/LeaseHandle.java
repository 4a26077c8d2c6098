// Stands in for the set of states a Compose snapshot modified (renamed): refCount is how many.
package unnamed;

import java.util.LinkedHashSet;

public final class LeaseHandle {
    public final LinkedHashSet<Object> states = new LinkedHashSet<>();
    public int refCount;

    public void add(Object state) {
        if (states.add(state)) refCount++;
    }

    /** Takes other's states in as well. */
    public void recycle(LeaseHandle other) {
        for (Object state : other.states) add(state);
    }
}
