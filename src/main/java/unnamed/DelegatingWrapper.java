/*
 * Pairs a callback with a context key, storing as base key the innermost key that is not itself a
 * wrapper.
 */
package unnamed;

public final class DelegatingWrapper implements CoroutineContextKey {
    public final Callback callback;
    public final CoroutineContextKey baseKey;

    public DelegatingWrapper(CoroutineContextKey coroutineContextKey, Callback callback) {
        coroutineContextKey.getClass();
        this.callback = callback;
        // Unwrapping one level is enough because every wrapper's base key is already unwrapped.
        this.baseKey = coroutineContextKey instanceof DelegatingWrapper ? ((DelegatingWrapper) coroutineContextKey).baseKey : coroutineContextKey;
    }
}
