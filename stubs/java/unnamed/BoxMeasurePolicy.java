// Stands in for Compose foundation's BoxMeasurePolicy: children stacked on each other, each placed by the box's alignment.
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements LayoutPolicy {
    public final Alignment alignment;
    // Whether the box's minimum size is passed on to the children.
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public LayoutResult measure(LayoutScope scope, List measurables, long c) {
        long childConstraints = propagateMinConstraints ? c : ConstraintsOps.create(0, ConstraintsOps.maxWidth(c), 0, ConstraintsOps.maxHeight(c));
        Placeable[] placeables = new Placeable[measurables.size()];
        int width = ConstraintsOps.minWidth(c);
        int height = ConstraintsOps.minHeight(c);
        // Every child is measured with the same constraints, and the box takes the largest size.
        // Unlike Compose, a child marked matchParentSize is not measured again at the box's final
        // size.
        for (int i = 0; i < placeables.length; i++) {
            placeables[i] = ((LayoutChild) measurables.get(i)).measure(childConstraints);
            width = Math.max(width, placeables[i].width);
            height = Math.max(height, placeables[i].height);
        }
        int boxWidth = width;
        int boxHeight = height;
        float bias = scope.getLayoutDirection() == LayoutDirection.Rtl ? -alignment.horizontalBias : alignment.horizontalBias;
        return scope.layout(boxWidth, boxHeight, EmptyMapValue.INSTANCE, placement -> {
            for (Placeable p : placeables) {
                ((PlacementScope) placement).place(p, RowColumnMeasure.align(bias, boxWidth - p.width),
                        RowColumnMeasure.align(alignment.verticalBias, boxHeight - p.height));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxMeasurePolicy && Equality.areEqual(alignment, ((BoxMeasurePolicy) other).alignment)
                && propagateMinConstraints == ((BoxMeasurePolicy) other).propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return alignment.hashCode() * 31 + Boolean.hashCode(propagateMinConstraints);
    }
}
