// Stands in for Compose foundation's ColumnMeasurePolicy: children stacked top to bottom by an arrangement, aligned across the width.
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements LayoutPolicy, RowColumnPolicy {
    public final RowArrangement verticalArrangement;
    public final HorizontalBias horizontalAlignment;

    public ColumnMeasurePolicy(RowArrangement verticalArrangement, HorizontalBias horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public LayoutResult measure(LayoutScope scope, List measurables, long c) {
        return RowColumnMeasure.measure(this, ConstraintsOps.minHeight(c), ConstraintsOps.minWidth(c), ConstraintsOps.maxHeight(c),
                ConstraintsOps.maxWidth(c), scope.roundToPx(verticalArrangement.spacing()), scope, measurables,
                new Placeable[measurables.size()], 0, measurables.size(), null, 0);
    }

    @Override
    public long createConstraints(int mainMin, int mainMax, int crossMax, boolean prioritizeMain) {
        // prioritizeMain is ignored here; Compose builds the constraints with
        // Constraints.fitPrioritizingHeight when it is true.
        return ConstraintsOps.create(0, crossMax, mainMin, mainMax);
    }

    @Override
    public void place(int mainSize, int[] sizes, int[] outPositions, LayoutScope scope) {
        verticalArrangement.arrange(scope, mainSize, sizes, LayoutDirection.Ltr, outPositions);
    }

    @Override
    public int getCrossAxisSize(Placeable placeable) {
        return placeable.width;
    }

    @Override
    public int getMainAxisSize(Placeable placeable) {
        return placeable.height;
    }

    @Override
    public LayoutResult arrangeChildren(Placeable[] placeables, LayoutScope scope, int[] mainPositions, int mainSize, int crossSize,
            int[] crossOffsets, int line, int start, int end) {
        float bias = scope.getLayoutDirection() == LayoutDirection.Rtl ? -horizontalAlignment.bias : horizontalAlignment.bias;
        return scope.layout(crossSize, mainSize, EmptyMapValue.INSTANCE, placement -> {
            for (int i = start; i < end; i++) {
                Placeable p = placeables[i];
                ((PlacementScope) placement).place(p, RowColumnMeasure.align(bias, crossSize - p.width), mainPositions[i - start]);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColumnMeasurePolicy && verticalArrangement.equals(((ColumnMeasurePolicy) other).verticalArrangement)
                && horizontalAlignment.bias == ((ColumnMeasurePolicy) other).horizontalAlignment.bias;
    }

    @Override
    public int hashCode() {
        return verticalArrangement.hashCode() * 31 + Float.hashCode(horizontalAlignment.bias);
    }
}
