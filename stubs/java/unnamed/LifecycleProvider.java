// Stands in for AndroidX's LifecycleOwner (renamed): anything with a lifecycle observers can watch.
package unnamed;

public interface LifecycleProvider {
    LifecycleTracker getLifecycle();
}
