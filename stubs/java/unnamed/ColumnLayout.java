// Stands in for Compose foundation's columnMeasurePolicy: the measure policy of a Column with its arrangement and alignment.
package unnamed;

public final class ColumnLayout {
    public static ColumnMeasurePolicy policy(RowArrangement verticalArrangement, HorizontalBias horizontalAlignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(verticalArrangement, horizontalAlignment);
    }
}
