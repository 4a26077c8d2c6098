// Stands in for Kotlin's AbstractCoroutineContextElement (renamed): a context element under a fixed key.
package unnamed;

public abstract class BaseHandler implements CoroutineContextElement {
    public final CoroutineContextKey key;

    public BaseHandler(CoroutineContextKey key) {
        this.key = key;
    }

    @Override
    public CoroutineContextKey getKey() {
        return key;
    }
}
