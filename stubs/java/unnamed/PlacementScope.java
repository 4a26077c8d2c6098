// Stands in for Compose UI's Placeable.PlacementScope: places measured children in their parent, mirrored for right-to-left.
package unnamed;

public final class PlacementScope {
    public final int parentWidth;
    public final LayoutDirection direction;

    public PlacementScope(int parentWidth, LayoutDirection direction) {
        this.parentWidth = parentWidth;
        this.direction = direction;
    }

    public void place(Placeable placeable, int x, int y) {
        placeable.placeAt(x, y);
    }

    // x counts from the start edge, so a right-to-left parent places from its right side.
    public void placeRelative(Placeable placeable, int x, int y) {
        placeable.placeAt(direction == LayoutDirection.Rtl ? parentWidth - placeable.width - x : x, y);
    }
}
