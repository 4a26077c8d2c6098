// Stands in for Compose foundation's StaticTextSelectionParams (renamed): a static text's coordinates and layout result, as its selection sees them.
package unnamed;

public final class StaticSelectionParams {
    public final Transform layoutCoordinates;
    public final Store layoutResult;

    public StaticSelectionParams(Transform layoutCoordinates, Store layoutResult) {
        this.layoutCoordinates = layoutCoordinates;
        this.layoutResult = layoutResult;
    }

    /** copy with its default mask: a set bit keeps the base's value (bit 0 the coordinates, 2 the layout result); unused stands for a value these params do not hold. */
    public static StaticSelectionParams copyWith(StaticSelectionParams base, Transform layoutCoordinates, Object unused, Store layoutResult, int mask) {
        return new StaticSelectionParams((mask & 1) != 0 ? base.layoutCoordinates : layoutCoordinates, (mask & 4) != 0 ? base.layoutResult : layoutResult);
    }
}
