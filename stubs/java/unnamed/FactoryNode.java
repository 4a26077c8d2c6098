// Stands in for Compose foundation's WrapContentNode (renamed): content at its own size the kind's way, placed where factory says.
package unnamed;

public final class FactoryNode extends MeasureNode {
    public NodeKind kind;
    /** (size packed width << 32 | height, as a Long; LayoutDirection) -> the content's offset, a PackedOffset. */
    public BinaryOperation factory;

    @Override
    public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long c) {
        boolean wrapWidth = kind != NodeKind.Vertical, wrapHeight = kind != NodeKind.Horizontal;
        Placeable inner = measurable.measure(ConstraintsOps.create(wrapWidth ? 0 : ConstraintsOps.minWidth(c), ConstraintsOps.maxWidth(c),
                wrapHeight ? 0 : ConstraintsOps.minHeight(c), ConstraintsOps.maxHeight(c)));
        int width = ConstraintsOps.constrainWidth(c, inner.width);
        int height = ConstraintsOps.constrainHeight(c, inner.height);
        long free = ((long) (width - inner.width) << 32) | ((height - inner.height) & 0xFFFFFFFFL);
        Object offset = factory.invoke(free, scope.getLayoutDirection());
        long packed = offset instanceof PackedOffset ? ((PackedOffset) offset).packedValue : (Long) offset;
        return scope.layout(width, height, EmptyMapValue.INSTANCE, p -> {
            ((PlacementScope) p).place(inner, (int) (packed >> 32), (int) packed);
            return Unit.INSTANCE;
        });
    }
}
