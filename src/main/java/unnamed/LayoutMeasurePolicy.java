package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance per layout kind. c() dispatches on the type byte, and any byte other than 0
 * to 6 gets the flow layout of the default branch. WRAP is not a policy; it is the placement block
 * used by type 3.
 */
public final class LayoutMeasurePolicy implements si1 {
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
    public static final void finishRow(ArrayList rows, e92 totalHeight, ui1 scope, ArrayList currentRow, ArrayList rowHeights, e92 currentRowHeight, ArrayList rowOffsets, e92 maxWidth, e92 currentRowWidth) {
        if(!rows.isEmpty()) {
            totalHeight.T += scope.R(12.0f);
        }
        // Inserting at the front leaves rows newest-first, while rowHeights and rowOffsets stay
        // oldest-first.
        rows.add(0, g10.y0(currentRow));
        rowHeights.add(currentRowHeight.T);
        rowOffsets.add(totalHeight.T);
        totalHeight.T += currentRowHeight.T;
        maxWidth.T = Math.max(maxWidth.T, currentRowWidth.T);
        // currentRow and its running width and height are reused for the next row, so all three
        // are reset here.
        currentRow.clear();
        currentRowWidth.T = 0;
        currentRowHeight.T = 0;
    }

    @Override
    public final ti1 c(ui1 scope, List measurables, long constraints) {
        ti1 result;
        sk0 emptyMap = sk0.T;
        switch(this.type) {
            case 0: {
                ArrayList placeables = new ArrayList(measurables.size());
                int count = measurables.size();
                int width = 0;
                int height = 0;
                for(int index = 0; index < count; ++index) {
                    ni1 measurable = (ni1)measurables.get(index);
                    r02 placeable = measurable.e(constraints);
                    width = Math.max(width, placeable.T);
                    height = Math.max(height, placeable.U);
                    placeables.add(placeable);
                }
                // With no children, the size comes from h60.j and h60.i of the constraints rather
                // than 0 by 0.
                if(measurables.isEmpty()) {
                    width = h60.j(constraints);
                    height = h60.i(constraints);
                }
                result = scope.m0(width, height, emptyMap, new PlaceChildrenBlock(placeables, ((byte)0)));
                break;
            }
            case 1: {
                int count = measurables.size();
                // No children gives 0 by 0, and one child takes its own size. Only two or more
                // children go through the list.
                switch(count) {
                    case 0: {
                        result = scope.m0(0, 0, emptyMap, EmptyPlaceBlock.INSTANCE);
                        break;
                    }
                    case 1: {
                        r02 placeable = ((ni1)measurables.get(0)).e(constraints);
                        result = scope.m0(placeable.T, placeable.U, emptyMap, new PlaceChildBlock(placeable, ((byte)0)));
                        break;
                    }
                    default: {
                        ArrayList placeables = new ArrayList(measurables.size());
                        int size = measurables.size();
                        int width = 0;
                        int height = 0;
                        for(int index = 0; index < size; ++index) {
                            ni1 measurable = (ni1)measurables.get(index);
                            r02 placeable = measurable.e(constraints);
                            width = Math.max(width, placeable.T);
                            height = Math.max(height, placeable.U);
                            placeables.add(placeable);
                        }
                        result = scope.m0(width, height, emptyMap, new PlaceChildBlock(placeables, ((byte)1)));
                    }
                }
                break;
            }
            case 2: {
                result = scope.m0(h60.j(constraints), h60.i(constraints), emptyMap, new LayoutCallbacks(((byte)24)));
                break;
            }
            case 3: {
                result = scope.m0(h60.h(constraints), h60.g(constraints), emptyMap, LayoutMeasurePolicy.WRAP);
                break;
            }
            case 4: {
                result = scope.m0(h60.j(constraints), h60.i(constraints), emptyMap, new MiscCallbacks(((byte)6)));
                break;
            }
            case 5: {
                // Measures the same way as type 0 but has no fallback for an empty list, and
                // places with block byte 2.
                ArrayList placeables = new ArrayList(measurables.size());
                int count = measurables.size();
                int width = 0;
                int height = 0;
                for(int index = 0; index < count; ++index) {
                    ni1 measurable = (ni1)measurables.get(index);
                    r02 placeable = measurable.e(constraints);
                    width = Math.max(width, placeable.T);
                    height = Math.max(height, placeable.U);
                    placeables.add(placeable);
                }
                result = scope.m0(width, height, emptyMap, new PlaceChildrenBlock(placeables, ((byte)2)));
                break;
            }
            case 6: {
                // Each dimension comes from the constraints only when h60.f or h60.e holds for it;
                // otherwise it is 0.
                int width = h60.f(constraints) ? h60.h(constraints) : 0;
                int height = h60.e(constraints) ? h60.g(constraints) : 0;
                result = scope.m0(width, height, emptyMap, new PriorityComparator(((byte)8)));
                break;
            }
            default: {
                ArrayList rows = new ArrayList();
                ArrayList rowHeights = new ArrayList();
                ArrayList rowOffsets = new ArrayList();
                e92 maxWidth = new e92();
                e92 totalHeight = new e92();
                ArrayList currentRow = new ArrayList();
                e92 currentRowWidth = new e92();
                e92 currentRowHeight = new e92();
                int count = measurables.size();
                for(int index = 0; index < count; ++index) {
                    ni1 measurable = (ni1)measurables.get(index);
                    r02 placeable = measurable.e(constraints);
                    // A new row starts when the gap scope.R(8.0f) plus this child would pass
                    // h60.h(constraints). An empty row never breaks, so an over-wide child sits
                    // alone. With limit 100, gap 8, row width 60 and a child of 40: 108 > 100, so
                    // a new row starts.
                    if(!currentRow.isEmpty() && currentRowWidth.T + scope.R(8.0f) + placeable.T > h60.h(constraints)) {
                        LayoutMeasurePolicy.finishRow(rows, totalHeight, scope, currentRow, rowHeights, currentRowHeight, rowOffsets, maxWidth, currentRowWidth);
                    }
                    // The gap goes only between children, never before the first child in a row.
                    if(!currentRow.isEmpty()) {
                        currentRowWidth.T += scope.R(8.0f);
                    }
                    currentRow.add(placeable);
                    currentRowWidth.T += placeable.T;
                    currentRowHeight.T = Math.max(currentRowHeight.T, placeable.U);
                }
                // The last row has no later child to close it, so it is flushed here.
                if(!currentRow.isEmpty()) {
                    LayoutMeasurePolicy.finishRow(rows, totalHeight, scope, currentRow, rowHeights, currentRowHeight, rowOffsets, maxWidth, currentRowWidth);
                }
                // The reported size never goes below h60.j and h60.i of the constraints.
                int width = Math.max(maxWidth.T, h60.j(constraints));
                int height = Math.max(totalHeight.T, h60.i(constraints));
                result = scope.m0(width, height, emptyMap, new FlowRowsPlaceBlock(rows, scope, width, rowOffsets));
            }
        }
        return result;
    }
}
