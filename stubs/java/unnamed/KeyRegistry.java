// Stands in for a renamed library's registry of entries by key (unknown); guarded by lock.
package unnamed;

import java.util.HashMap;

public final class KeyRegistry {
    public final Object lock = new Object();
    public final HashMap<RegistryKey, Object> entries = new HashMap<>();
}
