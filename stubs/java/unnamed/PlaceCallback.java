// Stands in for the size animation node's placement blocks (renamed): kind 1 places the lookahead pass's content, kind 0 the main pass's, at the origin.
package unnamed;

public final class PlaceCallback implements Callback {
    public final ScrollOffsetMeasure node;
    public final byte kind;

    public PlaceCallback(ScrollOffsetMeasure node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placement) {
        ((PlacementScope) placement).place(kind == 1 ? node.startPosition : node.endPosition, 0, 0);
        return Unit.INSTANCE;
    }
}
