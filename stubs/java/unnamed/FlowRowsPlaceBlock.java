// Stands in for the flow layout's placement block (renamed): each row's children left to right with an 8 dp gap, each row at its offset. rows is newest-first, rowOffsets oldest-first.
package unnamed;

import java.util.List;

public final class FlowRowsPlaceBlock implements Callback {
    public final List<List<Placeable>> rows;
    public final LayoutScope scope;
    public final int width;
    public final List<Integer> rowOffsets;

    public FlowRowsPlaceBlock(List rows, LayoutScope scope, int width, List rowOffsets) {
        this.rows = rows;
        this.scope = scope;
        this.width = width;
        this.rowOffsets = rowOffsets;
    }

    @Override
    public Object invoke(Object placement) {
        int gap = scope.roundToPx(8.0f);
        for (int r = 0; r < rows.size(); r++) {
            int x = 0;
            int y = rowOffsets.get(rows.size() - 1 - r);
            for (Placeable p : rows.get(r)) {
                ((PlacementScope) placement).place(p, x, y);
                x += p.width + gap;
            }
        }
        return Unit.INSTANCE;
    }
}
