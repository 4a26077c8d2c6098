// Stands in for Compose UI's LayoutModifierNode: measures and places the content it wraps (padding, size and the like).
package unnamed;

public abstract class MeasureNode<E> extends BaseNode<E> implements MeasuringNode {
    // The node's kind tag as its subclass passes it; 0 when none is given.
    public final byte kind;

    public MeasureNode() {
        this((byte) 0);
    }

    public MeasureNode(byte kind) {
        this.kind = kind;
    }

    @Override
    public abstract LayoutResult measure(LayoutScope scope, LayoutChild measurable, long constraints);
}
