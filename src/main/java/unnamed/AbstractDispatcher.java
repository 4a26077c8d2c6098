/*
 * Registers a coroutine dispatcher in a coroutine context under the interceptor key and answers
 * context lookups and removals for it. Subclasses supply dispatch, and isDispatchNeeded,
 * limitedParallelism and dispatchYield are built on that. get and minusKey handle a
 * DelegatingWrapper key separately: when it matches this element's key or its base key, the
 * wrapper's callback decides, by casting this element, whether the dispatcher counts as present.
 */
package unnamed;

public abstract class AbstractDispatcher
        extends BaseHandler
        implements CoroutineContextElement {
    /**
     * Key is a wrapper key whose base is the interceptor key, so lookups by it go through the
     * KeyCaster callback instead of a plain identity check.
     */
    public static final DelegatingWrapper Key = new DelegatingWrapper(ContextKeys.INTERCEPTOR, new KeyCaster((byte) 19));

    public AbstractDispatcher() {
        super(ContextKeys.INTERCEPTOR);
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    public boolean isDispatchNeeded(CoroutineContext context) {
        // Every dispatcher asks to be dispatched except an Unconfined one, which runs blocks in
        // place.
        return !(this instanceof Unconfined);
    }

    public AbstractDispatcher limitedParallelism(int parallelism) {
        // The parallelism value is checked before this dispatcher is wrapped, so an invalid value
        // never reaches the LimitedDispatcher.
        ButtonTokens.checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    /**
     * Yields go through this dispatcher's own dispatch.
     */
    public void dispatchYield(CoroutineContext context, Runnable block) {
        dispatch(context, block);
    }

    @Override
    public final CoroutineContextElement get(CoroutineContextKey key) {
        if (key instanceof DelegatingWrapper) {
            DelegatingWrapper delegatingWrapper = (DelegatingWrapper)key;
            if (this.key == delegatingWrapper || delegatingWrapper.baseKey == this.key) {
                // The callback returns this element cast to the wanted subtype, or null when it
                // does not fit; a null result falls through to return null.
                CoroutineContextElement element = (CoroutineContextElement) delegatingWrapper.callback.invoke(this);
                if (element != null) {
                    return element;
                }
            }
            return null;
        }
        if (ContextKeys.INTERCEPTOR == key) {
            return this;
        }
        return null;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContextKey key) {
        if (key instanceof DelegatingWrapper) {
            DelegatingWrapper delegatingWrapper = (DelegatingWrapper)key;
            boolean isDispatchKey = this.key == delegatingWrapper || delegatingWrapper.baseKey == this.key;
            // A matching wrapper key empties the context only when the callback accepts this
            // element; otherwise the dispatcher is kept unchanged.
            return isDispatchKey && (CoroutineContextElement) delegatingWrapper.callback.invoke(this) != null ? EmptyCoroutineContext.INSTANCE : this;
        }
        return ContextKeys.INTERCEPTOR == key ? EmptyCoroutineContext.INSTANCE : this;
    }
}
