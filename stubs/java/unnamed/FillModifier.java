// Stands in for Compose foundation's FillElement (fillMaxWidth/Height/Size): a fraction of the bounded maximum, kind 0 width, 1 height, 2 both.
package unnamed;

public final class FillModifier extends NodeElement {
    public final int kind;
    public final float fraction;

    public FillModifier(int kind, float fraction) {
        this.kind = kind;
        this.fraction = fraction;
    }

    @Override
    public BaseNode create() {
        Node node = new Node();
        node.element = this;
        return node;
    }

    @Override
    public void update(BaseNode node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FillModifier && ((FillModifier) o).kind == kind && ((FillModifier) o).fraction == fraction;
    }

    @Override
    public int hashCode() {
        return kind * 31 + Float.hashCode(fraction);
    }

    static final class Node extends MeasureNode {
        FillModifier element;

        @Override
        public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long c) {
            int minW = ConstraintsOps.minWidth(c);
            int maxW = ConstraintsOps.maxWidth(c);
            int minH = ConstraintsOps.minHeight(c);
            int maxH = ConstraintsOps.maxHeight(c);
            if (element.kind != 1 && maxW != ConstraintsOps.INFINITY) {
                minW = maxW = Math.max(minW, Math.min(maxW, Math.round(maxW * element.fraction)));
            }
            if (element.kind != 0 && maxH != ConstraintsOps.INFINITY) {
                minH = maxH = Math.max(minH, Math.min(maxH, Math.round(maxH * element.fraction)));
            }
            Placeable inner = measurable.measure(ConstraintsOps.create(minW, maxW, minH, maxH));
            return scope.layout(inner.width, inner.height, EmptyMapValue.INSTANCE, p -> {
                ((PlacementScope) p).place(inner, 0, 0);
                return Unit.INSTANCE;
            });
        }
    }
}
