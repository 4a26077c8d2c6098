package unnamed;

/**
 * The max queries take a direction. The min queries take only the density.
 */
public interface IntrinsicMeasurePolicy {
    int maxIntrinsicWidth(ScreenDensity density, Direction direction);

    int maxIntrinsicHeight(ScreenDensity density, Direction direction);

    int minIntrinsicHeight(ScreenDensity density);

    int minIntrinsicWidth(ScreenDensity density);
}
