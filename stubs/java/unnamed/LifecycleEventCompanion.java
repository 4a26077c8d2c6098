// Stands in for AndroidX's Lifecycle.Event.Companion (renamed); its step functions are LifecycleEvent.upFrom and downFrom.
package unnamed;

public final class LifecycleEventCompanion {
}
