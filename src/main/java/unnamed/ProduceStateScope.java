package unnamed;

/**
 * Reads and writes pass straight through to T, and g returns U unchanged.
 */
public final class n42 implements MutableValue, TaskScope {
    public final MutableValue T;
    public final CoroutineContext U;

    public n42(MutableValue qm, CoroutineContext n) {
        T = qm;
        U = n;
    }

    @Override
    public final CoroutineContext getScopeContext() {
        return U;
    }

    @Override
    public final Object getValue() {
        return T.getValue();
    }

    @Override
    public final void setValue(Object o) {
        T.setValue(o);
    }
}
