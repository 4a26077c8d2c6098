// Stands in for Compose UI's LayoutModifierNode (renamed): measures the content it wraps; by default its intrinsic sizes are the content's.
package unnamed;

public interface MeasuringNode {
    LayoutResult measure(LayoutScope scope, LayoutChild measurable, long constraints);

    default int minIntrinsicWidth(IntrinsicScope scope, LayoutChild measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, LayoutChild measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    default int minIntrinsicHeight(IntrinsicScope scope, LayoutChild measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, LayoutChild measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }
}
