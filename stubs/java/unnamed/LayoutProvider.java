// Stands in for a composable body of KeyboardUiUtils (renamed), kind 29; nothing shows it.
package unnamed;

public final class LayoutProvider implements BinaryOperation {
    public final byte kind;

    public LayoutProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new IllegalArgumentException("LayoutProvider kind " + kind);
    }
}
