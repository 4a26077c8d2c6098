// Stands in for AndroidX's LifecycleEventObserver (renamed): told of each event its owner passes.
package unnamed;

public interface StateObserver {
    void onStateChanged(LifecycleProvider owner, LifecycleEvent event);
}
