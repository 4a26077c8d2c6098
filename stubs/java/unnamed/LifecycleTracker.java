// Stands in for AndroidX's LifecycleRegistry (renamed): an owner's current state, moved by events; nothing here observes it.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LifecycleTracker {
    public final LifecycleProvider owner;
    public LifecycleState targetState = LifecycleState.INITIALIZED;
    public final LinkedHashMap<StateObserver, ObserverEntry> observerMap = new LinkedHashMap<>();
    /** Set when an event or observer arrives during a walk, so the walk starts over. */
    public boolean newEventOccurred;
    /** The states of observers whose dispatch is under way, innermost last. */
    public final ArrayList<LifecycleState> outstandingEvents = new ArrayList<>();

    public LifecycleTracker(LifecycleProvider owner) {
        this.owner = owner;
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        targetState = event.targetState();
    }
}
