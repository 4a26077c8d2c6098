// Stands in for Compose foundation's spacedBy alignment lambdas (renamed, tagged): 0 keeps the spaced group at the start edge.
package unnamed;

public final class AlignmentFunction implements BinaryOperation {
    public final byte kind;

    public AlignmentFunction(byte kind) {
        this.kind = kind;
    }

    // Gets the space left over and the layout direction; gives the group's offset from the start.
    @Override
    public Object invoke(Object space, Object direction) {
        if (kind != 0) {
            throw new IllegalStateException("no alignment " + kind);
        }
        return 0;
    }
}
