/*
 * Four intrinsic size queries: the two max queries also take a layout direction, while the min
 * queries take only density.
 */
package unnamed;

public interface IntrinsicMeasurePolicy {
    int maxIntrinsicWidth(Density density, LayoutDirection direction);

    int maxIntrinsicHeight(Density density, LayoutDirection direction);

    int minIntrinsicHeight(Density density);

    int minIntrinsicWidth(Density density);
}
