// Stands in for renamed layout lambdas chosen by kind: 24 is the placement block of a layout with nothing to place.
package unnamed;

public final class LayoutCallbacks implements Callback {
    public final byte kind;

    public LayoutCallbacks(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placement) {
        if (kind != 24) {
            throw new IllegalArgumentException("LayoutCallbacks kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
