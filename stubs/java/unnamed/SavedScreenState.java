// Stands in for Compose foundation's LazySaveableStateHolder: a saveable-state registry for content below it, restored from and saved to a map.
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedScreenState implements SaveableRegistry {
    /** The registry above, or null where nothing saves state. */
    public final SaveableRegistry parent;
    /** The holder of per-screen states that content below keeps its state in. */
    public final Object holder;
    private final HashMap<String, Object> restored;
    private final LinkedHashMap<String, Action> providers = new LinkedHashMap<>();

    public SavedScreenState(SaveableRegistry parent, Map restored, Object holder) {
        this.parent = parent;
        this.restored = new HashMap<>(restored);
        this.holder = holder;
    }

    @Override
    public Object consumeRestored(String key) {
        return restored.remove(key);
    }

    @Override
    public RegistryEntry registerProvider(String key, Action valueProvider) {
        providers.put(key, valueProvider);
        return () -> providers.remove(key, valueProvider);
    }

    /** What the registry above can save; with none above, anything. */
    @Override
    public boolean canBeSaved(Object value) {
        return parent == null || parent.canBeSaved(value);
    }

    @Override
    public Map<String, Object> performSave() {
        HashMap<String, Object> saved = new HashMap<>();
        for (Map.Entry<String, Action> entry : providers.entrySet()) saved.put(entry.getKey(), entry.getValue().invoke());
        return saved;
    }
}
