/*
 * Wraps a mutable state and a coroutine context in one object, so a producer can use it both as
 * the state and as a task scope. It holds no value of its own.
 */
package unnamed;

/**
 * Reads and writes pass straight through to state, and getScopeContext returns coroutineContext.
 */
public final class ProduceStateScope implements MutableValue, TaskScope {
    public final MutableValue state;
    public final CoroutineContext coroutineContext;

    public ProduceStateScope(MutableValue qm, CoroutineContext n) {
        state = qm;
        coroutineContext = n;
    }

    @Override
    public final CoroutineContext getScopeContext() {
        return coroutineContext;
    }

    @Override
    public final Object getValue() {
        return state.getValue();
    }

    @Override
    public final void setValue(Object o) {
        state.setValue(o);
    }
}
