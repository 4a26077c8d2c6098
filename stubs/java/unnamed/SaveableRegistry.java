// Stands in for Compose runtime's SaveableStateRegistry (renamed): values restored by key, and providers asked for values when state is saved.
package unnamed;

public interface SaveableRegistry {
    Object consumeRestored(String key);

    void registerProvider(String key, Action valueProvider);
}
