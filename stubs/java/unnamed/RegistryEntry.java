// Stands in for Compose runtime's SaveableStateRegistry.Entry (renamed): a registered value provider.
package unnamed;

public interface RegistryEntry {
    void unregister();
}
