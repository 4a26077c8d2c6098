package unnamed;

/**
 * Reads and writes pass straight through to T, and g returns U unchanged.
 */
public final class n42 implements MutableValue, w80 {
    public final MutableValue T;
    public final n80 U;

    public n42(MutableValue qm, n80 n) {
        T = qm;
        U = n;
    }

    @Override
    public final n80 g() {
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
