/*
 * Measures a list of children for one of eight branches chosen by the type byte, then hands the
 * sizes and a placement block to LayoutScope.layout. Types 0, 1 and 5 measure each child with the
 * incoming constraints and size to the largest child in each dimension. Types 2, 3, 4 and 6
 * measure no children and take their size from the constraints alone. The default branch lays
 * children into wrapped rows: finishRow closes each row, while the measure loop and finishRow
 * update running totals held in shared WidthCounter objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance per layout kind. measure() dispatches on the type byte, and any byte other than 0
 * to 6 gets the flow layout of the default branch. WRAP is not a policy; it is the placement block
 * used by type 3.
 */
public final class LayoutMeasurePolicy implements LayoutPolicy {
    /**
     * Selects the measure branch and is fixed at construction.
     */
    public final byte type;
    public static final LayoutMeasurePolicy ROW;
    public static final LayoutMeasurePolicy COLUMN;
    public static final LayoutMeasurePolicy BOX;
    public static final LayoutMeasurePolicy FLEX;
    public static final ImeFunction WRAP;
    public static final LayoutMeasurePolicy STACK;
    public static final LayoutMeasurePolicy OVERLAY;
    public static final LayoutMeasurePolicy SPACED;

    static {
        ROW = new LayoutMeasurePolicy(((byte)0));
        COLUMN = new LayoutMeasurePolicy(((byte)1));
        BOX = new LayoutMeasurePolicy(((byte)2));
        FLEX = new LayoutMeasurePolicy(((byte)3));
        WRAP = new ImeFunction(((byte)26));
        STACK = new LayoutMeasurePolicy(((byte)4));
        OVERLAY = new LayoutMeasurePolicy(((byte)5));
        SPACED = new LayoutMeasurePolicy(((byte)6));
    }

    public LayoutMeasurePolicy(byte type) {
        this.type = type;
    }

    // Closes the current row of the flow layout and records its height and vertical offset.
    public static final void finishRow(ArrayList rows, WidthCounter totalHeight, LayoutScope scope, ArrayList currentRow, ArrayList rowHeights, WidthCounter currentRowHeight, ArrayList rowOffsets, WidthCounter maxWidth, WidthCounter currentRowWidth) {
        // Rows after the first are preceded by a vertical gap of scope.roundToPx(12.0f). If that
        // gives 12, rows of height 30 and 20 get offsets 0 and 42, for a total height of 62.
        if(!rows.isEmpty()) {
            totalHeight.value += scope.roundToPx(12.0f);
        }
        // Each finished row is inserted at index 0, so rows lists the last row first, while
        // rowHeights and rowOffsets are appended in top-to-bottom order.
        rows.add(0, CollectionOps.toList(currentRow));
        rowHeights.add(currentRowHeight.value);
        rowOffsets.add(totalHeight.value);
        totalHeight.value += currentRowHeight.value;
        maxWidth.value = Math.max(maxWidth.value, currentRowWidth.value);
        // Resets the row holders so that the caller's loop starts the next row from zero width and
        // height.
        currentRow.clear();
        currentRowWidth.value = 0;
        currentRowHeight.value = 0;
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, List measurables, long constraints) {
        LayoutResult result;
        EmptyMapValue emptyMap = EmptyMapValue.INSTANCE;
        switch(this.type) {
            case 0: {
                // Every child gets the same constraints. The layout takes the largest width and
                // the largest height among them, and PlaceChildrenBlock with byte 0 places the
                // list.
                ArrayList placeables = new ArrayList(measurables.size());
                int count = measurables.size();
                int width = 0;
                int height = 0;
                for(int index = 0; index < count; ++index) {
                    LayoutChild measurable = (LayoutChild)measurables.get(index);
                    Placeable placeable = measurable.measure(constraints);
                    width = Math.max(width, placeable.width);
                    height = Math.max(height, placeable.height);
                    placeables.add(placeable);
                }
                // With no children, the size comes from ConstraintsOps.minWidth and minHeight of the constraints rather
                // than 0 by 0.
                if(measurables.isEmpty()) {
                    width = ConstraintsOps.minWidth(constraints);
                    height = ConstraintsOps.minHeight(constraints);
                }
                result = scope.layout(width, height, emptyMap, new PlaceChildrenBlock(placeables, ((byte)0)));
                break;
            }
            case 1: {
                int count = measurables.size();
                switch(count) {
                    // No children gives a 0 by 0 layout with EmptyPlaceBlock, unlike type 0, which
                    // falls back to the minimum constraints.
                    case 0: {
                        result = scope.layout(0, 0, emptyMap, EmptyPlaceBlock.INSTANCE);
                        break;
                    }
                    // A single child is passed to PlaceChildrenBlock on its own rather than inside
                    // a list.
                    case 1: {
                        Placeable placeable = ((LayoutChild)measurables.get(0)).measure(constraints);
                        result = scope.layout(placeable.width, placeable.height, emptyMap, new PlaceChildrenBlock(placeable, ((byte)0)));
                        break;
                    }
                    default: {
                        ArrayList placeables = new ArrayList(measurables.size());
                        int size = measurables.size();
                        int width = 0;
                        int height = 0;
                        for(int index = 0; index < size; ++index) {
                            LayoutChild measurable = (LayoutChild)measurables.get(index);
                            Placeable placeable = measurable.measure(constraints);
                            width = Math.max(width, placeable.width);
                            height = Math.max(height, placeable.height);
                            placeables.add(placeable);
                        }
                        result = scope.layout(width, height, emptyMap, new PlaceChildrenBlock(placeables, ((byte)1)));
                    }
                }
                break;
            }
            // Types 2, 3 and 4 never read the children list. Types 2 and 4 take the minimum size
            // and type 3 takes the maximum size; the three differ only in their placement block.
            case 2: {
                result = scope.layout(ConstraintsOps.minWidth(constraints), ConstraintsOps.minHeight(constraints), emptyMap, new LayoutCallbacks(((byte)24)));
                break;
            }
            case 3: {
                result = scope.layout(ConstraintsOps.maxWidth(constraints), ConstraintsOps.maxHeight(constraints), emptyMap, LayoutMeasurePolicy.WRAP);
                break;
            }
            case 4: {
                result = scope.layout(ConstraintsOps.minWidth(constraints), ConstraintsOps.minHeight(constraints), emptyMap, new MiscCallbacks(((byte)6)));
                break;
            }
            // Same sizing as type 0 but with no fallback for an empty list, so no children gives 0
            // by 0. Placement uses PlaceChildrenBlock with byte 2.
            case 5: {
                ArrayList placeables = new ArrayList(measurables.size());
                int count = measurables.size();
                int width = 0;
                int height = 0;
                for(int index = 0; index < count; ++index) {
                    LayoutChild measurable = (LayoutChild)measurables.get(index);
                    Placeable placeable = measurable.measure(constraints);
                    width = Math.max(width, placeable.width);
                    height = Math.max(height, placeable.height);
                    placeables.add(placeable);
                }
                result = scope.layout(width, height, emptyMap, new PlaceChildrenBlock(placeables, ((byte)2)));
                break;
            }
            case 6: {
                // Each dimension comes from the constraints only when ConstraintsOps.hasBoundedWidth or hasBoundedHeight holds for it;
                // otherwise it is 0.
                int width = ConstraintsOps.hasBoundedWidth(constraints) ? ConstraintsOps.maxWidth(constraints) : 0;
                int height = ConstraintsOps.hasBoundedHeight(constraints) ? ConstraintsOps.maxHeight(constraints) : 0;
                result = scope.layout(width, height, emptyMap, new PriorityComparator(((byte)8)));
                break;
            }
            default: {
                // rows, rowHeights and rowOffsets collect finished rows; currentRow,
                // currentRowWidth and currentRowHeight describe the row being filled; maxWidth and
                // totalHeight build up the overall size. The counters are WidthCounter objects so
                // that finishRow can update them in place.
                ArrayList rows = new ArrayList();
                ArrayList rowHeights = new ArrayList();
                ArrayList rowOffsets = new ArrayList();
                WidthCounter maxWidth = new WidthCounter();
                WidthCounter totalHeight = new WidthCounter();
                ArrayList currentRow = new ArrayList();
                WidthCounter currentRowWidth = new WidthCounter();
                WidthCounter currentRowHeight = new WidthCounter();
                int count = measurables.size();
                for(int index = 0; index < count; ++index) {
                    LayoutChild measurable = (LayoutChild)measurables.get(index);
                    Placeable placeable = measurable.measure(constraints);
                    // A new row starts when the gap scope.roundToPx(8.0f) plus this child would pass
                    // ConstraintsOps.maxWidth(constraints). An empty row never breaks, so an over-wide child sits
                    // alone. With limit 100, gap 8, row width 60 and a child of 40: 108 > 100, so
                    // a new row starts.
                    if(!currentRow.isEmpty() && currentRowWidth.value + scope.roundToPx(8.0f) + placeable.width > ConstraintsOps.maxWidth(constraints)) {
                        LayoutMeasurePolicy.finishRow(rows, totalHeight, scope, currentRow, rowHeights, currentRowHeight, rowOffsets, maxWidth, currentRowWidth);
                    }
                    // The gap is added before a child only when the row already holds one, so
                    // after a break the new row starts at the child's own width. In the 100-wide
                    // example the row is closed, and the 40-wide child then starts a row of width
                    // 40.
                    if(!currentRow.isEmpty()) {
                        currentRowWidth.value += scope.roundToPx(8.0f);
                    }
                    currentRow.add(placeable);
                    currentRowWidth.value += placeable.width;
                    currentRowHeight.value = Math.max(currentRowHeight.value, placeable.height);
                }
                // The last row is still open after the loop and must be closed here, otherwise its
                // children would be neither placed nor counted in the height.
                if(!currentRow.isEmpty()) {
                    LayoutMeasurePolicy.finishRow(rows, totalHeight, scope, currentRow, rowHeights, currentRowHeight, rowOffsets, maxWidth, currentRowWidth);
                }
                // The reported size never goes below ConstraintsOps.minWidth and minHeight of the constraints.
                int width = Math.max(maxWidth.value, ConstraintsOps.minWidth(constraints));
                int height = Math.max(totalHeight.value, ConstraintsOps.minHeight(constraints));
                result = scope.layout(width, height, emptyMap, new FlowRowsPlaceBlock(rows, scope, width, rowOffsets));
            }
        }
        return result;
    }
}
