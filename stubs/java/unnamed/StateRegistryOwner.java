// Stands in for AndroidX's SavedStateRegistryOwner (renamed): anything with a SavedStateRegistry.
package unnamed;

public interface StateRegistryOwner {
    SavedStateRegistry getSavedStateRegistry();
}
