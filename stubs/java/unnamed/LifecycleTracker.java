// Stands in for AndroidX's LifecycleRegistry (renamed): an owner's current state, moved by events and replayed to each observer one step at a time.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public final class LifecycleTracker {
    public final LifecycleProvider owner;
    public LifecycleState targetState = LifecycleState.INITIALIZED;
    public final LinkedHashMap<StateObserver, ObserverEntry> observerMap = new LinkedHashMap<>();
    /** Set when an event or observer arrives during a walk, so the walk starts over. */
    public boolean newEventOccurred;
    /** The states of observers whose dispatch is under way, innermost last. */
    public final ArrayList<LifecycleState> outstandingEvents = new ArrayList<>();
    private boolean syncing;

    public LifecycleTracker(LifecycleProvider owner) {
        this.owner = owner;
    }

    public LifecycleState getCurrentState() {
        return targetState;
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        targetState = event.targetState();
        sync();
    }

    /** A new observer is walked up from INITIALIZED to the current state at once. */
    public void addObserver(StateObserver observer) {
        if (observerMap.containsKey(observer)) return;
        LifecycleState start = targetState == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
        observerMap.put(observer, new ObserverEntry(observer, start));
        sync();
    }

    public void removeObserver(StateObserver observer) {
        observerMap.remove(observer);
    }

    private void sync() {
        if (syncing) {
            newEventOccurred = true;
            return;
        }
        syncing = true;
        try {
            do {
                newEventOccurred = false;
                ArrayList<ObserverEntry> entries = new ArrayList<>(observerMap.values());
                // Going down, the newest observers hear first; going up, the oldest.
                if (!entries.isEmpty() && entries.get(0).state.compareTo(targetState) > 0) Collections.reverse(entries);
                for (ObserverEntry entry : entries) {
                    while (entry.state != targetState && !newEventOccurred && observerMap.get(entry.observer) == entry) {
                        LifecycleEvent event = entry.state.compareTo(targetState) < 0
                                ? LifecycleEvent.upFrom(entry.state) : LifecycleEvent.downFrom(entry.state);
                        if (event == null) {
                            // INITIALIZED to DESTROYED has no event: the observer never saw ON_CREATE.
                            entry.state = targetState;
                        } else {
                            entry.dispatch(owner, event);
                        }
                    }
                }
            } while (newEventOccurred);
        } finally {
            syncing = false;
        }
    }
}
