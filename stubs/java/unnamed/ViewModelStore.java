// Stands in for AndroidX's ViewModelStore: view models by key, kept across configuration changes and closed when their owner is finished.
package unnamed;

import java.util.HashMap;

public final class ViewModelStore {
    public final HashMap<String, Object> models = new HashMap<>();

    public Object get(String key) {
        return models.get(key);
    }

    public void put(String key, Object model) {
        Object old = models.put(key, model);
        if (old != model) close(old);
    }

    public void clear() {
        for (Object model : models.values()) close(model);
        models.clear();
    }

    private static void close(Object model) {
        if (!(model instanceof AutoCloseable)) return;
        try {
            ((AutoCloseable) model).close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
