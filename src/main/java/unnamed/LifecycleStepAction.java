/*
 * Moves one lifecycle observer, one event at a time, toward its tracker's targetState; it is
 * applied to entries of the tracker's observerMap. The loop rereads the entry's state after each
 * dispatch and stops once that state reaches the target. It also stops when the tracker flags
 * newEventOccurred, and when the observer has left observerMap. While an event is dispatched, a
 * state is pushed onto the tracker's outstandingEvents and popped afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LifecycleStepAction implements Callback {
    // 0 moves an observer's state down towards the target, any other value moves it up
    public final byte direction;
    public final LifecycleProvider observer;
    public final LifecycleTracker tracker;

    public LifecycleStepAction(LifecycleTracker lifecycleTracker, LifecycleProvider lifecycleSource, byte b) {
        this.direction = b;
        this.tracker = lifecycleTracker;
        this.observer = lifecycleSource;
    }

    /**
     * obj must be a Map.Entry from observerMap, mapping a StateObserver to its ObserverEntry.
     */
    @Override
    public final Object invoke(Object obj) {
        byte b = this.direction;
        Unit unit = Unit.INSTANCE;
        LifecycleTracker lifecycleTracker = this.tracker;
        LifecycleProvider owner = this.observer;
        switch (b) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                StateObserver stateObserver = (StateObserver) entry.getKey();
                ObserverEntry observerEntry = (ObserverEntry) entry.getValue();
                // Runs while the observer's state is above the target; the loop ends only once
                // dispatch has moved observerEntry.state down to the target.
                while (observerEntry.state.compareTo(lifecycleTracker.targetState) > 0 && !lifecycleTracker.newEventOccurred) {
                    LinkedHashMap textInputHolder = lifecycleTracker.observerMap;
                    textInputHolder.getClass();
                    stateObserver.getClass();
                    Map keyedMap = textInputHolder;
                    // An observer removed from observerMap, for instance while earlier events were
                    // being dispatched, gets no further events.
                    if (!keyedMap.containsKey(stateObserver)) {
                        return unit;
                    }
                    LifecycleEventCompanion companion = LifecycleEvent.Companion;
                    LifecycleState state = observerEntry.state;
                    companion.getClass();
                    state.getClass();
                    int ordinal = state.ordinal();
                    LifecycleEvent event = null;
                    // Ordinal 4 steps down through ON_PAUSE, 3 through ON_STOP and 2 through
                    // ON_DESTROY. Example: from ordinal 4 with a target of ordinal 2, ON_PAUSE
                    // then ON_STOP are dispatched, provided each dispatch lowers the state by one.
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal == 4) {
                                event = LifecycleEvent.ON_PAUSE;
                            }
                        } else {
                            event = LifecycleEvent.ON_STOP;
                        }
                    } else {
                        event = LifecycleEvent.ON_DESTROY;
                    }
                    if (event == null) {
                        // A state with no downward event is reported through Assertions.failFor;
                        // the null return is reached only if that call returns.
                        Assertions.failFor(observerEntry.state, "no event down from ");
                        return null;
                    }
                    ArrayList outstandingEvents = lifecycleTracker.outstandingEvents;
                    // Going down, the state after the event is pushed for the duration of the
                    // dispatch; the up branch pushes the state before it instead.
                    outstandingEvents.add(event.targetState());
                    observerEntry.dispatch(owner, event);
                    CollectionAdders.removeLast(outstandingEvents);
                }
                return unit;
            default:
                Map.Entry entry2 = (Map.Entry) obj;
                entry2.getClass();
                StateObserver stateObserver2 = (StateObserver) entry2.getKey();
                ObserverEntry observerEntry2 = (ObserverEntry) entry2.getValue();
                // Runs while the observer's state is below the target, rereading it after each
                // dispatch.
                while (observerEntry2.state.compareTo(lifecycleTracker.targetState) < 0 && !lifecycleTracker.newEventOccurred) {
                    LinkedHashMap textInputHolder2 = lifecycleTracker.observerMap;
                    textInputHolder2.getClass();
                    stateObserver2.getClass();
                    boolean c = textInputHolder2.containsKey(stateObserver2);
                    if (!c) {
                        return unit;
                    }
                    ArrayList outstandingEvents2 = lifecycleTracker.outstandingEvents;
                    outstandingEvents2.add(observerEntry2.state);
                    LifecycleEventCompanion companion2 = LifecycleEvent.Companion;
                    LifecycleState state2 = observerEntry2.state;
                    companion2.getClass();
                    state2.getClass();
                    int ordinal2 = state2.ordinal();
                    LifecycleEvent event2 = null;
                    // Ordinal 1 steps up through ON_CREATE, 2 through ON_START and 3 through
                    // ON_RESUME; any other ordinal has no upward event.
                    if (ordinal2 == 1) {
                        event2 = LifecycleEvent.ON_CREATE;
                    } else if (ordinal2 == 2) {
                        event2 = LifecycleEvent.ON_START;
                    } else if (ordinal2 == 3) {
                        event2 = LifecycleEvent.ON_RESUME;
                    }
                    if (event2 == null) {
                        Assertions.failFor(observerEntry2.state, "no event up from ");
                        return null;
                    }
                    observerEntry2.dispatch(owner, event2);
                    CollectionAdders.removeLast(outstandingEvents2);
                }
                return unit;
        }
    }
}
