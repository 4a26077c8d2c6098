// Stands in for Compose animation's to-vector converter lambdas (renamed), one per kind; KeyboardUiUtils holds them in its converters and nothing runs them.
package unnamed;

public final class ValueSelector implements Callback {
    public final byte kind;

    public ValueSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        throw new IllegalArgumentException("ValueSelector kind " + kind);
    }
}
