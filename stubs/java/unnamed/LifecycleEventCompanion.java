// Stands in for AndroidX's Lifecycle.Event.Companion (renamed): the first commit names it; the walk between states reads the state's ordinal instead.
package unnamed;

public final class LifecycleEventCompanion {
}
