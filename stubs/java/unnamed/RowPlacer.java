// Stands in for Compose foundation's row placement block: children at their arranged x, aligned on the row's height.
package unnamed;

public final class RowPlacer implements Callback {
    public final Placeable[] placeables;
    public final RowMeasurePolicy policy;
    public final int crossSize;
    public final int[] positions;

    public RowPlacer(Placeable[] placeables, RowMeasurePolicy policy, int crossSize, int[] positions) {
        this.placeables = placeables;
        this.policy = policy;
        this.crossSize = crossSize;
        this.positions = positions;
    }

    @Override
    public Object invoke(Object scope) {
        for (int i = 0; i < positions.length; i++) {
            Placeable p = placeables[i];
            ((PlacementScope) scope).place(p, positions[i], RowColumnMeasure.align(policy.verticalAlignment.bias, crossSize - p.height));
        }
        return Unit.INSTANCE;
    }
}
