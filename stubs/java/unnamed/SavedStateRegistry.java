// Stands in for AndroidX's SavedStateRegistry: providers' bundles are saved under their keys into the owner's instance state and handed back once after recreation.
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class SavedStateRegistry {
    private static final String KEY = "unnamed.SavedStateRegistry";
    private final LinkedHashMap<String, Supplier<Bundle>> providers = new LinkedHashMap<>();
    private Bundle restored;

    public void registerSavedStateProvider(String key, Supplier<Bundle> provider) {
        if (providers.putIfAbsent(key, provider) != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
    }

    /** The bundle saved under key before recreation, or null; a second call for the key gives null. */
    public Bundle consumeRestoredStateForKey(String key) {
        if (restored == null) return null;
        Bundle state = restored.getBundle(key);
        restored.remove(key);
        return state;
    }

    public void performRestore(Bundle savedInstanceState) {
        restored = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY);
    }

    /** Bundles not yet consumed are saved again, so they outlive a second recreation. */
    public void performSave(Bundle outState) {
        Bundle out = new Bundle();
        if (restored != null) out.putAll(restored);
        for (Map.Entry<String, Supplier<Bundle>> entry : providers.entrySet()) {
            out.putBundle(entry.getKey(), entry.getValue().get());
        }
        outState.putBundle(KEY, out);
    }
}
