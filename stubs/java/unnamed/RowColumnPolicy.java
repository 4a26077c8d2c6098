// Stands in for Compose foundation's RowColumnMeasurePolicy: what a row or a column says about its main and cross axes.
package unnamed;

public interface RowColumnPolicy {
    // prioritizeMain: for weighted children, the main-axis bounds are kept and the cross ones fitted.
    long createConstraints(int mainMin, int mainMax, int crossMax, boolean prioritizeMain);

    // Fills outPositions with each child's main-axis offset.
    void place(int mainSize, int[] sizes, int[] outPositions, LayoutScope scope);

    int getCrossAxisSize(Placeable placeable);

    int getMainAxisSize(Placeable placeable);

    LayoutResult arrangeChildren(Placeable[] placeables, LayoutScope scope, int[] mainPositions, int mainSize, int crossSize,
            int[] crossOffsets, int line, int start, int end);
}
