// Stands in for AndroidX's Lifecycle.State (renamed): an owner's states in ascending order.
package unnamed;

public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
