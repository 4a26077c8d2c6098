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
        return holding(new Node());
    }

    @Override
    protected Object[] values() {
        return new Object[]{kind, fraction};
    }

    static final class Node extends MeasureNode<FillModifier> {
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
