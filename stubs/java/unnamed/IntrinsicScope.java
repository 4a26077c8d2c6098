// Stands in for Compose UI's IntrinsicMeasureScope: the density that dp values are turned into pixels with.
package unnamed;

public interface IntrinsicScope extends Density {
    default int roundToPx(float dp) {
        float px = dp * getDensity();
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }
}
