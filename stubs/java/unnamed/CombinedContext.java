// Stands in for Kotlin's kotlin.coroutines.CombinedContext (renamed): elements chained to the left, one per key.
package unnamed;

public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final CoroutineContextElement element;

    public CombinedContext(CoroutineContext left, CoroutineContextElement element) {
        this.left = left;
        this.element = element;
    }

    /** context with the elements of added, each replacing an element of context under the same key. */
    public static CoroutineContext plus(CoroutineContext context, CoroutineContext added) {
        if (added == EmptyCoroutineContext.INSTANCE) return context;
        // Elements keep the order they are folded in; Kotlin's plus also moves the
        // ContinuationInterceptor to the end of the chain.
        return (CoroutineContext) added.fold((acc, item) -> {
            CoroutineContextElement element = (CoroutineContextElement) item;
            CoroutineContext rest = ((CoroutineContext) acc).minusKey(element.getKey());
            return rest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(rest, element);
        }, context);
    }

    @Override
    public CoroutineContextElement get(CoroutineContextKey key) {
        CombinedContext current = this;
        while (true) {
            CoroutineContextElement found = current.element.get(key);
            if (found != null) return found;
            if (!(current.left instanceof CombinedContext)) return current.left.get(key);
            current = (CombinedContext) current.left;
        }
    }

    @Override
    public Object fold(BinaryOperation operation, Object initial) {
        return operation.invoke(left.fold(operation, initial), element);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey key) {
        if (element.get(key) != null) return left;
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) return this;
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return plus(this, context);
    }

    @Override
    public String toString() {
        return "[" + fold((text, item) -> ((String) text).isEmpty() ? item.toString() : text + ", " + item, "") + "]";
    }
}
