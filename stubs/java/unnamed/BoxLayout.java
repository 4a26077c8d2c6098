// Stands in for Compose foundation's maybeCachedBoxMeasurePolicy: the measure policy of a Box with its content alignment.
package unnamed;

public final class BoxLayout {
    public static BoxMeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
