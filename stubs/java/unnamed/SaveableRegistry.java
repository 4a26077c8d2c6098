// Stands in for Compose runtime's SaveableStateRegistry (renamed): values restored by key, and providers asked for values when state is saved.
package unnamed;

import java.util.Map;

public interface SaveableRegistry {
    Object consumeRestored(String key);

    /** The returned entry unregisters the provider. */
    RegistryEntry registerProvider(String key, Action valueProvider);

    boolean canBeSaved(Object value);

    /** Each registered provider's current value under its key. */
    Map performSave();
}
