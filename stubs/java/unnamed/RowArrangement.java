// Stands in for Compose foundation's Arrangement.Horizontal/Vertical: where children go along a row's or column's main axis.
package unnamed;

public interface RowArrangement {
    // The space between children, in dp.
    float spacing();

    void arrange(Density density, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions);
}
