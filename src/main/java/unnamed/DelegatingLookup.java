/*
 * Wraps another SaveableRegistry and forwards provider registration, the saveability check, saving
 * and restore lookup to it unchanged, so every result and side effect comes from the delegate. The
 * Action passed in is kept in the public extras field.
 */
package unnamed;

import java.util.Map;

public final class DelegatingLookup implements SaveableRegistry {
    public final SaveableRegistry delegate;
    public final Action extras;

    public DelegatingLookup(SaveableRegistry savedValueRegistry, Action disposeCallback) {
        this.delegate = savedValueRegistry;
        this.extras = disposeCallback;
    }

    @Override
    public final RegistryEntry registerProvider(String shortcode, Action action) {
        return this.delegate.registerProvider(shortcode, action);
    }

    @Override
    public final boolean canBeSaved(Object obj) {
        return this.delegate.canBeSaved(obj);
    }

    @Override
    public final Map performSave() {
        return this.delegate.performSave();
    }

    @Override
    public final Object consumeRestored(String shortcode) {
        return this.delegate.consumeRestored(shortcode);
    }
}
