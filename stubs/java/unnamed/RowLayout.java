// Stands in for Compose foundation's rowMeasurePolicy: the measure policy of a Row with its arrangement and alignment.
package unnamed;

public final class RowLayout {
    public static RowMeasurePolicy policy(RowArrangement horizontalArrangement, VerticalBias verticalAlignment, Composer composer, int changed) {
        return new RowMeasurePolicy(horizontalArrangement, verticalAlignment);
    }
}
