package unnamed;

import java.util.Map;

/**
 * Every operation forwards unchanged to delegate.
 */
public final class DelegatingLookup implements KeyedRegistry {
    public final SavedValueRegistry delegate;
    public final DisposeCallback extras;

    public DelegatingLookup(SavedValueRegistry savedValueRegistry, DisposeCallback disposeCallback) {
        this.delegate = savedValueRegistry;
        this.extras = disposeCallback;
    }

    @Override
    public final RegistryEntry lookup(String shortcode, Action action) {
        return this.delegate.lookup(shortcode, action);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override
    public final Map asMap() {
        return this.delegate.asMap();
    }

    @Override
    public final Object get(String shortcode) {
        return this.delegate.get(shortcode);
    }
}
