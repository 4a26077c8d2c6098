/*
 * Declares a keyed set of context elements that can be looked up, removed, merged and folded.
 */
package unnamed;

public interface CoroutineContext {
    Object fold(BinaryOperation operation, Object initial);

    CoroutineContextElement get(CoroutineContextKey key);

    CoroutineContext minusKey(CoroutineContextKey key);

    CoroutineContext plus(CoroutineContext context);
}
