// Stands in for AndroidX's LifecycleRegistry.ObserverWithState (renamed): an observer and the state it has been told of.
package unnamed;

public final class ObserverEntry {
    public final StateObserver observer;
    public LifecycleState state;

    public ObserverEntry(StateObserver observer, LifecycleState state) {
        this.observer = observer;
        this.state = state;
    }

    public void dispatch(LifecycleProvider owner, LifecycleEvent event) {
        observer.onStateChanged(owner, event);
        state = event.targetState();
    }
}
